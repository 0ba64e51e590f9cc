/*
 * Builds a PreLoginViewModel, which takes no constructor arguments from Koin.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.login.pre_login.PreLoginViewModel
import org.koin.core.definition.Definition

val PreLoginViewModelDefinition : Definition<PreLoginViewModel> = {
    PreLoginViewModel()
}
