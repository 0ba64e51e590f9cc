/*
 * Handles the button result from the target-title CustomDialog on CreateMandalaFragment. OK with
 * text stores it in targetNew and posts it through the fragment's view model; OK with empty text
 * shows an error dialog instead. Cancel closes the dialog and, when outside-touch dismissal is
 * off, also goes back.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.create

import android.content.DialogInterface
import android.text.TextUtils
import co.bribemex.my.library.Action2
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.utils.DialogUtils
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.widget.dialog.CustomDialog

class DialogResultAction(val fragment: CreateMandalaFragment, val dialog: CustomDialog, val isTouchOutSize: Boolean) : Action2<String, String> {

    override fun invoke(out1: String, out2: String) {
        // Any out1 other than these two values is ignored.
        when (out1) {
            "click.OK" -> {
                dialog.dismiss()

                // check the entered text
                if (TextUtils.isEmpty(out2)) {
                    fragment.activity?.let {
                        DialogUtils.showDialog(it,
                                fragment.getString(R.string.mandala_child_msg_enter_title),
                                fragment.getString(R.string.dialog_btn_ok),
                                DialogInterface.OnClickListener { dilog, _ ->
                                    dilog.dismiss()
                                    // When outside touch can't dismiss the dialogs, the input
                                    // dialog is opened again after the error is acknowledged.
                                    if (!isTouchOutSize) fragment.createDialogTarget(false)
                                }, isTouchOutSize)
                    }
                    // Only a zero-length entry stops here; whitespace-only text is still saved and
                    // posted.
                    return
                }

                // update out2 to target
                fragment.targetNew = out2

                // Throws if mandalaChildObj.id is null or the host activity isn't a BaseActivity.
                fragment.viewModel.postTargetChildInfo(fragment.activity as BaseActivity<*, *>, fragment.mandalaChildObj.id!!, out2)

            }
            "click.cancel" -> {
                dialog.dismiss()
                // With isTouchOutSize false, cancelling leaves the screen as well as the dialog.
                if (!isTouchOutSize) fragment.activity?.onBackPressed()
            }
        }
    }

}
