/*
 * Shows or hides the home screen's promo banner when a Boolean event arrives. The Boolean is only
 * type- and null-checked; the decision comes from the default preferences. When
 * "PROM_BN_AD_DOWNLOAD" is true the container becomes visible, and if
 * PackageFileUtils.primaryAdStore is set a banner is loaded into the promo image and title.
 * Otherwise the container is hidden. Both index branches run these same steps, and each stores the
 * preferences in the shared static MathUtils.preferences.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import adsdata.AdsHolder;
import app.ads.AdManager;
import app.billing.PackageFileUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import helpers.MathUtils;
import helpers.ViewFinder;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.HomeActivity;

public final class PromoBannerCallback implements Function1 {

    /**
     * Chooses between two branches that behave the same; 0 selects the first and any other value
     * the second.
     */
    public final int index;
    public final HomeActivity activity;

    public PromoBannerCallback(HomeActivity homeActivity, int i) {
        index = i;
        activity = homeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                ((Boolean) obj).getClass();
                int i = HomeActivity.DEFAULT_FLAG;
                HomeActivity homeActivity = this.activity;
                SharedPreferences preferences = ViewFinder.getDefaultPreferences(homeActivity);
                Intrinsics.checkNotNullParameter(preferences, "<set-?>");
                // The shared static MathUtils.preferences is overwritten with the current default
                // preferences on every call, which other code can read.
                MathUtils.preferences = preferences;
                // A missing key counts as false, so the banner stays hidden until the flag is
                // written.
                if (preferences.getBoolean("PROM_BN_AD_DOWNLOAD", false)) {
                    homeActivity.getBinding().promoContainer.setVisibility(View.VISIBLE);
                    // If no ad store is loaded yet, the container is shown but left empty.
                    if (PackageFileUtils.primaryAdStore != null) {
                        AdManager adHelper = homeActivity.getAdHelper();
                        ShapeableImageView shapeableImageView = homeActivity.getBinding().promoImage;
                        int i2 = homeActivity.bannerIndex;
                        AdsHolder adsHolder = PackageFileUtils.primaryAdStore;
                        // The field is read a second time here; checkNotNull throws if it became
                        // null since the check above.
                        Intrinsics.checkNotNull(adsHolder);
                        TextView textView = homeActivity.getBinding().promoTitle;
                        // loadBannerAd is static, so this call only ensures the helper is not
                        // null.
                        adHelper.getClass();
                        // Passes the activity's current bannerIndex and the "homScrn_PromBN_Ad"
                        // tag.
                        AdManager.loadBannerAd(shapeableImageView, i2, adsHolder, textView, "homScrn_PromBN_Ad", homeActivity);
                    }
                } else {
                    // GONE also removes the container from layout, so it takes no space.
                    homeActivity.getBinding().promoContainer.setVisibility(View.GONE);
                }
                return unit;
            default:
                ((Boolean) obj).getClass();
                int i5 = HomeActivity.DEFAULT_FLAG;
                HomeActivity homeActivity2 = this.activity;
                SharedPreferences preferences2 = ViewFinder.getDefaultPreferences(homeActivity2);
                Intrinsics.checkNotNullParameter(preferences2, "<set-?>");
                MathUtils.preferences = preferences2;
                if (preferences2.getBoolean("PROM_BN_AD_DOWNLOAD", false)) {
                    homeActivity2.getBinding().promoContainer.setVisibility(View.VISIBLE);
                    // Here the store is read once into a local, so the null check and the value
                    // passed are the same read.
                    AdsHolder adsHolder2 = PackageFileUtils.primaryAdStore;
                    if (adsHolder2 != null) {
                        AdManager adHelper2 = homeActivity2.getAdHelper();
                        ShapeableImageView shapeableImageView2 = homeActivity2.getBinding().promoImage;
                        int i6 = homeActivity2.bannerIndex;
                        TextView textView2 = homeActivity2.getBinding().promoTitle;
                        adHelper2.getClass();
                        AdManager.loadBannerAd(shapeableImageView2, i6, adsHolder2, textView2, "homScrn_PromBN_Ad", homeActivity2);
                    }
                } else {
                    homeActivity2.getBinding().promoContainer.setVisibility(View.GONE);
                }
                return unit;
        }
    }
}
