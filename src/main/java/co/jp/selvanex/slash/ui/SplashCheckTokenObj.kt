package co.jp.selvanex.slash.ui

import com.google.gson.annotations.SerializedName

/**
 * The check-token answer, with the same keys as the login answer.
 */
data class SplashCheckTokenObj(
    @SerializedName("token")
    var token: String?,
    @SerializedName("user_id")
    var user_id: Int?,
    @SerializedName("profile_id")
    var profile_id: Int?
)
