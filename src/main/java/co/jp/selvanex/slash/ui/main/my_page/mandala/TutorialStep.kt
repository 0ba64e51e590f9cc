package co.jp.selvanex.slash.ui.main.my_page.mandala

import com.google.gson.annotations.SerializedName

/**
 * The step created during the tutorial, with its expiry date.
 */
class TutorialStep {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("stepName")
    var name: String? = null

    @SerializedName("expiryDate")
    var expiredData: String? = null
}
