/*
 * Each call reads VolumeStyleApplication.lazyValue again, so all callers share one instance; the
 * cast expects that lazy to hold a RewardedAdManager.
 */
package app.ads;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;

/**
 * Static access to the app's one RewardedAdManager, which VolumeStyleApplication.lazyValue creates
 * on first use.
 */
public final class RewardedAdHolder {

    private RewardedAdHolder() {
    }

    public static RewardedAdManager getRewardedAdManager() {
        return (RewardedAdManager) VolumeStyleApplication.lazyValue.getValue();
    }
}
