/*
 * Holds a customer as Gson maps it; every field is nullable, including the nested profile.
 */
package co.jp.selvanex.slash.model

import com.google.gson.annotations.SerializedName

data class CustomerModel(
    @SerializedName("Id") var id: Int?,
    @SerializedName("UserName") var userName: String?,
    @SerializedName("Profile") var profileObj: ProfileObj?,
    @SerializedName("Role") var role: String?)
