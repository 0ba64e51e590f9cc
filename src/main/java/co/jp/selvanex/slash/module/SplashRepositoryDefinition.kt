/*
 * Builds the splash-screen repository for Koin from the Retrofit instance the resolving scope
 * supplies.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.SplashRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object SplashRepositoryDefinition : (Scope, DefinitionParameters) -> SplashRepository {
    /**
     * Parameters are never read; fails without an unqualified Retrofit.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): SplashRepository {
        return SplashRepository(scope.get<Retrofit>(qualifier = null, parameters = null))
    }
}
