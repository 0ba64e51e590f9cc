/*
 * Stateless view model that Koin injects into PlayerVideoActivity.
 */
package co.jp.selvanex.slash.ui.main.preview.video

import co.bribemex.my.library.ui.component.BaseViewModel

class PlayerVideoViewModel : BaseViewModel()
