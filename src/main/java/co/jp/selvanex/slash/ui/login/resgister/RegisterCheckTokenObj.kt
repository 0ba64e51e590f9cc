package co.jp.selvanex.slash.ui.login.resgister

import com.google.gson.annotations.SerializedName

/**
 * The register answer, with the same keys as the login answer.
 */
data class RegisterCheckTokenObj(
    @SerializedName("token")
    var token: String?,
    @SerializedName("user_id")
    var user_id: Int?,
    @SerializedName("profile_id")
    var profile_id: Int?
)
