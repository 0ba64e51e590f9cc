/*
 * Gives Koin a new StoreViewModel, with no dependencies, on each invoke.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.menu.store.StoreViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StoreViewModelDefinition {

    operator fun invoke(scope: Scope, parameter: DefinitionParameters): StoreViewModel {
        return StoreViewModel()
    }
}
