/*
 * Collects the server's base URL and the relative endpoint paths as compile-time string constants,
 * plus one helper that builds a file download URL. None of the paths starts with a slash and
 * BASE_URL ends with one, so joining them is plain concatenation, as getUrlFile does. The object
 * holds no mutable state. Paths are grouped under comments that mostly, but not always, follow the
 * path's first segment.
 */
package co.jp.selvanex.slash.http

object API {
    /**
     * Ends with a slash. Removing it would glue the host and the first path segment together in
     * getUrlFile and in any other concatenation with these paths.
     */
    const val BASE_URL = "http://203.0.113.10:8084/"

    // đăng ký
    const val REGISTER = "customer/register"

    // đăng nhạp
    const val LOGIN = "customer/login"
    const val LOGIN_LINE = "customer/login-line"
    const val CHECK_TOKEN = "customer/check-token"
    /**
     * Search for this constant by name rather than by path, since its path customer/device shares
     * no word with the name.
     */
    const val POST_FIREBASE_TOKEN = "customer/device"
    const val LOGOUT = "customer/logout"
    const val DELETE_ACCOUNT = "customer/delete-account"

    //profile
    const val GET_PROFILE = "customer/get-profile"
    const val EDIT_PROFILE = "customer/edit-profile"
    const val CREATE_PROFILE = "customer/create-profile"
    const val GET_MASTER_DATA = "customer/master-data"

    //notification
    const val GET_NOTIFICATION = "notify/get-notification"
    const val GET_NOTIFICATION_UN_READ = "notify/get-count-unread"

    // note
    const val CREATE_STEP_NOTE = "note/create-step-note"
    const val GET_STEP_NOTE = "note/get-step-note"
    const val GET_STEP_NOTE_DETAIL = "note/get-step-note-detail"
    const val UPDATE_STEP_NOTE = "note/update-step-note"
    const val GET_TIME_LINE_NOTES = "note/get-time-line-notes"
    const val DELETE_STEP_NOTE = "note/delete-step-note"
    /**
     * These two theme entries sit under the note heading but use the theme/ prefix.
     */
    const val GET_NOTE_THEMES = "theme/get-note-themes"
    const val GET_NOTE_THEMES_INPUT = "theme/get-note-theme-inputs"

    // comment
    const val GET_COMMENT = "comment/get-comments"
    const val POST_COMMENT = "comment/comment-create"

    // follow
    const val GET_FOLLOWER = "follow/get-followers"
    const val GET_FOLLOWING = "follow/get-followings"
    const val POST_REMOVE_FOLLOW = "follow/remove-follower"
    const val POST_UN_FOLLOW = "follow/unfollow-customer"
    const val POST_FOLLOW_CUSTOMER = "follow/follow-customer"
    const val GET_FOLLOW_REQUEST = "follow/get-follow-request"
    const val POST_CANCEL_REQUEST = "follow/cancel-request"
    const val POST_ACCEPT_FOLLOWER = "follow/accept-follower"
    const val POST_REJECT_FOLLOWER = "follow/reject-follower"

    /**
     * These four come after the follow block but use the note/ and customer/ prefixes, not
     * follow/.
     */
    const val GET_LAST_NOTE = "note/get-latest-note"
    const val GET_CUSTOMER_NOTES = "note/get-other-notes"
    const val GET_MY_NOTES = "note/get-my-notes"
    const val GET_CUSTOMER_PROFILE = "customer/get-customer-profile"

    const val CHANGE_PASSWORD = "customer/change-password"
    const val FORGOT_PASSWORD = "customer/forgot-password"

    // like
    const val POST_LIKE = "like/like-object"
    const val POST_UN_LIKE = "like/unlike-object"

    // video
    const val GET_VIDEOS = "video/search-videos"
    const val GET_VIDEO_WITH_CATEGORY = "video/get-videos-by-category"
    /**
     * Its path is video/get-videos, and the ADMIN part of the name does not appear in it.
     */
    const val GET_VIDEO_ADMIN = "video/get-videos"

    // app config
    const val APP_CONFIG = "public/get-public-list"

    // advice
    const val GET_ADVICE = "advice/get-advice"
    const val POST_ADVICE = "advice/create-advice"
    /**
     * Differs from GET_ADVICE only by the -without-auth suffix, so the two are easy to swap.
     */
    const val GET_ADVICE_WITHOUT_AUTH = "advice/get-advice-without-auth"

    // time line
    const val GET_TIME_LINE_NOTES_WITHOUT_AUTH = "note/get-time-line-notes-without-auth "

    // workshop
    const val GET_WORKSHOP = "workshop/get-workshops"
    const val GET_WORKSHOP_SEARCH = "workshop/search-workshops"
    const val GET_WORKSHOP_CATEGORY = "workshop/get-workshops-by-category"

    // english question
    const val GET_ENGLISH_QUESTION = "english-lesson/get-questions"
    const val POST_ENGLISH_QUESTION = "english-lesson/create-question"

    // file
    const val GET_URL_UPLOAD_FILE = "file/get-signed-url"

    /**
     * Uses the public/ prefix like APP_CONFIG, apart from the payment/ entries further down.
     */
    const val GET_PAYMENT_STATUS = "public/get-purchase"

    // schedule
    const val GET_SCHEDULE_CAN_CREATE_NOTE = "schedule/get-schedule-can-create-note"
    const val GET_SCHEDULE_ITEM = "schedule/get-schedule-detail"
    const val SETTING_SCHEDULE = "schedule/setting-schedule"
    const val UPDATE_SCHEDULE = "schedule/update-schedule"

    // get data chart
    const val GET_DATA_CHART = "weight-fat/get-info"

    // report
    const val POST_REPORT_NOTE = "report/report-note"

    // schedule group
    const val GET_SETTING_SCHEDULE_COLOR_DEFAULT = "schedule-group/get-default-setting"
    const val DELETE_SETTING_SCHEDULE_BACKGROUND = "schedule-group/delete-background"
    const val POST_TUTORIAL_DONE = "schedule-group/end-tutorial"
    const val GET_SCHEDULE_GROUP = "schedule-group/get-schedule-group"
    const val GET_CUSTOMER_MANDALA_GROUP = "schedule-group/get-customer-schedule-group"
    const val UPDATE_SCHEDULE_GROUP = "schedule-group/update-schedule-group"
    /**
     * Listed with the schedule-group entries, but its path starts with step/.
     */
    const val UPDATE_SCHEDULE_STEP = "step/update-schedule-step"

    // get full note
    const val GET_NOTE_DETAIL_FULL = "note/get-detail-full"

    // payment
    const val GET_PAYMENT_CHECK = "payment/purchase-info"
    /**
     * The name says DELETE, but only the path purchase-revoke is fixed here, not the HTTP method.
     */
    const val DELETE_PAYMENT_REVOKE = "payment/purchase-revoke"
    const val POST_PAYMENT_LOG = "payment/purchase-log"

    // block
    const val GET_LIST_BLOCK = "block/get-blocked-list"
    const val POST_BLOCK_USER = " block/block-customer"
    const val POST_UN_BLOCK_USER = "block/unblock-customer"

    // setting
    const val TOGGLE_PRIVATE = "customer/toggle-private"
    const val TOGGLE_NOTIFICATION = "customer/toggle-notification"

    /**
     * Appends get-file and the two query parameters to BASE_URL, inserting the values as given.
     * For example, id 42 and token abc give BASE_URL followed by get-file?id=42&token=abc.
     */
    fun getUrlFile(id: String, token: String?): String {
        return "${BASE_URL}get-file?id=$id&token=$token"
    }
}
