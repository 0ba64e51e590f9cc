package co.jp.selvanex.slash.util.web

import com.google.gson.Gson

/**
 * What a page says about itself for a link preview: its address, title, description and image.
 */
data class UrlPreviewInfo(
    val url: String,
    val title: String?,
    val description: String?,
    val image: String?
) {
    fun toJsonString(): String = Gson().toJson(this)
}
