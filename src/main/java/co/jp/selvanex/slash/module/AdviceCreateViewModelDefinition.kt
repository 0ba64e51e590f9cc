/*
 * Builds an AdviceCreateViewModel for Koin; the operator invoke lets the object be called like a
 * function with a scope and parameters.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.S3Repository
import co.jp.selvanex.slash.ui.main.menu.advice.AdviceRepository
import co.jp.selvanex.slash.ui.main.menu.advice.create.AdviceCreateViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AdviceCreateViewModelDefinition {

    operator fun invoke(scope: Scope, parameter: DefinitionParameters): AdviceCreateViewModel {
        // Koin's get throws if either repository has no definition in that scope.
        return AdviceCreateViewModel(scope.get<AdviceRepository>(), scope.get<S3Repository>())
    }
}
