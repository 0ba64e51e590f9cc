/*
 * Drives a list screen that shows followed users, followers, follow requests or blocked users, and
 * runs follow, unfollow, reject, accept, cancel and unblock actions on them. Each public method
 * shows a loading dialog through the weakly held navigator and passes a SingleLiveEvent to a
 * repository call. It keeps the returned subscription in the base class's disposable, then
 * registers a fresh observer on that event for the given activity. When a response arrives, the
 * observer hides the dialog and sends the result to the navigator's success or error callback,
 * chosen by httpCode. setNavigator has to be called first, or every dialog and result callback is
 * skipped by the safe calls.
 */
package co.jp.selvanex.slash.ui.main.my_page.follow.following

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Observer

import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.ProfileObj
import co.jp.selvanex.slash.ui.api_service.block.BlockPostModel
import co.jp.selvanex.slash.ui.api_service.block.BlockRepository
import co.jp.selvanex.slash.ui.main.FollowRepository

import java.lang.ref.WeakReference

class FollowTabViewModel(
    val repository: FollowRepository,
    private val repositoryBlock: BlockRepository
) : BaseViewModel() {
    /**
     * Held weakly so this view model does not keep the screen alive; once the screen is collected,
     * get() returns null and all UI callbacks are dropped without error.
     */
    var navigator: WeakReference<FollowTabNavigator>? = null
    fun setNavigator(followingNavigator: FollowTabNavigator) {
        navigator = WeakReference(followingNavigator)
    }

    val isNoData = ObservableBoolean(false)

    /**
     * Each request type has its own event, created on first use, so a response of one kind never
     * reaches another action's observer.
     */
    private val mutableGetList by lazy { SingleLiveEvent<BaseResponseAPIObj<ListObj<ProfileObj>, Error>>() }
    private val mutablePostFollow by lazy { SingleLiveEvent<BaseResponseAPIObj<String, Error>>() }
    private val mutablePostUnFollow by lazy { SingleLiveEvent<BaseResponseAPIObj<Any, Error>>() }
    private val mutablePostReject by lazy { SingleLiveEvent<BaseResponseAPIObj<Any, Error>>() }
    private val mutablePostAccept by lazy { SingleLiveEvent<BaseResponseAPIObj<Any, Error>>() }
    private val mutablePostCancel by lazy { SingleLiveEvent<BaseResponseAPIObj<Any, Error>>() }
    private val mutableUnBlock by lazy { SingleLiveEvent<BaseResponseAPIObj<Any, Error>>() }

    /**
     * offset and limit go straight to the repository for paging, and keyword may be null. With
     * isShowDialog false the dialog is not shown, but the observer still calls showDialog(false)
     * when the response arrives.
     */
    fun getList(
        activity: BaseActivity<*, *>,
        keyword: String? = null,
        offset: Int,
        limit: Int,
        screenMode: Int,
        isShowDialog: Boolean = true
    ) {
        if (isShowDialog) navigator?.get()?.showDialog(true)
        // For example, screenMode 3 reads from the block repository into the same mutableGetList.
        // Any value outside 0 to 3, such as 7, falls back to the followers request, as mode 1
        // does.
        disposable.add(
            // 0: following, 1: followers, 2: follow requests, 3: blocked users
            when (screenMode) {
                0 -> {
                    repository.getFollowing(mutableGetList, keyword, offset, limit)
                }
                1 -> {
                    repository.getFollower(mutableGetList, keyword, offset, limit)
                }
                2 -> {
                    repository.getFollowRequest(mutableGetList, keyword, offset, limit)
                }
                3 -> {
                    repositoryBlock.getBlock(mutableGetList, keyword, offset, limit)
                }
                else -> {
                    repository.getFollower(mutableGetList, keyword, offset, limit)
                }
            }
        )
        // Dropping this activity's earlier observers before adding a new one keeps repeated calls
        // from stacking observers, so each response is handled once. The observer is added after
        // the request has been started.
        mutableGetList.removeObservers(activity)
        mutableGetList.observe(activity, object : Observer<BaseResponseAPIObj<ListObj<ProfileObj>, Error>> {
            override fun onChanged(obj: BaseResponseAPIObj<ListObj<ProfileObj>, Error>) {
                navigator?.get()?.showDialog(false)
                // For any code other than HTTP_CODE_SUCCESS, the repository must fill both error
                // and httpCode, because the !! operators throw if either is null.
                if (obj.httpCode != HTTP_CODE_SUCCESS) {
                    navigator?.get()?.getListUserError(obj.error!!, obj.httpCode!!)
                } else {
                    // The screenMode captured by this call is passed back so the navigator knows
                    // which list the data belongs to. data is passed without a null check.
                    navigator?.get()?.getListUserSuccess(obj.data, screenMode)
                }
            }
        })
    }

    /**
     * Uses the same pattern as getList, but the dialog is always shown. On success, data must be
     * non-null, because it is unwrapped with !! before postFollowSuccess.
     */
    fun postFollow(activity: BaseActivity<*, *>, id: Int) {
        navigator?.get()?.showDialog(true)
        disposable.add(repository.postFollow(mutablePostFollow, id))
        mutablePostFollow.removeObservers(activity)
        mutablePostFollow.observe(activity, object : Observer<BaseResponseAPIObj<String, Error>> {
            override fun onChanged(obj: BaseResponseAPIObj<String, Error>) {
                navigator?.get()?.showDialog(false)
                if (obj.httpCode != HTTP_CODE_SUCCESS) {
                    navigator?.get()?.postFollowError(obj.error!!, obj.httpCode!!)
                } else {
                    navigator?.get()?.postFollowSuccess(obj.data!!)
                }
            }
        })
    }

    /**
     * On success, the response body is ignored and postUnFollowSuccess takes no arguments. The
     * same holds for reject, accept and cancel below.
     */
    fun postUnFollow(activity: BaseActivity<*, *>, id: Int) {
        navigator?.get()?.showDialog(true)
        disposable.add(repository.postUnFollow(mutablePostUnFollow, id))
        mutablePostUnFollow.removeObservers(activity)
        mutablePostUnFollow.observe(activity, object : Observer<BaseResponseAPIObj<Any, Error>> {
            override fun onChanged(obj: BaseResponseAPIObj<Any, Error>) {
                navigator?.get()?.showDialog(false)
                if (obj.httpCode != HTTP_CODE_SUCCESS) {
                    navigator?.get()?.postUnFollowError(obj.error!!, obj.httpCode!!)
                } else {
                    navigator?.get()?.postUnFollowSuccess()
                }
            }
        })
    }

    /**
     * Rejects the follow request from the user with this id, and reports through postRejectSuccess
     * or postRejectError.
     */
    fun postReject(activity: BaseActivity<*, *>, id: Int) {
        navigator?.get()?.showDialog(true)
        disposable.add(repository.postReject(mutablePostReject, id))
        mutablePostReject.removeObservers(activity)
        mutablePostReject.observe(activity, object : Observer<BaseResponseAPIObj<Any, Error>> {
            override fun onChanged(obj: BaseResponseAPIObj<Any, Error>) {
                navigator?.get()?.showDialog(false)
                if (obj.httpCode != HTTP_CODE_SUCCESS) {
                    navigator?.get()?.postRejectError(obj.error!!, obj.httpCode!!)
                } else {
                    navigator?.get()?.postRejectSuccess()
                }
            }
        })
    }

    /**
     * Accepts the follow request from the user with this id, with the same dialog handling and
     * error unwrapping as the other actions.
     */
    fun postAccept(activity: BaseActivity<*, *>, id: Int) {
        navigator?.get()?.showDialog(true)
        disposable.add(repository.postAccept(mutablePostAccept, id))
        mutablePostAccept.removeObservers(activity)
        mutablePostAccept.observe(activity, object : Observer<BaseResponseAPIObj<Any, Error>> {
            override fun onChanged(obj: BaseResponseAPIObj<Any, Error>) {
                navigator?.get()?.showDialog(false)
                if (obj.httpCode != HTTP_CODE_SUCCESS) {
                    navigator?.get()?.postAcceptError(obj.error!!, obj.httpCode!!)
                } else {
                    navigator?.get()?.postAcceptSuccess()
                }
            }
        })
    }

    /**
     * Cancels the follow request for this id, and its results go to postCancelSuccess or
     * postCancelError.
     */
    fun postCancel(activity: BaseActivity<*, *>, id: Int) {
        navigator?.get()?.showDialog(true)
        disposable.add(repository.postCancel(mutablePostCancel, id))
        mutablePostCancel.removeObservers(activity)
        mutablePostCancel.observe(activity, object : Observer<BaseResponseAPIObj<Any, Error>> {
            override fun onChanged(obj: BaseResponseAPIObj<Any, Error>) {
                navigator?.get()?.showDialog(false)
                if (obj.httpCode != HTTP_CODE_SUCCESS) {
                    navigator?.get()?.postCancelError(obj.error!!, obj.httpCode!!)
                } else {
                    navigator?.get()?.postCancelSuccess()
                }
            }
        })
    }
    /**
     * Unlike the other actions, this one takes a BlockPostModel instead of an id and goes through
     * the block repository. It also hides the dialog only after the navigator has handled the
     * result.
     */
    fun postUnBlockUser(activity: BaseActivity<*, *>, data: BlockPostModel) {
        navigator?.get()?.showDialog(true)
        disposable.add(repositoryBlock.postUnBlockUser(mutableUnBlock, data))
        mutableUnBlock.removeObservers(activity)
        mutableUnBlock.observe(activity, Observer { obj ->
            if (obj.httpCode != HTTP_CODE_SUCCESS) {
                navigator?.get()?.postUnblockFailure(obj.error!!, obj.httpCode!!)
            } else {
                navigator?.get()?.postUnblockSuccess()
            }
            navigator?.get()?.showDialog(false)
        })
    }
}
