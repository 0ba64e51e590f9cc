/*
 * Creates the menu repository for Koin around the Retrofit instance from the resolving scope.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.menu.MenuRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object MenuRepositoryDefinition : (Scope, DefinitionParameters) -> MenuRepository {
    /**
     * Parameters go unused; throws when no unqualified Retrofit is defined.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MenuRepository {
        return MenuRepository(scope.get<Retrofit>(qualifier = null, parameters = null))
    }
}
