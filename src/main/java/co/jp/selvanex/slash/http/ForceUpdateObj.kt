/*
 * Carries force_update's error_code string, which Gson leaves null when absent.
 */
package co.jp.selvanex.slash.http

import com.google.gson.annotations.SerializedName

data class ForceUpdateObj(
    @SerializedName("error_code")
    val errorCode: String? = null
)
