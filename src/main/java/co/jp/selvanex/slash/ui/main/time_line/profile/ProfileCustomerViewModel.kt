/*
 * Loads one customer's profile screen data and sends follow-related requests, reporting every
 * outcome to a weakly held navigator. Each request method hands a SingleLiveEvent to a repository
 * call, adds the returned subscription to the base class's disposable, then observes that event on
 * the given activity and routes the response to a success or error callback by HTTP code.
 * getProfile starts a chain: a viewable profile triggers getMandala, whose success triggers the
 * first getNotes page. The loading dialog opened by getProfile stays up until that chain ends or
 * fails. The ObservableBoolean flags carry screen state for data binding.
 */
package co.jp.selvanex.slash.ui.main.time_line.profile

import androidx.databinding.ObservableBoolean

import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.model.ProfileObj
import co.jp.selvanex.slash.model.SchedulersGroupObj
import co.jp.selvanex.slash.ui.main.FollowRepository
import co.jp.selvanex.slash.ui.main.time_line.CustomerRepository

import java.lang.ref.WeakReference

class ProfileCustomerViewModel(
    private val repository: CustomerRepository,
    private val repositoryFollow: FollowRepository
) : BaseViewModel() {

    /**
     * Held weakly so this view model does not keep the navigator alive; every call goes through
     * ?.get()?, so callbacks are silently dropped if setNavigator was never called or the
     * navigator was collected.
     */
    private var navigator: WeakReference<ProfileCustomerNavigator>? = null

    /**
     * Call before any request method, otherwise results arrive with nobody to receive them.
     */
    fun setNavigator(_navigator: ProfileCustomerNavigator) {
        navigator = WeakReference(_navigator)
    }

    /**
     * isMyProfile starts true and is only corrected when a profile response succeeds; isNewMessage
     * and isPrivate are not changed anywhere in this class.
     */
    val isNewMessage = ObservableBoolean(false)
    val isVisibleChat = ObservableBoolean(false)
    val isMyProfile = ObservableBoolean(true)
    val isPrivate = ObservableBoolean(false)

    /**
     * Created once per view model on first use and reused by every getProfile call, so repeated
     * loads share one event.
     */
    private val mutableGetProfile by lazy { SingleLiveEvent<BaseResponseAPIObj<ProfileObj, Error>>() }
    private val muTableProflie get() = this.mutableGetProfile

    /**
     * Pass isShowLoading = false to reload without a dialog; the dialog, when shown, is closed by
     * whichever step of the profile, mandala and notes chain ends it.
     */
    fun getProfile(activity: BaseActivity<*, *>, id: Int, isShowLoading: Boolean = true) {

        if (isShowLoading) {
            navigator?.get()?.showDialog(true)
        }

        // removeObservers drops the observer left by a previous call, whose lambda captured an
        // older id, so each response is handled only by the latest lambda.
        disposable.add(repository.getCustomerProfile(muTableProflie, id))
        muTableProflie.removeObservers(activity)
        muTableProflie.observe(activity) { response ->
            if (response.httpCode != null && response.httpCode == HTTP_CODE_SUCCESS) {

                val profile = response.data ?: throw NullPointerException()

                // With no logged-in profile in AppManager the viewer is never treated as the
                // owner.
                val isMe = AppManager.profileObj != null
                        && AppManager.profileObj!!.customerId == profile.customerId
                isMyProfile.set(isMe)

                if (isMe) {
                    isVisibleChat.set(false)
                } else {
                    isVisibleChat.set(true)

                    // A private profile stays hidden until the follow request has been accepted
                    if (profile.followSatus != null && profile.privateF) {
                        // Traced cases for a private profile with follow status: requestFromMe
                        // false gives restricted; requestFromMe true and acceptedFromThem false
                        // gives restricted; both true falls through to the full load. A private
                        // profile whose followSatus is null is shown in full.
                        if (!profile.followSatus!!.requestFromMe) {
                            // Restricted profiles stop here without mandala or notes, so the
                            // dialog must be closed on this branch.
                            navigator?.get()?.showDialog(false)
                            navigator?.get()?.getProfileSuccess(profile, true, isMe)
                            return@observe
                        }

                        if (profile.followSatus!!.requestFromMe && !profile.followSatus!!.acceptedFromThem) {
                            navigator?.get()?.showDialog(false)
                            navigator?.get()?.getProfileSuccess(profile, true, isMe)
                            return@observe
                        }
                    }
                }

                // false marks the profile as unrestricted; the chain continues and the dialog
                // stays open.
                navigator?.get()?.getProfileSuccess(profile, false, isMe)
                getMandala(activity, id)

            } else {
                // A failure response lacking either error or httpCode throws NullPointerException
                // inside the observer instead of reaching the navigator.
                navigator?.get()?.showDialog(false)
                navigator?.get()?.getProfileError(
                    response.error ?: throw NullPointerException(),
                    response.httpCode ?: throw NullPointerException()
                )
            }
        }
    }

    private val mutableGetMandala by lazy { SingleLiveEvent<BaseResponseAPIObj<SchedulersGroupObj, Error>>() }
    private val muTablePMandala get() = this.mutableGetMandala

    /**
     * Only reached from getProfile, with the same activity and id, so it reuses that call's
     * dialog.
     */
    private fun getMandala(activity: BaseActivity<*, *>, id: Int) {
        disposable.add(repository.getCustomerMandala(muTablePMandala, id))
        muTablePMandala.removeObservers(activity)
        muTablePMandala.observe(activity) { response ->
            if (response.httpCode != null && response.httpCode == HTTP_CODE_SUCCESS) {
                navigator?.get()?.getMandalaChartSuccess(response.data ?: throw NullPointerException())
                // Offset 0 makes getNotes close the dialog that getProfile opened, ending the
                // chain.
                getNotes(activity, id, 0, LIMIT)
            } else {
                navigator?.get()?.showDialog(false)
                navigator?.get()?.getMandalaChartError(
                    response.error ?: throw NullPointerException(),
                    response.httpCode ?: throw NullPointerException()
                )
            }
        }
    }

    private val mutableGetList by lazy { SingleLiveEvent<BaseResponseAPIObj<ListObj<NoteItemObj>, Error>>() }
    private val muTableListNote get() = this.mutableGetList

    /**
     * Also callable directly for paging; it never opens a dialog itself.
     */
    fun getNotes(activity: BaseActivity<*, *>, id: Int, offset: Int, limit: Int) {
        disposable.add(repository.getCustomerNotes(muTableListNote, id, offset, limit))
        muTableListNote.removeObservers(activity)
        muTableListNote.observe(activity) { response ->

            when {
                // Only the first page closes the dialog: offset 0 from getMandala closes it, while
                // a later page such as offset 20 leaves the dialog state untouched.
                offset <= 1 -> navigator?.get()?.showDialog(false)
            }

            if (response.httpCode != null && response.httpCode == HTTP_CODE_SUCCESS) {
                // A success response with null data throws rather than passing an empty list.
                navigator?.get()?.getNotesSuccess(response.data ?: throw NullPointerException())
            } else {
                navigator?.get()?.getNotesError(
                    response.error ?: throw NullPointerException(),
                    response.httpCode ?: throw NullPointerException()
                )
            }
        }
    }

    private val mutablePostFollow by lazy { SingleLiveEvent<BaseResponseAPIObj<String, Error>>() }

    /**
     * Opens the dialog and closes it on either outcome; the String payload of a successful follow
     * is passed on to postFollowSuccess.
     */
    fun postFollow(activity: BaseActivity<*, *>, id: Int) {

        navigator?.get()?.showDialog(true)

        disposable.add(repositoryFollow.postFollow(mutablePostFollow, id))
        mutablePostFollow.removeObservers(activity)
        mutablePostFollow.observe(activity) { response ->
            navigator?.get()?.showDialog(false)

            if (response.httpCode != null && response.httpCode == HTTP_CODE_SUCCESS) {
                navigator?.get()?.postFollowSuccess(response.data ?: throw NullPointerException())
            } else {
                navigator?.get()?.postFollowError(
                    response.error ?: throw NullPointerException(),
                    response.httpCode ?: throw NullPointerException()
                )
            }
        }
    }

    /**
     * Unfollow, reject, cancel and remove share one pattern with Any payloads that are ignored, so
     * their success callbacks take no arguments.
     */
    private val mutablePostUnFollow by lazy { SingleLiveEvent<BaseResponseAPIObj<Any, Error>>() }

    fun postUnFollow(activity: BaseActivity<*, *>, id: Int) {

        navigator?.get()?.showDialog(true)

        disposable.add(repositoryFollow.postUnFollow(mutablePostUnFollow, id))
        mutablePostUnFollow.removeObservers(activity)
        mutablePostUnFollow.observe(activity) { response ->
            navigator?.get()?.showDialog(false)

            if (response.httpCode != null && response.httpCode == HTTP_CODE_SUCCESS) {
                navigator?.get()?.postUnFollowSuccess()
            } else {
                navigator?.get()?.postUnFollowError(
                    response.error ?: throw NullPointerException(),
                    response.httpCode ?: throw NullPointerException()
                )
            }
        }
    }

    private val mutablePostReject by lazy { SingleLiveEvent<BaseResponseAPIObj<Any, Error>>() }

    fun postReject(activity: BaseActivity<*, *>, id: Int) {

        navigator?.get()?.showDialog(true)

        disposable.add(repositoryFollow.postReject(mutablePostReject, id))
        // Each of these calls opens the dialog before the request and closes it as soon as the
        // response arrives.
        mutablePostReject.observe(activity) { response ->
            navigator?.get()?.showDialog(false)

            if (response.httpCode != null && response.httpCode == HTTP_CODE_SUCCESS) {
                navigator?.get()?.postRejectSuccess()
            } else {
                navigator?.get()?.postRejectError(
                    response.error ?: throw NullPointerException(),
                    response.httpCode ?: throw NullPointerException()
                )
            }
        }
    }

    private val mutablePostCancel by lazy { SingleLiveEvent<BaseResponseAPIObj<Any, Error>>() }

    fun postCancel(activity: BaseActivity<*, *>, id: Int) {

        navigator?.get()?.showDialog(true)

        disposable.add(repositoryFollow.postCancel(mutablePostCancel, id))
        mutablePostCancel.observe(activity) { response ->
            navigator?.get()?.showDialog(false)

            if (response.httpCode != null && response.httpCode == HTTP_CODE_SUCCESS) {
                navigator?.get()?.postCancelSuccess()
            } else {
                navigator?.get()?.postCancelError(
                    response.error ?: throw NullPointerException(),
                    response.httpCode ?: throw NullPointerException()
                )
            }
        }
    }

    private val mutablePostRemove by lazy { SingleLiveEvent<BaseResponseAPIObj<Any, Error>>() }

    /**
     * Same flow as postUnFollow, but against the repository's remove request with its own event
     * and callbacks.
     */
    fun postRemove(activity: BaseActivity<*, *>, id: Int) {
        navigator?.get()?.showDialog(true)

        disposable.add(repositoryFollow.postRemove(mutablePostRemove, id))
        mutablePostRemove.removeObservers(activity)
        mutablePostRemove.observe(activity) { response ->
            navigator?.get()?.showDialog(false)

            if (response.httpCode != null && response.httpCode == HTTP_CODE_SUCCESS) {
                navigator?.get()?.postRemoveSuccess()
            } else {
                navigator?.get()?.postRemoveError(
                    response.error ?: throw NullPointerException(),
                    response.httpCode ?: throw NullPointerException()
                )
            }
        }
    }

    /**
     * Both click handlers return early when the base class's checkDoubleClick reports true, so a
     * second rapid tap does not reach the navigator.
     */
    fun clickBack() {
        if (checkDoubleClick()) return
        navigator?.get()?.onClickBack()
    }

    fun clickChat() {
        if (checkDoubleClick()) return
        navigator?.get()?.onClickChat()
    }
}
