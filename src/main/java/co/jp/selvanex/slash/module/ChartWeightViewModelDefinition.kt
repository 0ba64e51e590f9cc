/*
 * Builds a ChartWeightViewModel for Koin, taking its single ChartRepository from the scope handed
 * to invoke.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.chart.ChartRepository
import co.jp.selvanex.slash.ui.main.my_page.chart.weight_fat.ChartWeightViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChartWeightViewModelDefinition {

    operator fun invoke(scope: Scope, parameter: DefinitionParameters): ChartWeightViewModel {
        // The repository comes from the scope, so its lifetime is set by Koin, not here.
        return ChartWeightViewModel(scope.get<ChartRepository>())
    }
}
