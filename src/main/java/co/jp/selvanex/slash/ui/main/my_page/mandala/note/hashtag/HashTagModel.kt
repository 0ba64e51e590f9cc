/*
 * One hashtag row, with its name, a selection flag and an optional id.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.hashtag

data class HashTagModel(var name: String, var isSelect: Boolean = false) {
    /**
     * Declared in the body, so id is left out of equals, hashCode and copy.
     */
    var id: Int? = null
}
