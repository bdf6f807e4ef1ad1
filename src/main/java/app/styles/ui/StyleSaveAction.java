/*
 * A no-argument action that does one of two jobs, chosen by mode. Mode 0 builds the fragment's
 * AdManager and serves as the initializer of its lazy adLoader. The other mode records the
 * fragment's selected style as a rewarded item and then shows the style bottom sheet. That second
 * job refreshes the adapter row at previewIndex and posts DelayedStyleRunnable in mode 2, which,
 * like mode 1, shows the sheet.
 */
package app.styles.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import rewards.RewardedAdItem;

import kotlin.Unit;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;

public final class StyleSaveAction implements Function0 {

    // Mode 0 creates the ad manager, any other mode stores the selected style as rewarded
    public StyleSaveAction(StylesFragment stylesFragment, int mode) {
        this.mode = mode;
        this.fragment = stylesFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // requireContext throws when the fragment is not attached, so the first
                // getAdLoader call must come after attachment.
                Context context = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                return new AdManager(context);
            default:
                StylesFragment stylesFragment = this.fragment;
                // Any failure, such as a null selected style tripping checkNotNull, is printed and
                // swallowed. It skips the remaining steps, and Unit is still returned.
                try {
                    RewardedAdItem item = new RewardedAdItem();
                    ModelStyles modelStyles = stylesFragment.selectedStyle;
                    Integer num = null;
                    item.styleName = modelStyles != null ? modelStyles.getStyleName() : null;
                    ModelStyles modelStyles2 = stylesFragment.selectedStyle;
                    if (modelStyles2 != null) {
                        num = modelStyles2.getPanelPosition();
                    }
                    Intrinsics.checkNotNull(num);
                    item.panelPosition = num;
                    item.rewarded = true;
                    // The timestamp is stored as the decimal string of the current epoch
                    // milliseconds.
                    item.timestamp = String.valueOf(System.currentTimeMillis());
                    stylesFragment.getAdLoader().saveRewardedAd(item);
                    RecyclerView.Adapter v = stylesFragment.adapter;
                    if (v != null) {
                        // Refreshes the row remembered by StyleSelectAction, so the adapter can
                        // redraw it with the new reward record.
                        v.notifyItemChanged(stylesFragment.previewIndex);
                    }
                    // The sheet is shown from a main-looper post 50 ms later, not directly inside
                    // this call.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedStyleRunnable(stylesFragment, 2), 50L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
        }
    }

    public final int mode;
    public final StylesFragment fragment;
}
