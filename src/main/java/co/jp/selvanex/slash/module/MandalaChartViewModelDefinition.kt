/*
 * Builds a MandalaChartViewModel from the Android context registered with Koin and one dependency
 * resolved by type.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaChartViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

val MandalaChartViewModelDefinition : Definition<MandalaChartViewModel> = {
    MandalaChartViewModel(
        androidContext(),
        get()
    )
}
