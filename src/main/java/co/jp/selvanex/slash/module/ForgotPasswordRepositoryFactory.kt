/*
 * Supplies ForgotPasswordRepository to Koin: each call resolves Retrofit from the given scope and
 * wraps it in a new repository.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.login.forgot.ForgotPasswordRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * The 2 passed to Lambda is the arity, matching the two Function2 parameters Koin supplies.
 */
internal object ForgotPasswordRepositoryFactory : Lambda<ForgotPasswordRepository>(2),
    Function2<Scope, DefinitionParameters, ForgotPasswordRepository> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): ForgotPasswordRepository {
        val it = scope.get<Retrofit>()
        return ForgotPasswordRepository(it)
    }
}
