/*
 * Exercises MainActivity's start-up, bottom tabs and create button under Robolectric. The start
 * helper signs in, stores the device language, launches Main and waits until both
 * AppManager.profileObj and MandalaDataManager.obj belong to the account. Tests then check what
 * start-up loaded: the device token on the server's customer record, the report reasons, the
 * master data and its cache in preferences, the premium flag and the billing client. They also
 * check that each tab keeps its own fragment stack, that cached master data is used when the
 * server can't be reached, and that the create button's result depends on the account's steps and
 * today's notes. Private fields are read by reflection.
 */
package co.jp.selvanex.slash.ui.main

import android.view.View
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.tap
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.manager.BillingManager
import co.jp.selvanex.slash.manager.MandalaDataManager
import co.jp.selvanex.slash.system.service.FirebaseService
import co.jp.selvanex.slash.ui.main.menu.MenuFragment
import co.jp.selvanex.slash.ui.main.my_page.MyPageFragment
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaChartFragment
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.pattern.NotePatternFragment
import co.jp.selvanex.slash.ui.main.time_line.TimeLineFragment
import co.jp.selvanex.slash.ui.main.time_line.profile.ProfileCustomerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.net.ServerSocket
import java.util.Locale

/** Main's start-up, its tabs and the create button. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun tearDown() = AppRun.reset()

    private val prefs get() = GlobalContext.get().koin.get<SharedPreferencesUtil>()

    /** Waits while the clock runs, so the screens' delayed starts happen. */
    private fun until(ms: Long = 10000, c: () -> Boolean) =
        AppRun.waitWithClock(ms, condition = c)

    private fun start(account: AppRun.Account): MainActivity {
        AppRun.signIn(account)
        prefs.put("pre.local.language", Locale.getDefault().language)
        val main = AppRun.launch(MainActivity::class.java)
        // Both managers load asynchronously; a test that taps too early would act on an empty or
        // previous account.
        until { AppManager.profileObj?.customerId == account.userId && MandalaDataManager.obj?.customerId == account.userId }
        return main
    }

    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.container)

    /**
     * The condition is never true, so the wait runs its full 300 ms of clock time and the tab
     * switch's delayed work completes before the caller asserts.
     */
    private fun MainActivity.tab(id: Int) { bottomNavigationView.selectedItemId = id; until(300) { false } }

    /**
     * getDeclaredField only finds fields declared on the object's own class, not those it
     * inherits.
     */
    private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    /** Names the first step of the account's chart, so the chart has a schedule to write in. */
    private fun nameStep(a: AppRun.Account): Int {
        val step = AppRun.firstStep(a)
        AppRun.post("step/update-schedule-step", mapOf("id" to "$step", "stepName" to "Pirouette"), a.token)
        return step
    }

    @Test
    fun startUpLoadsTheAccountAndTheTabsKeepTheirStacks() {
        val me = AppRun.account()
        FirebaseService.pushToken.set("device-token-j9")
        // Set to true before start, so seeing false later proves that start-up reset the flag.
        AppManager.userIsPremium = true
        val main = start(me)
        assertTrue(until { AppManager.reportData.isNotEmpty() && !AppManager.userIsPremium })
        // The test server's private api.customers map, keyed by user id, shows what the app sent
        // as the device token.
        val customer = (AppRun.server.field("api")!!.field("customers") as Map<*, *>)[me.userId]!!
        assertEquals("device-token-j9", customer.field("deviceToken"))
        assertEquals(listOf("Spam or advertising", "Abusive or offensive", "Other reason"), AppManager.reportData.map { it.value })
        assertTrue(AppManager.masterData.isNotEmpty() && prefs.getString("pre.master.data", "")!!.contains("NOTE_THEME_WEIGHT"))
        assertFalse(BillingManager.billingClient!!.isReady)

        assertTrue(main.shown() is TimeLineFragment)
        // Opening the profile stacks ProfileCustomerFragment on the timeline tab. Leaving that tab
        // and returning must restore it, and back must then pop to TimeLineFragment.
        main.findViewById<View>(R.id.ivMyProfile).tap()
        assertTrue(until { main.shown() is ProfileCustomerFragment })
        main.tab(R.id.navigation_menu)
        assertTrue(main.shown() is MenuFragment)
        main.tab(R.id.navigation_my_page)
        assertTrue(main.shown() is MyPageFragment)
        main.tab(R.id.navigation_time_line)
        assertTrue(main.shown() is ProfileCustomerFragment)
        main.onBackPressed()
        assertTrue(main.shown() is TimeLineFragment)
    }

    @Test
    fun masterDataComesFromTheCacheWhenTheServerIsUnreachable() {
        val me = AppRun.account()
        AppRun.signIn(me)
        prefs.put("pre.local.language", Locale.getDefault().language)
        // The cache holds a single NOTE_THEME_WEIGHT entry whose Value is "kg", so a master list
        // of exactly that entry can only have come from the cache.
        prefs.put("pre.master.data", """[{"Id":7,"Type":"NOTE_THEME_WEIGHT","Code":"W","CreatorId":"1","Name":"Weight","Value":"kg"}]""")
        // Binding port 0 picks a free port. use closes the socket at once, so nothing listens
        // there and connections are refused.
        val dead = ServerSocket(0).use { it.localPort }
        System.setProperty("server.url", "http://127.0.0.1:$dead/")
        try {
            val main = AppRun.launch(MainActivity::class.java)
            assertTrue(until { AppManager.masterData.singleOrNull()?.value == "kg" })
            assertTrue(until { ShadowAlertDialog.getLatestAlertDialog() != null })
            assertEquals(main.getString(R.string.message_error_server_nettword), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        } finally {
            // Restored in finally so a failed assertion can't leave later tests pointed at the
            // dead port.
            System.setProperty("server.url", AppRun.server.url())
        }
    }

    @Test
    fun createButtonOffersTheTemplatesForTodaysSteps() {
        val me = AppRun.account()
        // Named before start so the step exists when Main loads the chart.
        val step = nameStep(me)
        val main = start(me)
        main.findViewById<View>(R.id.fabCreateMenu).tap()
        assertTrue(until { main.shown() is NotePatternFragment })
        assertEquals(4, main.shown()!!.requireArguments().getInt("bundle.set.mode"))
        // The templates offered are for exactly the one named step.
        assertEquals(listOf(step), MandalaDataManager.dataTargetStep.flatMap { it.listStep.map { s -> s.id } })
    }

    @Test
    fun createButtonOpensTheChartWithoutStepsAndRefusesAFullDay() {
        // With no named step, create switches to My Page and opens the chart. After a step is
        // named and a note is created for it today, create only shows the done-in-day dialog and
        // the timeline stays in place.
        val me = AppRun.account()
        val main = start(me)
        main.findViewById<View>(R.id.fabCreateMenu).tap()
        assertTrue(until { main.shown() is MandalaChartFragment })
        assertEquals(R.id.navigation_my_page, main.bottomNavigationView.selectedItemId)

        val step = nameStep(me)
        AppRun.post("note/create-step-note", mapOf("stepId" to "$step", "themeId" to "101", "targetToday" to "Balance"), me.token)
        main.tab(R.id.navigation_time_line)
        main.findViewById<View>(R.id.fabCreateMenu).tap()
        assertTrue(until { ShadowAlertDialog.getLatestAlertDialog() != null })
        assertEquals(main.getString(R.string.note_create_done_in_day), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertTrue(main.shown() is TimeLineFragment)
    }
}
