/*
 * Stateless view model that Koin injects into PremiumInfoFragment.
 */
package co.jp.selvanex.slash.ui.main.my_page.premium

import co.bribemex.my.library.ui.component.BaseViewModel

class PremiumInfoViewModel : BaseViewModel()
