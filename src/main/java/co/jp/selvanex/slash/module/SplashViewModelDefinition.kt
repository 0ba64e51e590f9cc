/*
 * Builds a SplashViewModel with one dependency Koin looks up by type.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.SplashViewModel
import org.koin.core.definition.Definition

val SplashViewModelDefinition : Definition<SplashViewModel> = {
    SplashViewModel(
        get()
    )
}
