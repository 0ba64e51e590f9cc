/*
 * Builds a FollowViewModel whose single constructor argument Koin resolves by its parameter type.
 */
package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.follow.FollowViewModel
import org.koin.core.definition.Definition

val FollowViewModelDefinition : Definition<FollowViewModel> = {
    FollowViewModel(
        get()
    )
}
