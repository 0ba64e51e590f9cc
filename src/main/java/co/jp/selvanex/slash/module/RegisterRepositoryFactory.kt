/*
 * Koin factory for RegisterRepository that resolves Retrofit from the supplied scope and passes it
 * to the constructor.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.login.resgister.RegisterRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object RegisterRepositoryFactory : Lambda<RegisterRepository>(2),
    Function2<Scope, DefinitionParameters, RegisterRepository> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): RegisterRepository {
        val it = scope.get<Retrofit>()
        // A new RegisterRepository is built on every invocation of this factory.
        return RegisterRepository(it)
    }
}
