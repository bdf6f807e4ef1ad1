/*
 * Turns the result of a purchases query into exactly one of two callbacks. Purchases are checked
 * in list order, and the first one in the PURCHASED state ends the scan, so later purchases are
 * not looked at.
 */
package app.volume.scheduling;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import appstate.AppThemeBinding;
import kotlin.jvm.functions.Function0;

/**
 * Result of the subscription query that BillingActionRunner mode 0 starts (kind 5, the only kind
 * the app builds): onFound runs when the query succeeds with at least one PURCHASED subscription,
 * onNone in every other case (a failed query, an empty list, only pending purchases).
 */
public final class ScheduleEventTask implements PurchasesResponseListener {
    public final int kind;
    public final AppThemeBinding binding;
    public final Function0 onFound;
    public final Function0 onNone;

    public ScheduleEventTask(int kind, AppThemeBinding binding, Function0 onFound, Function0 onNone) {
        this.kind = kind;
        this.binding = binding;
        this.onFound = onFound;
        this.onNone = onNone;
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // A null list is treated like an empty one. With one pending and one PURCHASED purchase,
        // the PURCHASED one is found whatever its position.
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                // 1 is Purchase.PurchaseState.PURCHASED
                if (purchase.getPurchaseState() == 1) {
                    // The return skips onNone, so the two callbacks never both run.
                    this.onFound.invoke();
                    return;
                }
            }
        }
        this.onNone.invoke();
    }
}
