/*
 * Gives Koin a new PlayerVideoViewModel, with no dependencies, each time invoke is called.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.preview.video.PlayerVideoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PlayerVideoViewModelDefinition {

    operator fun invoke(scope: Scope, parameter: DefinitionParameters): PlayerVideoViewModel {
        return PlayerVideoViewModel()
    }
}
