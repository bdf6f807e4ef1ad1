package listeners;

import com.google.android.gms.ads.nativead.NativeAd;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.HomeActivity;

/**
 * Native-ad loaded listener, R8-merged: owner is the screen and kind picks the lambda. Kind 13 is
 * HomeActivity's exit-dialog ad: the loaded ad is kept in nativeAd, which the back handler shows in
 * the exit dialog.
 */
public final class AdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Object owner;
    public final int kind;

    public AdLoadedListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        ((HomeActivity) this.owner).nativeAd = nativeAd;
    }
}
