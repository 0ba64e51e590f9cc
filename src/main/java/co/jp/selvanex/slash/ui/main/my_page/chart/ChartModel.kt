/*
 * Holds one chart point parsed by Gson: the keyDate string plus weight and fat integers.
 */
package co.jp.selvanex.slash.ui.main.my_page.chart

import com.google.gson.annotations.SerializedName

class ChartModel {

    @SerializedName("keyDate")
    var x: String? = null

    @SerializedName("weight")
    var y: Int = 0

    @SerializedName("fat")
    var y1: Int = 0

}
