/*
 * Supplies Koin with an EnglishViewModel whose two repositories are looked up from the calling
 * scope.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.LikeRepository
import co.jp.selvanex.slash.ui.main.menu.english.EnglishRepository
import co.jp.selvanex.slash.ui.main.menu.english.EnglishViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EnglishViewModelDefinition : Function2<Scope, DefinitionParameters, EnglishViewModel> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): EnglishViewModel {
        // Each get call throws from Koin when its type has no definition, so construction fails
        // instead of receiving null.
        return EnglishViewModel(scope.get<EnglishRepository>(), scope.get<LikeRepository>())
    }
}
