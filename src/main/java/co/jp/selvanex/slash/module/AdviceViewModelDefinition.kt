/*
 * Builds an AdviceViewModel for Koin from an AdviceRepository and a LikeRepository taken from the
 * scope.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.LikeRepository
import co.jp.selvanex.slash.ui.main.menu.advice.AdviceRepository
import co.jp.selvanex.slash.ui.main.menu.advice.AdviceViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AdviceViewModelDefinition {

    operator fun invoke(scope: Scope, parameter: DefinitionParameters): AdviceViewModel {
        // Both types must be resolvable in the passed scope, or Koin's get throws before any view
        // model is made.
        return AdviceViewModel(scope.get<AdviceRepository>(), scope.get<LikeRepository>())
    }
}
