/*
 * Describes one advice post in the form Gson maps it from JSON. Each property is bound to the key
 * named in its @SerializedName, so renaming a Kotlin property leaves the JSON format unchanged.
 * The nested Creator, Comment and Customer classes model the post's author, its latest comment and
 * that comment's customer, and each of them reuses ProfileObj.
 */
package co.jp.selvanex.slash.ui.main.menu.advice

import co.jp.selvanex.slash.model.AttachmentModel
import co.jp.selvanex.slash.model.ProfileObj
import com.google.gson.annotations.SerializedName

/**
 * Optional keys default to null or zero in the constructor; profile is the only nested object
 * typed non-null here, while attachment, creator and lastComment may be absent.
 */
data class AdviceModel(
    @SerializedName("Id")
    var id:Int,
    @SerializedName("AttachmentId")
    var idAttachment:Int?=null,
    @SerializedName("IsPrivate")
    var isPrivate:Boolean?=null,
    @SerializedName("CommentResponseId")
    var responseId:Int?=null,
    @SerializedName("CreatorId")
    var idCustomer:Int,
    @SerializedName("ProfileId")
    var profileId:Int,
    @SerializedName("CommentCount")
    var countComment:Int=0,
    @SerializedName("LastCommentId")
    var lastCommentId:Int?=null,
    @SerializedName("Content")
    var content:String,
    @SerializedName("DelF")
    var delF:Boolean?=null,
    @SerializedName("CreatedAt")
    var createAt:String?,
    @SerializedName("Attachment")
    val attachment:AttachmentModel?,
    @SerializedName("Creator")
    val creator:Creator?,
    @SerializedName("Profile")
    val profile: ProfileObj,
    @SerializedName("IsLike")
    var isLike:Boolean?=null,
    @SerializedName("LastComment")
    val lastComment:Comment?
){
    data class Creator(
        @SerializedName("Id")
        var id:Int,
        @SerializedName("UserName")
        var userName:String?,
        @SerializedName("Email")
        var email:String?,
        @SerializedName("Role")
        var role:String?,
        @SerializedName("Profile")
        val profile: ProfileObj?
    )
    /**
     * Unlike the Int ids on AdviceModel, CustomerId and ProfileId are read as strings here, so
     * comparing them with the Int ids elsewhere in this model needs a conversion.
     */
    data class Comment(
        @SerializedName("Id")
        var id:Int,
        @SerializedName("Comment")
        var comment:String?,
        @SerializedName("CustomerId")
        var customerId:String?,
        @SerializedName("ProfileId")
        var profileId:String?,
        @SerializedName("Customer")
        val customer:Customer?,
        @SerializedName("IsResponse")
        val isResponse:Boolean=false
    )
    /**
     * Holds only the id, user name and profile of a comment's author, fewer fields than Creator
     * carries.
     */
    data class Customer(
        @SerializedName("Id")
        var id:Int,
        @SerializedName("UserName")
        var username: String?,
        @SerializedName("Profile")
        val profile: ProfileObj?
    )

}
