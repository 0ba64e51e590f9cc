package co.jp.selvanex.slash.ui.main.my_page.mandala

import com.google.gson.annotations.SerializedName

/**
 * The mandala group named during the tutorial: id from the loaded group, name from the input.
 */
class TutorialGroup {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("groupName")
    var name: String? = null
}
