/*
 * Receives billing library callbacks for the binding, covering new purchases and acknowledgement
 * results. For a successful purchase update, each purchase is handed to its own
 * PurchaseAcknowledgeCoroutine on the IO dispatcher. The acknowledgement response then decides
 * whether the binding's success or failure callback runs. It also decides which subscription and
 * ad-removal values are written to preferences. Both paths read the binding's context and callback
 * fields, so the callbacks must be set before billing events arrive.
 */
package app.billing;

import appstate.AppThemeBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.collections.SetsKt;

import com.android.billingclient.api.BillingResult;

import helpers.MathUtils;

import helpers.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PurchaseUpdateHandler implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {
    public final AppThemeBinding binding;

    public PurchaseUpdateHandler(AppThemeBinding appThemeBinding) {
        this.binding = appThemeBinding;
    }

    @Override // com.android.billingclient.api.AcknowledgePurchaseResponseListener
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        AppThemeBinding appThemeBinding = this.binding;
        // OK (0) and ITEM_ALREADY_OWNED (7) take identical steps. The success callback runs,
        // subscribed is stored as true, and SUBSCRIBED_ID is overwritten with an empty string.
        if (responseCode == 0) {
            ((Function0) appThemeBinding.onPurchaseSuccess).invoke();
            Context context = (Context) appThemeBinding.context;
            MathUtils.setSubscribed(context, true);
            MathUtils.saveString(context, "SUBSCRIBED_ID", "");
        } else if (responseCode == 7) {
            ((Function0) appThemeBinding.onPurchaseSuccess).invoke();
            Context context2 = (Context) appThemeBinding.context;
            MathUtils.setSubscribed(context2, true);
            MathUtils.saveString(context2, "SUBSCRIBED_ID", "");
        } else if (responseCode == 8) {
        } else {
            // ERROR, SERVICE_DISCONNECTED and SERVICE_UNAVAILABLE (6, -1, 2) run the failure
            // callback and set KEY_REMOVE_ADS to false. The result is logged at debug level with
            // its debug message.
            if (SetsKt.setOf(new Integer[]{6, -1, 2}).contains(Integer.valueOf(responseCode))) {
                ((Function0) appThemeBinding.onAcknowledgeFailure).invoke();
                Context context3 = (Context) appThemeBinding.context;
                Intrinsics.checkNotNull(context3);
                SharedPreferences preferences = ViewFinder.getDefaultPreferences(context3);
                Intrinsics.checkNotNullParameter(preferences, "<set-?>");
                // Also replaces the shared MathUtils.preferences field with the default
                // preferences before editing them.
                MathUtils.preferences = preferences;
                SharedPreferences.Editor edit = preferences.edit();
                if (edit != null) {
                    // apply writes asynchronously, so a read made immediately afterwards on
                    // another preferences instance may not see the change yet.
                    edit.putBoolean("KEY_REMOVE_ADS", false).apply();
                    Log.d("TAG", "Acknowledgement failed, Retrying -- Response Code: " + billingResult.getResponseCode() + " -- Debug Message: " + billingResult.getDebugMessage());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            } else if (SetsKt.setOf(new Integer[]{3, 5, -2}).contains(Integer.valueOf(responseCode))) {
                ((Function0) appThemeBinding.onAcknowledgeFailure).invoke();
                Context context4 = (Context) appThemeBinding.context;
                Intrinsics.checkNotNull(context4);
                SharedPreferences preferences2 = ViewFinder.getDefaultPreferences(context4);
                Intrinsics.checkNotNullParameter(preferences2, "<set-?>");
                MathUtils.preferences = preferences2;
                SharedPreferences.Editor edit2 = preferences2.edit();
                if (edit2 != null) {
                    edit2.putBoolean("KEY_REMOVE_ADS", false).apply();
                    Log.e("TAG", "Acknowledgement failed and cannot be retried -- Response Code: " + billingResult.getResponseCode() + "-- Debug Message : " + billingResult.getDebugMessage());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            }
        }
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only response code 0 with a non-null list proceeds. Cancellations and errors in a
        // purchase update are ignored here.
        if (billingResult.getResponseCode() != 0 || list == null) {
            return;
        }
        for (Purchase purchase : (List<Purchase>) list) {
            // Each purchase gets a new CoroutineScope on the IO dispatcher, so the launches run
            // independently and are never cancelled together. The scope is not stored anywhere.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseAcknowledgeCoroutine(this.binding, purchase, null));
        }
    }
}
