/*
 * Gson model for one mandala step. The JSON keys "description" and "expiryDate" map to
 * stepDescription and expiredDate, and because every property has a default, absent keys keep
 * those defaults.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala

import com.google.gson.annotations.SerializedName

data class MandalaPassDataStepObj(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("seqNo")
    var seqNo: Int = 0,

    @SerializedName("stepName")
    var stepName: String = "",

    @SerializedName("description")
    var stepDescription: String = "",

    @SerializedName("assessment")
    var assessment: Int = 0,

    @SerializedName("expiryDate")
    var expiredDate: String = ""

)
