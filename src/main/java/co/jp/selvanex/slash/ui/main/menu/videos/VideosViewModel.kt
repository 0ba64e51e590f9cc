package co.jp.selvanex.slash.ui.main.menu.videos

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

/**
 * Runs video list and search requests and passes the results to the navigator.
 */
class VideosViewModel(private val repository: VideosRepository) : BaseViewModel() {

    /**
     * Held weakly so this view model does not keep the navigator alive. Once the navigator is
     * collected, every navigator call here does nothing.
     */
    private var navigator: WeakReference<VideosNavigator>? = null
    fun setNavigator(loginNavigator: VideosNavigator) {
        this.navigator = WeakReference(loginNavigator)
    }

    /**
     * Observable flags for data binding. This class never changes them.
     */
    val isSearch = ObservableBoolean(false)
    val isNoData = ObservableBoolean(false)

    /**
     * Result of the video list request
     */
    private val mutable by lazy { SingleLiveEvent<BaseResponseAPIObj<ArrayList<CategoryModel<VideoModel>>, Error>>() }

    /**
     * Result of the video search request
     */
    private val mutableSearch by lazy { SingleLiveEvent<BaseResponseAPIObj<ListObj<VideoModel>, Error>>() }

    /**
     * Get Videos from API
     * @param activity : LifecycleOwner
     * @param keyword : nullable
     * @param offset : offset page
     * @param limit : page limited
     * @param isShowDialog : show popup loading
     */
    fun getVideo(
            activity: BaseActivity<*, *>,
            keyword: String?, offset: Int, limit: Int, isShowDialog: Boolean = true
    ) {

        // popup loading
        if (isShowDialog) navigator?.get()?.showDialog(true)

        // get video
        disposable.add(repository.getVideos(mutable, keyword, offset, limit))
        // The loading dialog is dismissed on success and failure alike, because errors arrive on
        // the same event.
        mutable.removeObservers(activity)
        mutable.observe(activity, Observer { video ->

            // dissmiss loading
            navigator?.get()?.showDialog(false)

            // Check http code success
            if (video.httpCode == null || video.httpCode != HTTP_CODE_SUCCESS) {
                // A missing http code counts as a failure, as does any code other than
                // HTTP_CODE_SUCCESS.
                navigator?.get()?.getVideoError(video.error ?: Error(), video.httpCode ?: -1)
            } else navigator?.get()?.getVideoSuccess(video.data!!)
        })
    }

    /**
     * Search videos by keyword
     * @param activity : LifecycleOwner
     * @param keyword : nullable
     * @param offset : offset page
     * @param limit : page limited
     * @param isShowDialog : show popup loading
     */
    fun searchVideo(
            activity: BaseActivity<*, *>,
            keyword: String?, offset: Int, limit: Int, isShowDialog: Boolean = true
    ) {

        // popup loading
        if (isShowDialog) navigator?.get()?.showDialog(true)

        // search video
        disposable.add(repository.getSearchVideo(mutableSearch, keyword, offset, limit))
        // Handled the same way as getVideo, but results go to the search callbacks.
        mutableSearch.removeObservers(activity)
        mutableSearch.observe(activity, Observer { search ->

            // dissmiss loading
            navigator?.get()?.showDialog(false)

            // Check http code success
            if (search.httpCode == null || search.httpCode != HTTP_CODE_SUCCESS) {
                navigator?.get()?.searchVideoError(search.error ?: Error(), search.httpCode ?: -1)
            } else navigator?.get()?.searchVideoSuccess(search.data!!)
        })
    }
}
