/*
 * Builds a NoteCreateViewModel; Koin resolves each of its three constructor arguments by parameter
 * type.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.mandala.note.create.NoteCreateViewModel
import org.koin.core.definition.Definition

val NoteCreateViewModelDefinition : Definition<NoteCreateViewModel> = {
    NoteCreateViewModel(
        get(),
        get(),
        get()
    )
}
