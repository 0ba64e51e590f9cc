/*
 * Describes one note record as parsed from JSON with Gson, binding each constructor property to a
 * JSON key through SerializedName. Nested Creator and ScheduleGroup types model the note's creator
 * and that creator's schedule group. The note also carries lists of NoteGroup and NoteInput items,
 * its last comment, an attachment and hashtags. Properties declared var can be changed in place
 * after parsing, while the rest stay fixed.
 */
package co.jp.selvanex.slash.model

import co.jp.selvanex.slash.ui.main.my_page.mandala.note.NoteGroup
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.NoteInput
import com.google.gson.annotations.SerializedName

/**
 * Keys are matched exactly, so the capitalized names and the lowercase updatedAt key must match
 * the payload's casing. The Kotlin defaults here apply only to direct constructor calls. Since not
 * every parameter has a default, there is no no-arg constructor, so Gson fills fields without
 * running them, and an absent key leaves 0, false or null.
 */
data class NoteItemObj(
    @SerializedName("Id")
    val id: Int,

    @SerializedName("StepId")
    val stepId: Int,

    @SerializedName("ThemeId")
    val themeId: Int,

    @SerializedName("Title")
    val title: String?,

    @SerializedName("Color")
    val color: String,

    @SerializedName("TargetToday")
    val targetToday: String?,

    @SerializedName("Teacher")
    var teacher: String? = null,

    @SerializedName("TargetTomorrow")
    val targetTomorrow: String?,

    @SerializedName("TodayTargetDone")
    val targetTodayDone: Boolean = false,

    @SerializedName("LessonContentId")
    val idLessonContent: Int?,

    @SerializedName("Privacy")
    val privacy: String? = null,

    @SerializedName("CreatedAt")
    val createdAt: String?,

    @SerializedName("updatedAt")
    val updatedAt: String?,

    @SerializedName("StepName")
    var stepName: String?,

    @SerializedName("StepAssessment")
    val stepAssessment: Int = 0,

    @SerializedName("StepExpiryDate")
    val stepExpiryDate: String,

    @SerializedName("GroupId")
    val groupId: Int,

    @SerializedName("ScheduleId")
    val scheduleId: Int?,

    @SerializedName("ScheduleColor")
    var scheduleColor: String?,

    @SerializedName("ScheduleName")
    val scheduleName: String,

    @SerializedName("CountLikes")
    val countLikes: Int = 0,

    @SerializedName("IsLike")
    var isLike: Boolean = false,

    @SerializedName("CommentCount")
    val countComments: Int = 0,

    @SerializedName("YouCommented")
    val youCommented: Int = 0,

    @SerializedName("LessonContent")
    val lessonContent: String?,

    @SerializedName("LastComment")
    val commentObj: CommentObj?,

    @SerializedName("Groups")
    val groups: ArrayList<NoteGroup>?,

    @SerializedName("Inputs")
    val inputs: ArrayList<NoteInput>?,

    @SerializedName("Attachment")
    val attachment: AttachmentModel?,

    @SerializedName("Hashtags")
    val hasTags: ArrayList<String>?,

    @SerializedName("Creator")
    var creator: Creator?,

    @SerializedName("CreatorId")
    var creatorId: Int?,

    @SerializedName("Bodyfat")
    var bodyFat: String,

    @SerializedName("Weight")
    var weight: String
) {
    // Creator nests a ProfileObj and an optional ScheduleGroup, all var, so they can be reassigned
    // after parsing.
    data class Creator(
        @SerializedName("UserName")
        var userName: String,

        @SerializedName("PrivateF")
        var privateF: Boolean,

        @SerializedName("Profile")
        var profile: ProfileObj,

        @SerializedName("ScheduleGroup")
        var scheduleGroup: ScheduleGroup?
    )

    // Pairs a schedule group's Id with its GroupName, reached only through Creator.
    data class ScheduleGroup(
        @SerializedName("Id")
        var id: Int,

        @SerializedName("GroupName")
        var groupName: String
    )
}
