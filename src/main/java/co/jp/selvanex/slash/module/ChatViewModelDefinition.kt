/*
 * Gives Koin a new ChatViewModel, with no dependencies, each time invoke runs.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.conversion.chat.ChatViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChatViewModelDefinition {

    operator fun invoke(scope: Scope, parameter: DefinitionParameters): ChatViewModel {
        return ChatViewModel()
    }
}
