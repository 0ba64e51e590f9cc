/*
 * Gives Koin a new PreChartViewModel, with no dependencies, on each invoke.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.chart.PreChartViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PreChartViewModelDefinition {

    operator fun invoke(scope: Scope, parameter: DefinitionParameters): PreChartViewModel {
        return PreChartViewModel()
    }
}
