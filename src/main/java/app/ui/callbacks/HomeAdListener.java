/*
 * Reports whether a home-screen ad loaded by publishing a Boolean into
 * HomeActivity.backPressedCallbacks. A failure publishes false and a successful load publishes
 * true, so that value always reflects the latest load outcome.
 */
package app.ui.callbacks;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.HomeActivity;

public final class HomeAdListener extends AdListener {
    public final HomeActivity activity;

    public HomeAdListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Throws a NullPointerException if the SDK passes a null error, before the flag is
        // touched.
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        this.activity.backPressedCallbacks.setValue(Boolean.FALSE);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        // The base handler runs first, then true is published.
        super.onAdLoaded();
        this.activity.backPressedCallbacks.setValue(Boolean.TRUE);
    }
}
