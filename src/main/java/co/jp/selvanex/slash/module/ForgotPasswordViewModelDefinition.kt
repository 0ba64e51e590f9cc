package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.login.forgot.ForgotPasswordViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
 * The context comes from Koin start-up; ForgotPasswordRepository is resolved by its type.
 */
val ForgotPasswordViewModelDefinition : Definition<ForgotPasswordViewModel> = {
    ForgotPasswordViewModel(
        androidContext(),
        get()
    )
}
