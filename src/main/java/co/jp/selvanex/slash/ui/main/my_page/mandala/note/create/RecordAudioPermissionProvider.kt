/*
 * On each call, builds a new Permission request for audio recording, tagged with the fragment's
 * audio request code.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import android.Manifest

import co.jp.selvanex.slash.permission.Permission

object RecordAudioPermissionProvider: () -> Permission {
    override fun invoke(): Permission = Permission.Builder(
        Manifest.permission.RECORD_AUDIO
    )
        .setRequestCode(NoteCreateFragment.MY_REQUEST_CODE_AUDIO)
        .build()
}
