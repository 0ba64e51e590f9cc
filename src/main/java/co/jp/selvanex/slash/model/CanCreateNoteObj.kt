/*
 * Gson model holding nullable schedule targets and an isFullNote flag, declared default false.
 */
package co.jp.selvanex.slash.model

import com.google.gson.annotations.SerializedName

data class CanCreateNoteObj(
    @SerializedName("schedules")
    val schedules: ArrayList<CanCreateNoteTargetSubObj>?,
    @SerializedName("isFullNote")
    val isFullNote: Boolean = false
)
