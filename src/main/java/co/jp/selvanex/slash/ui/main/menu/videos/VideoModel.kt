/*
 * Holds one video record as parsed by Gson, where each @SerializedName maps a capitalized JSON key
 * onto a property and the nested Author carries the uploader's id, username and email. Both video
 * adapters read it on bind, formatting Length as seconds and using only the author's username.
 */
package co.jp.selvanex.slash.ui.main.menu.videos

import com.google.gson.annotations.SerializedName

data class VideoModel(


    @SerializedName("Id")
    var id: Int,

    @SerializedName("CategoryId")
    var categoryId: Int,

    @SerializedName("Type")
    var type: String?,

    @SerializedName("Path")
    var path: String?,

    @SerializedName("ThumbnailVideoPath")
    var pathVideoThumbnail: String?,

    @SerializedName("ThumbnailImagePath")
    var pathThumbnail: String?,

    @SerializedName("CreatedAt")
    var createdAt: String?,

    @SerializedName("Name")
    var name: String?,

    @SerializedName("Description")
    var description: String?,

    @SerializedName("Length")
    var duration: Int = 0,

    @SerializedName("Author")
    var author: Author?



){
    inner class Author{


        @SerializedName("Id")
        var id:Int? = null

        @SerializedName("UserName")
        var username:String? = null

        @SerializedName("Email")
        var email:String? = null



    }
}
