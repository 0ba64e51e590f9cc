/*
 * Builds a HashTagViewModel, which needs nothing from the Koin container.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.mandala.note.hashtag.HashTagViewModel
import org.koin.core.definition.Definition

val HashTagViewModelDefinition : Definition<HashTagViewModel> = {
    HashTagViewModel()
}
