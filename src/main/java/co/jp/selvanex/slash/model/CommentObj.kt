/*
 * Holds one comment as Gson maps it: its text, its creation time and its author; the IsResponse
 * key fills isAdmin.
 */
package co.jp.selvanex.slash.model

import com.google.gson.annotations.SerializedName

data class CommentObj(
    @SerializedName("Comment") var comment : String,
    @SerializedName("CreatedAt") var createAt : String,
    @SerializedName("Customer") var customerObj : CustomerModel?,
    @SerializedName("CustomerId") var customerId : Int?,
    @SerializedName("IsResponse") var isAdmin : Boolean?
)
