/*
 * Koin factory for MyPageRepository: it resolves Retrofit from the calling scope and constructs
 * the repository with it.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.MyPageRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object MyPageRepositoryFactory : Lambda<MyPageRepository>(2),
    Function2<Scope, DefinitionParameters, MyPageRepository> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): MyPageRepository {
        // Retrofit must already be defined in a loaded Koin module, or this lookup throws.
        val it = scope.get<Retrofit>()
        return MyPageRepository(it)
    }
}
