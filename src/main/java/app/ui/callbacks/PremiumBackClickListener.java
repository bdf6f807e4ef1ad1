/*
 * Handles clicks on the purchase screen, with the kind set at construction choosing the action.
 * Kind 0 decides where back leads from sourceScreen and isLocked, logging one analytics event
 * before leaving. The rewarded-ad path leaves closing the screen to the ad holder's callback.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.indexed.CommonUtils;
import app.ads.RewardedAdHolder;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.ChooseThemeActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.HomeActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PurchasePremiumActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;

/**
 * Kind 0 handles back navigation from the purchase screen. Any other kind calls
 * RewardedAdHolder.show with PremiumActionCallback kind 6, which sets result -1 and finishes.
 */
public final class PremiumBackClickListener implements View.OnClickListener {
    public final PurchasePremiumActivity activity;
    public final int kind;

    public PremiumBackClickListener(PurchasePremiumActivity purchasePremiumActivity, int kind) {
        this.kind = kind;
        this.activity = purchasePremiumActivity;
    }

    @Override
    public final void onClick(View view) {
        PurchasePremiumActivity purchasePremiumActivity = this.activity;
        switch (this.kind) {
            case 0:
                // When the screen came from home, the listener logs which of the two events
                // isLocked selects, then just finishes, which returns to the screen below it.
                if (Intrinsics.areEqual(purchasePremiumActivity.sourceScreen, "fromMain")) {
                    if (purchasePremiumActivity.isLocked) {
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(purchasePremiumActivity);
                        Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(...)");
                        CommonUtils.logAnalyticsEvent(analytics, "bakHomProIcn_actn");
                    } else {
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(purchasePremiumActivity);
                        Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(...)");
                        CommonUtils.logAnalyticsEvent(analytics, "bakHomProIcn_noActn");
                    }
                    purchasePremiumActivity.finish();
                    return;
                }
                // For every other source, the event logged also depends on isLocked, and the log
                // happens before any navigation.
                if (purchasePremiumActivity.isLocked) {
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(purchasePremiumActivity);
                    Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(...)");
                    CommonUtils.logAnalyticsEvent(analytics, "retrng_proScrnBak_Actn");
                } else {
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(purchasePremiumActivity);
                    Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(...)");
                    CommonUtils.logAnalyticsEvent(analytics, "retrng_proScrenBak_noActn");
                }
                // Any source other than fromMain or fromSplash, including a null one, goes
                // straight to HomeActivity.
                if (!Intrinsics.areEqual(purchasePremiumActivity.sourceScreen, "fromSplash")) {
                    Intent intent = new Intent(purchasePremiumActivity, HomeActivity.class);
                    // The same flag value is used for all three new-screen launches in kind 0.
                    intent.addFlags(805306368);
                    purchasePremiumActivity.startActivity(intent);
                    purchasePremiumActivity.finish();
                    return;
                }
                // From the splash screen, the settings preferences are loaded into the static
                // CommonUtils.settingsPrefs so other code can share them.
                CommonUtils.settingsPrefs = purchasePremiumActivity.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
                SharedPreferences sharedPreferences = CommonUtils.settingsPrefs;
                // If the preferences are null or no theme has been chosen yet, the user is sent to
                // theme selection instead of home.
                if (sharedPreferences == null || !sharedPreferences.getBoolean("Key_is_theme_selected", false)) {
                    Intent themeIntent = new Intent(purchasePremiumActivity, ChooseThemeActivity.class);
                    // from=fromPremium tells ChooseThemeActivity which screen opened it.
                    themeIntent.putExtra("from", "fromPremium");
                    themeIntent.addFlags(805306368);
                    purchasePremiumActivity.startActivity(themeIntent);
                    purchasePremiumActivity.finish();
                    return;
                }
                Intent homeIntent = new Intent(purchasePremiumActivity, HomeActivity.class);
                homeIntent.addFlags(805306368);
                purchasePremiumActivity.startActivity(homeIntent);
                purchasePremiumActivity.finish();
                return;
            default:
                // adPending is set before RewardedAdHolder.show, so it is already true even if the
                // callback runs during show.
                purchasePremiumActivity.adPending = true;
                Lazy lazyValue = VolumeStyleApplication.lazyValue;
                RewardedAdHolder.getRewardedAdManager().show(purchasePremiumActivity, new PremiumActionCallback(purchasePremiumActivity, 6));
                return;
        }
    }
}
