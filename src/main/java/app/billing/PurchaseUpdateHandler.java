package app.billing;

import appstate.AppThemeBinding;

import coroutinekit.CoroutineLauncher;
import coroutinekit.DispatcherHolder;

import app.compat.CompatHelper;

import billingcore.BillingResponse;

import helpers.MathUtils;

import helpers.ViewFinder;

import runtime.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.List;

import functions.ZeroArgFunction;

/**
 * Maps billing results onto stored subscription state and the binding's success and failure
 * callbacks.
 */
public final class PurchaseUpdateHandler {
    public final AppThemeBinding binding;

    public PurchaseUpdateHandler(AppThemeBinding appThemeBinding) {
        this.binding = appThemeBinding;
    }

    public void onAcknowledgeResponse(BillingResponse billingResult) {
        Intrinsics.requireParameter(billingResult, "billingResult");
        int responseCode = billingResult.responseCode;
        AppThemeBinding appThemeBinding = this.binding;
        // Codes 0 and 7 take the same path: the success callback runs, the subscribed flag is set
        // and SUBSCRIBED_ID is stored as an empty string.
        if (responseCode == 0) {
            ((ZeroArgFunction) appThemeBinding.onPurchaseSuccess).invoke();
            Context context = (Context) appThemeBinding.context;
            MathUtils.setSubscribed(context, true);
            MathUtils.saveString(context, "SUBSCRIBED_ID", "");
        } else if (responseCode == 7) {
            ((ZeroArgFunction) appThemeBinding.onPurchaseSuccess).invoke();
            Context context2 = (Context) appThemeBinding.context;
            MathUtils.setSubscribed(context2, true);
            MathUtils.saveString(context2, "SUBSCRIBED_ID", "");
        } else if (responseCode == 8) {
        } else {
            // Both failure groups run the failure callback and reset KEY_REMOVE_ADS to false. They
            // differ only in the log, which marks the first group as retried and the second as not
            // retryable.
            if (CompatHelper.setOf(new Integer[]{6, -1, 2}).contains(Integer.valueOf(responseCode))) {
                ((ZeroArgFunction) appThemeBinding.onAcknowledgeFailure).invoke();
                Context context3 = (Context) appThemeBinding.context;
                Intrinsics.requireNotNull(context3);
                SharedPreferences preferences = ViewFinder.getDefaultPreferences(context3);
                Intrinsics.requireParameter(preferences, "<set-?>");
                // Replaces the shared MathUtils.preferences with the default preferences before
                // writing to them.
                MathUtils.preferences = preferences;
                SharedPreferences.Editor edit = preferences.edit();
                if (edit != null) {
                    edit.putBoolean("KEY_REMOVE_ADS", false).apply();
                    Log.d("TAG", "Acknowledgement failed, Retrying -- Response Code: " + billingResult.responseCode + " -- Debug Message: " + billingResult.debugMessage);
                    return;
                }
                Intrinsics.throwUninitialized("editor");
                throw null;
            } else if (CompatHelper.setOf(new Integer[]{3, 5, -2}).contains(Integer.valueOf(responseCode))) {
                ((ZeroArgFunction) appThemeBinding.onAcknowledgeFailure).invoke();
                Context context4 = (Context) appThemeBinding.context;
                Intrinsics.requireNotNull(context4);
                SharedPreferences preferences2 = ViewFinder.getDefaultPreferences(context4);
                Intrinsics.requireParameter(preferences2, "<set-?>");
                MathUtils.preferences = preferences2;
                SharedPreferences.Editor edit2 = preferences2.edit();
                if (edit2 != null) {
                    edit2.putBoolean("KEY_REMOVE_ADS", false).apply();
                    Log.e("TAG", "Acknowledgement failed and cannot be retried -- Response Code: " + billingResult.responseCode + "-- Debug Message : " + billingResult.debugMessage);
                    return;
                }
                Intrinsics.throwUninitialized("editor");
                throw null;
            }
        }
    }

    public void onPurchasesUpdated(BillingResponse billingResult, List list) {
        Intrinsics.requireParameter(billingResult, "billingResult");
        // Only a successful result with a non-null list is acted on. Each purchase then gets its
        // own acknowledgement coroutine on the background dispatcher.
        if (billingResult.responseCode != 0 || list == null) {
            return;
        }
        for (Purchase purchase : (List<Purchase>) list) {
            CoroutineLauncher.launch(CoroutineLauncher.scopeOf(DispatcherHolder.background), null, new PurchaseAcknowledgeCoroutine(this.binding, purchase, null), 3);
        }
    }
}
