/*
 * Bottom-sheet menu for one note that offers edit, delete and cancel; each button reports its
 * CLICK_* key together with itemNote through actionClick. actionClick must be assigned before the
 * view is created, because it is read once in onViewCreated and, if null, no button gets a
 * listener. itemNote, by contrast, is read at click time.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.bribemex.my.library.Action2
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.model.NoteItemObj
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NoteListDialogMenuFragment : BottomSheetDialogFragment() {
    var itemNote: NoteItemObj? = null
    var actionClick: Action2<String, NoteItemObj?>? = null

    /**
     * Keys passed as the first argument of actionClick so the caller can tell which button was
     * pressed.
     */
    companion object {
        const val CLICK_EDIT = "click.edit"
        const val CLICK_DELETE = "click.delete"
        const val CLICK_CANCEL = "click.cancel"
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_note_list_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // run makes the callback the receiver, so this@run refers to it inside the anonymous
        // listeners, where a bare this would mean the listener. None of these listeners closes the
        // sheet.
        actionClick?.run {
            requireView().findViewById<TextView>(R.id.btnItemNoteListEdit).setOnClickListener(object :
                    View.OnClickListener {
                override fun onClick(p0: View?) {
                    this@run.invoke(CLICK_EDIT, itemNote)
                }
            })

            requireView().findViewById<TextView>(R.id.btnItemNoteListDelete).setOnClickListener(object :
                    View.OnClickListener {
                override fun onClick(p0: View?) {
                    this@run.invoke(CLICK_DELETE, itemNote)
                }
            })

            requireView().findViewById<TextView>(R.id.btnItemNoteListCancel).setOnClickListener(object :
                    View.OnClickListener {
                override fun onClick(p0: View?) {
                    this@run.invoke(CLICK_CANCEL, itemNote)
                }
            })
        }
    }
}
