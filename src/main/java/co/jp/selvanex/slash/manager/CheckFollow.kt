package co.jp.selvanex.slash.manager

/**
 * The last known follow state of one customer, cached in AppManager.cacheUserFollowStatus.
 */
class CheckFollow {
    var status: String? = null
    var isFollowMe: Boolean? = null
}
