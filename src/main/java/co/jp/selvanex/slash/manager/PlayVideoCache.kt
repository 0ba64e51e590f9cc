package co.jp.selvanex.slash.manager

/**
 * The video the user tried to play before going premium, replayed by PremiumSuccessFragment.
 */
data class PlayVideoCache(
    var title: String?,
    var author: String?,
    var description: String?,
    var url: String?,
    var urlThumb: String?,
    var duration: Int?
)
