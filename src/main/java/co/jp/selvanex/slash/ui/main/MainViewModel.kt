/*
 * Drives the main screen's network calls and the flags that data binding reads. Each request
 * method hands a SingleLiveEvent to MainRepository or AppConfigRepository and adds the returned
 * subscription to disposable. It then observes that event on the given activity and routes the
 * result to the weakly held MainNavigator. Call setNavigator before any request, or those results
 * reach no one, since every navigator call goes through navigator?.get(). The pay-status request
 * differs: it writes AppManager.userIsPremium instead of calling the navigator.
 */
package co.jp.selvanex.slash.ui.main

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseViewModel
import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.model.AppConfigItemObj
import co.jp.selvanex.slash.model.AppConfigObj
import co.jp.selvanex.slash.model.CanCreateNoteObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.SchedulersGroupObj
import co.jp.selvanex.slash.ui.AppConfigRepository
import java.lang.ref.WeakReference

@Suppress("CanBeParameter")
class MainViewModel(
    private val repository: MainRepository,
    private val repositoryAppConfig: AppConfigRepository
) : BaseViewModel() {

    /**
     * The floating bar starts visible while both masks start hidden; the layout changes them by
     * setting these observables.
     */
    val isShowFloatingBar = ObservableBoolean(true)
    val isShowMaskBottomBar: ObservableBoolean = ObservableBoolean(false)
    val isShowMask: ObservableBoolean = ObservableBoolean(false)
    val senderName = ObservableField<String>()
    val senderMessage = ObservableField<String>()

    /**
     * Held weakly so the view model does not keep the navigator alive; once it is collected, every
     * navigator?.get() call is a no-op.
     */
    private var navigator: WeakReference<MainNavigator>? = null
    fun setNavigator(_navigator: MainNavigator) {
        navigator = WeakReference(_navigator)
    }

    /**
     * Created on first use by getMutableLiveCanCreateNote, so it stays null until
     * requestCanCreateNote runs.
     */
    private var mutableLiveCanCreateNote: SingleLiveEvent<BaseResponseAPIObj<CanCreateNoteObj, Error>>? =
        null
    private var mutableLiveGet: SingleLiveEvent<BaseResponseAPIObj<MainZipObj, Error>>? = null

    /**
     * One event instance serves every requestSchedulers call, because lazy builds it only once.
     */
    private val mutableLiveDataMandala: SingleLiveEvent<BaseResponseAPIObj<SchedulersGroupObj, Error>> by lazy {
        SingleLiveEvent<BaseResponseAPIObj<SchedulersGroupObj, Error>>()
    }
    private fun getMutableLiveData(): SingleLiveEvent<BaseResponseAPIObj<SchedulersGroupObj, Error>> {
        return mutableLiveDataMandala
    }

    /**
     * The loading dialog opens before the request and closes in the observer, on both success and
     * error.
     */
    fun requestSchedulers(activity: BaseActivity<*, *>) {
        navigator?.get()?.showDialog(true)
        disposable.add(repository.requestGetScheduleGroup(getMutableLiveData()))
        // Clears this activity's earlier observer on the shared event, so a second call does not
        // deliver each result twice.
        getMutableLiveData().removeObservers(activity)
        getMutableLiveData().observe(activity, Observer {
            navigator?.get()?.showDialog(false)
            // Only HTTP_CODE_SUCCESS counts as success; data is then assumed non-null, and on any
            // other code both error and httpCode are assumed non-null.
            if (it.httpCode == HTTP_CODE_SUCCESS) {
                navigator?.get()?.getDataMandalaChartSuccess(it.data!!)
            } else {
                navigator?.get()?.getDataMandalaChartError(
                    it.error!!,
                    it.httpCode!!
                )
            }

        })
    }

    /**
     * Builds the event on first call and returns the same instance afterwards.
     */
    private fun getMutableLiveGet(): SingleLiveEvent<BaseResponseAPIObj<MainZipObj, Error>> {
        if (mutableLiveGet == null) {
            mutableLiveGet = SingleLiveEvent()
        }
        return mutableLiveGet!!
    }

    fun requestMandalaProfile(activity: BaseActivity<*, *>) {
        navigator?.get()?.showDialog(true)
        disposable.add(
            repository.getProfileAndMandalaGroup(
                getMutableLiveGet()
            )
        )

        // Same result routing as requestSchedulers, but it goes to getDataSuccess and
        // getDataError.
        getMutableLiveGet().observe(activity, Observer {
            navigator?.get()?.showDialog(false)
            if (it.httpCode == HTTP_CODE_SUCCESS) {
                navigator?.get()?.getDataSuccess(it.data!!)
            } else {
                navigator?.get()?.getDataError(
                    it.error!!,
                    it.httpCode!!
                )
            }

        })
    }

    private fun getMutableLiveCanCreateNote(): SingleLiveEvent<BaseResponseAPIObj<CanCreateNoteObj, Error>> {
        if (mutableLiveCanCreateNote == null) {
            mutableLiveCanCreateNote = SingleLiveEvent()
        }
        return mutableLiveCanCreateNote!!
    }

    fun requestCanCreateNote(activity: BaseActivity<*, *>) {
        navigator?.get()?.showDialog(true)
        disposable.add(
            repository.getCanCreateNote(
                getMutableLiveCanCreateNote()
            )
        )

        // Removes the previous observer for this activity before adding a new one, as
        // requestSchedulers does.
        getMutableLiveCanCreateNote().removeObservers(activity)
        getMutableLiveCanCreateNote().observe(activity, Observer {
            navigator?.get()?.showDialog(false)
            if (it.httpCode == HTTP_CODE_SUCCESS) {
                navigator?.get()?.getCanCreateNoteSuccess(it.data!!)
            } else {
                navigator?.get()?.getCanCreateNoteError(
                    it.error!!,
                    it.httpCode!!
                )
            }

        })
    }

    private val mutableLiveDataFirebase: SingleLiveEvent<BaseResponseAPIObj<Any, Error>> by lazy{
        SingleLiveEvent<BaseResponseAPIObj<Any, Error>>()
    }

    /**
     * Runs without the loading dialog, and the navigator callbacks get no data or error details.
     */
    fun postFireBaseTokenAndDeviceID(activity: BaseActivity<*, *>, token: String) {
        disposable.add(repository.postFireBaseTokenAndDeviceID(mutableLiveDataFirebase, token))
        mutableLiveDataFirebase.observe(activity, Observer {
            if (it.httpCode == HTTP_CODE_SUCCESS) {
                navigator?.get()?.postFirebaseTokenAndDeviceIdSuccess()
            } else {
                navigator?.get()?.postFirebaseTokenAndDeviceIdError()
            }
        })
    }

    private val mutableMasterData: SingleLiveEvent<BaseResponseAPIObj<ArrayList<AppConfigItemObj>, Error>> by lazy{
        SingleLiveEvent<BaseResponseAPIObj<ArrayList<AppConfigItemObj>, Error>>()
    }

    fun getMasterData(activity: BaseActivity<*, *>) {
        disposable.add(repository.getMasterData(mutableMasterData))
        mutableMasterData.observe(activity, Observer {
            // Success also needs a non-empty list. For example, a success code with an empty list
            // goes to getMasterDataError.
            if (it.httpCode == HTTP_CODE_SUCCESS && it.data != null && it.data!!.isNotEmpty()) {
                navigator?.get()?.getMasterDataSuccess(it.data!!)
            } else {
                navigator?.get()?.getMasterDataError()
            }
        })
    }

    private val mutablePayStatus: SingleLiveEvent<BaseResponseAPIObj<Boolean, Error>> by lazy{
        SingleLiveEvent<BaseResponseAPIObj<Boolean, Error>>()
    }

    /**
     * Sets the premium flag in AppManager instead of notifying the navigator, and shows no dialog.
     */
    fun getPayStatus(activity: BaseActivity<*, *>) {
        disposable.add(repository.getPayStatus(mutablePayStatus))
        mutablePayStatus.removeObservers(activity)
        mutablePayStatus.observe(activity, Observer {
            if (it.httpCode == HTTP_CODE_SUCCESS) {
                Logger.e("check getPayStatus ${it.data == true}")
                // `== true` turns a null data value into false. So a success response whose data
                // is null still marks the user as not premium.
                AppManager.userIsPremium = it.data == true
            } else {
                Logger.e("check getPayStatus false")
                // Any code other than HTTP_CODE_SUCCESS resets the user to non-premium.
                AppManager.userIsPremium = false
            }
        })
    }
    private val mutableLiveAppConfig: SingleLiveEvent<BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>> by lazy{
        SingleLiveEvent<BaseResponseAPIObj<ArrayList<AppConfigObj>, Error>>()
    }

    /**
     * typeCode goes unchanged to AppConfigRepository, the only request here that does not use
     * MainRepository.
     */
    fun getConfig(activity: BaseActivity<*, *>, typeCode: String) {
        disposable.add(repositoryAppConfig.getAppConfig(mutableLiveAppConfig, typeCode))
        mutableLiveAppConfig.observe(
            activity,
            Observer { it: BaseResponseAPIObj<ArrayList<AppConfigObj>, Error> ->
                if (it.httpCode == HTTP_CODE_SUCCESS) {
                    // On success data is assumed non-null, and the error branch assumes error and
                    // httpCode are both set.
                    navigator?.get()?.getAppConfigSuccess(
                        it.data!!
                    )
                } else {
                    navigator?.get()?.getAppConfigError(
                        it.error!!,
                        it.httpCode!!
                    )
                }
            })
    }

    /**
     * Only writes a debug log line; it changes no state and calls no navigator method.
     */
    fun clickMask() {
        Logger.d("CLICK MASK FAB")
    }

}
