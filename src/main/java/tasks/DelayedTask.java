/*
 * Holds one piece of UI work until a posted delay ends. kind picks the work, and target and value
 * are cast to what that work needs.
 */
package tasks;

import app.ads.LoadingDialog;
import app.styles.ui.StylesFragment;

import kotlin.Lazy;

import app.ads.RewardedAdHolder;
import app.ui.callbacks.ObjectFactory;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.newHome.NewHomePagerActivity;

/**
 * Runnables posted after a delay by the style screens. Kind 11 (StylesFragment, lazy loading
 * dialog): closes the loading dialog and shows the app-open ad. Kind 12 (NewHomePagerActivity,
 * the unlocked style): opens the preview of that style.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public DelayedTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // Only kind 11 is matched, so any other kind takes the preview path, and a mismatched
        // target or value fails there with ClassCastException.
        switch (this.kind) {
            case 11: {
                StylesFragment fragment = (StylesFragment) this.target;
                ((LoadingDialog) ((Lazy) this.value).getValue()).dismissLoading();
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the delay ends.
                RewardedAdHolder.getRewardedAdManager().show(fragment.requireActivity(), new ObjectFactory(9));
                return;
            }
            default: {
                ((NewHomePagerActivity) this.target).openPreview((ModelStyles) this.value);
                return;
            }
        }
    }
}
