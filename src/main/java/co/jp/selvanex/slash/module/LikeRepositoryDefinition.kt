/*
 * Produces the like repository for Koin, wrapping the scope's shared Retrofit instance.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.LikeRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object LikeRepositoryDefinition : (Scope, DefinitionParameters) -> LikeRepository {
    /**
     * Parameters are unused; needs an unqualified Retrofit definition to succeed.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LikeRepository {
        return LikeRepository(scope.get<Retrofit>(qualifier = null, parameters = null))
    }
}
