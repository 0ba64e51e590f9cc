/*
 * Builds an EditProfileRepository whenever Koin resolves it, pulling the Retrofit instance from
 * the resolving scope and passing it to the constructor.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.edit_profile.EditProfileRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object EditProfileRepositoryFactory : Lambda<EditProfileRepository>(2),
    Function2<Scope, DefinitionParameters, EditProfileRepository> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): EditProfileRepository {
        // Koin throws if no Retrofit definition is reachable from this scope.
        val it = scope.get<Retrofit>()
        return EditProfileRepository(it)
    }
}
