/*
 * Packs several unrelated deferred UI actions into one Runnable. The constructor stores an integer
 * selector and three untyped objects, and run() casts those objects to the types the selected
 * branch expects before acting on them. Two branches attach a wave-slider progress listener to a
 * view holder. One computes a column count and layout managers for the style grid and hands them
 * to the UI thread. One reveals two labels and marks a preview as the current style. One hides a
 * label and shows an interstitial ad only when the activity has window focus. The caller must pass
 * objects matching the selector, because a mismatch throws ClassCastException when run() executes.
 */
package app.volume.panel;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.indexed.CommonUtils;
import app.ads.AdManager;
import app.ui.PanelViewHolder;
import app.ui.VolumePanelsAdapter;
import layouts.CustomizeStylesBinding;
import app.volume.panel.WaveProgressListener;

import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.ProgressGridLayoutManager;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PreviewApplyActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.wavePanel.WaveSlider;

/**
 * Runs one of several deferred actions, chosen by {@code kind}, on the three
 * objects it was given.
 */
public final class DeferredActionRunnable implements Runnable {

    /**
     * Selects the branch in run(); any value outside 0 to 4 makes run() do nothing.
     */
    public final int kind;
    /**
     * The three payload fields are untyped so one class can serve every branch; each branch casts
     * them to the types listed in its case comment.
     */
    public final Object target;
    public final Object value;
    public final Object extra;

    public DeferredActionRunnable(int kind, Object target, Object value, Object extra) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        switch (kind) {
            // target=PanelViewHolder, value=ModelVolumePanels, extra=VolumePanelsAdapter
            case 1: {
                PanelViewHolder panelViewHolderCapture = (PanelViewHolder) target;
                WaveSlider waveSlider = panelViewHolderCapture.waveSlider;
                // A holder without a wave slider is skipped and gets no progress listener.
                if (waveSlider != null) {
                    // Passes 8 as WaveProgressListener's first argument, where case 0 passes 4
                    // with the other adapter type; the listener keeps the panel, adapter and
                    // holder for later progress events.
                    waveSlider.setOnProgressChangeListener(
                            new WaveProgressListener(8, (ModelVolumePanels) value,
                                    (VolumePanelsAdapter) extra, panelViewHolderCapture));
                }
                return;
            }
            // target=PanelViewHolder2, value=ModelVolumePanels, extra=PanelStylesAdapter
            case 0: {
                PanelViewHolder2 panelViewHolder2Capture = (PanelViewHolder2) target;
                WaveSlider waveSlider = panelViewHolder2Capture.waveSlider;
                if (waveSlider != null) {
                    waveSlider.setOnProgressChangeListener(
                            new WaveProgressListener(4, (ModelVolumePanels) value,
                                    (PanelStylesAdapter) extra, panelViewHolder2Capture));
                }
                return;
            }
            // target=CustomizeStylesActivity, value=span count holder, extra=ColorPickerHolder
            case 2: {
                CustomizeStylesActivity stylesActivityCapture = (CustomizeStylesActivity) target;
                // Position 29 widens styleWidth by 25 before the column count is computed; the
                // write stays on the activity, so each run of this branch for that position adds
                // another 25.
                if (stylesActivityCapture.panelPosition == 29) {
                    stylesActivityCapture.styleWidth += 25;
                }
                Ref.IntRef intHolder = new Ref.IntRef();
                // Column count is screen width in dp divided by item width plus 25 of spacing,
                // rounded to nearest; e.g. 400 dp with a styleWidth of 95 gives 400 / 120 = 3.33,
                // which rounds to 3.
                intHolder.element = MathKt.roundToInt(CommonUtils.getScreenWidthDp(stylesActivityCapture) / (stylesActivityCapture.styleWidth + 25));
                int panelPosition = stylesActivityCapture.panelPosition;
                // Positions 6, 15 and 16 get a vertical, non-reversed list built from the
                // activity's self context; every other position gets a vertical grid with the
                // computed span count and reverseLayout set to true.
                LinearLayoutManager linearLayoutManager = (panelPosition != 6 && panelPosition != 15 && panelPosition != 16)
                        ? new GridLayoutManager(stylesActivityCapture, intHolder.element, 1, true)
                        : new LinearLayoutManager(stylesActivityCapture.self, 1, false);
                stylesActivityCapture.layoutManager = linearLayoutManager;
                int panelPosition2 = stylesActivityCapture.panelPosition;
                // List positions record four columns on the activity; for grid positions the span
                // count is capped at panelCount, so 2 panels with 3 computed columns give 2. The
                // grid manager above was already built with the uncapped value.
                if (panelPosition2 == 6 || panelPosition2 == 15 || panelPosition2 == 16) {
                    stylesActivityCapture.columnCount = 4;
                } else if (stylesActivityCapture.panelCount <= intHolder.element) {
                    intHolder.element = stylesActivityCapture.panelCount;
                }
                // The same IntRef is handed on, so the capped span count reaches both this layout
                // manager and the UI-thread runnable.
                ProgressGridLayoutManager gridLayoutManager =
                        new ProgressGridLayoutManager(intHolder, stylesActivityCapture);
                // View changes are posted through runOnUiThread, together with the caller's span
                // holder from value and the binding from extra.
                stylesActivityCapture.runOnUiThread(new PanelActionRunnable(stylesActivityCapture, (Ref.IntRef) value,
                        intHolder, (CustomizeStylesBinding) extra, gridLayoutManager));
                return;
            }
            // target=TextView, value=TextView, extra=PreviewApplyActivity
            case 3: {
                int flag = PreviewApplyActivity.DEFAULT_FLAG;
                ((TextView) target).setVisibility(0);
                ((TextView) value).setVisibility(0);
                PreviewApplyActivity previewApplyActivityCapture = (PreviewApplyActivity) extra;
                previewApplyActivityCapture.isCurrentStyle = true;
                previewApplyActivityCapture.getBinding().actionButton.setText(previewApplyActivityCapture.getString(2131951736));
                return;
            }
            // target=TextView, value=Activity, extra=AdManager
            case 4: {
                TextView textView = (TextView) target;
                if (textView != null) {
                    // 8 is View.GONE; a null label is skipped.
                    textView.setVisibility(8);
                }
                Activity activity = (Activity) value;
                // The ad is shown only while the activity has window focus and an ad is loaded.
                // Without focus, the application-wide lastSelectedStyle counter is decremented
                // instead.
                if (activity.hasWindowFocus()) {
                    InterstitialAd interstitialAd = ((AdManager) extra).interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                    }
                } else {
                    VolumeStyleApplication.lastSelectedStyle--;
                }
                return;
            }
        }
    }
}
