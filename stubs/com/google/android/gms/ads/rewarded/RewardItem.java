// Stand-in for the Google Mobile Ads SDK (not served by any registry): the reward a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    /** Not in the SDK: what this stand-in's rewarded ads grant (1 "reward": the app's requests name none). */
    RewardItem STAND_IN_REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "reward";
        }
    };

    int getAmount();

    String getType();
}
