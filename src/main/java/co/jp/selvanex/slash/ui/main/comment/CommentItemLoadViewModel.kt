/*
 * Holds only one optional no-argument callback, clickLoadMode.
 */
package co.jp.selvanex.slash.ui.main.comment

class CommentItemLoadViewModel {
    var clickLoadMode: (() -> Unit)? = null
}
