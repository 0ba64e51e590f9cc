/*
 * Holds the error code and message, both nullable and null unless set.
 */
package co.jp.selvanex.slash.model

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("error_code") var error_code: String? = null,
    @SerializedName("error_message") var error_message: String? = null,
)
