/*
 * Robolectric tests of PreviewNoteFragment, the note detail opened by tapping the title in the
 * timeline row at adapter position 1. Each test first creates its accounts, note and comment
 * through AppRun. Then openNewest signs the viewer in and walks the UI to the detail, with until
 * polling on AppRun's clock. tearDown resets AppRun after each test.
 */
package co.jp.selvanex.slash.ui.main.time_line.preview_note

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.tap
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.create.NoteCreateFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** A note's detail, opened from its timeline row. */
@RunWith(RobolectricTestRunner::class)
class PreviewNoteFragmentTest {
    @After
    fun tearDown() = AppRun.reset()

    /**
     * Polls c for up to ms of clock time, 10 seconds by default. The assertTrue calls check its
     * result, while openNewest ignores it.
     */
    private fun until(ms: Long = 10000, c: () -> Boolean) =
        AppRun.waitWithClock(ms, condition = c)

    /** Signs in, opens Main and then the detail of the newest note from its timeline row. */
    private fun openNewest(me: AppRun.Account): MainActivity {
        AppRun.signIn(me)
        GlobalContext.get().koin.get<SharedPreferencesUtil>().put("pre.local.language", Locale.getDefault().language)
        val main = AppRun.launch(MainActivity::class.java)
        val list = main.findViewById<RecyclerView>(R.id.recyclerTimeLine)
        // This wait is not asserted: if the row never binds, the !! on the next line fails the
        // test instead.
        until { AppManager.profileObj?.customerId == me.userId && list.findViewHolderForAdapterPosition(1) != null }
        // The title is tapped, not the whole row; tapping the row opens the author's profile, as
        // ProfileCustomerFragmentTest does.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tvItemTimeLineNoteTitle).tap()
        // ?.isShown == true counts a view that is not there yet as not shown.
        until { main.shown() is PreviewNoteFragment && main.findViewById<View>(R.id.tvNotePreviewTargetTodayValue)?.isShown == true }
        return main
    }

    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun showsAnotherUsersNoteInFullAndLikesIt() {
        val author = AppRun.account()
        val file = AppRun.upload(author.token, "IMAGES")
        val id = AppRun.note(author, """"targetToday":"Hold the balance","targetTomorrow":"Turn twice","teacher":"Ms. Sato","lessonContentId":22,
            "inputs":[{"inputId":114,"value":"Spotting"}],"hashtags":["adagio"],"attachmentId":$file""")
        val fan = AppRun.account()
        // A second account comments, so the detail should show the fan's name and the comment
        // text.
        AppRun.request("comment/comment-create", fan.token, """{"objectId":$id,"referenceType":"NOTE","comment":"Lovely line"}""")
        // The viewer is a third account, so the note belongs to another user.
        val me = AppRun.account()
        val main = openNewest(me)
        assertTrue(until { AppRun.texts().containsAll(listOf(author.name, "Hold the balance", "Turn twice", "Private lesson・Ms. Sato",
            "Focus", "Spotting", "#adagio", "1", fan.name, "Lovely line")) })
        assertTrue(main.findViewById<View>(R.id.ivNotePreviewMedia).isShown)
        // The edit button is gone because the viewer is not the author; onlyOnesOwnNoteOffersEdit
        // checks the opposite case.
        assertEquals(View.GONE, main.findViewById<View>(R.id.btnEditNote).visibility)

        main.findViewById<View>(R.id.ivNotePreviewLike).tap()
        // The Robolectric shadow records the resource the drawable was made from, so this checks
        // which icon is set.
        assertTrue(until { shadowOf((main.findViewById<View>(R.id.ivNotePreviewLike) as ImageView).drawable).createdFromResId == R.mipmap.ic_like })
        // The server must count the like too, so a changed icon alone does not pass.
        assertEquals(1, AppRun.request("note/get-detail-full?id=$id", me.token).getJSONObject("data").getInt("CountLikes"))
    }

    @Test
    fun onlyOnesOwnNoteOffersEdit() {
        val me = AppRun.account()
        val id = AppRun.note(me, """"targetToday":"My own plié"""")
        val main = openNewest(me)
        assertTrue(main.findViewById<View>(R.id.btnEditNote).isShown)
        main.findViewById<View>(R.id.btnEditNote).tap()
        assertTrue(until { main.shown() is NoteCreateFragment })
        // The editor must receive mode 2 and the note's id in its arguments.
        assertEquals(listOf(2, id), main.shown()!!.requireArguments().let { listOf(it.getInt("bundle.set.mode"), it.getInt("bundle.id.input")) })
    }
}
