/*
 * Produces the S3 repository for Koin around the Retrofit instance resolved from the scope.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.S3Repository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object S3RepositoryDefinition : (Scope, DefinitionParameters) -> S3Repository {
    /**
     * Injection parameters go unused; needs an unqualified Retrofit.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): S3Repository {
        return S3Repository(scope.get<Retrofit>(qualifier = null, parameters = null))
    }
}
