/*
 * A no-argument action that records a chosen style as rewarded and then continues on the main
 * thread. Mode 0 targets StylesFragment. It makes the style the selected one, remembers its
 * adapter position in previewIndex, saves a RewardedAdItem, refreshes that row, and 50 ms later
 * opens the preview through DelayedStyleRunnable. The other mode does the same bookkeeping on
 * NewHomePagerActivity. It keeps the style as pendingStyle and posts DelayedTask 12 with the
 * activity and the style.
 */
package app.styles.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import rewards.RewardedAdItem;

import tasks.DelayedTask;

import kotlin.Unit;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.newHome.NewHomePagerActivity;

public final class StyleSelectAction implements Function0 {

    // Mode 0 works on a StylesFragment, any other mode on a NewHomePagerActivity
    public StyleSelectAction(Object obj, ModelStyles modelStyles, int position, int mode) {
        this.mode = mode;
        this.target = obj;
        this.style = modelStyles;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                ModelStyles modelStyles = this.style;
                StylesFragment stylesFragment = (StylesFragment) this.target;
                stylesFragment.selectedStyle = modelStyles;
                // previewIndex keeps this position so StyleSaveAction can later refresh the same
                // row.
                int index = stylesFragment.previewIndex = this.position;
                RewardedAdItem rewardedAdItem = new RewardedAdItem();
                rewardedAdItem.styleName = modelStyles.getStyleName();
                // selectedStyle was just assigned from a style that getStyleName already
                // dereferenced, so the null branch and checkNotNull do not fire here.
                ModelStyles selectedStyle = stylesFragment.selectedStyle;
                Integer panelPosition;
                if (selectedStyle != null) {
                    panelPosition = selectedStyle.getPanelPosition();
                } else {
                    panelPosition = null;
                }
                Intrinsics.checkNotNull(panelPosition);
                rewardedAdItem.panelPosition = panelPosition;
                rewardedAdItem.rewarded = true;
                rewardedAdItem.timestamp = String.valueOf(System.currentTimeMillis());
                // Saving this record is what makes onStyleClicked route the same style name
                // through the interstitial next time instead of the premium dialog.
                stylesFragment.getAdLoader().saveRewardedAd(rewardedAdItem);
                RecyclerView.Adapter adapter = stylesFragment.adapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(index);
                }
                // DelayedStyleRunnable mode 0 reads selectedStyle and viewModel when it fires, so
                // it uses whatever the fragment holds 50 ms from now.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedStyleRunnable(stylesFragment, 0), 50L);
                return Unit.INSTANCE;
            }
            default: {
                ModelStyles modelStyles2 = this.style;
                NewHomePagerActivity newHomePagerActivity = (NewHomePagerActivity) this.target;
                newHomePagerActivity.pendingStyle = modelStyles2;
                RewardedAdItem rewardedAdItem2 = new RewardedAdItem();
                rewardedAdItem2.styleName = modelStyles2.getStyleName();
                // Here the panel position is read straight from the style, not through a
                // selected-style field.
                rewardedAdItem2.panelPosition = Integer.valueOf(modelStyles2.getPanelPosition());
                rewardedAdItem2.rewarded = true;
                rewardedAdItem2.timestamp = String.valueOf(System.currentTimeMillis());
                newHomePagerActivity.getAdHelper().saveRewardedAd(rewardedAdItem2);
                RecyclerView.Adapter homeAdapter = newHomePagerActivity.adapter;
                if (homeAdapter != null) {
                    homeAdapter.notifyItemChanged(this.position);
                }
                // Only this branch wraps the post in a try block. An exception is printed, and the
                // action still returns Unit.
                try {
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(12, newHomePagerActivity, modelStyles2), 50L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public final int mode;
    public final Object target;
    public final ModelStyles style;
    public final int position;
}
