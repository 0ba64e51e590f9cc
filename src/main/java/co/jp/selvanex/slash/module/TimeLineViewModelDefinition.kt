/*
 * Koin definition assembling the TimeLineViewModel, the widest dependency set here, from five
 * repositories resolved out of the calling scope: timeline, like, customer, report and block.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.api_service.block.BlockRepository
import co.jp.selvanex.slash.ui.api_service.report.ReportRepository
import co.jp.selvanex.slash.ui.main.LikeRepository
import co.jp.selvanex.slash.ui.main.time_line.CustomerRepository
import co.jp.selvanex.slash.ui.main.time_line.TimeLineRepository
import co.jp.selvanex.slash.ui.main.time_line.TimeLineViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TimeLineViewModelDefinition  : Function2<Scope, DefinitionParameters, TimeLineViewModel>{
    /**
     * Arguments are positional, so the order of the get calls must follow the constructor's
     * parameter order; each resolution throws from Koin if its type has no definition, aborting
     * construction.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): TimeLineViewModel = TimeLineViewModel(
        scope.get<TimeLineRepository>(),
        scope.get<LikeRepository>(),
        scope.get<CustomerRepository>(),
        scope.get<ReportRepository>(),
        scope.get<BlockRepository>(),
    )

}
