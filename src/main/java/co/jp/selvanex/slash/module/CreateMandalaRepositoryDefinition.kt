/*
 * Supplies Koin with a mandala-creation repository built around the Retrofit instance resolved
 * from the given scope.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.mandala.create.CreateMandalaRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object CreateMandalaRepositoryDefinition : (Scope, DefinitionParameters) -> CreateMandalaRepository {
    /**
     * Any injection parameters are dropped; only the scope's unqualified Retrofit is needed.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateMandalaRepository {
        return CreateMandalaRepository(scope.get<Retrofit>(qualifier = null, parameters = null))
    }
}
