/*
 * Holds one tag's text, optional id and displaying TextView.
 */
package co.jp.selvanex.slash.widget.hash_tag

import android.widget.TextView

class TagModel{
    var tagText: String? = null
    var id : Int? = null
    var textView: TextView? = null
}
