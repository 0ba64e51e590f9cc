package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.login.resgister.RegisterViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
 * The context comes from Koin start-up; RegisterRepository is resolved by its type.
 */
val RegisterViewModelDefinition : Definition<RegisterViewModel> = {
    RegisterViewModel(
        androidContext(),
        get()
    )
}
