/*
 * Builds a NotePatternViewModel whose one constructor argument Koin resolves from the container by
 * type.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.mandala.note.pattern.NotePatternViewModel
import org.koin.core.definition.Definition

val NotePatternViewModelDefinition : Definition<NotePatternViewModel> = {
    NotePatternViewModel(
        get()
    )
}
