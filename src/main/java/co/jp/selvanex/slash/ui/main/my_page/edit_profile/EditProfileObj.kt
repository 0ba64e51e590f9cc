/*
 * Profile edit form values that EditProfileRepository passes field by field to the edit request;
 * the names, address, learnTime and sex are non-null.
 */
package co.jp.selvanex.slash.ui.main.my_page.edit_profile

data class EditProfileObj (
    var firstName: String,
    var lastName: String,
    var fistNameKana: String? = null,
    var lastNameKana: String? = null,
    var address: String,
    var dateTime: String? = null,
    var learnTime: String,
    var sex: Int,
    var sologan: String? = null,
    var avatarId: Int?
)
