/*
 * Extends BaseNavigator with paired success and error callbacks for the main screen's loads: main
 * data, note-creation permission, master data, mandala chart, app config and the posting of a
 * Firebase token and device id. Most error callbacks receive the Error and the HTTP code. The
 * master data and token error callbacks take no arguments.
 */
package co.jp.selvanex.slash.ui.main

import co.bribemex.my.library.ui.component.BaseNavigator
import co.jp.selvanex.slash.model.AppConfigItemObj
import co.jp.selvanex.slash.model.AppConfigObj
import co.jp.selvanex.slash.model.CanCreateNoteObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.SchedulersGroupObj

import java.util.ArrayList

interface MainNavigator : BaseNavigator {
    fun getDataSuccess(data: MainZipObj)

    fun getDataError(error: Error, httpCode: Int)

    fun getCanCreateNoteSuccess(canCreateNote: CanCreateNoteObj)

    fun getCanCreateNoteError(error: Error, httpCode: Int)

    fun getMasterDataSuccess(data: ArrayList<AppConfigItemObj>)

    fun getMasterDataError()

    fun getDataMandalaChartSuccess(obj: SchedulersGroupObj)

    fun getDataMandalaChartError(error: Error, httpCode: Int)

    fun getAppConfigSuccess(obj: ArrayList<AppConfigObj>)

    fun getAppConfigError(error: Error, httpCode: Int)

    /**
     * Neither token callback carries a payload, so an implementer learns only whether the post
     * succeeded.
     */
    fun postFirebaseTokenAndDeviceIdSuccess()

    fun postFirebaseTokenAndDeviceIdError()
}
