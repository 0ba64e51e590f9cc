/*
 * Gives Koin a new AdviceVideoViewModel, which takes no dependencies, on each call of invoke.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.menu.advice.preview.AdviceVideoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AdviceVideoViewModelDefinition {

    operator fun invoke(scope: Scope, parameter: DefinitionParameters): AdviceVideoViewModel {
        return AdviceVideoViewModel()
    }
}
