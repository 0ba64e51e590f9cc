/*
 * Header state whose onClickPost runs clickPost, or does nothing while it is null.
 */
package co.jp.selvanex.slash.ui.main.menu.advice

class AdviceHeaderModel {

    var url : String? = null
    var clickPost : (()-> Unit)? = null

    fun onClickPost() {
        clickPost?.invoke()
    }
}
