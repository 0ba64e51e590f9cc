/*
 * Dialog button handler that opens the system application details settings screen for this app's
 * package, raising the shared AppManager restart flag first.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.fragment.app.FragmentActivity

import co.jp.selvanex.slash.manager.AppManager

class GotoAppInfoClickListener(activity: FragmentActivity) : DialogInterface.OnClickListener {

    private var activity = activity

    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppManager.isReStartMain = true
        activity.startActivity(Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:co.jp.selvanex.slash")
        ).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            // The new-task flag starts the settings screen in its own task instead of on this
            // activity's back stack.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }
}
