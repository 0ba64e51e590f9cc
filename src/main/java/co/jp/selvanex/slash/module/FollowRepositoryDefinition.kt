/*
 * Constructs the follow repository for Koin from the Retrofit instance found in the resolving
 * scope.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.FollowRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object FollowRepositoryDefinition : (Scope, DefinitionParameters) -> FollowRepository {
    /**
     * Ignores parameters; fails when no unqualified Retrofit is registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FollowRepository {
        return FollowRepository(scope.get<Retrofit>(qualifier = null, parameters = null))
    }
}
