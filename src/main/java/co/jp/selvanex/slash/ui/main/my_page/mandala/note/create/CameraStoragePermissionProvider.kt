/*
 * On each call, builds a new Permission request for the camera and for reading and writing
 * external storage, tagged with the fragment's gallery request code.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import android.Manifest

import co.jp.selvanex.slash.permission.Permission

object CameraStoragePermissionProvider : () -> Permission{
    override fun invoke(): Permission = Permission.Builder(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
        .setRequestCode(NoteCreateFragment.MY_REQUEST_CODE_GALLERY)
        .build()
}
