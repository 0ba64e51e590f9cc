/*
 * Holds a user profile that Gson fills from JSON, with each property bound to its JSON key by
 * @SerializedName. It derives display strings from the stored name fields, and the nested
 * FollowStatus carries the follow-request flags between this user and another.
 */
package co.jp.selvanex.slash.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * When Gson builds this class it does not call the Kotlin constructor, so the declared defaults
 * such as slogan, the follower counts and acceptedFromThem may not apply when their keys are
 * absent.
 */
data class ProfileObj(
    @SerializedName("Id") var id: Int,
    @SerializedName("CustomerId") var customerId: Int,
    @SerializedName("RequestId") var requestId: Int?,
    @SerializedName("AvatarId") var avatarId:String?,
    @SerializedName("FirstName") var firstName: String,
    @SerializedName("LastName") var lastName: String,
    @SerializedName("FirstNameKana") var firstNameKana: String? = null,
    @SerializedName("LastNameKana") var lastNameKana: String? = null,
    @SerializedName("Address") var address: String,
    @SerializedName("DOB") var dOB: String? = null,
    @SerializedName("LearnFrom") var learnFrom: Int,
    @SerializedName("Sex") var sex: Int,
    @SerializedName("Slogan") var slogan: String = "",
    @SerializedName("CreateDate") var createDate: String,
    @SerializedName("UpdateDate") var updateDate: String,
    @SerializedName("Avatar") var avatar: AttachmentModel?,
    @SerializedName("UserName") var userName: String,
    @SerializedName("Email") var email: String,
    @SerializedName("LineId") var lineId: String?,
    @SerializedName("LineToken") var lineToken: String?,
    @SerializedName("NotificationF") var notificationF: Boolean,
    @SerializedName("PrivateF") var privateF: Boolean,
    @SerializedName("Rank") var rank: String,
    @SerializedName("NextRank") var nextRank: String,
    @SerializedName("RankApprove") var rankApprove: String,
    @SerializedName("CountFollower") var countFollower: Int = 0,
    @SerializedName("CountFollowing") var countFollowing: Int = 0,
    @SerializedName("status") var status:String?,
    @SerializedName("FollowStatus") var followSatus:FollowStatus?
) {

    // Returns userName as it is, without trimming.
    val name:String get() =  this.userName

    // Gson may leave the name fields null despite their declared types
    val fullName:String get() = "${lastName?.trim()} ${firstName?.trim()}"

    // Reading this property can change the object: empty or null kana fields are written back as
    // "", so they are no longer null after the first read.
    val nameKana: String
        get() {
            // TextUtils.isEmpty counts both null and "" as empty. Without the reset, the template
            // would print "null". For example, a null last kana with first kana "Taro" gives "
            // Taro".
            if (TextUtils.isEmpty(lastNameKana)) {
                lastNameKana = ""
            }
            if (TextUtils.isEmpty(firstNameKana)) {
                firstNameKana = ""
            }
            return "$lastNameKana $firstNameKana"
        }

    data class FollowStatus(
        @SerializedName("RequestFromMe") var requestFromMe:Boolean,
        @SerializedName("RequestFromThem") var requestFromThem:Boolean,
        @SerializedName("AcceptedFromMe") var acceptedFromMe:Boolean,
        @SerializedName("AcceptedFromThem") var acceptedFromThem:Boolean = true
    )
}
