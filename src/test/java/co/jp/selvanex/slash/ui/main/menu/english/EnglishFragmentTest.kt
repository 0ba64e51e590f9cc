/*
 * Covers the English-lesson page, Menu page 5, for a signed-in user and a guest, with questions
 * seeded through the API under a unique tag. The signed-in test asks a private question through
 * QuestionFragment and checks what the backend stored. It then searches, opens the other user's
 * question and answers it with a comment. The guest test taps four actions and expects each to
 * show the login overlay while MenuFragment stays on top. get accepts both response shapes, a
 * paged object with items or a bare array.
 */
package co.jp.selvanex.slash.ui.main.menu.english

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.main
import co.jp.selvanex.slash.AppRun.settle
import co.jp.selvanex.slash.AppRun.tap
import co.jp.selvanex.slash.AppRun.top
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.comment.CommentEnglishLessonFragment
import co.jp.selvanex.slash.ui.main.menu.MenuFragment
import co.jp.selvanex.slash.ui.main.menu.english.question.QuestionFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** English-lesson questions, answers as comments, likes; guests get the login overlay. */
@RunWith(RobolectricTestRunner::class)
class EnglishFragmentTest {
    @After
    fun tearDown() = AppRun.reset()

    /** Waits as AppRun.waitUntil does, letting the main looper's clock run frames (layout) and delayed tasks too. */
    private fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean) =
        AppRun.waitWithClock(timeoutMs, condition = condition)

    private val tag = "eng${System.nanoTime()}"
    private val list get() = main.findViewById<RecyclerView>(R.id.recyclerMenuEnglish)

    /**
     * Question lists arrive as data.items and comments as a bare data array; either way the array
     * itself is returned.
     */
    private fun get(path: String, token: String): JSONArray =
        AppRun.request(path, token).get("data").let { if (it is JSONObject) it.getJSONArray("items") else it as JSONArray }

    private fun openEnglish(guest: Boolean = false) {
        AppRun.launch(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(MainActivity.BUNDLE_SKIP_LOGIN, guest))
        AppRun.menu(5)
        assertTrue(waitFor { list.adapter!!.itemCount > 1 })
    }

    /**
     * Scrolls first so that a holder for position i exists before the lookup.
     */
    private fun row(i: Int): View = list.scrollToPosition(i).let { MandalaRun.row(list, i) }

    @Test
    fun asksAndAnswersQuestions() {
        val other = AppRun.account()
        val questionId = AppRun.post("english-lesson/create-question", mapOf("content" to "$tag plie or demi?"), other.token)
            .getJSONObject("data").getInt("Id")
        val me = AppRun.account()
        AppRun.signIn(me)
        openEnglish()

        // Row 0 holds the entry for asking a question.
        tap(row(0).findViewById(R.id.tvItemQuestion))
        assertTrue(waitFor { top() is QuestionFragment })
        // The second child of the action bar is the send button, which stays disabled until a
        // question is entered.
        val send = main.findViewById<ViewGroup>(R.id.actionBar).getChildAt(1)
        assertFalse(send.isEnabled)
        // The leading spaces must be trimmed when saved, as the stored Content shows.
        main.findViewById<EditText>(R.id.edtQuestion).setText("  $tag how do I say tendu?")
        // The fifth child of layoutContent is taken as the private checkbox; the cast fails if
        // another view sits there.
        main.findViewById<ViewGroup>(R.id.layoutContent).getChildAt(4).let { (it as CheckBox).isChecked = true }
        // Lets the screen react to the new text and checkbox before the button's state is checked.
        settle()
        assertTrue(send.isEnabled)
        tap(send)
        assertTrue(waitFor { top() is MenuFragment })
        val mine = get("english-lesson/get-questions?keyword=$tag", me.token).getJSONObject(0)
        assertEquals("$tag how do I say tendu?", mine.getString("Content"))
        assertTrue(mine.getBoolean("IsPrivate"))

        AppRun.searchMenu(tag)
        // Three rows are the header plus both tagged questions. Row 1 is my private question,
        // shown as Anonymous, and row 2 is the other user's question.
        assertTrue(waitFor { list.adapter!!.itemCount == 3 && "Anonymous" in AppRun.texts(row(1)) })
        // Tapping the whole row opens that question's answer thread.
        tap(row(2))
        assertTrue(waitFor { top() is CommentEnglishLessonFragment })
        // A blank answer goes first; only the second one may be kept.
        for (text in listOf(" ", "Say ton-DOO")) {
            main.findViewById<EditText>(R.id.edtComment).setText(text)
            tap(main.findViewById(R.id.ivCommentSend))
        }
        assertTrue(waitFor { main.findViewById<EditText>(R.id.edtComment).text.isEmpty() })
        // ENGLISH_LESSON is the referenceType under which answers to questions are stored.
        val answers = get("comment/get-comments?objectId=$questionId&referenceType=ENGLISH_LESSON", me.token)
        assertEquals(1, answers.length())
        assertEquals("Say ton-DOO", answers.getJSONObject(0).getString("Comment"))
    }

    @Test
    fun aGuestReadsQuestionsButGetsTheLoginOverlayToAskLikeAnswerOrSearch() {
        AppRun.post("english-lesson/create-question", mapOf("content" to "$tag arabesque?"), AppRun.account().token)
        openEnglish(guest = true)
        val overlay = main.findViewById<View>(R.id.layoutPreLogin)
        assertTrue("$tag arabesque?" in AppRun.texts(row(1)))
        // Each action is a lambda, so its view is looked up only after the previous tap has run.
        for (action in listOf({ row(0).findViewById<View>(R.id.tvItemQuestion) }, { row(1).findViewById(R.id.ivItemEnglishLike) },
                { row(1) }, { main.findViewById(R.id.btnSearch) })) {
            // Hides the overlay first, so each tap has to show it again.
            overlay.visibility = View.GONE
            tap(action())
            assertEquals(View.VISIBLE, overlay.visibility)
            // None of the taps navigates away from the menu.
            assertTrue(top() is MenuFragment)
        }
    }
}
