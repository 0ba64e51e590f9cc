package co.jp.selvanex.slash.ui

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.Observer
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.bribemex.my.library.ui.component.BaseActivity
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.ActivitySplashBinding
import co.jp.selvanex.slash.ui.login.pre_login.PreLoginActivity
import co.jp.selvanex.slash.ui.login.profile.ProfileInputActivity
import co.jp.selvanex.slash.ui.main.MainActivity
import org.koin.android.ext.android.inject

/**
 * The launcher. It checks the stored token and routes like login does: no token or a 401 goes to
 * pre-login, a valid token without a profile to profile input, anything else to the main screen.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {

    private val sharedPreferencesUtil: SharedPreferencesUtil by inject()
    private val viewModel: SplashViewModel by inject()

    override fun setupViewModel(): SplashViewModel {
        return viewModel
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onLoadView(): Int {
        return R.layout.activity_splash
    }

    override fun onViewActive() {
        if (TextUtils.isEmpty(sharedPreferencesUtil.getString(PRE_TOKEN))) {
            openScreen(PreLoginActivity::class.java)
            return
        }
        viewModel.getMutableLiveData().observe(this, Observer {
            when {
                it.httpCode == 401 -> openScreen(PreLoginActivity::class.java)
                it.httpCode == HTTP_CODE_SUCCESS && it.data?.profile_id == null -> openScreen(ProfileInputActivity::class.java)
                else -> openScreen(MainActivity::class.java)
            }
        })
        viewModel.checkToken()
    }

    private fun openScreen(screen: Class<*>) {
        // CLEAR_TASK together with NEW_TASK leaves the new screen alone in the task.
        val intent = Intent(this, screen)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }
}
