/*
 * Builds a NoteListViewModel whose single constructor argument Koin resolves by its parameter
 * type.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.mandala.note.list.NoteListViewModel
import org.koin.core.definition.Definition

val NoteListViewModelDefinition : Definition<NoteListViewModel> = {
    NoteListViewModel(
        get()
    )
}
