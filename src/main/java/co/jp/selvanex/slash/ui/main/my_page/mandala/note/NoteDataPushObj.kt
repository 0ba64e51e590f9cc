/*
 * Gson model of a note carrying its step, theme, today's and tomorrow's targets, lesson content,
 * NoteDataInput entries and optional hashtags, attachment, id and profile. The property
 * targetTodayDone is mapped to the JSON key todayTargetDone.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note

import com.google.gson.annotations.SerializedName

data class NoteDataPushObj(
    @SerializedName("stepId")
    var stepId : Int,
    @SerializedName("themeId")
    var themeId: Int,
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("privacy")
    var privacy: String?,
    @SerializedName("targetToday")
    var targetToday: String,
    @SerializedName("teacher")
    var teacher: String? = null,
    @SerializedName("targetTomorrow")
    var targetTomorrow: String,
    @SerializedName("todayTargetDone")
    var targetTodayDone: Int,
    @SerializedName("lessonContentId")
    var lessonContentId: Int,
    @SerializedName("inputs")
    var inputs: ArrayList<NoteDataInput>?,
    @SerializedName("hashtags")
    var hashTag : ArrayList<String>? = null,
    @SerializedName("attachmentId")
    var attachmentId: Int?,
    @SerializedName("id")
    var id : Int?,
    @SerializedName("profileId")
    var profileId: Int?
) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, copy and toString
     * ignore it, and it must be set after construction.
     */
    @SerializedName("isPremium")
    var isPremium : Int? = null
}
