/*
 * Turns EventRepository requests into calls on an EventNavigator that is held weakly. Each fetch
 * method can show a loading dialog and adds the repository's Disposable to the base class's
 * disposable container. It then registers a single observer for the given activity on its
 * SingleLiveEvent. That observer hides the dialog and calls the navigator's success or error
 * method, chosen by httpCode. If setNavigator has not been called, every navigator call is
 * skipped.
 */
package co.jp.selvanex.slash.ui.main.menu.event

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Observer
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.ui.main.menu.CategoryModel
import java.lang.ref.WeakReference
import java.util.ArrayList

class EventViewModel(private val repository: EventRepository) : BaseViewModel() {

    /**
     * Held weakly so the ViewModel does not keep the navigator alive; each use goes through get(),
     * and a null result silently skips the call.
     */
    private var navigator: WeakReference<EventNavigator>? = null

    fun setNavigator(_navigator: EventNavigator) {
        this.navigator = WeakReference(_navigator)
    }

    // xem tất cả
    private val mutableEvent: SingleLiveEvent<BaseResponseAPIObj<ArrayList<CategoryModel<EventWorkModel>>, Error>> by lazy { SingleLiveEvent() }

    fun getEvents(activity: BaseActivity<*, *>, offset: Int, limit: Int, isShowDialog: Boolean = true) {
        if (isShowDialog) {
            this.navigator?.get()?.showDialog(true)
        }
        disposable.add(repository.getEvents(mutableEvent, offset, limit))
        // Removing this activity's earlier observers first keeps repeated calls from stacking
        // observers that would each fire on one response.
        mutableEvent.removeObservers(activity)
        mutableEvent.observe(activity, Observer {
            this.navigator?.get()?.showDialog(false)
            if (it.httpCode == HTTP_CODE_SUCCESS) {
                // On success, data is assumed non-null; on failure, error and httpCode are. A
                // response without them throws here.
                this.navigator?.get()?.getEventSuccess(it.data!!)
            } else {
                this.navigator?.get()?.getEventError(it.error!!, it.httpCode!!)
            }
        })
    }

    private val mutableEventKeyWrod: SingleLiveEvent<BaseResponseAPIObj<ListObj<EventWorkModel>, Error>> by lazy { SingleLiveEvent() }

    val isSearch: ObservableBoolean = ObservableBoolean(false)

    fun getEventKeyWord(activity: BaseActivity<*, *>, keyWord: String?, offset: Int, limit: Int, isShowDialog: Boolean = true) {
        if (isShowDialog) {
            this.navigator?.get()?.showDialog(true)
        }
        disposable.add(repository.getEventSearch(mutableEventKeyWrod, keyWord, offset, limit))
        mutableEventKeyWrod.removeObservers(activity)
        mutableEventKeyWrod.observe(activity, Observer {
            if (it.httpCode == HTTP_CODE_SUCCESS) {
                this.navigator?.get()?.getEventKeywordSuccess(it.data!!)
            } else {
                this.navigator?.get()?.getEventKeywordError(it.error!!, it.httpCode!!)
            }
            // Unlike getEvents, the dialog is hidden after the navigator callback, so it stays
            // visible while the callback runs.
            this.navigator?.get()?.showDialog(false)
        })
    }

    val isNoData: ObservableBoolean = ObservableBoolean(false)

}
