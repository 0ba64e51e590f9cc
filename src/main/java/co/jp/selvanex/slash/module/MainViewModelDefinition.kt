/*
 * Builds a MainViewModel for Koin, resolving a MainRepository and an AppConfigRepository from the
 * scope.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.AppConfigRepository
import co.jp.selvanex.slash.ui.main.MainRepository
import co.jp.selvanex.slash.ui.main.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MainViewModelDefinition {

    operator fun invoke(scope: Scope, parameter: DefinitionParameters): MainViewModel {
        // Koin's get throws if either repository lacks a definition in this scope.
        return MainViewModel(scope.get<MainRepository>(), scope.get<AppConfigRepository>())
    }
}
