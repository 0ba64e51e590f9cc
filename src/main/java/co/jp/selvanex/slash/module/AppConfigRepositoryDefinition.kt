/*
 * Builds the app-config repository for Koin by wrapping the Retrofit instance that the resolving
 * scope supplies.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.AppConfigRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object AppConfigRepositoryDefinition : (Scope, DefinitionParameters) -> AppConfigRepository {
    /**
     * Injection parameters are ignored; this throws if no unqualified Retrofit is defined.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): AppConfigRepository {
        return AppConfigRepository(scope.get<Retrofit>(qualifier = null, parameters = null))
    }
}
