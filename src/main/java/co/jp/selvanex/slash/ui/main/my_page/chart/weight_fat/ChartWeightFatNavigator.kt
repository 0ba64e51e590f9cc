/*
 * Callbacks the weight and fat chart screen receives when its chart data request returns a list of
 * ChartModel or fails.
 */
package co.jp.selvanex.slash.ui.main.my_page.chart.weight_fat

import co.bribemex.my.library.ui.component.BaseNavigator
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.ui.main.my_page.chart.ChartModel

import java.util.ArrayList

interface ChartWeightFatNavigator : BaseNavigator {
    fun getDataSuccess(data: ArrayList<ChartModel>)
    fun getDataError(error: Error, httpCode: Int)
}
