/*
 * Loads one page of videos for a category through the repository and passes the result to a weakly
 * held navigator. getVideoCategory may show a loading dialog, adds the repository's subscription
 * to disposable so it can be disposed with the view model, then observes the shared event from the
 * given activity. A response hides the dialog and calls either the success or the error callback.
 * setNavigator must be called first, or the callbacks are skipped.
 */
package co.jp.selvanex.slash.ui.main.menu.videos.category

import androidx.databinding.ObservableField
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.ui.main.menu.CategoryModel
import co.jp.selvanex.slash.ui.main.menu.videos.VideoModel
import co.jp.selvanex.slash.ui.main.menu.videos.VideosRepository
import java.lang.ref.WeakReference

class CategoryViewModel(private val repository: VideosRepository) : BaseViewModel() {
    /**
     * Held weakly so the view model does not keep the screen alive; once it is collected, every
     * navigator call is skipped.
     */
    private var navigator: WeakReference<CategoryNavigator>? = null

    val categoryName = ObservableField<String>()

    private val mutable by lazy {
        SingleLiveEvent<BaseResponseAPIObj<CategoryModel<VideoModel>, Error>>()
    }

    fun setNavigator(_navigator: CategoryNavigator) {
        navigator = WeakReference(_navigator)
    }

    fun getVideoCategory(
        activity: BaseActivity<*, *>,
        idCategory: Int,
        keyword: String?,
        offset: Int,
        limit: Int,
        isShowDialog: Boolean = true
    ) {
        if (isShowDialog) {
            navigator?.get()?.showDialog(true)
        }
        disposable.add(
            repository.getVideoCategory(
                mutable,
                idCategory,
                keyword,
                offset,
                limit
            )
        )
        // Clearing the old observers first keeps one observer per activity, so repeated loads do
        // not handle each response several times.
        mutable.removeObservers(activity)
        mutable.observe(activity, {
            navigator?.get()?.showDialog(false)
            // A null code counts as failure: it is passed on as -1, and a missing error body as a
            // default Error().
            if (it.httpCode == null || it.httpCode != HTTP_CODE_SUCCESS) {
                navigator?.get()?.getVideoError(it.error ?: Error(), it.httpCode ?: -1)
            } else {
                navigator?.get()?.getVideoSuccess(it.data!!)
            }
        })
    }

    fun clickBack() {
        navigator?.get()?.clickBack()
    }
}
