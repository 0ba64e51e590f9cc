/*
 * Builds a PremiumInfoViewModel, which takes no constructor arguments from the Koin container.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.premium.PremiumInfoViewModel
import org.koin.core.definition.Definition

val PremiumInfoViewModelDefinition : Definition<PremiumInfoViewModel> = {
    PremiumInfoViewModel()
}
