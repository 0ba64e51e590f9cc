/*
 * Builds a CategoryViewModel for Koin, resolving its VideosRepository from the requesting scope
 * and constructing a new view model object on every invocation.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.menu.videos.VideosRepository
import co.jp.selvanex.slash.ui.main.menu.videos.category.CategoryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CategoryViewModelDefinition : Function2<Scope, DefinitionParameters, CategoryViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CategoryViewModel {
        // The named argument binds the repository parameter directly, and Koin throws here if no
        // VideosRepository definition exists.
        return CategoryViewModel(
            repository = scope.get<VideosRepository>()
        )
    }
}
