/*
 * Builds a CreateMandalaViewModel, letting Koin resolve both constructor arguments by their
 * declared parameter types.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.mandala.create.CreateMandalaViewModel
import org.koin.core.definition.Definition

val CreateMandalaViewModelDefinition : Definition<CreateMandalaViewModel> = {
    CreateMandalaViewModel(
        get(),
        get()
    )
}
