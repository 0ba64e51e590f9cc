/*
 * Creates MandalaChartRepository for Koin by resolving Retrofit from the scope it is invoked with
 * and handing it to the constructor.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaChartRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object MandalaChartRepositoryFactory : Lambda<MandalaChartRepository>(2),
    Function2<Scope, DefinitionParameters, MandalaChartRepository> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): MandalaChartRepository {
        val it = scope.get<Retrofit>()
        // Each call returns a new instance, so any reuse is up to the Koin definition that holds
        // this factory.
        return MandalaChartRepository(it)
    }
}
