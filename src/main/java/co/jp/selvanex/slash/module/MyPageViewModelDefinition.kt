package co.jp.selvanex.slash.module

import co.jp.selvanex.slash.ui.main.my_page.MyPageViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
 * The context comes from Koin start-up; MyPageRepository is resolved by its type.
 */
val MyPageViewModelDefinition : Definition<MyPageViewModel> = {
    MyPageViewModel(
        androidContext(),
        get()
    )
}
