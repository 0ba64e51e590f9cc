/*
 * Wraps the header's note text in an observable field for the header row's data binding.
 */
package co.jp.selvanex.slash.ui.main.time_line.profile

import androidx.databinding.ObservableField

class ProfileItemHeaderViewModel(_noteOfUser: String) {
    val noteOfUser = ObservableField<String>()

    init {
        this.noteOfUser.set(_noteOfUser)
    }
}
