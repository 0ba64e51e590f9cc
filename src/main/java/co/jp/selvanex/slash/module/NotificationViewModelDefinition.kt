/*
 * Builds a NotificationViewModel for Koin by taking a NotificationRepository from the scope given
 * to invoke.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.notification.NotificationRepository
import co.jp.selvanex.slash.ui.main.notification.NotificationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NotificationViewModelDefinition {

    operator fun invoke(scope: Scope, parameter: DefinitionParameters): NotificationViewModel {
        // A missing NotificationRepository definition makes Koin's get throw here.
        return NotificationViewModel(scope.get<NotificationRepository>())
    }
}
