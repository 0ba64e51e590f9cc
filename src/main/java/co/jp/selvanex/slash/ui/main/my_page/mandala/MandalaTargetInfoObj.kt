/*
 * Gson-mapped holder for an id, group name and slogan; each stays null when its JSON key is
 * absent.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala

import com.google.gson.annotations.SerializedName

data class MandalaTargetInfoObj (
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("groupName")
    var groupName: String? = null,

    @SerializedName("slogan")
    var slogan: String? = null
)
