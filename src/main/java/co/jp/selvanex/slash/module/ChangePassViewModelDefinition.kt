/*
 * Builds a ChangePassViewModel from the Android context Koin was started with and one dependency
 * Koin resolves by type.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.edit_profile.change_password.ChangePassViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

val ChangePassViewModelDefinition : Definition<ChangePassViewModel> = {
    ChangePassViewModel(
        androidContext(),
        get()
    )
}
