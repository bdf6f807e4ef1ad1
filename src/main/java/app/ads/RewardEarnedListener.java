/*
 * Records on RewardedAdManager that the user earned the reward by setting isPaused.
 * RewardedFullScreenCallback checks this flag on dismissal to choose between running the reward
 * callback and showing a toast. Both variants do the same.
 */
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final int variant;
    public final RewardedAdManager manager;

    public RewardEarnedListener(RewardedAdManager rewardedAdManager, int i) {
        this.variant = i;
        this.manager = rewardedAdManager;
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        switch (this.variant) {
            case 0:
                this.manager.isPaused = true;
                return;
            default:
                this.manager.isPaused = true;
                return;
        }
    }
}
