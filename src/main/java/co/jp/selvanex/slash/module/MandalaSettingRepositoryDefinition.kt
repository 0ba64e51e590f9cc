/*
 * Hands Koin a mandala-setting repository constructed from the Retrofit instance resolved in the
 * given scope.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.mandala.setting.MandalaSettingRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object MandalaSettingRepositoryDefinition : (Scope, DefinitionParameters) -> MandalaSettingRepository {
    /**
     * The parameters argument is never read; resolution requires an unqualified Retrofit
     * definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MandalaSettingRepository {
        return MandalaSettingRepository(scope.get<Retrofit>(qualifier = null, parameters = null))
    }
}
