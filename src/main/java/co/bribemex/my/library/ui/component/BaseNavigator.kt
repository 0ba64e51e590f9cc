/*
 * Declares a single contract for showing or hiding a dialog.
 */
package co.bribemex.my.library.ui.component

interface BaseNavigator {
    fun showDialog(isShow: Boolean)
}
