/*
 * Gson-mapped color entry read from the JSON keys "Id" and "Color", both nullable.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.setting

import com.google.gson.annotations.SerializedName

data class MandalaSettingColorObj(
	@SerializedName("Id")
	var Id : Int? = null,
	@SerializedName("Color")
	var Color : String? = null
)
