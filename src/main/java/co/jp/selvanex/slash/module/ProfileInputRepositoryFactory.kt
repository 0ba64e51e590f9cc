/*
 * Builds ProfileInputRepository for Koin, taking Retrofit from the scope passed in and giving it
 * to the repository's constructor.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.login.profile.ProfileInputRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ProfileInputRepositoryFactory : Lambda<ProfileInputRepository>(2),
    Function2<Scope, DefinitionParameters, ProfileInputRepository> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): ProfileInputRepository {
        // This local it shadows the parameter, so below it means the Retrofit instance.
        val it = scope.get<Retrofit>()
        return ProfileInputRepository(it)
    }
}
