/*
 * Exercises the notifications screen reached from My Page against the test server. Other accounts
 * like, comment on and follow the signed-in account's content through AppRun.post before the app
 * starts. The tests then check the My Page badge, the texts of the list rows and the screen each
 * row opens. Every wait goes through until, which wraps AppRun.waitWithClock. Every tap first
 * waits until the loading overlay rlDialogContainer is no longer visible, so a tap does not land
 * while a request is in flight.
 */
package co.jp.selvanex.slash.ui.main.notification

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.main
import co.jp.selvanex.slash.AppRun.top
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentMyPageBinding
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.comment.CommentAdviceFragment
import co.jp.selvanex.slash.ui.main.comment.CommentEnglishLessonFragment
import co.jp.selvanex.slash.ui.main.my_page.MyPageFragment
import co.jp.selvanex.slash.ui.main.my_page.follow.FollowFragment
import co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteFragment
import co.jp.selvanex.slash.ui.main.time_line.profile.ProfileCustomerFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The notifications other users' likes, comments and follows made, and the My Page badge. */
@RunWith(RobolectricTestRunner::class)
class NotificationFragmentTest {
    @After
    fun tearDown() = AppRun.reset()

    private fun until(condition: () -> Boolean) = AppRun.waitWithClock(condition = condition)
    /**
     * A getter, so each use finds the notification list in the current view hierarchy instead of
     * one from an earlier visit.
     */
    private val list get() = main.findViewById<RecyclerView>(R.id.recyclerNotification)
    /**
     * Visibility of the notification dot on My Page. The cast fails unless My Page is the top
     * screen.
     */
    private fun badge() = ((top() as MyPageFragment).binding as FragmentMyPageBinding).ivNotificationStatus.visibility

    private fun tap(view: View) {
        // As a user can: once the loading overlay (a request in flight) is gone.
        assertTrue(until { main.findViewById<View>(R.id.rlDialogContainer).visibility != View.VISIBLE })
        AppRun.tap(view)
    }

    private fun rows() = AppRun.rows(list, 2400)

    /**
     * Creates an object through the given endpoint as who and returns the new Id from the
     * response's data object.
     */
    private fun id(path: String, fields: Map<String, String>, who: AppRun.Account) = AppRun.post(path, fields, who.token).getJSONObject("data").getInt("Id")

    private fun openMyPage(me: AppRun.Account) {
        AppRun.signIn(me)
        // Written before launch so the app does not start as a first run.
        GlobalContext.get().koin.get<SharedPreferencesUtil>().put("pre.app.new.install", false)
        AppRun.launch(MainActivity::class.java)
        // Runs the main-looper tasks due within the next 300 ms before the first tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        tap(main.findViewById(R.id.navigation_my_page))
        assertTrue(until { top() is MyPageFragment })
    }

    private fun openNotifications() {
        tap(main.findViewById(R.id.constraintNotification))
        assertTrue(until { top() is NotificationFragment })
    }

    @Test
    fun showsTheBadgeListsWhatOthersDidAndOpensTheScreenOfEach() {
        // Five accounts: me receives every notification, and the other four act on me's content.
        val (me, liker, teacher, fan, asker) = List(5) { AppRun.account() }
        val noteId = AppRun.note(me, """"targetToday":"Turns"""")
        val question = id("english-lesson/create-question", mapOf("content" to "Plié?"), me)
        val advice = id("advice/create-advice", mapOf("content" to "Knees"), me)
        AppRun.post("like/like-object", mapOf("referenceId" to "$noteId", "referenceType" to "NOTE"), liker.token)
        AppRun.post("like/like-object", mapOf("referenceId" to "$advice", "referenceType" to "ADVICE"), liker.token)
        AppRun.post("comment/comment-create", mapOf("objectId" to "$question", "referenceType" to "ENGLISH_LESSON", "comment" to "Bend"), teacher.token)
        AppRun.post("comment/comment-create", mapOf("objectId" to "$advice", "referenceType" to "ADVICE", "comment" to "Turn out"), teacher.token)
        AppRun.post("follow/follow-customer", mapOf("customerId" to "${me.userId}"), fan.token)
        // me turns private after fan follows, so asker's later follow becomes a request, which is
        // why its row reads "wants to follow you".
        AppRun.post("customer/toggle-private", mapOf("privateF" to "true"), me.token)
        AppRun.post("follow/follow-customer", mapOf("customerId" to "${me.userId}"), asker.token)
        openMyPage(me)
        assertTrue(until { badge() == View.VISIBLE })

        openNotifications()
        // Pairs each expected row text with a check on the screen it should open. The
        // LinkedHashMap keeps the taps in this order.
        val opens: Map<String, (Any?) -> Boolean> = linkedMapOf(
            "${liker.name} liked your note." to { f -> f is PreviewNoteFragment && f.requireArguments().getInt("preview.note.id") == noteId },
            "${teacher.name} answered your question." to { f -> f is CommentEnglishLessonFragment && f.requireArguments().getInt("bundle.comment.id") == question },
            "${teacher.name} answered your consultation." to { f -> f is CommentAdviceFragment && f.requireArguments().getInt("bundle.comment.id") == advice },
            "${fan.name} started following you." to { f -> f is ProfileCustomerFragment && f.requireArguments().getInt("bundle.customer.id") == fan.userId },
            "${asker.name} wants to follow you." to { f -> f is FollowFragment })
        // Six rows: the five in opens plus the like on the advice.
        assertTrue(until { list.adapter!!.itemCount == 6 })
        assertTrue(rows().flatMap { AppRun.texts(it) }.containsAll(opens.keys + "${liker.name} liked your consultation."))
        for ((text, screen) in opens) {
            tap(rows().first { text in AppRun.texts(it) })
            // The overlay check makes sure the opened screen finished loading before going back.
            assertTrue(text, until { screen(top()) && main.findViewById<View>(R.id.rlDialogContainer).visibility != View.VISIBLE })
            main.onBackPressed()
            assertTrue(until { top() is NotificationFragment })
        }
        // The row for the like on the advice opens nothing, so the notification screen stays on
        // top.
        tap(rows().first { "${liker.name} liked your consultation." in AppRun.texts(it) })
        assertTrue(top() is NotificationFragment)

        main.onBackPressed()
        // Once the notifications have been viewed, My Page hides the badge.
        assertTrue(until { top() is MyPageFragment && badge() == View.GONE })
    }

    @Test
    fun showsNoDataThenPagesTwentyAtATime() {
        val me = AppRun.account()
        openMyPage(me)
        openNotifications()
        // A new account has no notifications, so the empty state shows.
        assertTrue(until { "No data" in AppRun.texts() })

        // Twenty-one follows, each from a fresh account, which is one more than a page.
        repeat(21) { AppRun.post("follow/follow-customer", mapOf("customerId" to "${me.userId}"), AppRun.account().token) }
        main.onBackPressed()
        openNotifications()
        // Reopening the screen loads only the first 20.
        assertTrue(until { list.adapter!!.itemCount == 20 })
        assertTrue("No data" !in AppRun.texts())
        // Scrolls far past the end, then runs four seconds of main-looper time so that reaching
        // the end can load the next page.
        list.smoothScrollBy(0, 20000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // The second page adds the 21st notification.
        assertTrue(until { list.adapter!!.itemCount == 21 })
    }
}
