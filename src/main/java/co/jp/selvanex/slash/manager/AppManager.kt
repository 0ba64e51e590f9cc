/*
 * Holds process-wide mutable app state in one singleton: the current profile, tab and note refresh
 * flags, master and report config lists, capture and video paths, blocked user ids and a
 * follow-status cache keyed by customer id. Screens read and write these fields directly. The only
 * logic is a comparison against the follow cache.
 */
package co.jp.selvanex.slash.manager

import co.jp.selvanex.slash.model.AppConfigItemObj
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.model.ProfileObj
import co.jp.selvanex.slash.ui.main.menu.event.EventObj

object AppManager {
    const val pakageName = "package:co.jp.selvanex.slash"

    var wasForeground = false
        set(value) {
            field = value
        }

    // returns the cached follow state only when it differs from srcStatus
    fun checkAndUpdateStatusFollow(customerId: Int, srcStatus: String): CheckFollow? {
        // This method only reads the cache. A cached status "1" with srcStatus "1" gives null,
        // srcStatus "0" gives the cached entry, and an unknown id gives null.
        if(cacheUserFollowStatus.containsKey(customerId)) {
            val status = cacheUserFollowStatus.get(customerId)
            if (status?.status == srcStatus) {
                return null
            }else {
                return status
            }
        }
        return null
    }


    var profileObj: ProfileObj? = null
    var isRefreshTimeline = false
    var isRefreshTabEnglish = false
    var isRefreshTabAdvice = false
    var isRefreshTabRequest = false
    var isCreateNote = false
    var isCreateNoteByQuickNote = false
    var isRefreshTabFollowing = false
    var isRefreshTabFollower = false
    var isRefreshTabBlock = false

    // master data key - code
    val masterData = ArrayList<AppConfigItemObj>()

    // master report user
    val reportData = ArrayList<AppConfigItemObj>()

    var pathImageCapture: String? = null
    var pathRecordVideo: String? = null

    var videoCache: PlayVideoCache? = null

    val listBlockUserId = ArrayList<Int>()

    var eventWorkShop: EventObj? = null
    var channelUrlActive: String? = null

    val cacheUserFollowStatus = HashMap<Int, CheckFollow>()
    var userIsPremium = false

    var itemUpdateNote: NoteItemObj? = null

    //if true app will skip login screen
    var isSkiplogin = false

    var isReStartMain = false
}
