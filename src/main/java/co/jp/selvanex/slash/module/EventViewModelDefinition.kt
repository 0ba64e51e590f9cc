/*
 * Builds an EventViewModel for Koin from the scope's EventRepository, the same type the event list
 * definition requests, so both depend on whatever EventRepository binding the scope provides.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.menu.event.EventRepository
import co.jp.selvanex.slash.ui.main.menu.event.EventViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventViewModelDefinition : Function2<Scope, DefinitionParameters, EventViewModel> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): EventViewModel {
        return EventViewModel(
            scope.get<EventRepository>()
        )
    }
}
