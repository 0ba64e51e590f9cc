package co.jp.selvanex.slash.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import co.jp.selvanex.slash.permission.model.PermissionCheckResult
import co.jp.selvanex.slash.permission.model.PermissionRequestResult

/**
 * Permissions asked for together, and the request code their answer comes back with. Which ones
 * were asked for before is kept in the app's preferences: a permission asked before, still refused
 * and with no rationale to show was refused for good.
 */
class Permission(private val permissions: Array<out String>, private val requestCode: Int) {

    fun isGranted(context: Context): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    fun check(activity: Activity): PermissionCheckResult =
        check(activity) { ActivityCompat.requestPermissions(activity, permissions, requestCode) }

    /**
     * The answer comes to the fragment's onRequestPermissionsResult.
     */
    @Suppress("DEPRECATION")
    fun check(fragment: Fragment): PermissionCheckResult =
        check(fragment.requireActivity()) { fragment.requestPermissions(permissions, requestCode) }

    private fun check(activity: Activity, request: () -> Unit): PermissionCheckResult {
        val refused = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (refused.isEmpty()) return PermissionCheckResult(0)
        val asked = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        if (refused.all { asked.getBoolean(it, false) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            return PermissionCheckResult(1)
        }
        asked.edit().apply { refused.forEach { putBoolean(it, true) } }.apply()
        request()
        return PermissionCheckResult(2)
    }

    /**
     * owner is the activity or fragment the answer came to.
     */
    fun onRequestPermissionsResult(owner: Any, requestCode: Int, grantResults: IntArray): PermissionRequestResult =
        when {
            requestCode != this.requestCode -> PermissionRequestResult(-1)
            grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } ->
                PermissionRequestResult(0)
            else -> PermissionRequestResult(1)
        }

    class Builder(private vararg val permissions: String) {
        private var requestCode = 0

        fun setRequestCode(requestCode: Int): Builder {
            this.requestCode = requestCode
            return this
        }

        fun build(): Permission = Permission(permissions, requestCode)
    }

    companion object {
        private const val PREFERENCES = "permission.asked"
    }
}
