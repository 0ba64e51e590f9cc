/*
 * Gson-mapped page of results: a nullable item list plus totalCount.
 */
package co.jp.selvanex.slash.model

import com.google.gson.annotations.SerializedName

data class ListObj<T>(

    @SerializedName("items")
    var items:ArrayList<T>?,

    @SerializedName("totalCount")
    var totalCount:Int

)
