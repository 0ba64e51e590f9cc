package co.jp.selvanex.slash.ui.login.login

import com.google.gson.annotations.SerializedName

/**
 * The login answer: the access token and the ids stored as pre.token, pre.user.id and
 * pre.profile.id. profile_id is null until the profile is created.
 */
data class LoginCheckTokenObj(
    @SerializedName("token")
    var token: String?,
    @SerializedName("user_id")
    var user_id: Int?,
    @SerializedName("profile_id")
    var profile_id: Int?
)
