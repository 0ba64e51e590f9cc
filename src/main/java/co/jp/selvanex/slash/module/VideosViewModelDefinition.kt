/*
 * Builds a VideosViewModel for Koin, resolving its VideosRepository from the scope handed to
 * invoke.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.menu.videos.VideosRepository
import co.jp.selvanex.slash.ui.main.menu.videos.VideosViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VideosViewModelDefinition {

    operator fun invoke(scope: Scope, parameter: DefinitionParameters): VideosViewModel {
        // Koin's get throws if VideosRepository is not defined in this scope.
        return VideosViewModel(scope.get<VideosRepository>())
    }
}
