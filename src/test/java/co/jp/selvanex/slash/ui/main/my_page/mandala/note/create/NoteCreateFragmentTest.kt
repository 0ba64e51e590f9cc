/*
 * Exercises the note editor. The first test walks from the chart through a step's note list and
 * the template list into NoteCreateFragment. It fills the fixed fields, the dynamic inputs, the
 * spinners and a hashtag, then saves and compares what the backend returns, and finally edits the
 * same note. The second test opens the editor from the FAB and checks the validation alerts, the
 * premium gate on media, and the size limits for images and videos. Videos and file supply what
 * the gallery result points at.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.alert
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.click
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.dialog
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.field
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.ok
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.pick
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.row
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.shown
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.string
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun.waitFor
import co.jp.selvanex.slash.ui.main.my_page.mandala.create.CreateMandalaFragment
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.hashtag.HashTagFragment
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.list.NoteListFragment
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.pattern.NotePatternFragment
import co.jp.selvanex.slash.ui.main.my_page.premium.PremiumFragment
import co.jp.selvanex.slash.widget.hash_tag.TagView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.RandomAccessFile

/** A note from a template, created from a step's notes, then read back and edited. */
@RunWith(RobolectricTestRunner::class)
class NoteCreateFragmentTest {
    @After
    fun tearDown() = MandalaRun.reset()

    /**
     * Each call looks the fragment up again through shown(), so no view reference outlives the
     * editor it came from. This matters after the editor is reopened for editing.
     */
    private fun text(id: Int) = shown<NoteCreateFragment>().requireView().findViewById<EditText>(id)

    private fun spinner(id: Int) = shown<NoteCreateFragment>().requireView().findViewById<Spinner>(id)

    /**
     * The action bar icon is the editor's save.
     */
    private fun save() = click(R.id.ivActionBarIcon, shown<NoteCreateFragment>().requireView())

    /**
     * Reads the first item of the account's notes from the backend. Each test here creates a
     * single note, so that item is the note under test.
     */
    private fun myNote(a: AppRun.Account): JSONObject =
        AppRun.request("note/get-my-notes?offset=0&limit=20", a.token).getJSONObject("data").getJSONArray("items").getJSONObject(0)

    @Test
    fun createsANoteThatReadsBackTheSameAndEditsIt() {
        val a = AppRun.account()
        MandalaRun.nameStep(a, 0, 0, "Turns", "Pirouette")
        MandalaRun.main(a)
        click(MandalaRun.chart().requireView().findViewById<android.view.ViewGroup>(R.id.layoutShc1).getChildAt(0))
        click(R.id.btnShcOverview1, shown<CreateMandalaFragment>().requireView())
        click(R.id.ivCreateNote, shown<NoteListFragment>().requireView())
        // Picks the first free template. The form it builds has the Focus and Condition inputs
        // that field() finds by label.
        click(row(shown<NotePatternFragment>().requireView().findViewById(R.id.recyclerFree)))

        text(R.id.ediNoteCreateTargetToday).setText("Clean double")
        text(R.id.ediNoteCreateTargetNext).setText("Triple")
        text(R.id.ediNoteCreateTeacher).setText("Ms. K")
        (field("Focus") as EditText).setText("Spotting")
        pick(field("Condition") as Spinner, "Tired")
        // Waits for the lesson spinner's adapter before choosing. Index 1 of the lesson and
        // privacy spinners is later expected to read back as Private lesson and ONLY_FRIENDS.
        waitFor { spinner(R.id.spinnerNoteCreateLesson).adapter != null }
        spinner(R.id.spinnerNoteCreateLesson).setSelection(1)
        spinner(R.id.spinnerNoteCreatePrivacy).setSelection(1)
        MandalaRun.loaded()
        click(R.id.clNoteCreateHashTags, shown<NoteCreateFragment>().requireView())
        // Selects the first hashtag row, which is the seeded step name Pirouette. After back, the
        // wait holds until the editor's TagView shows exactly that tag.
        click(row(shown<HashTagFragment>().requireView().findViewById(R.id.recyclerHashTag)))
        MandalaRun.back()
        waitFor { shown<NoteCreateFragment>().requireView().findViewById<TagView>(R.id.hashTagNoteCreate).getHasTag() == listOf("Pirouette") }
        save()

        // After saving, the note list is on top. row(list) waits until its first row is laid out.
        val list = shown<NoteListFragment>().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerNoteList)
        row(list)
        val note = myNote(a)
        // Maps each dynamic input's label to its value, so the check does not depend on the order
        // of Inputs.
        val inputs = note.getJSONArray("Inputs").let { ins -> (0 until ins.length()).associate { ins.getJSONObject(it).getString("InputLabel") to ins.getJSONObject(it).getString("Value") } }
        // Fixed fields, dynamic inputs and the hashtag array as JSON text are compared in one
        // list, so a mismatch shows every value at once.
        assertEquals(listOf("Clean double", "Triple", "Ms. K", "ONLY_FRIENDS", "Private lesson", "Spotting", "Tired", "[\"Pirouette\"]"),
            listOf(note.getString("TargetToday"), note.getString("TargetTomorrow"), note.getString("Teacher"), note.getString("Privacy"),
                note.getString("LessonContent"), inputs["Focus"], inputs["Condition"], "${note.getJSONArray("Hashtags")}"))

        // Edit from the row's menu reopens the editor on this note. The wait holds until both the
        // target field and the Condition spinner are filled before they are read.
        click(row(list).findViewById(R.id.ivItemNoteMenu))
        click(R.id.btnItemNoteListEdit, dialog().window!!.decorView)
        waitFor { text(R.id.ediNoteCreateTargetToday).text.toString() == "Clean double" && (field("Condition") as Spinner).selectedItem != null }
        assertEquals(listOf("Triple", "Ms. K", "Spotting", "Tired"), listOf(text(R.id.ediNoteCreateTargetNext).text.toString(),
            text(R.id.ediNoteCreateTeacher).text.toString(), (field("Focus") as EditText).text.toString(), (field("Condition") as Spinner).selectedItem))
        assertEquals(listOf("Pirouette"), shown<NoteCreateFragment>().requireView().findViewById<TagView>(R.id.hashTagNoteCreate).getHasTag())
        text(R.id.ediNoteCreateTargetToday).setText("Clean triple")
        save()
        shown<NoteListFragment>()
        // The backend is polled until TargetToday changes. Inputs[3] still holding Spotting shows
        // the edit kept the Focus value.
        waitFor { myNote(a).getString("TargetToday") == "Clean triple" }
        assertEquals("Spotting", myNote(a).getJSONArray("Inputs").getJSONObject(3).getString("Value"))
    }

    /** Answers for a picked video: its type and where it lies. */
    class Videos : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "video/mp4"
        /**
         * The second test registers this under the authority t10.videos. getType reports video/mp4
         * for any uri, and query returns one row whose DATA is the uri's path. A content uri built
         * from a cache file's path therefore leads back to that file.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(uri.path)) }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /**
     * Creates a cache file of the given size plus 1 KB by setting its length without writing any
     * content. For example, 5 gives 5*1024*1024+1024 = 5,243,904 bytes, just over 5 MB.
     */
    private fun file(name: String, megabytes: Int) = File(RuntimeEnvironment.getApplication().cacheDir, name)
        .also { f -> RandomAccessFile(f, "rw").use { it.setLength(megabytes * 1024L * 1024 + 1024) } }

    /**
     * Taps the parent of the image icon and takes the gallery option. It then answers the activity
     * started for a result with RESULT_OK and the given uri as data, as a picker would.
     */
    private fun pickFromGallery(uri: Uri) {
        click((shown<NoteCreateFragment>().requireView().findViewById<View>(R.id.ivNoteCreateImg).parent as View))
        click(R.id.btnItemGallery, dialog().window!!.decorView)
        val started = shadowOf(AppRun.activity).nextStartedActivityForResult
        shadowOf(AppRun.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun requiresTheTargetAndRequiredInputsAndLimitsMediaToPremium() {
        val a = AppRun.account()
        MandalaRun.nameStep(a, 0, 0, "Turns", "Pirouette")
        MandalaRun.main(a)
        // Quick note from the FAB. field("Focus") waits for the dynamic form to be built before
        // the first save.
        click(row(MandalaRun.quickNote().requireView().findViewById(R.id.recyclerFree)))
        field("Focus")
        // With nothing filled, the target-today alert comes first. Once that is filled, the alert
        // names the required Focus input.
        save()
        assertEquals(string(R.string.note_create_msg_validate_target_today), alert())
        ok()
        text(R.id.ediNoteCreateTargetToday).setText("Balance")
        save()
        assertEquals(string(R.string.note_pattern_msg_enter_note, "Focus"), alert())
        ok()

        MandalaRun.loaded()
        // main() left the user unpaid, so tapping the media area opens PremiumFragment instead of
        // the chooser.
        click((text(R.id.ediNoteCreateTargetToday).rootView.findViewById<View>(R.id.ivNoteCreateImg).parent as View))
        shown<PremiumFragment>()
        MandalaRun.back()
        // With premium on and the permissions granted, the next tap opens the chooser.
        AppManager.userIsPremium = true
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        // An image of 5 MB plus 1 KB gets the image limit alert.
        pickFromGallery(Uri.fromFile(file("big.jpg", 5)))
        assertEquals(string(R.string.note_create_msg_image_exceed), alert())
        ok()
        Robolectric.setupContentProvider(Videos::class.java, "t10.videos")
        // The video goes through the Videos provider so its type reads as video/mp4. At 50 MB plus
        // 1 KB it gets the video limit alert.
        pickFromGallery(Uri.parse("content://t10.videos" + file("big.mp4", 50).path))
        assertEquals(string(R.string.note_create_msg_video_exceed), alert())
        ok()

        // A 2 KB png is accepted. With Focus filled, the save goes through, and the backend count
        // is polled until it reaches 1 before the attachment type is read.
        pickFromGallery(Uri.fromFile(File(RuntimeEnvironment.getApplication().cacheDir, "small.png").apply { writeBytes(ByteArray(2048)) }))
        (field("Focus") as EditText).setText("Hold")
        save()
        waitFor { AppRun.request("note/get-my-notes?offset=0&limit=20", a.token).getJSONObject("data").getInt("totalCount") == 1 }
        assertEquals("IMAGES", myNote(a).getJSONObject("Attachment").getString("Type"))
    }
}
