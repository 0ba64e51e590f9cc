/*
 * Static premium information page for users who already subscribe. It loads nothing, and its only
 * control sends back to the activity's own back handling. The view is cached through onCacheView,
 * as on the subscription page.
 */
package co.jp.selvanex.slash.ui.main.my_page.premium

import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseFragment
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentPremiumInfoBinding
import org.koin.android.ext.android.inject

/**
 * The page My Page opens for a premium user instead of the subscription page.
 */
class PremiumInfoFragment : BaseFragment<FragmentPremiumInfoBinding, PremiumInfoViewModel>() {

    /**
     * Koin injects this view model, which holds no state and is used only through setupViewModel.
     */
    private val viewModel: PremiumInfoViewModel by inject()

    override fun onCacheView(): Boolean = true

    override fun setupViewModel(): PremiumInfoViewModel = viewModel

    override fun getBindingVariable(): Int = 1

    override fun onLoadView(): Int = R.layout.fragment_premium_info

    override fun onResumeView() {}

    override fun onViewActive() {
        compositeDisposable.add(binding.btnBack.reactiveClick {
            activity?.onBackPressed()
        })
    }
}
