/*
 * Fetches one page of a category's events through EventRepository and reports the outcome to an
 * EventListNavigator. The navigator is held weakly, so callbacks are skipped once the screen is
 * gone. Each request adds the repository's subscription to the view model's disposables and
 * registers a new observer on one shared live event. nameEvent holds the screen title for data
 * binding.
 */
package co.jp.selvanex.slash.ui.main.menu.event.list

import androidx.databinding.ObservableField
import androidx.lifecycle.Observer

import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.ui.main.menu.CategoryModel
import co.jp.selvanex.slash.ui.main.menu.event.EventRepository
import co.jp.selvanex.slash.ui.main.menu.event.EventWorkModel

import java.lang.ref.WeakReference

class EventListViewModel(private val repository: EventRepository) : BaseViewModel() {
    /**
     * This is null until setNavigator is called, and every callback goes through a null-safe get.
     */
    private var navigator: WeakReference<EventListNavigator>? = null
    val nameEvent = ObservableField<String>()

    /**
     * It is created lazily and reused for every page request.
     */
    private val mutableEventCategory: SingleLiveEvent<BaseResponseAPIObj<CategoryModel<EventWorkModel>, Error>> by lazy {
        SingleLiveEvent<BaseResponseAPIObj<CategoryModel<EventWorkModel>, Error>>()
    }

    fun setNavigator(_navigator: EventListNavigator) {
        this.navigator = WeakReference(_navigator)
    }

    fun getVideo(
        activity: BaseActivity<*, *>,
        id: Int,
        offset: Int,
        limit: Int,
        isShowDialog: Boolean = true
    ) {
        if (isShowDialog) navigator?.get()?.showDialog(true)

        // The repository gets the live event to fill along with the id, offset and limit.
        this.disposable.add(
            this.repository.getEventCategory(
                mutableEventCategory,
                id,
                offset,
                limit
            )
        )
        // The result comes back through the SingleLiveEvent the repository fills. It is observed
        // with the activity as lifecycle owner, and each call replaces the earlier observer.
        this.mutableEventCategory.removeObservers(activity)
        this.mutableEventCategory.observe(
            activity,
            Observer<BaseResponseAPIObj<CategoryModel<EventWorkModel>, Error>> { event ->
                navigator?.get()?.showDialog(isShow = false)
                // The dialog is hidden on every response, even when this request did not show it.
                // Any code other than HTTP_CODE_SUCCESS goes to the error callback.
                if (event.httpCode == HTTP_CODE_SUCCESS) {
                    navigator?.get()?.getEventSuccess(data = event.data!!)
                } else {
                    navigator?.get()?.getEventError(
                        error = event.error!!,
                        httpCode = event.httpCode!!
                    )
                }
            })
    }


}
