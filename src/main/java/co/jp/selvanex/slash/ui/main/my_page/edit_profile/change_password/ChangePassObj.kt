/*
 * Declares ChangePassObj, a class with no properties or members.
 */
package co.jp.selvanex.slash.ui.main.my_page.edit_profile.change_password

class ChangePassObj(
)
