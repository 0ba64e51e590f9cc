/*
 * Fetches chart data through ChartService on an IO thread. It posts either the response or an
 * error response built from the failure to the caller's LiveData.
 */
package co.jp.selvanex.slash.ui.main.my_page.chart

import androidx.lifecycle.MutableLiveData
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.errorThrowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit

class ChartRepository(private val retrofit: Retrofit) {

    /**
     * Execute dataChart
     */
    fun getDataChart(liveData: MutableLiveData<BaseResponseAPIObj<ArrayList<ChartModel>, Error>>, page: Int, by: Int = 0 ): Disposable {
        // Builds the Retrofit service on each call; disposing the returned Disposable drops a
        // result that is still pending.
        return retrofit.create(ChartService::class.java).getDataChart(page, by)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                liveData.postValue(it)
            },{
                // The failure is converted with errorThrowable, so one LiveData carries both
                // outcomes.
                liveData.postValue(it.errorThrowable())
            })
    }
}
