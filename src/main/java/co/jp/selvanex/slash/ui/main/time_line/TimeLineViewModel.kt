/*
 * Runs a timeline screen's network calls and hands each reply back to the screen. Each request
 * method shows a progress dialog through the navigator and passes a SingleLiveEvent to one
 * repository call, adding the returned subscription to the inherited disposable. It then observes
 * that event on the given activity and picks a navigator success or error callback by comparing
 * httpCode with HTTP_CODE_SUCCESS. setNavigator must run first, or no dialog or result reaches the
 * screen. Most operations reuse one lazily created event, while like and unlike make a new event
 * on every call.
 */
package co.jp.selvanex.slash.ui.main.time_line

import android.os.Handler
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import co.bribemex.my.library.Action1
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.model.SchedulersGroupObj
import co.jp.selvanex.slash.ui.api_service.block.BlockPostModel
import co.jp.selvanex.slash.ui.api_service.block.BlockRepository
import co.jp.selvanex.slash.ui.api_service.report.ReportModel
import co.jp.selvanex.slash.ui.api_service.report.ReportRepository
import co.jp.selvanex.slash.ui.main.LikeRepository
import java.lang.ref.WeakReference

class TimeLineViewModel : BaseViewModel
{
    // Every use goes through ?.get()?, so once the screen is collected each dialog toggle and
    // result callback is silently skipped.
    private var navigator: WeakReference<TimeLineNavigator>? = null// for call interface in view model
    private val repository: TimeLineRepository
    private val repositoryLike: LikeRepository
    private val repositoryCustomer: CustomerRepository
    private val repositoryReport: ReportRepository
    private val repositoryBlock: BlockRepository
    // Written only through checkVisibleNoData and read by data binding through
    // isShowLayoutNoData().
    private val isShowLayoutNoData = ObservableBoolean(false)
    // Starts as an empty string and is not written anywhere in this class.
    val profileUrl = ObservableField("")

    // The repositories stay fixed for the view model's life, and each request method uses exactly
    // one of them.
    constructor(repository: TimeLineRepository,
                repositoryLike: LikeRepository,
                repositoryCustomer: CustomerRepository,
                repositoryReport: ReportRepository,
                repositoryBlock: BlockRepository
    ){
        this.repository = repository
        this.repositoryLike = repositoryLike
        this.repositoryCustomer = repositoryCustomer
        this.repositoryReport = repositoryReport
        this.repositoryBlock = repositoryBlock
    }

    // Replaces any earlier navigator, so later replies go only to the newest screen.
    fun setNavigator(_navigator: TimeLineNavigator) {
        this.navigator = WeakReference(_navigator)
    }

    fun isShowLayoutNoData(): ObservableBoolean {
        return isShowLayoutNoData
    }

    // ObservableBoolean notifies bound views only when the stored value actually changes.
    fun checkVisibleNoData(isShow: Boolean) {
        isShowLayoutNoData.set(isShow)
    }

    /***** GET LIST NOTE  ****/
    private val mutableGetList: SingleLiveEvent<BaseResponseAPIObj<ListObj<NoteItemObj>, Error>>  by lazy {
        SingleLiveEvent<BaseResponseAPIObj<ListObj<NoteItemObj>, Error>>()
    }

    // Read-only alias of mutableGetList, so the event passed to the repository and the event
    // observed are the same object.
    private val muTableListNote: SingleLiveEvent<BaseResponseAPIObj<ListObj<NoteItemObj>, Error>>
        get() = mutableGetList

    // An offset of 1 or less counts as a first-page load. The dialog is shown only then, and only
    // if isShowDialog is true. For example, offset 3 neither shows nor hides the dialog, but
    // offset 1 with isShowDialog false still triggers the hide call in onChanged.
    fun requestApiGetList(activity: BaseActivity<*,*>, offset: Int, limit: Int, isShowDialog: Boolean = true, keyWord: String? = null, isAuth: Boolean = true) {
        if (offset <= 1 && isShowDialog)
            navigator?.get()?.showDialog(true)
        disposable.add(repository.getListNote(muTableListNote
            ,keyWord
            ,offset
            ,limit
            ,isAuth
        ))

        // Each call makes a closure that captures its own offset. Without this removal, every
        // earlier closure on this activity would also react to the next reply.
        muTableListNote.removeObservers(activity)
        muTableListNote.observe(activity, object : Observer<BaseResponseAPIObj<ListObj<NoteItemObj>, Error>> {
            override fun onChanged(obj: BaseResponseAPIObj<ListObj<NoteItemObj>, Error>) {
                if (offset <= 1)
                    navigator?.get()?.showDialog(false)
                // A null httpCode or any value other than HTTP_CODE_SUCCESS takes the error
                // branch.
                if (obj.httpCode == HTTP_CODE_SUCCESS) {
                    navigator?.get()?.getListNoteSuccess(obj.data!!)
                } else {
                    navigator?.get()?.getListNoteError(obj.error!!, obj.httpCode!!)
                }
            }
        })
    }

    /***** LIKE POST  ****/
    private var mutableLike: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>  ? = null
    // Each postLike call starts a fresh event, so a reply reaches only its own observer and position.
    private val muTableLike: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>
        get() {
            // Creates an event only when none exists. postLike assigns a new one first, so inside
            // a call both the repository and observe receive that call's event.
            if (mutableLike == null)
                mutableLike = SingleLiveEvent()
            return mutableLike!!
        }

    // Only id and TYPE_NOTE go to the server. position stays in the observer and comes back
    // through postLikeSuccess so the screen can update that row.
    fun postLike(activity: BaseActivity<*,*>, id: Int, position: Int) {
        // Must come before any muTableLike read. Otherwise the reply would be posted to the
        // previous event, whose observer holds the old position.
        mutableLike = SingleLiveEvent()
        navigator?.get()?.showDialog(true)
        disposable.add(repositoryLike.postLike(muTableLike
            ,id
            ,TYPE_NOTE
        ))

        muTableLike.observe(activity,
            object : Observer<BaseResponseAPIObj<Any, Error>> {
                override fun onChanged(obj: BaseResponseAPIObj<Any, Error>) {
                    navigator?.get()?.showDialog(false)
                    if (obj.httpCode == HTTP_CODE_SUCCESS) {
                        navigator?.get()?.postLikeSuccess(position)
                    } else {
                        navigator?.get()?.postLikeError(obj.error!!, obj.httpCode!!)
                    }
                }
            })
    }

    /***** UN LIKE POST  ****/
    private var mutableUnLike: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>  ? = null
    // Same create-if-null getter as muTableLike, used by postUnLike after it assigns a new event.
    private val muTableUnLike: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>
        get() {
            if (mutableUnLike == null)
                mutableUnLike = SingleLiveEvent()
            return mutableUnLike!!
        }

    fun postUnLike(activity: BaseActivity<*,*>, id: Int, position: Int) {
        mutableUnLike = SingleLiveEvent()
        navigator?.get()?.showDialog(true)
        disposable.add(repositoryLike.postUnLike(muTableUnLike
            ,id
            ,TYPE_NOTE
        ))

        muTableUnLike.observe(activity,
            object : Observer<BaseResponseAPIObj<Any, Error>> {
                override fun onChanged(obj: BaseResponseAPIObj<Any, Error>) {
                    navigator?.get()?.showDialog(false)
                    if (obj.httpCode == HTTP_CODE_SUCCESS) {
                        navigator?.get()?.postUnLikeSuccess(position)
                    } else {
                        // Failures go through the like error callback. A missing error becomes
                        // Error() and a missing code becomes -1, so this path does not use !!.
                        navigator?.get()?.postLikeError(obj.error ?: Error(), obj.httpCode ?: -1)
                    }
                }
            })
    }

    /***** GET MANDALA CHART ****/
    private val mutableGetMandalaChart: SingleLiveEvent<BaseResponseAPIObj<SchedulersGroupObj, Error>> by lazy {
        SingleLiveEvent<BaseResponseAPIObj<SchedulersGroupObj, Error>>()
    }

    private val muTableMandalaChart: SingleLiveEvent<BaseResponseAPIObj<SchedulersGroupObj, Error>>
        get() = mutableGetMandalaChart

    // A successful reply with null data calls no success callback, but the dialog is still hidden.
    // Failures are reported through postLikeError.
    fun getMandalaChart(activity: BaseActivity<*,*>, idCustomer: Int) {
        navigator?.get()?.showDialog(true)
        disposable.add(repositoryCustomer.getCustomerMandala(muTableMandalaChart, idCustomer))
        mutableGetMandalaChart.removeObservers(activity)
        mutableGetMandalaChart.observe(activity, object : Observer<BaseResponseAPIObj<SchedulersGroupObj, Error>?> {
            override fun onChanged(obj: BaseResponseAPIObj<SchedulersGroupObj, Error>?) {
                if (obj?.httpCode == HTTP_CODE_SUCCESS) {
                    if (obj.data != null)
                        navigator?.get()?.getMandalaChartSuccess(obj.data!!)
                } else {
                    navigator?.get()?.postLikeError(obj?.error!!, obj?.httpCode!!)
                }
                // The hide runs 200 ms after the reply is handled. It reads the navigator when it
                // runs, so if the screen is gone by then nothing happens.
                Handler().postDelayed({
                    navigator?.get()?.showDialog(false)
                }, 200)
            }
        })
    }

    /***** POST REPORT ****/
    private val mutableReport by lazy {
        SingleLiveEvent<BaseResponseAPIObj<Any, Error>>()
    }
    // Alias of mutableReport; the repository and the observer both see the same event.
    private val muTableReport get() = mutableReport
    // Only the outcome reaches the screen, with no error or code. The dialog is hidden before the
    // branch, and a null reply or any non-success code calls reportFailure.
    fun postReportNote(activity: BaseActivity<*,*>, data: ReportModel) {
        navigator?.get()?.showDialog(true)
        disposable.add(repositoryReport.postReportNote(muTableReport, data))
        muTableReport.removeObservers(activity)
        muTableReport.observe(activity, object : Observer<BaseResponseAPIObj<Any, Error>?> {
            override fun onChanged(obj: BaseResponseAPIObj<Any, Error>?) {
                navigator?.get()?.showDialog(false)
                if (obj?.httpCode == HTTP_CODE_SUCCESS) {
                    navigator?.get()?.reportSuccess()
                } else {
                    navigator?.get()?.reportFailure()
                }
            }
        })
    }

    /***** DELETE NOTE ****/
    private val mutableDelete by lazy {
        SingleLiveEvent<BaseResponseAPIObj<Any, Error>>()
    }
    // Only note.id is sent. The dialog is hidden after the result callback, the reverse of the
    // order in postReportNote.
    fun deleteNote(activity: BaseActivity<*,*>, note: NoteItemObj) {
        navigator?.get()?.showDialog(true)
        disposable.add(repository.deleteNote(mutableDelete, note.id))
        mutableDelete.removeObservers(activity)
        mutableDelete.observe(activity, object : Observer<BaseResponseAPIObj<Any, Error>?> {
            override fun onChanged(obj: BaseResponseAPIObj<Any, Error>?) {
                if (obj?.httpCode == HTTP_CODE_SUCCESS) {
                    navigator?.get()?.deleteNoteSuccess()
                } else {
                    navigator?.get()?.deleteNoteError(obj?.error!!, obj?.httpCode!!)
                }
                navigator?.get()?.showDialog(false)
            }
        })
    }

    /***** BLOCK USER ****/
    private val mutableBlock by lazy {
        SingleLiveEvent<BaseResponseAPIObj<Any, Error>>()
    }
    // The event is shared across calls, so clearing observers on this activity leaves one result
    // handler per activity. The dialog is hidden after blockSuccess or blockError runs.
    fun blockUser(activity: BaseActivity<*,*>, data: BlockPostModel) {
        navigator?.get()?.showDialog(true)
        disposable.add(repositoryBlock.postBlockUser(mutableBlock, data))
        mutableBlock.removeObservers(activity)
        mutableBlock.observe(activity, object : Observer<BaseResponseAPIObj<Any, Error>?> {
            override fun onChanged(obj: BaseResponseAPIObj<Any, Error>?) {
                if (obj?.httpCode == HTTP_CODE_SUCCESS) {
                    navigator?.get()?.blockSuccess()
                } else {
                    navigator?.get()?.blockError(obj?.error!!, obj?.httpCode!!)
                }
                navigator?.get()?.showDialog(false)
            }
        })
    }

    /** SEARCH NOTE */
    fun searchNote(note: String) {

    }

    // Wraps searchNote as an Action1 so a caller can pass search text in as a callback.
    val searchAction = Action1<String> { out ->
        searchNote(out)
    }


}
