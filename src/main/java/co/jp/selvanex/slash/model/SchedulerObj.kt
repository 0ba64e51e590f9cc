/*
 * Holds one schedule for Gson (de)serialization, with its ordered steps nested as
 * SchedulersStepObj entries.
 */
package co.jp.selvanex.slash.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Each property maps to the exact, case-sensitive JSON key in its SerializedName, so updatedAt is
 * matched in lower case; seqNo has no default and must be passed.
 */
data class SchedulerObj(
    @SerializedName("Id")
    var id: Int? = null,

    @SerializedName("GroupId")
    var groupId: Int? = null,

    @SerializedName("ScheduleName")
    var schedulerName: String? = null,

    @SerializedName("Color")
    var color: String? = null,

    @SerializedName("SeqNo")
    var seqNo: Int,

    @SerializedName("DelF")
    var delF: Boolean? = null,

    @SerializedName("CreatedAt")
    var createDate: String? = null,

    @SerializedName("updatedAt")
    var updateDate: String? = null,

    @SerializedName("Steps")
    var steps: ArrayList<SchedulersStepObj>? = null
)
