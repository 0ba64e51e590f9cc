/*
 * Holds one step as Gson maps it from JSON keys to fields; every field but the integer id is
 * nullable, so keys the payload lacks are tolerated.
 */
package co.jp.selvanex.slash.model

import com.google.gson.annotations.SerializedName

data class CanCreateNoteStepSubObj(
    @SerializedName("Id"           ) val id           : Int,
    @SerializedName("StepName"     ) val stepName     : String? = "",
    @SerializedName("Description"  ) val description  : String?,
    @SerializedName("Assessment"   ) val assessment   : Int?,
    @SerializedName("ExpiryDate"   ) val expiryDate   : String?,
    @SerializedName("SeqNo"        ) val seqNo        : Int?,

    )
