/*
 * Gson wrapper for a JSON object whose "items" array becomes a list of AdviceModel.
 */
package co.jp.selvanex.slash.ui.main.menu.advice

import com.google.gson.annotations.SerializedName

data class AdviceListModel (
        @SerializedName("items") var items: ArrayList<AdviceModel>? = null
)
