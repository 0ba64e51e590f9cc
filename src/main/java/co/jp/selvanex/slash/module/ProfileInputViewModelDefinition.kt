package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.login.profile.ProfileInputViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
 * The context comes from Koin start-up; ProfileInputRepository and S3Repository are resolved by
 * their types.
 */
val ProfileInputViewModelDefinition : Definition<ProfileInputViewModel> = {
    ProfileInputViewModel(
        androidContext(),
        get(),
        get()
    )
}
