/*
 * Callbacks through which a follow tab learns the outcome of each request it makes: loading a user
 * list, follow, unfollow, reject, accept, cancel and unblock. Every request has a success method
 * and a failure method; each failure method carries an Error and the HTTP status code, and follow
 * success carries a status string.
 */
package co.jp.selvanex.slash.ui.main.my_page.follow.following

import co.bribemex.my.library.ui.component.BaseNavigator
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.ProfileObj

interface FollowTabNavigator : BaseNavigator {
    fun getListUserSuccess(itemList: ListObj<ProfileObj>?, screenMode: Int)
    fun getListUserError(error: Error, httpCode: Int)
    fun postFollowSuccess(status: String)
    fun postFollowError(error: Error, httpCode: Int)
    fun postUnFollowSuccess()
    fun postUnFollowError(error: Error, httpCode: Int)
    fun postRejectSuccess()
    fun postRejectError(error: Error, httpCode: Int)
    fun postAcceptSuccess()
    fun postAcceptError(error: Error, httpCode: Int)
    fun postCancelSuccess()
    fun postCancelError(error: Error, httpCode: Int)
    fun postUnblockSuccess()
    fun postUnblockFailure(error: Error, httpCode: Int)
}
