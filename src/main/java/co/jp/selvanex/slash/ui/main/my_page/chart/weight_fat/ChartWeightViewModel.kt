/*
 * Requests chart data through ChartRepository and reports the outcome to a
 * ChartWeightFatNavigator. The repository posts its response into a shared SingleLiveEvent, which
 * getData observes on the activity to hide the dialog and pick the success or error callback.
 * Without a prior setNavigator call, all of these navigator calls are skipped.
 */
package co.jp.selvanex.slash.ui.main.my_page.chart.weight_fat

import androidx.lifecycle.Observer

import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.ui.main.my_page.chart.ChartModel
import co.jp.selvanex.slash.ui.main.my_page.chart.ChartRepository

import java.util.ArrayList

class ChartWeightViewModel(private val repository: ChartRepository) : BaseViewModel() {

    private var navigator: ChartWeightFatNavigator? = null

    fun setNavigator(_navigator: ChartWeightFatNavigator) {
        this.navigator = _navigator
    }

    private val liveData by lazy { SingleLiveEvent<BaseResponseAPIObj<ArrayList<ChartModel>, Error>>() }

    fun getData(activity: BaseActivity<*, *>, page: Int = 1, by: Int = 0) {
        navigator?.showDialog(true)
        val dataChart = repository.getDataChart(liveData, page, by)
        disposable.add(dataChart)

        // Clears earlier observers so that repeated getData calls don't deliver each response
        // several times.
        liveData.removeObservers(activity)
        liveData.observe(activity, Observer { obj ->
            navigator?.showDialog(false)
            if (obj.httpCode != HTTP_CODE_SUCCESS) {
                navigator?.getDataError(
                    obj.error!!,
                    obj.httpCode!!
                )
            } else {
                // A success with null data calls neither callback, but the dialog has already been
                // hidden.
                obj.data?.let { data ->
                    navigator?.getDataSuccess(data)
                }
            }
        })

    }
}
