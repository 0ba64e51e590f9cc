/*
 * Declares the callbacks a profile screen implements to receive results. Each remote operation
 * (profile, mandala chart, notes, follow, unfollow, reject, cancel, remove) reports through a
 * success method and an error method. Each error method carries the Error model and the HTTP
 * status code. Two more methods handle plain back and chat clicks.
 */
package co.jp.selvanex.slash.ui.main.time_line.profile

import co.bribemex.my.library.ui.component.BaseNavigator
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.model.ProfileObj
import co.jp.selvanex.slash.model.SchedulersGroupObj

interface ProfileCustomerNavigator : BaseNavigator {
    fun getProfileError(error: Error, httpCode: Int)
    /**
     * Along with the profile data, tells the screen whether the profile is private and whether it
     * belongs to the viewer.
     */
    fun getProfileSuccess(
        obj: ProfileObj,
        isPrivate: Boolean,
        isMyProfile: Boolean
    )

    fun getMandalaChartSuccess(obj: SchedulersGroupObj)
    fun getMandalaChartError(error: Error, httpCode: Int)

    fun getNotesSuccess(itemList: ListObj<NoteItemObj>)
    fun getNotesError(error: Error, httpCode: Int)

    fun postFollowSuccess(status: String)
    fun postFollowError(error: Error, httpCode: Int)

    fun postUnFollowSuccess()
    fun postUnFollowError(error: Error, httpCode: Int)

    fun postRejectSuccess()
    fun postRejectError(error: Error, httpCode: Int)

    fun postCancelSuccess()
    fun postCancelError(error: Error, httpCode: Int)

    fun postRemoveSuccess()
    fun postRemoveError(error: Error, httpCode: Int)

    fun onClickBack()
    fun onClickChat()
}
