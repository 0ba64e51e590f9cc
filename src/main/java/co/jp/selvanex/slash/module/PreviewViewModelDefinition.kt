/*
 * Gives Koin a new PreviewViewModel, with no dependencies, on each invoke.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.preview.PreviewViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PreviewViewModelDefinition {

    operator fun invoke(scope: Scope, parameter: DefinitionParameters): PreviewViewModel {
        return PreviewViewModel()
    }
}
