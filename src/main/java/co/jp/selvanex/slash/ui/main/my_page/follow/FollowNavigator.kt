/*
 * Callback the follow screen's view model uses to ask for back navigation.
 */
package co.jp.selvanex.slash.ui.main.my_page.follow

interface FollowNavigator {
    fun clickBack()
}
