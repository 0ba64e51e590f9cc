package co.jp.selvanex.slash

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Runs the app as its host would: the backend stand-in on a loopback port, the setting that points
 * the app at it, then activities started from the manifest, following each Intent they start.
 */
object AppRun {
    val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("server.url", it.url()) }
    }

    val controllers = mutableListOf<ActivityController<out Activity>>()

    val activity: Activity get() = controllers.last().get()

    /** Ends the activities of a test, the process-wide state they leave (as a new process would start) and the stored session. */
    fun reset() {
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        co.bribemex.my.library.event.Stream.unSubscribeAll()
        co.bribemex.my.library.event.Stream.behavior.onNext(co.bribemex.my.library.event.EventModel(""))
        com.sendbird.android.SendBird.disconnect(null)
        co.jp.selvanex.slash.manager.AppManager.apply {
            profileObj = null; userIsPremium = false; isSkiplogin = false; isReStartMain = false; wasForeground = false
            isRefreshTimeline = false; isRefreshTabEnglish = false; isRefreshTabAdvice = false; isRefreshTabRequest = false
            isCreateNote = false; isCreateNoteByQuickNote = false; isRefreshTabFollowing = false; isRefreshTabFollower = false
            isRefreshTabBlock = false; pathImageCapture = null; pathRecordVideo = null; videoCache = null; eventWorkShop = null
            channelUrlActive = null; itemUpdateNote = null
            masterData.clear(); reportData.clear(); listBlockUserId.clear(); cacheUserFollowStatus.clear()
        }
        co.jp.selvanex.slash.manager.MandalaDataManager.apply {
            obj = null; hashTag.clear(); hashTagClone.clear(); isContentExist = false; isUpdateNoteSuccess = false
            isShowMandalaTutorial = true; isSkipTutorial = false; isJustDoneTutorial = false
            tutorialData = co.jp.selvanex.slash.ui.main.my_page.mandala.TutorialDataModel(); dataTargetStep.clear()
        }
        runCatching { org.koin.core.context.GlobalContext.get().koin.get<SharedPreferencesUtil>().clearALL() }
        // App starts Koin for each test's Application.
        org.koin.core.context.stopKoin()
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        server
        // On a device FirebaseInitProvider (in the manifest) does this; Robolectric doesn't run it.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        if (com.google.firebase.FirebaseApp.getApps(app).isEmpty()) com.google.firebase.FirebaseApp.initializeApp(app)
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers.add(controller)
        return controller.get()
    }

    class Account(val name: String, val password: String, val token: String, val userId: Int, val profileId: Int?)

    /** Posts a form to the backend stand-in as the app would, and returns the answer's data. */
    fun post(path: String, fields: Map<String, String>, token: String? = null): JSONObject {
        val connection = URL(server.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        token?.let { connection.setRequestProperty("x-access-token", it) }
        val body = fields.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        connection.outputStream.use { it.write(body.toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }

    private var accounts = 0

    /** A new account on the backend, with a profile unless told otherwise. */
    fun account(withProfile: Boolean = true): Account {
        val name = "user${System.nanoTime() % 1000000}x${accounts++}"
        val data = post("customer/register", mapOf("userName" to name, "password" to "Passw0rd!", "rePassword" to "Passw0rd!",
            "email" to "$name@example.com")).getJSONObject("data")
        val token = data.getString("token")
        val profileId = if (withProfile) post("customer/create-profile", mapOf("firstName" to name, "lastName" to "Test",
            "firstNameKana" to "テスト", "lastNameKana" to "テスト", "sex" to "1"), token).getJSONObject("data").optInt("Id") else null
        return Account(name, "Passw0rd!", token, data.getInt("user_id"), profileId)
    }

    /** Stores the account's session as login does. */
    fun signIn(account: Account) {
        val preferences = org.koin.core.context.GlobalContext.get().koin.get<SharedPreferencesUtil>()
        preferences.put("pre.token", account.token)
        preferences.put("pre.user.id", account.userId)
        account.profileId?.let { preferences.put("pre.profile.id", it) }
    }

    /** Runs the main looper until the condition holds, letting background requests finish. */
    fun waitUntil(timeoutMs: Long = 10000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return condition()
    }

    /** As waitUntil, with the main looper's clock moving [stepMs] a turn, so frames (layout) and delayed tasks run too. */
    fun waitWithClock(timeoutMs: Long = 10000, stepMs: Long = 50, condition: () -> Boolean): Boolean =
        waitUntil(timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(stepMs)); condition() }

    /** Waits for the current activity to start another one, then starts that one. */
    fun follow(timeoutMs: Long = 10000): Activity? {
        var next: Intent? = null
        waitUntil(timeoutMs) { next = shadowOf(activity).nextStartedActivity; next != null }
        val intent = next ?: return null
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    fun texts(view: View = activity.window.decorView): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenshot(file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
