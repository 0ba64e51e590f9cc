package co.jp.selvanex.slash

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.BackendServer
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.bribemex.my.library.system.LAST_CLICK_TIME
import co.jp.selvanex.slash.ui.main.MainActivity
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

    /** The newest MainActivity, under any activity it started. */
    val main: MainActivity get() = controllers.map { it.get() }.last { it is MainActivity } as MainActivity

    /** The fragment MainActivity shows in its container. */
    fun top(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.container)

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

    /** A request to the backend stand-in as the app sends it (a JSON body when given), and its whole answer, an error's too. */
    fun request(path: String, token: String, json: String? = null): JSONObject {
        val connection = URL(server.url() + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("x-access-token", token)
        json?.let {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { out -> out.write(it.toByteArray()) }
        }
        return JSONObject((if (connection.responseCode < 400) connection.inputStream else connection.errorStream).bufferedReader().readText())
    }

    /** A file uploaded as the app does it: a signed URL, then a PUT there; returns the file's id. */
    fun upload(token: String, type: String): String {
        val file = post("file/get-signed-url", mapOf("type" to type), token).getJSONObject("data")
        val connection = URL(file.getString("Path")).openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write(byteArrayOf(1, 2, 3)) }
        org.junit.Assert.assertEquals(200, connection.responseCode)
        return file.getString("Id")
    }

    /** The id of the first step of the account's chart. */
    fun firstStep(a: Account): Int = request("schedule-group/get-schedule-group", a.token).getJSONObject("data")
        .getJSONArray("Schedules").getJSONObject(0).getJSONArray("Steps").getJSONObject(0).getInt("Id")

    /** A note sent as the note form sends it (a JSON body of [fields], JSON members) on [step] with [theme]; returns its id. */
    fun note(a: Account, fields: String, theme: Int = 101, step: Int = firstStep(a)): Int =
        request("note/create-step-note", a.token, "{\"stepId\":$step,\"themeId\":$theme,$fields}").getJSONObject("data").getInt("Id")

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

    /** Lets the screens settle as a user would before the next action (BaseFragment activates a view 100 ms late). */
    fun settle() = SystemClock.uptimeMillis().let { start -> waitWithClock { SystemClock.uptimeMillis() - start >= 300 } }

    /** A tap as a user makes it: the click throttle reset, then the time a user takes before the next action. */
    fun tap(view: View) {
        LAST_CLICK_TIME = 0
        view.performClick()
        settle()
    }

    fun tap(id: Int) = tap(activity.findViewById<View>(id))

    /** Opens the Menu tab of MainActivity at its page [page]. */
    fun menu(page: Int) {
        settle()
        tap(main.findViewById<View>(R.id.navigation_menu))
        main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPagerMenu).currentItem = page
    }

    /** Searches the Menu's pages for [text] from its search field. */
    fun searchMenu(text: String) {
        main.findViewById<android.widget.EditText>(R.id.editMenuSearch).setText(text)
        tap(main.findViewById<View>(R.id.btnSearch))
    }

    /** The rows of [list], laid out on a 1080-pixel-wide screen [height] pixels high. */
    fun rows(list: androidx.recyclerview.widget.RecyclerView, height: Int = 1800): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, height)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** A tap once the real time a view's click throttle holds (300 ms) has passed, then the time a user takes before the next one. */
    fun View.tap() = waitWithClock(400) { false }.also { performClick(); waitWithClock(300) { false } }

    /** Waits for the current activity to start another one, then starts that one. */
    fun follow(timeoutMs: Long = 10000): Activity? {
        var next: Intent? = null
        waitUntil(timeoutMs) { next = shadowOf(activity).nextStartedActivity; next != null }
        val intent = next ?: return null
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** The first TextView under [view] whose text is [text]. */
    fun find(text: String, view: View = activity.window.decorView): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(text, view.getChildAt(it)) }
        else -> null
    }

    fun View.find(text: String) = find(text, this)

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
