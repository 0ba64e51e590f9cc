/*
 * Shows a frameless dialog with a title and a message read from its arguments, and reports a tap
 * on the OK button to actionClick with the OK constant. The arguments are read in onCreate, before
 * onCreateView builds the view.
 */
package co.jp.selvanex.slash.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import co.bribemex.my.library.Action1
import co.jp.selvanex.slash.R

class DialogMessage : DialogFragment() {

    private var mess: String? = null
    private var title: String? = null
    /**
     * Must be set before onCreateView runs; if it is null then, the OK button gets no listener. It
     * is not stored in the arguments.
     */
    var actionClick: Action1<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mess = it.getString(BUNDLE_MESSAGE)
            title = it.getString(BUNDLE_TITLE)
        }
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_diaglog_message, container, false)

        val btnOk = view.findViewById(R.id.btnOK) as TextView
        val tvMess = view.findViewById(R.id.tvMess) as TextView
        val tvTitle = view.findViewById(R.id.tvContent) as TextView
        tvTitle.text = title

        tvMess.text = mess

        // The listener only calls the action; it does not dismiss the dialog itself.
        actionClick?.let { action ->
            btnOk.setOnClickListener {
                action.invoke(OK)
            }
        }
        return view
    }

    companion object {
        const val BUNDLE_MESSAGE = "bundle.message"
        const val BUNDLE_TITLE = "bundle.name"

        const val OK = "click.OK"
    }
}
