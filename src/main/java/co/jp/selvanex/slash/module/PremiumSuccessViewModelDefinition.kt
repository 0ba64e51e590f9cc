/*
 * Koin definition for a PremiumSuccessViewModel, which takes no constructor arguments, so this
 * definition resolves nothing from the scope and only allocates a new instance.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.premium.PremiumSuccessViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PremiumSuccessViewModelDefinition : Function2<Scope, DefinitionParameters, PremiumSuccessViewModel> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): PremiumSuccessViewModel = PremiumSuccessViewModel()
}
