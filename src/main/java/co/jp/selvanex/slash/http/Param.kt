/*
 * Names JSON field and request parameter keys as string constants. JSON keys are case-sensitive,
 * and these keys come in several casings, so many exist twice. An _UP or _UPPERCASE suffix usually
 * marks the capitalised form and a _1 suffix usually marks the lowercase one, as with TITLE and
 * TITLE_1. The suffixes are not applied throughout, so check the string value, not the constant
 * name, before using a key.
 */
package co.jp.selvanex.slash.http

object Param {


    const val TOKEN = "token"
    const val EMAIL = "email"
    const val KEY = "key"
    const val STATUS = "status"
    const val SLOGAN = "slogan"
    const val USERNAME = "userName"
    /**
     * Same word as USERNAME but with a capital U. Matching is case-sensitive, so the two are not
     * interchangeable.
     */
    const val USERNAME_UPPERCASE = "UserName"
    const val RE_PASSWORD = "rePassword"
    const val CONTENT_UPPERCASE = "Content"
    /**
     * Capitalised counterpart of STEP_NOTE_ID further down, which holds stepNoteId.
     */
    const val STEP_NOTE_ID_UP = "StepNoteId"
    const val FOLLOW_STATUS = "FollowStatus"
    const val SEQ_NO = "SeqNo"
    const val PROFILE_ID = "profileId"
    const val COUNT_FOLLOWING = "CountFollowing"
    const val REFERENCE_ID = "referenceId"
    const val ORGANIZER = "Organizer"
    const val DESCRIPTION_UPPERCASE = "Description"
    const val EXTERNAL = "External"
    const val COUNT_LIKES = "CountLikes"
    const val CATEGORY_ID_UP = "CategoryId"
    const val ASSESSMENT = "assessment"
    const val ASSESSMENT_UP = "Assessment"
    const val COUNT_FOLLOWER = "CountFollower"
    const val HASH_TAG = "Hashtags"
    /**
     * Here the _1 suffix marks lowercase hashtags, while HASH_TAG holds Hashtags.
     */
    const val HASH_TAG_1 = "hashtags"
    const val CUSTOMER_ID = "customerId"
    const val CUSTOMER_ID_UP = "CustomerId"
    const val LINE_ID = "LineId"
    const val ID = "id"
    /**
     * Id with a capital I, while ID above is the lowercase id.
     */
    const val ID_UPPERCASE = "Id"
    const val MAX_RESULT_COUNT = "maxResultCount"
    const val LOGIN_ID = "loginId"
    const val PASSWORD = "password"
    const val TYPE = "Type"
    const val SCHEDULE_NAME = "scheduleName"
    const val SCHEDULE_NAME_UP = "ScheduleName"
    const val THUMBNAIL_VIDEO_PATH = "ThumbnailVideoPath"
    const val IS_PRIVATE_UPPERCASE = "IsPrivate"
    const val PRIVACY = "Privacy"
    /**
     * Lowercase privacy, paired with the capitalised PRIVACY above.
     */
    const val PRIVACY_1 = "privacy"
    const val UPLOAD_TYPE = "uploadType"
    /**
     * Snake case user_id, unlike the camel-case customerId and profileId keys.
     */
    const val USER_ID = "user_id"
    const val THUMBNAIL_ID = "ThumbnailId"
    const val WIDTH = "Width"
    const val PATH = "Path"
    const val ATTACHMENT_ID_UP = "AttachmentId"
    const val THUMBNAIL_IMAGE_PATH = "ThumbnailImagePath"
    const val IS_LIKE = "IsLike"
    const val COMMENT_COUNT = "CommentCount"
    const val LAST_COMMENT = "LastComment"
    const val CREATOR = "Creator"
    const val CUSTOMER = "Customer"
    const val CREATED_AT = "CreatedAt"
    const val YOU_COMMENTED = "YouCommented"
    const val COMMENT_UP = "Comment"
    const val DEL_F = "DelF"
    const val COLOR = "Color"
    const val COLOR_1 = "color"
    const val CODE = "Code"
    const val CREATOR_ID = "CreatorId"
    const val CAPTION = "Caption"
    const val MAP_KEY = "MapKey"
    const val OPTION_KEY = "OptionKey"
    /**
     * The value is TodayTargetDone, whose word order differs from the constant name.
     * TARGET_TODAY_DONE_1 holds todayTargetDone.
     */
    const val TARGET_TODAY_DONE = "TodayTargetDone"
    const val NEXT_RANK = "NextRank"
    const val RANK_APPROVE = "RankApprove"
    const val LESSON_CONTENT = "LessonContent"

    const val NOTIFICATION_F_UP = "NotificationF"
    const val PRIVATE_F_UP = "PrivateF"

    const val AVATAR = "Avatar"

    const val REQUEST_FROM_THEM = "RequestFromThem"
    const val REQUEST_FROM_ME = "RequestFromMe"

    const val AVATAR_ID = "AvatarId"

    const val REQUEST_ID = "RequestId"
    const val LINE_TOKEN = "lineToken"
    const val LINE_TOKEN_UP = "LineToken"
    /**
     * Capitalised form of EMAIL; the pair differs only in its first letter.
     */
    const val EMAIL_UP = "Email"
    const val CURRENT_PASS = "currentPass"
    const val NEW_PASSWORD = "newPassword"

    const val ATTACHMENT = "Attachment"
    const val REFERENCE_TYPE_UP = "ReferenceType"

    const val ADDRESS = "address"
    const val ADDRESS_UP = "Address"
    const val CATEGORY_ID = "categoryId"
    const val COMMENT = "comment"
    const val CONTENT = "content"

    /**
     * profile_id in snake case, while PROFILE_ID is profileId. Here the _1 marks a different
     * separator, not a different case.
     */
    const val PROFILE_ID_1 = "profile_id"

    /**
     * The value is CategoryCode, and the key string, not the constant name, is what gets matched.
     */
    const val CREATOR_CODE = "CategoryCode"

    // Follow status
    const val ACCEPTED_FROM_ME = "AcceptedFromMe"
    const val ACCEPTED_FROM_THEM = "AcceptedFromThem"

    // workshop
    const val WORKSHOP_CATEGORY_ID = "WorkshopCategoryId"

    // video
    const val TITLE = "Title"
    const val TITLE_1 = "title"

    const val ATTACHMENT_ID = "attachmentId"
    const val UPDATE_AT = "updatedAt"
    const val FILE_IMAGE = "fileImage"
    const val FILE_VIDEO = "fileVideo"

    // notification
    const val IS_FULL_NOTE = "isFullNote"
    const val REFERENCE_TYPE = "referenceType"
    const val OBJECT_ID = "objectId"
    const val FILENAME = "fileName"
    const val TYPE_CODE = "typeCode"
    const val STEP_ID = "stepId"
    const val STEP_ID_UP = "StepId"
    const val STEP_NOTE_ID = "stepNoteId"
    /**
     * Capitalised ScheduleId with no _UP suffix and no lowercase twin, so the suffix pattern does
     * not hold here.
     */
    const val SCHEDULE_ID = "ScheduleId"
    const val ROW = "Row"
    const val SCHEDULE_COLOR = "ScheduleColor"
    const val RANK = "Rank"
    /**
     * The value is CreateDate, which differs from CREATED_AT, whose value is CreatedAt.
     */
    const val CREATED_DATE = "CreateDate"

    // get data chart
    const val LAST_CREATE_NOTE = "lastCreateNote"

    // schedule setting format
    const val SCHEDULES = "schedules"
    const val SCHEDULES_UP = "Schedules"

    // workshop
    const val TARGET_TODAY = "TargetToday"
    const val TARGET_TOMORROW = "TargetTomorrow"

    // schedule setting
    const val SCHEDULE_GROUP = "ScheduleGroup"
    const val GROUPS = "Groups"
    const val STEPS = "Steps"
    const val STEP_NAME_UP = "StepName"
    const val STEP_EXPIRY_DATE = "StepExpiryDate"
    const val STEP_ASSESSMENT = "StepAssessment"
    const val VALUE_UP = "Value"
    const val GROUP_NAME_UP = "GroupName"
    const val GROUP_NAME = "groupName"
    const val LEARN_FROM = "learnFrom"
    const val PROFILE = "Profile"
    const val THEME_ID = "themeId"
    const val STEP_NAME = "stepName"
    const val EXPIRY_DATE = "expiryDate"
    const val EXPIRY_DATE_UP = "ExpiryDate"
    const val LEARN_FROM_UP = "LearnFrom"
    const val TEACHER = "teacher"
    const val TEACHER_UP = "Teacher"
    const val GROUP_ID = "groupId"
    const val GROUP_ID_UP = "GroupId"
    const val SLOGAN_UP = "Slogan"
    const val THEME_ID_UP = "ThemeId"
    const val VALUE = "value"
    const val PRICE = "Price"

    // schedule
    const val TARGET_TODAY_1 = "targetToday"
    const val TARGET_TOMORROW_1 = "targetTomorrow"
    const val TARGET_TODAY_DONE_1 = "todayTargetDone"
    const val REQUIRED = "Required"
    const val NAME = "Name"

    // count
    const val NOTE_COUNT = "NoteCount"

    // video
    const val OFFSET = "offset"
    const val ITEMS = "items"

    // register
    const val FIRST_NAME_KANA_UP = "FirstNameKana"
    const val LAST_NAME_KANA_UP = "LastNameKana"
    const val FIRST_NAME_UP = "FirstName"
    const val LAST_NAME_UP = "LastName"

    const val INPUTS = "Inputs"
    /**
     * Lowercase counterpart of INPUTS directly above.
     */
    const val INPUTS_1 = "inputs"
    const val INPUT_ID = "InputId"
    const val INPUT_LABEL = "InputLabel"
    const val FIEDLDS = "Fields"

    const val TOTAL_COUNT = "totalCount"
    const val SEX_UP = "Sex"
    const val SEX = "sex"
    const val FIRST_NAME = "firstName"
    const val FIRST_NAME_KANA = "firstNameKana"
    const val LAST_NAME_KANA = "lastNameKana"
    const val LAST_NAME = "lastName"
    const val DESCRIPTION = "description"
    /**
     * Same string that ForceUpdateObj binds through SerializedName. The two strings are separate,
     * so a rename must change both.
     */
    const val ERROR_CODE = "error_code"

    // Parse Json Api 
    const val ERROR_MESSAGE = "error_message"

    // Api note
    const val AVATAR_AWS_ID = "avatarId"
    /**
     * In this pair the plain name LESSON_CONTENT_ID holds the capitalised form and the _1 name
     * holds the lowercase one.
     */
    const val LESSON_CONTENT_ID_1 = "lessonContentId"
    const val LIMIT = "limit"
    const val DOB_UP = "DOB"
    const val DOB = "dob"
    const val LESSON_CONTENT_ID = "LessonContentId"
    const val IS_PRIVATE = "isPrivate"
    const val AVATAR_LINE_URL = "lineAvatarUrl"
    const val KEYWORD = "keyword"

    // step
    const val THUMBNAIL = "Thumbnail"

    const val UPDATE_DATE = "UpdateDate"

    /**
     * Lowercase counterparts of NOTIFICATION_F_UP and PRIVATE_F_UP.
     */
    const val NOTIFICATION_F = "notificationF"
    const val PRIVATE_F = "privateF"

}
