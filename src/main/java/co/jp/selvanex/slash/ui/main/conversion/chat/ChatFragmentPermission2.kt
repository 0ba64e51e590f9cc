/*
 * Builds a new permission request on each call, for external storage read and write, under the
 * gallery request code.
 */
package co.jp.selvanex.slash.ui.main.conversion.chat

import android.Manifest

import co.jp.selvanex.slash.permission.Permission

internal val ChatFragmentPermission2 = {
    Permission.Builder(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    ).setRequestCode(ChatFragment.MY_REQUEST_CODE_GALLERY).build()
}
