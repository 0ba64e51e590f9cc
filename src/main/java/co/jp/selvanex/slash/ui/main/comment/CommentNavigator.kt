/*
 * Callbacks the comment screen implements: back and post clicks, plus the success or failure, with
 * error and HTTP code, of loading and posting comments.
 */
package co.jp.selvanex.slash.ui.main.comment

import co.bribemex.my.library.ui.component.BaseNavigator
import co.jp.selvanex.slash.model.CommentObj
import co.jp.selvanex.slash.model.Error

interface CommentNavigator : BaseNavigator {
    fun clickBack()

    fun clickPostComment()

    fun postCommentSuccess(commentObj: CommentObj?)

    fun postCommentError(error: Error, code: Int)

    fun getCommentSuccess(data: ArrayList<CommentObj>?)

    fun getCommentError(error: Error, code: Int)
}
