package co.jp.selvanex.slash.ui.main.my_page.premium

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Parcel
import android.view.View
import co.bribemex.my.library.di.module.SharedPreferencesUtil
import co.jp.selvanex.slash.AppRun
import co.jp.selvanex.slash.AppRun.main
import co.jp.selvanex.slash.AppRun.settle
import co.jp.selvanex.slash.AppRun.top
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.manager.BillingManager
import co.jp.selvanex.slash.manager.MandalaDataManager
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.my_page.MyPageFragment
import co.jp.selvanex.slash.ui.main.my_page.mandala.MandalaRun
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The premium pages from My Page, subscribing through the billing library, and the purchase log. */
@RunWith(RobolectricTestRunner::class)
class PremiumFragmentTest {
    @After
    fun tearDown() {
        AppManager.userIsPremium = false
        AppRun.reset()
    }

    /** Taps as a user would: time passes before and after, so the screens' delayed work runs (MandalaRun.click keeps the views' click throttle). */
    private fun tap(id: Int) {
        settle(); MandalaRun.click(main.findViewById<View>(id)); settle()
    }

    /**
     * A Play Store on the device, bound as the billing library binds it: every call answers OK with
     * no data, so the library connects and the store offers no product.
     */
    private fun playStore() {
        val app = RuntimeEnvironment.getApplication()
        val store = ComponentName("com.android.vending", "BillingService")
        val intent = Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage(store.packageName)
        shadowOf(app.packageManager).addServiceIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForService(store, IntentFilter(intent.action))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(intent).setComponent(store), store, object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                reply?.writeNoException()
                reply?.writeInt(0)
                return true
            }
        })
    }

    /** My Page of a new account, once the stand-in's pay status (unpaid) has arrived. */
    private fun openMyPage() {
        AppRun.signIn(AppRun.account())
        GlobalContext.get().koin.get<SharedPreferencesUtil>().put("pre.app.new.install", false) // not a first run: no mandala tutorial
        MandalaDataManager.isShowMandalaTutorial = false
        AppManager.userIsPremium = true
        AppRun.launch(MainActivity::class.java)
        assertTrue(AppRun.waitUntil { !AppManager.userIsPremium })
        tap(R.id.navigation_my_page)
        assertTrue(AppRun.waitUntil { top() is MyPageFragment })
    }

    @Test
    fun subscribingStaysUnpaidWhenTheStoreOffersNothingAndAPurchaseIsLoggedThenShowsTheInfoPage() {
        playStore()
        openMyPage()
        assertTrue(AppRun.waitUntil { BillingManager.billingClient!!.isReady })
        tap(R.id.rlPremium)
        assertTrue(AppRun.waitUntil { top() is PremiumFragment })
        tap(R.id.btnPremiumSubscribe)
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == ProxyBillingActivity::class.java.name })
        assertFalse(AppManager.userIsPremium)

        // The library reports a purchase made in the store: it is logged, then the success page shows.
        val purchase = Purchase("""{"orderId":"GPA.1","packageName":"co.jp.selvanex.slash","productId":"ballet_subscription_monthly",
            |"purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","acknowledged":true}""".trimMargin(), "signature")
        main.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), mutableListOf(purchase))
        assertTrue(AppRun.waitUntil { top() is PremiumSuccessFragment })
        assertTrue(AppManager.userIsPremium)
        main.onBackPressed()
        assertTrue(AppRun.waitUntil { top() is MyPageFragment })
        tap(R.id.rlPremium)
        assertTrue(AppRun.waitUntil { top() is PremiumInfoFragment })
    }

    @Test
    fun withoutAStoreMyPageOpensNoPremiumPage() {
        openMyPage()
        assertTrue(AppRun.waitUntil { BillingManager.billingClient != null })
        tap(R.id.rlPremium)
        assertFalse(BillingManager.billingClient!!.isReady)
        assertTrue(top() is MyPageFragment)
    }
}
