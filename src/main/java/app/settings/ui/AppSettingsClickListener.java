/*
 * Handles taps on several settings-screen views, with the behavior chosen by an integer code given
 * at construction. Code 0 logs an analytics event. It then either launches a promoted app, if the
 * package named by the static secondary ad store is installed, or opens that package's store
 * details page. Code 1 forwards to the activity's back handling, code 2 opens the premium purchase
 * screen, and any other code opens the theme chooser. The ad store field is read more than once
 * per tap, and its value at each read decides the outcome.
 */
package app.settings.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.PackageFileUtils;
import kotlin.jvm.internal.Intrinsics;
import adsdata.AdsHolder;
import app.indexed.CommonUtils;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.ChooseThemeActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PurchasePremiumActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.AppSettingsActivity;

public final class AppSettingsClickListener implements View.OnClickListener {
   public final int id;
   public final AppSettingsActivity activity;

   public AppSettingsClickListener(AppSettingsActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      AppSettingsActivity activity = this.activity;
      switch (this.id) {
         case 0: {
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
            CommonUtils.logAnalyticsEvent(instance, "Settings_PromIC_Ad Clicked");
            AdsHolder adsHolder = PackageFileUtils.secondaryAdStore;
            String packageName = null;
            if (adsHolder != null) {
               String adPackage = adsHolder.getPackageName();
               // Both a non-null holder and a non-null package name are needed for the installed
               // check. Otherwise control falls through to the store-page branch below.
               if (adPackage != null && PackageFileUtils.isPackageInstalled(activity, adPackage)) {
                  // The promoted app is installed: open it directly
                  PackageManager packageManager = activity.getPackageManager();
                  // The static holder is read again instead of reusing adPackage, so the name
                  // passed on is whatever the field holds at this point.
                  AdsHolder currentHolder = PackageFileUtils.secondaryAdStore;
                  if (currentHolder != null) {
                     packageName = currentHolder.getPackageName();
                  }

                  // Throws if the holder became null between the two reads, because packageName is
                  // still null in that case.
                  Intrinsics.checkNotNull(packageName);
                  Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
                  if (launchIntent != null) {
                     activity.startActivity(launchIntent);
                     return;
                  }

                  // The package is installed but has no launch intent, so the user only sees a
                  // short toast and no store page opens.
                  Toast.makeText(activity, "App not found", 0).show();
                  return;
               }
            }

            // Reached when there is no holder, no package name, or the package is not installed;
            // the VIEW intent lets the system choose an app to show the page.
            AdsHolder currentHolder = PackageFileUtils.secondaryAdStore;
            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + (currentHolder != null ? currentHolder.getPackageName() : packageName));
            activity.startActivity(new Intent("android.intent.action.VIEW", uri));
            return;
         }
         case 1:
            // Back handling is left entirely to the activity.
            activity.onBackRequested();
            return;
         case 2:
            activity.startActivity(new Intent(activity, PurchasePremiumActivity.class));
            return;
         default:
            activity.startActivity(new Intent(activity, ChooseThemeActivity.class));
            return;
      }
   }
}
