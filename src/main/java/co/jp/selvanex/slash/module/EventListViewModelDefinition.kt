/*
 * Koin definition producing an EventListViewModel backed by the EventRepository resolved from the
 * calling scope.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.menu.event.EventRepository
import co.jp.selvanex.slash.ui.main.menu.event.list.EventListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventListViewModelDefinition : Function2<Scope, DefinitionParameters, EventListViewModel> {
    override fun invoke(
        scope: Scope, params: DefinitionParameters
    ): EventListViewModel {
        // Passed by name, so the repository parameter binds regardless of position; resolution
        // throws if EventRepository has no Koin definition.
        return EventListViewModel(
            repository = scope.get<EventRepository>()
        )
    }
}
