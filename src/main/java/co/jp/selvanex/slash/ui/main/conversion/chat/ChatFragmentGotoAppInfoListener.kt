/*
 * Dialog button listener that sets a restart flag on AppManager, then opens the system app-details
 * settings page for this app.
 */
package co.jp.selvanex.slash.ui.main.conversion.chat

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.fragment.app.FragmentActivity

import co.jp.selvanex.slash.manager.AppManager

internal class ChatFragmentGotoAppInfoListener(private val activity: FragmentActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        AppManager.isReStartMain = true
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // The settings page that opens is chosen by this package URI.
        intent.data = Uri.parse("package:co.jp.selvanex.slash")
        // NEW_TASK starts the settings page in its own task, apart from this activity's back
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }
}
