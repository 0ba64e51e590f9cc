/*
 * Gson-mapped payload carrying a group id, schedules text and an attachment id; attachmentId is
 * serialized under the key backgroundImage.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.setting

import com.google.gson.annotations.SerializedName

data class MandalaSettingPassDataObj(
    @SerializedName("groupId")
    var groupId: Int? = null,
    @SerializedName("schedules")
    var schedules: String = "",
    @SerializedName("backgroundImage")
    var attachmentId: Int?,
)
