package co.jp.selvanex.slash.ui.main.my_page.mandala

import android.app.AlertDialog
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.bribemex.my.library.system.LAST_CLICK_TIME
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.manager.MandalaDataManager
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.create.NoteCreateFragment
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.pattern.NotePatternFragment
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Shared steps of the note and mandala tests: backend requests and the way to a screen. */
internal object MandalaRun {
    fun reset() = AppRun.reset()

    fun group(a: AppRun.Account): JSONObject = AppRun.request("schedule-group/get-schedule-group", a.token).getJSONObject("data")

    fun target(a: AppRun.Account, i: Int): JSONObject = group(a).getJSONArray("Schedules").getJSONObject(i)

    /** Names target [t] and its step [s] on the backend, as the step's sheet does (with an expiry date); returns the step id. */
    fun nameStep(a: AppRun.Account, t: Int, s: Int, target: String, step: String): Int {
        val sc = target(a, t)
        AppRun.post("schedule/update-schedule", mapOf("id" to "${sc.getInt("Id")}", "scheduleName" to target), a.token)
        val id = sc.getJSONArray("Steps").getJSONObject(s).getInt("Id")
        AppRun.post("step/update-schedule-step", mapOf("id" to "$id", "stepName" to step, "expiryDate" to "2030/12/31"), a.token)
        return id
    }

    fun note(a: AppRun.Account, step: Int, today: String): Int =
        AppRun.note(a, "\"targetToday\":${JSONObject.quote(today)},\"inputs\":[{\"inputId\":114,\"value\":\"x\"}]", step = step)

    /** Signs in, starts MainActivity as App joins it and waits for the chart; not a first run unless told. */
    fun main(a: AppRun.Account, newInstall: Boolean = false, premium: Boolean = false): MainActivity {
        MandalaDataManager.obj = null
        MandalaDataManager.isShowMandalaTutorial = true
        AppManager.userIsPremium = true
        AppRun.signIn(a)
        org.koin.core.context.GlobalContext.get().koin.get<SharedPreferencesUtil>().put("pre.app.new.install", newInstall)
        val main = AppRun.launch(MainActivity::class.java)
        // The stand-in answers unpaid: the flag drops once the pay status is in, and the test then sets it.
        waitFor { MandalaDataManager.obj != null && !AppManager.userIsPremium }
        AppManager.userIsPremium = premium
        return main
    }

    /** Runs the main looper, its clock moving, until the condition holds (delayed posts run too). */
    fun waitFor(condition: () -> Boolean) = waitFor("", condition)

    fun waitFor(what: String, condition: () -> Boolean) =
        assertTrue(what, AppRun.waitWithClock(stepMs = 100, condition = condition))

    private val last = java.util.WeakHashMap<View, Long>()

    /** A tap (on the activity's window only once the loading overlay is gone), then the time a user takes before the next one; the same view again only after 300 ms (its throttle). */
    fun click(v: View) {
        if (v.rootView === AppRun.activity.window.decorView) loaded()
        last[v]?.let { t -> AppRun.waitUntil { System.currentTimeMillis() > t + 350 } }
        LAST_CLICK_TIME = 0
        assertTrue(v.isEnabled && v.performClick())
        last[v] = System.currentTimeMillis()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
    }

    fun click(id: Int, root: View = AppRun.activity.window.decorView) = click(root.findViewById<View>(id))

    /** Taps the last shown text [text] (or the clickable view around it). */
    fun tap(text: String, root: View = AppRun.activity.window.decorView) {
        fun all(v: View): List<View> = if (!v.isShown) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        var v: View = all(root).last { it is TextView && it.text.toString() == text }
        while (!v.isClickable) v = v.parent as View
        click(v)
    }

    inline fun <reified T : Fragment> shown(): T { waitFor("${T::class.simpleName} not shown") { AppRun.top() is T }; return AppRun.top() as T }

    fun tab(id: Int) { loaded(); AppRun.main.bottomNavigationView.selectedItemId = id; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)) }

    /** My Page, then its mandala row. */
    fun chart(): MandalaChartFragment { tab(R.id.navigation_my_page); click(shown<co.jp.selvanex.slash.ui.main.my_page.MyPageFragment>().requireView().findViewById(R.id.rlMandala)); return shown() }

    /** The row [i] of a list, once laid out. */
    fun row(list: RecyclerView, i: Int = 0): View { waitFor { list.findViewHolderForAdapterPosition(i) != null }; return list.findViewHolderForAdapterPosition(i)!!.itemView }

    /** The input under a label of a note's dynamic form. */
    fun field(label: String): View {
        val content = shown<NoteCreateFragment>().requireView().findViewById<ViewGroup>(R.id.llNoteCreateContent)
        fun find(g: ViewGroup): View? = (0 until g.childCount).firstNotNullOfOrNull { i ->
            val v = g.getChildAt(i)
            if (v is TextView && v.text == label) g.getChildAt(i + 1) else (v as? ViewGroup)?.let { find(it) }
        }
        waitFor { find(content) != null }
        return find(content)!!
    }

    /** Chooses the option shown as [text] once the spinner has its options. */
    fun pick(spinner: Spinner, text: String) {
        waitFor { spinner.adapter != null && (0 until spinner.adapter.count).any { "${spinner.adapter.getItem(it)}" == text } }
        spinner.setSelection((0 until spinner.adapter.count).first { "${spinner.adapter.getItem(it)}" == text })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The FAB's quick note: a template list for the first open step. */
    fun quickNote(): NotePatternFragment { click(R.id.fabCreateMenu); return shown() }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Waits out MainActivity's loading overlay, which takes every tap (tabs too) and back press while it shows. */
    fun loaded() = waitFor("still loading") { AppRun.activity.findViewById<View?>(R.id.rlDialogContainer)?.visibility != View.VISIBLE }

    /** Back, as a user can press it: once the loading overlay is gone. */
    fun back() {
        loaded()
        AppRun.activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
    }

    /** Types into the input dialog (CustomDialog) and confirms. */
    fun input(text: String) { val d = dialog(); d.findViewById<EditText>(R.id.edtPasswords).setText(text); click(d.findViewById<View>(R.id.btnOK)) }

    fun alert(): String? = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { shadowOf(it).message.toString() }

    fun ok() = click((ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))

    fun string(id: Int, vararg args: Any): String = AppRun.activity.getString(id, *args)
}
