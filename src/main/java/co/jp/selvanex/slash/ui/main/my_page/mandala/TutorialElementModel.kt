package co.jp.selvanex.slash.ui.main.my_page.mandala

import com.google.gson.annotations.SerializedName

/**
 * One of the 8 targets (schedules) named during the tutorial.
 */
class TutorialElementModel {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("scheduleName")
    var name: String? = null
}
