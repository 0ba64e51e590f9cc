/*
 * Declares the app's fixed keys, type tags, status strings, limits and permission groups as
 * read-only properties of one interface. Any class that implements the interface can read them by
 * bare name. Each property is a getter with no backing field, so every read returns the value
 * again. The permission arrays are built anew on every read, so changing one returned array does
 * not affect later reads.
 */
package co.bribemex.my.library.system

import android.Manifest

/**
 * Holds only default getters, so an implementing class needs no code of its own.
 */
interface Constants {

    val EXTRA_NOTIFICATION_FEATURE_ID: String get() = "extra.notification.feature.id"
    val EXTRA_NOTIFICATION_FROM: String get() = "extra.notification.from"
    val CLICK_DELAY: Long get() = 300
    val COLOR_SCHEDULE: String get() = "color.schedule"
    val CONFIG_APP: String get() = "APP_CONFIG"
    val CONFIG_LESSON_TYPE: String get() = "LESSON_CONTENT"
    val CONFIG_PRIVACY_POLICY: String get() = "PRIVACY_POLICY_URL"
    val CONFIG_TERMS_OF_SERVICES: String get() = "TERMS_OF_USER_URL"
    val CONFIG_REPORT_NOTE: String get() = "NOTE_REPORT_REASON"
    val CONFIG_SLOGAN: String get() = "APP_CONFIG_SLOGAN"
    val CONFIG_NOTE_WEIGHT: String get() = "NOTE_THEME_WEIGHT"
    val CONFIG_NOTE_BODY_FAT: String get() = "NOTE_THEME_BODYFAT"
    val TYPE_NOTE: String get() = "NOTE"
    val TYPE_VIDEOS: String get() = "VIDEOS"
    val TYPE_ADVICE: String get() = "ADVICE"
    val TYPE_ENGLISH_LESSON: String get() = "ENGLISH_LESSON"
    val TYPE_COMMONS: String get() = "COMMONS"
    val TYPE_IMAGES: String get() = "IMAGES"
    /**
     * Has the same value as NOTIFICATION_COMMENT_NOTE, so comparing a string against either one
     * gives the same result.
     */
    val REFERENCE_TYPE_COMMENT_NOTE: String get() = "COMMENT_NOTE"
    /**
     * Note field tags are lowercase, and Kotlin string equality is case-sensitive, so "H1" would
     * not match.
     */
    val TYPE_NOTE_H1: String get() = "h1"
    val TYPE_NOTE_HR: String get() = "hr"
    val TYPE_NOTE_DATE: String get() = "date"
    val TYPE_NOTE_TEXT: String get() = "text"
    val TYPE_NOTE_NUMBER: String get() = "number"
    val TYPE_NOTE_SELECT: String get() = "select"
    val TYPE_NOTE_TEXT_AREA: String get() = "textarea"
    /**
     * The standard HTTP status for a successful response.
     */
    val HTTP_CODE_SUCCESS: Int get() = 200
    val CONSTANT_INDEX_TIME_LEARN_YEAR: Int get() = 66
    val CONSTANT_INDEX_GENDER: Int get() = 1
    /**
     * Matches the year in CONSTANT_MIN_DATE, so the year bound and the date bound agree.
     */
    val CONSTANT_MIN_YEAR: Int get() = 1939
    val CONSTANT_MAX_YEAR: Int get() = 2020
    /**
     * Dates here use a year/month/day shape with slashes; the default of 2000/01/01 falls inside
     * the 1939 to 2020 year range.
     */
    val CONSTANT_MIN_DATE: String get() = "1939/01/01"
    val CONSTANT_DATE_DEFAULT: String get() = "2000/01/01"
    val NOTIFICATION_FROM_SYSTEM: String get() = "NOTIFICATION_FROM_SYSTEM"
    val NOTIFICATION_FROM_SEND_BIRD: String get() = "NOTIFICATION_FROM_SEND_BIRD"
    val NOTIFICATION_FOLLOW_NORMAL: String get() = "FOLLOW_NORMAL"
    val NOTIFICATION_FOLLOW_REQUEST: String get() = "FOLLOW_REQUEST"
    val NOTIFICATION_FOLLOW_ACCEPT: String get() = "FOLLOW_ACCEPT"
    val NOTIFICATION_COMMENT_NOTE: String get() = "COMMENT_NOTE"
    val NOTIFICATION_COMMENT_ADVICE: String get() = "COMMENT_ADVICE"
    val NOTIFICATION_COMMENT_ENGLISH: String get() = "COMMENT_ENGLISH"
    val NOTIFICATION_LIKE_NOTE: String get() = "LIKE_NOTE"
    val NOTIFICATION_LIKE_ADVICE: String get() = "LIKE_ADVICE"
    val NOTIFICATION_LIKE_ENGLISH_LESSON: String get() = "LIKE_ENGLISH_LESSON"
    val NOTIFICATION_ADMIN: String get() = "ADMIN"
    val LIMIT: Int get() = 20
    /**
     * MODE_OFF and MODE_ON are plain ints, 0 and 1, rather than a boolean.
     */
    val MODE_OFF: Int get() = 0
    val MODE_ON: Int get() = 1
    val PRIVACY_PUBLIC: String get() = "PUBLIC"
    val PRIVACY_ONLY_FRIENDS: String get() = "ONLY_FRIENDS"
    val PRIVACY_ONLY_ME: String get() = "ONLY_ME"
    val STATUS_UNFOLLOW: String get() = "UNFOLLOW"
    val STATUS_BLOCKED: String get() = "BLOCKED"
    val STATUS_FOLLOWING: String get() = "FOLLOWING"
    val STATUS_REQUESTED: String get() = "REQUESTED"
    val SEND_BIRD_AUDIO: String get() = "audio"
    val SEND_BIRD_VIDEO: String get() = "video"
    val SEND_BIRD_IMAGE: String get() = "image"
    val PREFIX_LANGUAGE_JAPAN: String get() = "ja"
    val PREFIX_LANGUAGE_ENGLISH: String get() = "en"
    val PREFIX_ADMIN: String get() = "admin"
    /**
     * Has the same value as NOTIFICATION_ADMIN, so the string alone does not tell a role from a
     * notification type.
     */
    val ROLE_ADMIN: String get() = "ADMIN"
    val ROLE_CUSTOMER: String get() = "CUSTOMER"
    val ROLE_SUPER_ADMIN: String get() = "SUPER_ADMIN"
    val CHANNEL_LINE_ID: String get() = "1654342431"
    val RESULT_CODE_GO_PREMIUM: Int get() = 400
    val ERROR_CODE_NO_DATA: String get() = "NO_DATA"
    val EVENT_MENU_SEARCH: String get() = "event.menu.search"
    val EVENT_SEARCH_HASH_TAG: String get() = "event.search.hash.tag"
    val EVENT_NOTE_REFRESH_INFO: String get() = "event.note.refresh.info"
    val EVENT_NOTE_CAPTURE_IMAGE_DONE: String get() = "event.note.capture.image.done"
    val EVENT_NOTE_RECORD_VIDEO_DONE: String get() = "event.note.record.video.done"
    val EVENT_NOTE_UPDATE_SUCCESS: String get() = "event.note.update.success"
    /**
     * Holds one string with two space-separated MIME patterns, not an array of two types.
     */
    val PICK_GALLERY_IMAGE_OR_VIDEO: String get() = "image/* video/*"
    val PICK_GALLERY_IMAGE: String get() = "image/*"
    val PRE_ID_NOTIFICATION: String get() = "pre.id.notification"
    val PRE_CHANNEL_LAST_READ: String get() = "pre.channel.last.read"
    val PRE_PROFILE_ID: String get() = "pre.profile.id"
    val PRE_PROFILE_DETAIL: String get() = "pre.profile.detail"
    val EVENT_FOLLOW_GOTO_MANAGER: String get() = "event.follow.goto.manager"
    val EVENT_FOLLOW_REFRESH_TAB_FOLLOWER: String get() = "event.follow.refresh.tab.follower"
    val EVENT_FOLLOW_REFRESH_TAB_FOLLOWING: String get() = "event.follow.refresh.tab.following"
    val PRE_TOKEN: String get() = "pre.token"
    val PRE_POLICY_URL: String get() = "pre.policy.url"
    val PRE_USER_ID: String get() = "pre.user.id"
    val PRE_PERMISSION_STORAGE: String get() = "pre.permission.storage"
    val PRE_PERMISSION_CAMERA: String get() = "pre.permission.camera"
    val PRE_PERMISSION_AUDIO: String get() = "pre.permission.audio"
    /**
     * The permission groups the app checks, each with its own request code.
     */
    val PERMISSION_CAMERA: Array<String> get() = arrayOf(Manifest.permission.CAMERA)
    /**
     * Groups the read and write storage permissions, so one request covers both and its result
     * arrays hold two entries.
     */
    val PERMISSION_STORAGE: Array<String>
        get() = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    val PERMISSION_AUDIO: Array<String> get() = arrayOf(Manifest.permission.RECORD_AUDIO)
    /**
     * Request codes 1, 2 and 3 are distinct, so a result callback can tell which permission group
     * was asked for.
     */
    val REQUEST_CALL_CAMERA: Int get() = 1
    val REQUEST_CALL_STORAGE: Int get() = 2
    val REQUEST_CALL_AUDIO: Int get() = 3
    val EVENT_MANDALA_REFRESH_DONE: String get() = "event.refresh.my.mandala.done"
    val EVENT_MANDALA_REFRESH: String get() = "event.refresh.my.mandala"

    val PRE_LOCAL_LANGUAGE: String get() = "pre.local.language"

    // Master data
    val PRE_MASTER_DATA: String get() = "pre.master.data"

    val PRE_APP_NEW_INSTALL: String get() = "pre.app.new.install"

    /**
     * Unlike the other extra keys, this value does not start with "extra.", so lookups must use
     * the constant rather than a guessed key.
     */
    val EXTRA_NOTIFICATION_DATA: String get() = "push.send.bird.group.channel"
    val NOTE_MAX_SIZE_VIDEO: Int get() = 50
    val NOTE_MAX_SIZE_IMAGE: Int get() = 5
}
