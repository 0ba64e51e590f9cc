/*
 * Gson model pairing a config key with its list of config items.
 */
package co.jp.selvanex.slash.model

import com.google.gson.annotations.SerializedName

data class AppConfigObj(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val values: ArrayList<AppConfigItemObj>
)
