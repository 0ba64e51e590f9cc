/*
 * Models one step of a schedule for Gson, linked to its schedule by scheduleId, with assessment,
 * expiry, order and note summary.
 */
package co.jp.selvanex.slash.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key SeqNo fills stepNo and ExpiryDate fills expriryDate; Int fields default to 0 when
 * built in Kotlin without them, and dates stay raw strings.
 */
data class SchedulersStepObj(
    @SerializedName("Id")
    var id: Int? = null,

    @SerializedName("ScheduleId")
    var scheduleId: Int? = null,

    @SerializedName("StepName")
    var stepName: String? = null,

    @SerializedName("Description")
    var description: String? = null,

    @SerializedName("Assessment")
    var assessment: Int = 0,

    @SerializedName("ExpiryDate")
    var expriryDate: String? = null,

    @SerializedName("SeqNo")
    var stepNo: Int = 0,

    @SerializedName("DelF")
    var delF: Boolean? = null,

    @SerializedName("CreatedAt")
    var createDate: String? = null,

    @SerializedName("updatedAt")
    var updateDate: String? = null,

    @SerializedName("NoteCount")
    var countNote: Int = 0,

    @SerializedName("lastCreateNote")
    var lastCreateNote: String? = null,
)
