/*
 * Fetches workshop data through a Retrofit-built EventService and hands each result to a
 * SingleLiveEvent that the caller supplies. Each method sends its request on the io scheduler and
 * switches to the Android main thread. It then posts either the parsed response or the error,
 * converted by errorThrowable, into the same event, so observers get one response type for both
 * outcomes. The returned Disposable lets the caller cancel the request.
 */
package co.jp.selvanex.slash.ui.main.menu.event

import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.errorThrowable
import co.jp.selvanex.slash.ui.main.menu.CategoryModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import java.util.ArrayList

class EventRepository(private val retrofit: Retrofit) {

    /**
     * Loads all workshops grouped by category, one CategoryModel per entry; offset and limit go
     * straight through as query parameters.
     */
    fun getEvents(mutable: SingleLiveEvent<BaseResponseAPIObj<ArrayList<CategoryModel<EventWorkModel>>, Error>>, offset: Int, limit: Int): Disposable {

        // retrofit.create builds a new service proxy on every call; no service instance is kept
        // between requests.
        return retrofit.create(EventService::class.java).getWorkShop(offset, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutable.postValue(it)
            }, { error ->

                mutable.postValue(errorThrowable(error))

            })
    }

    /**
     * Same flow as getEvents, but for one category id, and the result is a single CategoryModel.
     */
    fun getEventCategory(mutable: SingleLiveEvent<BaseResponseAPIObj<CategoryModel<EventWorkModel>, Error>>, id: Int, offset: Int, limit: Int): Disposable {

        return retrofit.create(EventService::class.java).getWorkShopCategory(id, offset, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutable.postValue(it)
            }, { error ->

                mutable.postValue(errorThrowable(error))

            })
    }

    /**
     * keyword is nullable and passed through unchanged.
     */
    fun getEventSearch(mutable: SingleLiveEvent<BaseResponseAPIObj<ListObj<EventWorkModel>, Error>>, keyword: String?, offset: Int, limit: Int): Disposable {

        return retrofit.create(EventService::class.java).getWorkShopSearch(keyword, offset, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutable.postValue(it)
            }, { error ->

                mutable.postValue(errorThrowable(error))

            })
    }


}
