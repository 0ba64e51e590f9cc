/*
 * Holds a profile header's bindable user data, set once from the constructor, and routes rank,
 * follow and item clicks to callbacks assigned by the owner. The follow callback receives the
 * follow status currently stored in statusFollow.
 */
package co.jp.selvanex.slash.ui.main.time_line.profile

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class ProfileItemUserViewModel(_urlAvatar: String, _name: String, _nameKana: String, _rank: String, _status: String) {

    val urlAvatar = ObservableField<String>()
    val name = ObservableField<String>()
    val nameKana = ObservableField<String>()
    val rank = ObservableField<String>()
    /**
     * These three flags start false and are not touched by the constructor; the owner sets them.
     */
    val isMyProfile = ObservableBoolean(false)
    val isCustomerFollowMe = ObservableBoolean(false)
    val isShowNameKana = ObservableBoolean(false)
    val statusFollow = ObservableField<String>()
    var customerId: Int? = null

    init {
        urlAvatar.set(_urlAvatar)
        name.set(_name)
        nameKana.set(_nameKana)
        rank.set(_rank)
        statusFollow.set(_status)
    }

    var onClickItem: (() -> Unit)? = null
        private set
    var onClickFollow: ((status: String?) -> Unit)? = null
    var onClickRank: (() -> Unit)? = null

    fun clickItem() {
        onClickItem?.invoke()
    }

    fun clickRank() {
        onClickRank?.invoke()
    }

    fun clickFollow() {
        onClickFollow?.invoke(statusFollow.get())
    }
}
