/*
 * Stateless view model that Koin injects into PreLoginActivity.
 */
package co.jp.selvanex.slash.ui.login.pre_login

import co.bribemex.my.library.ui.component.BaseViewModel

class PreLoginViewModel : BaseViewModel()
