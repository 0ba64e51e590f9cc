/*
 * Extension helpers shared by activities, fragments and bottom sheets. They build a non-cancelable
 * loading dialog and hide the soft keyboard on taps outside text fields. They also swap the single
 * fragment in a container, read that fragment back, and tell video content URIs apart by MIME
 * type. The three setupUI variants differ only in what they pass to Utils.hideSoftKeyboard: the
 * activity itself, or the host activity. replaceFragment and peek work as a pair over the same
 * container id.
 */
package co.jp.selvanex.slash.system

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.jp.selvanex.slash.util.Utils
import co.jp.selvanex.slash.widget.dialog.LoadingDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun createDialogLoading(activity: BaseActivity<*, *>): LoadingDialog {
    val loadingDialog = LoadingDialog()
    // Back presses and outside taps cannot dismiss the dialog, so callers must dismiss it
    // themselves.
    loadingDialog.isCancelable = false
    return loadingDialog
}

/**
 * Walks the view tree depth-first from view, so calling it on the inflated root covers every
 * descendant.
 */
fun BaseActivity<*, *>.setupUI(view: View) {
    try {
        // EditTexts are skipped, so tapping a field keeps the keyboard up.
        if (view !is EditText) {
            // This replaces any touch listener already set on the view. Returning false leaves the
            // event unconsumed, so clicks and scrolling still work.
            view.setOnTouchListener { _, _ ->
                Utils.hideSoftKeyboard(this)
                false
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    } catch (e: Exception) {
        // A failure is only printed, and each nested call catches its own, so one failing subtree
        // does not stop its siblings.
        e.printStackTrace()
    }
}

fun BaseFragment<*, *>.setupUI(view: View) {
    try {
        if (view !is EditText) {
            view.setOnTouchListener { _, _ ->
                Utils.hideSoftKeyboard(activity)
                false
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun BottomSheetDialogFragment.setupUI(view: View) {
    try {
        if (view !is EditText) {
            view.setOnTouchListener { _, _ ->
                Utils.hideSoftKeyboard(activity)
                false
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun BaseActivity<*, *>.replaceFragment(
    fragment: BaseFragment<*, *>,
    containerId: Int
): BaseFragment<*, *> {
    Utils.hideSoftKeyboard(this)
    // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so afterwards the back stack
    // holds only the new transaction.
    supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    supportFragmentManager.beginTransaction()
        .replace(containerId, fragment)
        .addToBackStack(null)
        .commit()
    // Running the commit at once attaches the fragment before it is returned, so peek(containerId)
    // finds it right away.
    supportFragmentManager.executePendingTransactions()
    return fragment
}

fun BaseActivity<*, *>.peek(containerId: Int): BaseFragment<*, *> {
    // The cast throws if the container is empty or holds a fragment that is not a BaseFragment.
    return supportFragmentManager.findFragmentById(containerId) as BaseFragment<*, *>
}

fun Context.isVideoFile(uri: Uri): Boolean {
    val fileType = contentResolver.getType(uri)
    // Substring match on the MIME type: "video/mp4" gives true, "image/jpeg" gives false, and an
    // unknown type (null) gives false.
    return (fileType != null && fileType.contains("video"))
}
