/*
 * Builds a PremiumViewModel whose single constructor argument Koin resolves by its parameter type.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.premium.PremiumViewModel
import org.koin.core.definition.Definition

val PremiumViewModelDefinition : Definition<PremiumViewModel> = {
    PremiumViewModel(
        get()
    )
}
