/*
 * Observable row state for a pattern item, with id -1 and empty text until the adapter fills it.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.pattern

import androidx.databinding.ObservableField

class PatternModel {
    var id: Int = -1
    var title: ObservableField<String> = ObservableField("")
    var description: ObservableField<String> = ObservableField("")
    var url: ObservableField<String> = ObservableField("")
}
