/*
 * Creates the password-change repository for Koin, handing it the Retrofit instance resolved from
 * the current scope.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.edit_profile.change_password.ChangePassRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ChangePassRepositoryDefinition : (Scope, DefinitionParameters) -> ChangePassRepository {
    /**
     * The parameters argument goes unused; resolution fails without an unqualified Retrofit
     * definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChangePassRepository {
        return ChangePassRepository(scope.get<Retrofit>(qualifier = null, parameters = null))
    }
}
