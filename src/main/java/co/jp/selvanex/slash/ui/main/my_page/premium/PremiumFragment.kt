/*
 * Shows the subscription product's price and starts its purchase through BillingManager. The
 * purchase is made for the user id stored under PRE_USER_ID. postPayLog sends the purchase token
 * through PremiumViewModel, which answers through the PremiumNavigator methods below. The loading
 * dialog and the page changes cast the activity to MainActivity, so this fragment assumes
 * MainActivity as its host.
 */
package co.jp.selvanex.slash.ui.main.my_page.premium

import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentPremiumBinding
import co.jp.selvanex.slash.manager.BillingManager
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.ui.main.MainActivity
import com.android.billingclient.api.SkuDetails
import org.koin.android.ext.android.inject

/**
 * The subscription page. The purchase itself comes back to MainActivity.onPurchasesUpdated, which
 * hands the purchase token to postPayLog while this page is on top.
 */
class PremiumFragment : BaseFragment<FragmentPremiumBinding, PremiumViewModel>(), PremiumNavigator {

    private val viewModel: PremiumViewModel by inject()
    private val sharedPreferencesUtil: SharedPreferencesUtil by inject()
    /**
     * This stays null until querySkuDetails answers. Only the first entry of the returned list is
     * kept.
     */
    private var skuDetails: SkuDetails? = null

    override fun onCacheView(): Boolean = true

    override fun setupViewModel(): PremiumViewModel = viewModel

    override fun getBindingVariable(): Int = 1

    override fun onLoadView(): Int = R.layout.fragment_premium

    override fun onResumeView() {}

    override fun onViewActive() {
        // The navigator is set before any request can run, so the results of postPayLog reach this
        // fragment.
        viewModel.setNavigator(this)
        compositeDisposable.add(binding.btnBack.reactiveClick {
            activity?.onBackPressed()
        })
        // Without a ready billing client no details arrive, and subscribing does nothing.
        BillingManager.querySkuDetails { list ->
            skuDetails = list?.firstOrNull()
            // A null or empty list leaves skuDetails null, and the price text is then cleared.
            binding.tvPremiumPrice.text = skuDetails?.price
        }
        compositeDisposable.add(binding.btnPremiumSubscribe.reactiveClick {
            // Taps are ignored while the product details are missing.
            val sku = skuDetails ?: return@reactiveClick
            // Nothing happens when the fragment is detached from its activity.
            activity?.let { BillingManager.enablePurchases(it, sharedPreferencesUtil.getInt(PRE_USER_ID), sku, null) }
        })
    }

    fun postPayLog(token: String) {
        // When detached, the log is not posted, and the token is not kept for later.
        activity?.let { viewModel.postPayLog(it as BaseActivity<*, *>, token) }
    }

    /**
     * The cast throws when the host is not MainActivity.
     */
    override fun showDialog(isShow: Boolean) {
        activity?.let {
            if (isShow) {
                (it as MainActivity).showDialogLoading()
            } else {
                (it as MainActivity).dissDialogLoading()
            }
        }
    }

    // The success page replaces this one, so going back from it leaves the premium pages.
    override fun postLogSuccess() {
        (activity as MainActivity).popFragment()
        (activity as MainActivity).pushFragment(PremiumSuccessFragment())
    }

    /**
     * Error display is left to the shared server-error handler, with the HTTP code.
     */
    override fun postLogError(error: Error, httpCode: Int) {
        activity?.let { handleErrorFromServer(it as BaseActivity<*, *>, error, httpCode) }
    }
}
