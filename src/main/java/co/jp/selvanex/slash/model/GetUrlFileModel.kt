/*
 * Gson-mapped record for one file, each property filled from the JSON key named in its annotation.
 */
package co.jp.selvanex.slash.model

import com.google.gson.annotations.SerializedName

/**
 * url reads the Path key, and updateAt reads the lowercase updatedAt key.
 */
data class GetUrlFileModel(

    @SerializedName("External")
    var external:Boolean,

    @SerializedName("DelF")
    var delF:Boolean,

    @SerializedName("Id")
    var id:Int,

    @SerializedName("CreatorId")
    var creatorId:Int,

    @SerializedName("Type")
    var type:String,

    @SerializedName("Path")
    var url:String,

    @SerializedName("updatedAt")
    var updateAt:String,

    @SerializedName("CreatedAt")
    var createAt:String
)
