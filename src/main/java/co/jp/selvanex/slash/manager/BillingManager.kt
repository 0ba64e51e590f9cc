/*
 * Wraps the Play Billing client in one shared object. setUpBillingClient must run first, because
 * every other call goes through the client it stores and does nothing while that client is null.
 * querySkuDetails fetches the single monthly subscription SKU, and its SkuDetails is passed to
 * enablePurchases to open the purchase screen. The outcome of that screen arrives at the
 * PurchasesUpdatedListener given at setup. A Purchase from there can be handed to handlePurchase,
 * which marks the user premium in AppManager and acknowledges the purchase when needed.
 * consumePurchase is a separate path for consumable tokens.
 */
package co.jp.selvanex.slash.manager

import android.app.Activity
import android.content.Context
import co.bribemex.my.library.system.Constants
import co.bribemex.my.library.utils.Logger
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

object BillingManager : Constants {
    /**
     * Each setup call replaces this client. The private setter means only setUpBillingClient
     * assigns it, though callers may read it.
     */
    var billingClient: BillingClient? = null
        private set

    /**
     * The callback receives the response code and whether it was OK. A later disconnect also
     * reports through it, as code -1 with false, so it can fire more than once per setup.
     */
    fun setUpBillingClient(context: Context, listener: PurchasesUpdatedListener, callBack: ((Int, Boolean) -> Unit)? = null) {
        // enablePendingPurchases lets purchases arrive in the PENDING state, which handlePurchase
        // logs but does not grant.
        billingClient =
            BillingClient.newBuilder(context).enablePendingPurchases().setListener(listener)
                .build()

        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Logger.e("Billing: BillingClient.BillingResponseCode.OK")
                    callBack?.invoke(billingResult.responseCode, true)
                } else {
                    Logger.e("Billing: billingResult.responseCode: " + billingResult.responseCode)
                    callBack?.invoke(billingResult.responseCode, false)
                }
            }

            override fun onBillingServiceDisconnected() {
                Logger.e("Billing: onBillingServiceDisconnected")
                callBack?.invoke(-1, false)
            }
        })
    }

    fun querySkuDetails(callBack: ((List<SkuDetails>?) -> Unit)?) {
        // Only this one SKU is requested, and as a subscription type, so the returned details can
        // only describe it.
        val skuList = mutableListOf<String>().apply {
            add("ballet_subscription_monthly")
        }
        val params = SkuDetailsParams.newBuilder().apply {
            setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
        }

        billingClient?.querySkuDetailsAsync(params.build(), object : SkuDetailsResponseListener {
            override fun onSkuDetailsResponse(result: BillingResult, list: MutableList<SkuDetails>?) {
                Logger.e("Billing: querySkuDetails, responseCode: " + result.responseCode)
                Logger.e("Billing: querySkuDetails, skuDetailsList:  " + list?.size)
                // A non-OK code and a null list are both reported as null, so a caller cannot tell
                // them apart. An OK result with an empty list is passed on as empty.
                if (result.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                    callBack?.invoke(list)
                } else {
                    callBack?.invoke(null)
                }
            }
        })
    }

    fun enablePurchases(activity: Activity, userId: Int, skuDetail: SkuDetails, callBack: ((Int) -> Unit)?) {
        Logger.e("Billing: " + skuDetail.sku + " " + skuDetail.price + " " + skuDetail.type)

        val billingParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetail).build()
        // If the client is null, the callback is never invoked. Otherwise it receives the code for
        // launching the flow, not the purchase outcome, which comes later through the setup
        // listener.
        val billingResult = billingClient?.launchBillingFlow(activity, billingParams)
        if (billingResult != null) {
            callBack?.invoke(billingResult.responseCode)
        }
    }

    /**
     * Method thực hiện các hành động xử lí sau thanh toán
     */
    fun handlePurchase(purchase: Purchase, onPostLog: ((String) -> Unit)? = null) {
        Logger.e("Billing: handlePurchase," + purchase.purchaseState)

        // Only PURCHASED grants premium. PENDING is just logged, and any other state is ignored.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val purchaseToken = purchase.purchaseToken
            val orderId = purchase.orderId
            val payLoad = purchase.developerPayload
            Logger.e("Billing: handlePurchase, Purchase.PurchaseState.PURCHASED")
            Logger.e("Billing: handlePurchase, OrderId:\n $orderId")
            Logger.e("Billing: handlePurchase, PayLoad:\n $payLoad")
            Logger.e("Billing: handlePurchase, PackageName:\n " + purchase.packageName)
            Logger.e("Billing: handlePurchase, accountID:\n " + purchase.accountIdentifiers)

            // Premium is set and the token is posted before acknowledgement is requested. The
            // acknowledge result is only logged and does not change this flag.
            AppManager.userIsPremium = true
            onPostLog?.invoke(purchaseToken)

            // Acknowledging only unacknowledged purchases lets the same Purchase pass through here
            // again without sending a second request.
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
                billingClient?.acknowledgePurchase(acknowledgePurchaseParams, object : AcknowledgePurchaseResponseListener {
                    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
                        Logger.e("Billing: handlePurchase, acknowledgePurchase: " + result.responseCode)
                    }
                })
            }
        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            Logger.e("Billing: handlePurchase, Purchase.PurchaseState.PENDING")
        }
    }

    /**
     * Xóa dữ liệu purchase type consumable
     */
    fun consumePurchase(token: String) {
        // The consume outcome is only logged, and nothing is reported back to the caller.
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build()
        billingClient?.consumeAsync(consumeParams, object : ConsumeResponseListener {
            override fun onConsumeResponse(result: BillingResult, text: String?) {
                Logger.e("Billing: consumePurchase, result: " + result.responseCode)
                Logger.e("Billing: consumePurchase, text: $text")
            }
        })
    }
}
