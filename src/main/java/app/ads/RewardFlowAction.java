/*
 * Action handed to RewardedAdManager.loadAd by RewardedFullScreenCallback, which passes variants 0
 * to 3. Every variant calls showLoaded with the activity and the manager's callback.
 */
package app.ads;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RewardFlowAction implements Function0 {
    /**
     * Only records which caller built this object; invoke behaves the same for every value.
     */
    public final int variant;
    public final RewardedAdManager manager;
    public final Activity activity;

    public RewardFlowAction(RewardedAdManager rewardedAdManager, Activity activity, int i) {
        this.variant = i;
        this.manager = rewardedAdManager;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                RewardedAdManager rewardedAdManager = this.manager;
                // The callback is read from the manager when invoke runs, not when this object is
                // built, so a callback replaced in between is the one used.
                Function0 zeroArgFunction = rewardedAdManager.callback;
                rewardedAdManager.showLoaded(this.activity, zeroArgFunction);
                // Returns Unit, as a Kotlin Function0 with no result value must.
                return Unit.INSTANCE;
            case 1:
                RewardedAdManager rewardedAdManager2 = this.manager;
                Function0 zeroArgFunction2 = rewardedAdManager2.callback;
                rewardedAdManager2.showLoaded(this.activity, zeroArgFunction2);
                return Unit.INSTANCE;
            case 2:
                RewardedAdManager rewardedAdManager3 = this.manager;
                Function0 zeroArgFunction3 = rewardedAdManager3.callback;
                rewardedAdManager3.showLoaded(this.activity, zeroArgFunction3);
                return Unit.INSTANCE;
            default:
                RewardedAdManager rewardedAdManager4 = this.manager;
                Function0 zeroArgFunction4 = rewardedAdManager4.callback;
                rewardedAdManager4.showLoaded(this.activity, zeroArgFunction4);
                return Unit.INSTANCE;
        }
    }
}
