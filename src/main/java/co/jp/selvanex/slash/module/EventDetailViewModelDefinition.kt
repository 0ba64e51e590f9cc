/*
 * Koin definition that constructs an EventDetailViewModel needing no injected dependencies, so it
 * resolves nothing from the scope.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.menu.event.detail.EventDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventDetailViewModelDefinition : Function2<Scope, DefinitionParameters, EventDetailViewModel> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): EventDetailViewModel {
        return EventDetailViewModel()
    }
}
