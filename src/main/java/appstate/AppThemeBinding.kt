/*
 * Wraps Play Billing connections for screens that check or acknowledge purchases. Every public
 * check goes through startBilling, which builds and connects a fresh client and then runs a
 * follow-up: a BillingActionRunner that queries subscriptions and picks one of two callbacks.
 * Acknowledgement runs separately through runBillingFlow on the IO dispatcher. The two callbacks
 * given at construction are shared by the purchase listener and by checkPurchases.
 */
package appstate

import android.content.Context
import android.util.Log
import app.billing.BillingActionRunner
import app.billing.BillingQueryCoroutine
import app.billing.PurchaseUpdateHandler
import app.ui.callbacks.PurchaseActions
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's Play Billing wrapper. Each screen that needs billing builds one with two callbacks:
 * onPurchaseSuccess runs when a purchase is acknowledged (PurchaseUpdateHandler) or when
 * checkPurchases finds one; onAcknowledgeFailure runs when an acknowledgement fails or
 * checkPurchases finds none. Every operation first connects a new BillingClient whose purchases
 * listener is purchaseUpdateHandler. With no Play Store the connection fails and only the error
 * callbacks run.
 *
 * The constructor parameter names are the ones the Kotlin callers name.
 */
class AppThemeBinding(
    activity: Context,
    ItemClickListener: () -> Any?,
    ClickListener: () -> Any?
) {
    @JvmField
    val context: Context = activity

    /**
     * The constructor's first callback, passed as ItemClickListener, becomes onPurchaseSuccess,
     * and the second, ClickListener, becomes onAcknowledgeFailure. Callers passing them by
     * position must keep that order.
     */
    @JvmField
    val onPurchaseSuccess: () -> Any? = ItemClickListener

    @JvmField
    val onAcknowledgeFailure: () -> Any? = ClickListener

    /**
     * Null until the first startBilling; each later call replaces it with the newest client.
     */
    @JvmField
    var billingClient: BillingClient? = null

    /**
     * Declared after the context and the callbacks, so those fields are already set when
     * PurchaseUpdateHandler receives this. billingClient is still null at that point.
     */
    @JvmField
    val purchaseUpdateHandler: PurchaseUpdateHandler = PurchaseUpdateHandler(this)

    /**
     * Connects a new client (pending purchases enabled) and runs action once the connection is
     * set up, or onError when setup fails.
     */
    fun startBilling(action: () -> Any?, onError: () -> Any?) {
        val client = BillingClient.newBuilder(context)
            .setListener(purchaseUpdateHandler)
            .enablePendingPurchases()
            .build()
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    action()
                } else {
                    Log.d("TAG", "onBillingSetupFinished: " + billingResult.responseCode + " " + billingResult.debugMessage)
                    onError()
                }
            }

            // A drop after setup only logs: nothing reconnects, and neither action nor onError
            // runs.
            override fun onBillingServiceDisconnected() {
                Log.d("TAG", "onBillingServiceDisconnected")
            }
        })
    }

    /**
     * Looks for an active subscription: showLoader runs when one is found, dismissLoader when
     * there is none or billing cannot connect. The same check as checkSubscriptions, under the
     * name the purchase screen uses.
     */
    fun start(showLoader: () -> Any?, dismissLoader: () -> Any?) {
        checkSubscriptions(showLoader, dismissLoader)
    }

    /** onSubscribed runs when a subscription is found, onNoSubscription otherwise. */
    fun checkSubscriptions(onSubscribed: () -> Any?, onNoSubscription: () -> Any?) {
        // onNoSubscription serves twice, as the runner's no-subscription branch and as the
        // connection error path, so a caller cannot tell the two apart.
        startBilling(BillingActionRunner(this, onSubscribed, onNoSubscription), onNoSubscription)
    }

    /**
     * Runs onConnected once billing is connected, then looks for a subscription: when one is
     * found onPurchaseSuccess runs; when none is, PurchaseActions kind 5 clears SUBSCRIBED_ID and
     * the subscribed flag and runs onNone and onAcknowledgeFailure. onNone also runs when billing
     * cannot connect.
     */
    fun checkPurchases(onConnected: () -> Any?, onNone: () -> Any?) {
        startBilling({
            // onConnected runs before the subscription query starts, inside the connection
            // callback.
            onConnected()
            BillingActionRunner(this, onPurchaseSuccess, PurchaseActions(5, this, onNone)).invoke()
        }, onNone)
    }

    companion object {
        /**
         * Acknowledges a purchase that is PURCHASED and not yet acknowledged: BillingQueryCoroutine
         * calls acknowledgePurchase on the IO dispatcher, and the result reaches
         * purchaseUpdateHandler. Any other purchase is left alone. (BillingContinuation is the
         * decompiled form of this function's continuation.)
         */
        @JvmStatic
        suspend fun runBillingFlow(binding: AppThemeBinding, purchase: Purchase?): Any? {
            // Example: a pending purchase, or one whose isAcknowledged is true, returns Unit
            // without building params or switching threads.
            if (purchase == null || purchase.purchaseState != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged) {
                return Unit
            }
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            // withContext suspends the caller until the block finishes on Dispatchers.IO, and
            // returns the block's result.
            @Suppress("UNCHECKED_CAST")
            val acknowledge = BillingQueryCoroutine(binding, params, null) as suspend CoroutineScope.() -> Any?
            return withContext(Dispatchers.IO, acknowledge)
        }
    }
}
