/*
 * Builds an EditProfileViewModel from the Android context given to Koin at startup plus two
 * dependencies resolved by type.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.edit_profile.EditProfileViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

val EditProfileViewModelDefinition : Definition<EditProfileViewModel> = {
    EditProfileViewModel(
        androidContext(),
        get(),
        get()
    )
}
