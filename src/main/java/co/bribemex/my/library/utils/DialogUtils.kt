/*
 * Builds framework AlertDialogs with a message and one or two buttons, and returns each one so the
 * caller can dismiss it later. Every showDialog overload builds through AlertDialog.Builder on the
 * given activity and calls show before returning. createDialog only builds an empty dialog and
 * leaves showing it to the caller. The overload with a nullable listener hands off to the
 * single-button overload when no listener is given.
 */
package co.bribemex.my.library.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface

object DialogUtils {


    /**
     * Returns a dialog that has no message or buttons and has not been shown yet.
     */
    fun createDialog(activity: Activity): AlertDialog {
        val dialog = AlertDialog.Builder(activity).create()
        return dialog
    }

    fun showDialog(
        activity: Activity,
        message: String,
        messagePositiveButton: String
    ): AlertDialog {

        val dialog = AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(messagePositiveButton) { dialog1: DialogInterface, _: Int -> dialog1.dismiss() }
            .create()
        dialog.show()
        return dialog
    }

    fun showDialog(
        activity: Activity,
        message: String,
        messagePositiveButton: String,
        onCLickPositiveButton: DialogInterface.OnClickListener? = null
    ): AlertDialog {

        var dialog: AlertDialog
        // A null listener reuses the overload above, whose button dismisses the dialog.
        if (onCLickPositiveButton != null) {
            dialog = AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(messagePositiveButton, onCLickPositiveButton)
                .create()
            dialog.show()
        } else {
            dialog = showDialog(activity, message, messagePositiveButton)
        }

        return dialog
    }

    fun showDialog(
        activity: Activity,
        message: String,
        messagePositiveButton: String,
        onCLickPositiveButton: DialogInterface.OnClickListener,
        isCancelable: Boolean
    ): AlertDialog {

        val dialog = AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(messagePositiveButton, onCLickPositiveButton)
            .create()
        // One flag governs both outside touches and the back key; false keeps the dialog open for
        // both.
        dialog.setCanceledOnTouchOutside(isCancelable)
        dialog.setCancelable(isCancelable)
        dialog.show()
        return dialog
    }

    fun showDialog(
        activity: Activity,
        message: String,
        messagePositiveButton: String,
        messageNegativeButton: String,
        onCLickPositiveButton: DialogInterface.OnClickListener,
        onCLickNativeButton: DialogInterface.OnClickListener
    ): AlertDialog {

        val dialog = AlertDialog.Builder(activity)
            .setMessage(message)
            .setNegativeButton(messageNegativeButton, onCLickNativeButton)
            .setPositiveButton(messagePositiveButton, onCLickPositiveButton)
            .create()
        dialog.show()
        return dialog
    }


}
