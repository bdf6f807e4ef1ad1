/*
 * Handles clicks on promotion views in NewHomePagerActivity. Kind 0 logs an analytics event. It
 * then launches the promoted app if the package named by PackageFileUtils.secondaryAdStore is
 * installed, or opens that app's Play Store page otherwise. Any other kind shows an interstitial
 * ad whose callback, an ActionInvoker in mode 0, opens AllStylesActivity.
 */
package app.home.pager;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import app.billing.PackageFileUtils;
import app.indexed.CommonUtils;
import app.promo.PromoApp;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.newHome.NewHomePagerActivity;

public final class PromoClickListener implements View.OnClickListener {
    public final int kind;
    public final NewHomePagerActivity activity;

    public PromoClickListener(NewHomePagerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final NewHomePagerActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                final int default_INDEX = NewHomePagerActivity.DEFAULT_INDEX;
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                // The event is logged before any branch, so it is recorded even when the app
                // cannot then be opened.
                CommonUtils.logAnalyticsEvent(instance, "Volume_Style_PromIC_Ad Clicked");
                final PromoApp promoApp = PackageFileUtils.secondaryAdStore;
                String packageName = null;
                if (promoApp != null) {
                    final String installedName = promoApp.getPackageName();
                    // Skipped when no promo app is set, its package name is null, or the package
                    // is not installed; all those cases fall through to the store page.
                    if (installedName != null && PackageFileUtils.isPackageInstalled(activity, installedName)) {
                        final PackageManager packageManager = activity.getPackageManager();
                        // secondaryAdStore is static and is read again here; the checkNotNull
                        // below throws if it was cleared between the two reads.
                        final PromoApp promoApp2 = PackageFileUtils.secondaryAdStore;
                        if (promoApp2 != null) {
                            packageName = promoApp2.getPackageName();
                        }
                        Intrinsics.checkNotNull(packageName);
                        final Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
                        // An installed package may have no launcher activity.
                        // getLaunchIntentForPackage then returns null and a short toast is shown
                        // instead.
                        if (launchIntentForPackage != null) {
                            activity.startActivity(launchIntentForPackage);
                            return;
                        }
                        Toast.makeText(activity, "App not found", 0).show();
                        return;
                    }
                }
                final PromoApp promoApp3 = PackageFileUtils.secondaryAdStore;
                // Builds the store details address from the promo app's package name and opens it
                // with ACTION_VIEW, leaving the choice of handler to the system.
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + (promoApp3 != null ? promoApp3.getPackageName() : packageName));
                activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            default: {
                final int default_INDEX = NewHomePagerActivity.DEFAULT_INDEX;
                // The ad label view from the included ad layout is passed along with the placement
                // key. ActionInvoker mode 0 opens AllStylesActivity when showInterstitial invokes
                // it.
                activity.getAdHelper().showInterstitial("INTERSTITIAL_VOLUME_STYLES_PAGER", activity, (TextView) activity.getBinding().includedAd.adLabel, new ActionInvoker(activity, 0));
                return;
            }
        }
    }
}
