/*
 * Holds one schedule target as Gson maps it, with its id, name, sequence number and the list of
 * steps under it.
 */
package co.jp.selvanex.slash.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CanCreateNoteTargetSubObj (
    @SerializedName("Id"            ) val id           : Int,
    @SerializedName("ScheduleName"  ) val scheduleName : String?,
    @SerializedName("SeqNo"         ) val seqNo        : Int,
    @SerializedName("Steps"         ) val steps        : ArrayList<CanCreateNoteStepSubObj>
)
