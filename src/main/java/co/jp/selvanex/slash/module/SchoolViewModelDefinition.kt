/*
 * Gives Koin a new SchoolViewModel, with no dependencies, on each invoke.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.menu.school.SchoolViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SchoolViewModelDefinition {

    operator fun invoke(scope: Scope, parameter: DefinitionParameters): SchoolViewModel {
        return SchoolViewModel()
    }
}
