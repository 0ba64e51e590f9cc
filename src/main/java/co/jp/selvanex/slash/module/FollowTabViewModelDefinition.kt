/*
 * Builds a FollowTabViewModel for Koin from a FollowRepository and a BlockRepository resolved from
 * the scope.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.api_service.block.BlockRepository
import co.jp.selvanex.slash.ui.main.FollowRepository
import co.jp.selvanex.slash.ui.main.my_page.follow.following.FollowTabViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FollowTabViewModelDefinition {

    operator fun invoke(scope: Scope, parameter: DefinitionParameters): FollowTabViewModel {
        // Arguments are passed by position, so FollowRepository must stay first and
        // BlockRepository second.
        return FollowTabViewModel(scope.get<FollowRepository>(),scope.get<BlockRepository>())
    }
}
