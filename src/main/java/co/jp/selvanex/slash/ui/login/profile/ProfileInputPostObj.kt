/*
 * Holds the profile fields the repository turns into the create-profile form post; kana names,
 * avatar and slogan may be null.
 */
package co.jp.selvanex.slash.ui.login.profile

data class ProfileInputPostObj(
    var firstName: String,
    var lastName: String,
    var fistNameKana: String? = null,
    var lastNameKana: String? = null,
    var address: String,
    var dateTime: String,
    var learnTime: String,
    var sex: Int,
    var avatarId: Int? = null,
    var avatarUrl: String? = null,
    var slogan: String? = null
)
