package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import adsdata.AdsHolder;

import app.billing.PackageFileUtils;
import app.indexed.CommonUtils;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.allStyles.AllStylesActivity;

/**
 * Clicks of the all-styles header. Kind 0, the promo icon: opens the promoted app when it is
 * installed, else its store page. Any other kind, the back icon: goes back.
 */
public final class AllStylesClickListener implements View.OnClickListener {
    public final AllStylesActivity activity;
    public final int kind;

    public AllStylesClickListener(AllStylesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AllStylesActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                CommonUtils.logAnalyticsEvent(FirebaseAnalytics.getInstance(activity), "All_Styles_PromIC_Ad Clicked");
                List requests = PackageFileUtils.completedRequests;
                // The icon only shows once promo data is loaded, so the list has an entry here.
                if (requests == null || requests.isEmpty()) {
                    return;
                }
                String packageName = ((AdsHolder) requests.get(0)).getPackageName();
                if (packageName != null && PackageFileUtils.isPackageInstalled(activity, packageName)) {
                    Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                    if (launchIntent != null) {
                        activity.startActivity(launchIntent);
                        return;
                    }
                    Toast.makeText(activity, "App not found", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                return;
            }
            default:
                activity.onBackPressed();
                return;
        }
    }
}
