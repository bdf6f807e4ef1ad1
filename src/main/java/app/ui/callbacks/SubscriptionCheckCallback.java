/*
 * Receives the result of a subscription check on the purchase screen, with kind 0 for an existing
 * subscription and any other kind for none. Both paths update statusText and the shared
 * preferences through MathUtils, then call onDone last. Because onDone runs last, its code sees
 * the updated state.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import helpers.ViewFinder;
import kotlin.jvm.internal.Intrinsics;
import helpers.MathUtils;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PurchasePremiumActivity;

public final class SubscriptionCheckCallback implements Function0 {
    public final PurchasePremiumActivity activity;
    /**
     * Runs after each branch has finished updating the view and preferences.
     */
    public final Function0 onDone;
    public final int kind;

    public SubscriptionCheckCallback(PurchasePremiumActivity purchasePremiumActivity, Function0 onDone, int kind) {
        this.kind = kind;
        this.activity = purchasePremiumActivity;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        Function0 doneCallback = this.onDone;
        PurchasePremiumActivity purchasePremiumActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int defaultIndex = PurchasePremiumActivity.DEFAULT_INDEX;
                Log.d("TAG", "checkSubscriptionPremiumActivity: onAlreadySubscribed");
                Intrinsics.checkNotNull(purchasePremiumActivity);
                MathUtils.setPreferences(ViewFinder.getDefaultPreferences(purchasePremiumActivity));
                // statusText is shown only while KEY_REMOVE_ADS is false, so a subscriber who has
                // also removed ads does not see it.
                if (!MathUtils.getPreferences().getBoolean("KEY_REMOVE_ADS", false)) {
                    purchasePremiumActivity.getBinding().statusText.setVisibility(View.VISIBLE);
                } else {
                    purchasePremiumActivity.getBinding().statusText.setVisibility(View.GONE);
                }
                // The subscribed flag is set after the view update and before onDone.
                MathUtils.setSubscribed(purchasePremiumActivity, true);
                doneCallback.invoke();
                return unitValue;
            }
            default: {
                int defaultIndex = PurchasePremiumActivity.DEFAULT_INDEX;
                Log.d("TAG", "checkSubscriptionPremiumActivity: onNoSubscription");
                // With no subscription, statusText is hidden whatever KEY_REMOVE_ADS held before.
                purchasePremiumActivity.getBinding().statusText.setVisibility(View.GONE);
                SharedPreferences preferences = ViewFinder.getDefaultPreferences(purchasePremiumActivity);
                Intrinsics.checkNotNullParameter(preferences, "<set-?>");
                MathUtils.preferences = preferences;
                SharedPreferences.Editor editor = preferences.edit();
                // If the editor is null, the kotlin helper throws, so throw null is never reached.
                if (editor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editor");
                    throw null;
                }
                // KEY_REMOVE_ADS is cleared, so an earlier purchase no longer removes ads.
                editor.putBoolean("KEY_REMOVE_ADS", false).apply();
                doneCallback.invoke();
                return unitValue;
            }
        }
    }
}
