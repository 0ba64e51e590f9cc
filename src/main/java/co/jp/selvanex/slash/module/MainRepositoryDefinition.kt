/*
 * Builds the main-screen repository for Koin from the Retrofit instance the scope resolves.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.MainRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object MainRepositoryDefinition : (Scope, DefinitionParameters) -> MainRepository {
    /**
     * Injection parameters are ignored; a missing unqualified Retrofit makes this throw.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainRepository {
        return MainRepository(scope.get<Retrofit>(qualifier = null, parameters = null))
    }
}
