/*
 * Empty view model that Koin supplies to HashTagFragment; it adds nothing to BaseViewModel.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.hashtag

import co.bribemex.my.library.ui.component.BaseViewModel

class HashTagViewModel: BaseViewModel()
