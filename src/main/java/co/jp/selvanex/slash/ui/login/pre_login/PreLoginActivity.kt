/*
 * Routes the user from the pre-login screen. Login and sign-up open on top of this screen, so
 * pressing back returns here. Guest entry marks the session as skipped, then starts the main
 * screen in a fresh task. Close just finishes this activity.
 */
package co.jp.selvanex.slash.ui.login.pre_login

import android.content.Intent
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseActivity
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.ActivityPreLoginBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.ui.login.login.LoginActivity
import co.jp.selvanex.slash.ui.login.resgister.RegisterActivity
import co.jp.selvanex.slash.ui.main.MainActivity
import org.koin.android.ext.android.inject

/**
 * The first screen without a session: log in, sign up, or look around as a guest.
 */
class PreLoginActivity : BaseActivity<ActivityPreLoginBinding, PreLoginViewModel>() {

    /**
     * Koin injects this view model, and setupViewModel hands it to the base activity.
     */
    private val viewModel: PreLoginViewModel by inject()

    override fun setupViewModel(): PreLoginViewModel {
        return viewModel
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onLoadView(): Int {
        return R.layout.activity_pre_login
    }

    override fun onViewActive() {
        compositeDisposable.add(binding.btnLogin.reactiveClick {
            startActivity(Intent(this, LoginActivity::class.java))
        })
        compositeDisposable.add(binding.btnSignup.reactiveClick {
            startActivity(Intent(this, RegisterActivity::class.java))
        })
        // A guest enters the main screen with the skip flag; a 401 then no longer sends it back
        // here.
        compositeDisposable.add(binding.btnSkipLogin.reactiveClick {
            // The flag is set before MainActivity starts, so it is already true when that screen
            // first runs.
            AppManager.isSkiplogin = true
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra(MainActivity.BUNDLE_SKIP_LOGIN, true)
            // CLEAR_TASK together with NEW_TASK empties the current task, so back from the main
            // screen cannot return to this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        })
        compositeDisposable.add(binding.ivPreLoginClose.reactiveClick {
            finish()
        })
    }
}
