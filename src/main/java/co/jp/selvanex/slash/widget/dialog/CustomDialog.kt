/*
 * Shows a configurable confirmation dialog with a title, a message, an editable text field and one
 * or two buttons. onCreate copies each argument into a field. onCreateView then applies those
 * fields to the inflated layout and wires the buttons to actionClick. It also subscribes the title
 * and the field text to two subjects, so callers can change them while the dialog is shown.
 * Callers must set actionClick before the view is created, and the subscriptions last until
 * onDestroyView clears them.
 */
package co.jp.selvanex.slash.widget.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import co.bribemex.my.library.Action2
import co.jp.selvanex.slash.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class CustomDialog : DialogFragment() {
    private var isAnim: Boolean = false
    private var isSingleButton: Boolean = false
    private var messStyle: Int? = null
    private var messColor: Int? = null
    private var mess: String? = null
    private var title: String? = null
    private var titleColor: Int? = null
    private var leftText: String? = null
    private var content: String? = null
    /**
     * When false, neither an outside tap nor the back key closes the dialog; see onCreateView.
     */
    private var isTouchOutSize = true
    /**
     * Receives OK or CANCEL as the first value and the field text as the second (an empty string
     * for cancel). It is read only once, while the view is built.
     */
    var actionClick: Action2<String, String>? = null
    /**
     * Each value pushed here after the view exists replaces the title text; a PublishSubject does
     * not replay values sent before the subscription.
     */
    var titleSubject: PublishSubject<String> = PublishSubject.create<String>()
    var dataSubject: PublishSubject<String> = PublishSubject.create<String>()
    /**
     * Holds the two subject subscriptions so onDestroyView can release them together.
     */
    private val dispose = CompositeDisposable()
    private var rightText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mess = arguments?.getString(BUNDLE_MESSAGE)
        // getInt returns 0 for an absent key, so this is null only when there is no arguments
        // bundle at all.
        messStyle = arguments?.getInt(BUNDLE_MESSAGE_STYLE)
        // Falls back to the color resource when the caller sent no color.
        messColor = arguments?.getInt(
            BUNDLE_MESSAGE_COLOR,
            resources.getColor(R.color.colorDialogMessText, null)
        )
        title = arguments?.getString(BUNDLE_TITLE, null)
        titleColor = arguments?.getInt(
            BUNDLE_TITLE_COLOR,
            resources.getColor(R.color.colorDialogTitleText, null)
        )

        leftText = arguments?.getString(BUNDLE_LEFT_TEXT, null)
        content = arguments?.getString(BUNDLE_LEFT_CONTENT, null)

        // The elvis fallbacks cover a dialog created without any arguments bundle.
        isTouchOutSize = arguments?.getBoolean(BUNDLE_IS_TOUCH_OUTSIZE, true) ?: true

        isAnim = arguments?.getBoolean(BUNDLE_IS_ANIMATION, false) ?: false

        isSingleButton = arguments?.getBoolean(BUNDLE_IS_SINGLE_BUTTON, false) ?: false

        rightText = arguments?.getString(BUNDLE_RIGHT_BTN_TEXT, null)

        setStyle(STYLE_NO_FRAME, R.style.DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_dialog_custom, container, false)
        val btnCancel = view
            .findViewById<TextView>(R.id.btnCancel)
        val btnOK = view
            .findViewById<TextView>(R.id.btnOK)
        val edtPasswords = view.findViewById<EditText>(R.id.edtPasswords)
        val tvMess = view.findViewById<TextView>(R.id.tvMess)
        val tvContent = view.findViewById<TextView>(R.id.tvContent)

        // The title view stays hidden unless a title was supplied.
        tvContent.visibility = View.GONE

        title?.let {
            tvContent.visibility = View.VISIBLE
            tvContent.text = it
        }

        titleColor?.let {
            tvContent.setTextColor(it)
        }

        messStyle?.let {
            tvMess.setTextAppearance(it)
        }

        messColor?.let { tvMess.setTextColor(it) }

        tvMess.setText(mess)

        // Listeners are attached only if actionClick was assigned before this point; assigning it
        // later leaves both buttons without a handler.
        actionClick?.let {
            btnCancel.setOnClickListener { _ ->
                it.invoke(CANCEL, "")
            }
            // The field text is read at click time, so it includes user edits and any dataSubject
            // updates.
            btnOK.setOnClickListener { _ ->
                it.invoke(OK, edtPasswords.text.toString())
            }
        }

        edtPasswords.setText("")

        content?.let {
            edtPasswords.setText(it)
        }

        leftText?.let {
            btnCancel.text = it
        }

        dialog?.setCanceledOnTouchOutside(isTouchOutSize)

        if (!isTouchOutSize)
            // Returning true for the back key consumes it. With outside taps also disabled, the
            // user cannot dismiss the dialog by either gesture.
            dialog?.setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK
            }

        if (isAnim)
            // Replaces the window's enter and exit animation style for this dialog only.
            dialog?.window?.let {
                it.attributes?.windowAnimations = R.style.DialogThemeAnim
            }

        // OK gets weight 2 so it takes the space of the hidden cancel button, and it gets the
        // bottom-button background.
        if (isSingleButton) {
            btnCancel.visibility = View.GONE
            btnOK.visibility = View.VISIBLE
            (btnOK.layoutParams as LinearLayout.LayoutParams).weight = 2f
            btnOK.background = resources.getDrawable(R.drawable.button_dialog_bot_state, null)
            btnOK.setTextColor(resources.getColor(R.color.colorPink, null))
        }

        // Applied after the single-button styling, so a custom label shows in either mode.
        rightText?.let {
            btnOK.text = it
        }

        // Both subscriptions deliver on the main thread, so callers may emit from any thread.
        dispose.add(titleSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                tvContent.text = it
            })

        dispose.add(dataSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                edtPasswords.setText(it)
            })

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose keeps the composite usable, so a later onCreateView can add
        // fresh subscriptions.
        dispose.clear()
    }

    /**
     * Argument keys, plus the OK and CANCEL tags passed as the first value to actionClick.
     */
    companion object {
        const val BUNDLE_MESSAGE = "bundle.message"
        const val BUNDLE_MESSAGE_STYLE = "bundle.message.style"
        const val BUNDLE_MESSAGE_COLOR = "bundle.message.color"
        const val BUNDLE_TITLE = "bundle.name"
        const val BUNDLE_TITLE_COLOR = "bundle.name.color"
        const val BUNDLE_LEFT_TEXT = "bundle.left.text"
        const val BUNDLE_LEFT_CONTENT = "bundle.left.content"
        const val BUNDLE_RIGHT_BTN_TEXT = "bundle.right.btn.txt"
        const val OK = "click.OK"
        const val CANCEL = "click.cancel"
        const val BUNDLE_IS_TOUCH_OUTSIZE = "bundle.is.touch.outsize"
        const val BUNDLE_IS_ANIMATION = "bundle.is.anim"
        const val BUNDLE_IS_SINGLE_BUTTON = "bundle.is.single.button"
    }
}
