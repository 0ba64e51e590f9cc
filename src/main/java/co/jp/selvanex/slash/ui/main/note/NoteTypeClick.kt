/*
 * Tap kinds that a note row reports through NoteTabAdapter's actionClickItem.
 */
package co.jp.selvanex.slash.ui.main.note

enum class NoteTypeClick {
    CLICK_ITEM, CLICK_MANDALA, CLICK_COMMENT, CLICK_LIKE, CLICK_PREVIEW
}
