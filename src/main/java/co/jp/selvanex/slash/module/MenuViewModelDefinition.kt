/*
 * Koin definition that builds a MenuViewModel around the MenuRepository resolved from the
 * requesting scope, constructing a new view model object on every invocation.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.menu.MenuRepository
import co.jp.selvanex.slash.ui.main.menu.MenuViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MenuViewModelDefinition : Function2<Scope, DefinitionParameters, MenuViewModel> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): MenuViewModel = MenuViewModel(
        scope.get<MenuRepository>()
    )
}
