/*
 * Creates a LoginViewModel for Koin from the Android Context registered with Koin and the scope's
 * LoginRepository.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.login.login.LoginRepository
import co.jp.selvanex.slash.ui.login.login.LoginViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginViewModelDefinition : Function2<Scope, DefinitionParameters, LoginViewModel> {
    /**
     * androidContext() succeeds only when a Context was supplied at Koin startup; otherwise Koin
     * throws before the view model is built.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): LoginViewModel = LoginViewModel(scope.androidContext(), scope.get<LoginRepository>())
}
