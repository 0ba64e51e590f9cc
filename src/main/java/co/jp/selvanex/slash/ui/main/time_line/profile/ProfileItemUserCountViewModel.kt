/*
 * Wraps follower and following counts, already formatted as strings, in observable fields set once
 * at construction for data binding.
 */
package co.jp.selvanex.slash.ui.main.time_line.profile

import androidx.databinding.ObservableField

class ProfileItemUserCountViewModel(_noteFollowers: String, _noteFollowing: String) {
    val noteFollowers = ObservableField<String>()
    val noteFollowing = ObservableField<String>()

    init {
        noteFollowers.set(_noteFollowers)
        noteFollowing.set(_noteFollowing)
    }
}
