/*
 * Holds one follow-list row's display state as observable fields for data binding and forwards
 * button and row taps to optional callbacks assigned by whoever builds the row. The init block
 * copies the constructor arguments into the fields once, and each click method does nothing while
 * its callback is still null.
 */
package co.jp.selvanex.slash.ui.main.my_page.follow

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class FollowItemViewModel(_id: Int, _name: String, _username: String, _url: String?, _status: String?, _isCheck: Boolean = true) {

    val id: ObservableField<Int> = ObservableField()
    val name: ObservableField<String> = ObservableField()
    val username: ObservableField<String> = ObservableField()
    val url: ObservableField<String> = ObservableField()
    /**
     * Starts true, but init overwrites it with _isCheck, which also defaults to true.
     */
    val isTabFollower: ObservableBoolean = ObservableBoolean(true)
    val statusFollow: ObservableField<String> = ObservableField()

    var onClickBtnStatus: (() -> Unit)? = null
    var onClickBtnCancel: (() -> Unit)? = null
    var onClickBtnAccept: (() -> Unit)? = null
    var onClickItem: (() -> Unit)? = null

    init {
        id.set(_id)
        name.set(_name)
        username.set(_username)
        url.set(_url)
        statusFollow.set(_status)
        isTabFollower.set(_isCheck)
    }

    fun clickBtnStatus() {
        onClickBtnStatus?.invoke()
    }

    fun clickBtnCancel() {
        onClickBtnCancel?.invoke()
    }

    fun clickBtnAccept() {
        onClickBtnAccept?.invoke()
    }

    fun clickItem() {
        onClickItem?.invoke()
    }
}
