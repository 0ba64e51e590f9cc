/*
 * Supplies Koin with the timeline repository, constructed from the Retrofit instance resolved in
 * the current scope.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.time_line.TimeLineRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object TimeLineRepositoryDefinition : (Scope, DefinitionParameters) -> TimeLineRepository {
    /**
     * Injection parameters are ignored; an unqualified Retrofit must be defined.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TimeLineRepository {
        return TimeLineRepository(scope.get<Retrofit>(qualifier = null, parameters = null))
    }
}
