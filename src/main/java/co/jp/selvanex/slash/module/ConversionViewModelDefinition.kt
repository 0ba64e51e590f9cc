/*
 * Builds a ConversionViewModel for Koin, taking its ConversionRepository from the scope passed to
 * invoke.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.conversion.ConversionRepository
import co.jp.selvanex.slash.ui.main.conversion.ConversionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConversionViewModelDefinition {

    operator fun invoke(scope: Scope, parameter: DefinitionParameters): ConversionViewModel {
        // Resolution fails with a Koin exception if ConversionRepository is not defined in scope.
        return ConversionViewModel(scope.get<ConversionRepository>())
    }
}
