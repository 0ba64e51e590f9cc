/*
 * Builds a MandalaSettingViewModel, letting Koin resolve both constructor arguments by their
 * declared parameter types.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.mandala.setting.MandalaSettingViewModel
import org.koin.core.definition.Definition

val MandalaSettingViewModelDefinition : Definition<MandalaSettingViewModel> = {
    MandalaSettingViewModel(
        get(),
        get()
    )
}
