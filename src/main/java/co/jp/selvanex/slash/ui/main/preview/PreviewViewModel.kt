/*
 * Stateless view model that Koin injects into PreviewActivity.
 */
package co.jp.selvanex.slash.ui.main.preview

import co.bribemex.my.library.ui.component.BaseViewModel

class PreviewViewModel : BaseViewModel()
