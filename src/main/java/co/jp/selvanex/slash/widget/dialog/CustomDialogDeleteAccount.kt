/*
 * Shows a delete-account dialog whose title and message come from arguments read in onCreate, with
 * a text field whose contents are passed back on OK. onCreateView fills in the texts and wires the
 * buttons only if actionClick was assigned beforehand. Cancel reports CANCEL with an empty string,
 * and OK reports OK with the field text.
 */
package co.jp.selvanex.slash.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import co.bribemex.my.library.Action2
import co.jp.selvanex.slash.R

class CustomDialogDeleteAccount : DialogFragment() {

    private var mess: String? = null
    private var title: String? = null

    var actionClick: Action2<String, String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = arguments?.getString(BUNDLE_TITLE)
        mess = arguments?.getString(BUNDLE_MESSAGE)

        setStyle(STYLE_NO_FRAME, R.style.DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_dialog_delete_account, container, false)
        val btnCancel = view
            .findViewById<TextView>(R.id.btnCancel)
        val btnOK = view
            .findViewById<TextView>(R.id.btnOK)
        val edtPasswords = view.findViewById<EditText>(R.id.edtPasswords)
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        val tvMess = view.findViewById<TextView>(R.id.tvMess)

        // A missing argument leaves the view showing empty text, because setting null text
        // displays nothing.
        tvContent.text = title
        tvMess.text = mess

        actionClick?.let {
            btnCancel.setOnClickListener { _ ->
                it.invoke(CANCEL, "")
            }
            btnOK.setOnClickListener { _ ->
                it.invoke(OK, edtPasswords.text.toString())
            }
        }

        // There is no argument to change this: a tap outside always cancels the dialog without
        // calling actionClick.
        dialog?.setCanceledOnTouchOutside(true)

        return view
    }

    companion object {
        /**
         * These keys and click tags hold the same string values as those in CustomDialog.
         */
        const val BUNDLE_MESSAGE = "bundle.message"
        const val BUNDLE_TITLE = "bundle.name"
        const val OK = "click.OK"
        const val CANCEL = "click.cancel"
    }
}
