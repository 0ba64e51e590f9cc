/*
 * Koin definition that creates a ProfileCustomerViewModel from the scope's CustomerRepository and
 * FollowRepository.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.FollowRepository
import co.jp.selvanex.slash.ui.main.time_line.CustomerRepository
import co.jp.selvanex.slash.ui.main.time_line.profile.ProfileCustomerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileCustomerViewModelDefinition : Function2<Scope, DefinitionParameters, ProfileCustomerViewModel> {
    /**
     * CustomerRepository is also resolved by the timeline definition, so how that binding is
     * scoped decides whether profile and timeline view models see the same repository instance.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): ProfileCustomerViewModel = ProfileCustomerViewModel(
        scope.get<CustomerRepository>(),
        scope.get<FollowRepository>()
    )
}
