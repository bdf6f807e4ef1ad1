package app.volume.panel;

import P3.u0_2;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.vungle.ads.internal.load.d_2$b;
import com.vungle.ads.internal.load.e_2$a;
import com.vungle.ads.internal.protos.Sdk$SDKError;

import app.indexed.CommonUtils;
import app.ads.AdManager;
import app.ui.PanelViewHolder;
import app.ui.VolumePanelsAdapter;
import colorpicker.ColorPickerHolder;
import elnorel.ItemBinding;

import java.util.concurrent.ThreadPoolExecutor;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity$onCreate$3$7$1$gLayoutManager$1;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PreviewApplyActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.wavePanel.WaveSlider;

/**
 * Runs one of several deferred actions, chosen by {@code kind}, on the three
 * objects it was given.
 */
public final class DeferredActionRunnable implements Runnable {

    /**
     * Picks the action; each case casts the three objects to its own types, so callers must pass
     * exactly those types or a ClassCastException is thrown.
     */
    public final int kind;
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
                // A holder without a wave slider is left unbound.
                if (waveSlider != null) {
                    waveSlider.setOnProgressChangeListener(
                            new ItemBinding(8, (ModelVolumePanels) value,
                                    (VolumePanelsAdapter) extra, panelViewHolderCapture));
                }
                return;
            }
            // target=PanelViewHolder2, value=ModelVolumePanels, extra=StyleListAdapter
            case 0: {
                PanelViewHolder2 panelViewHolder2Capture = (PanelViewHolder2) target;
                WaveSlider waveSlider = panelViewHolder2Capture.waveSlider;
                if (waveSlider != null) {
                    waveSlider.setOnProgressChangeListener(
                            new ItemBinding(4, (ModelVolumePanels) value,
                                    (StyleListAdapter) extra, panelViewHolder2Capture));
                }
                return;
            }
            // target=CustomizeStylesActivity, value=span count holder, extra=ColorPickerHolder
            case 2: {
                CustomizeStylesActivity stylesActivityCapture = (CustomizeStylesActivity) target;
                // Position 29 adds 25 to styleWidth on the activity itself, so each run of this
                // case adds another 25.
                if (stylesActivityCapture.panelPosition == 29) {
                    stylesActivityCapture.styleWidth += 25;
                }
                I5.p_2 intHolder = new I5.p_2();
                // Columns are the screen width in dp divided by the style width plus 25, e.g. 360
                // / (95 + 25) = 3.
                intHolder.b = n3.b_2.H(CommonUtils.getScreenWidthDp(stylesActivityCapture) / (stylesActivityCapture.styleWidth + 25));
                int panelPosition = stylesActivityCapture.panelPosition;
                // Positions 6, 15 and 16 get a vertical linear list; all others get a vertical
                // grid (orientation 1) with reverseLayout true.
                LinearLayoutManager linearLayoutManager = (panelPosition != 6 && panelPosition != 15 && panelPosition != 16)
                        ? new GridLayoutManager(stylesActivityCapture, intHolder.b, 1, true)
                        : new LinearLayoutManager(stylesActivityCapture.self, 1, false);
                stylesActivityCapture.layoutManager = linearLayoutManager;
                int panelPosition2 = stylesActivityCapture.panelPosition;
                // Those positions fix columnCount at 4; for the others, the column count is capped
                // at panelCount so a short list fills its row.
                if (panelPosition2 == 6 || panelPosition2 == 15 || panelPosition2 == 16) {
                    stylesActivityCapture.columnCount = 4;
                } else if (stylesActivityCapture.panelCount <= intHolder.b) {
                    intHolder.b = stylesActivityCapture.panelCount;
                }
                CustomizeStylesActivity$onCreate$3$7$1$gLayoutManager$1 gridLayoutManager =
                        new CustomizeStylesActivity$onCreate$3$7$1$gLayoutManager$1(intHolder, stylesActivityCapture);
                // The layout is applied inside runOnUiThread so the view changes happen on the
                // main thread.
                stylesActivityCapture.runOnUiThread(new PanelActionRunnable(stylesActivityCapture, (I5.p_2) value,
                        intHolder, (ColorPickerHolder) extra, gridLayoutManager));
                return;
            }
            // target=TextView, value=TextView, extra=PreviewApplyActivity
            case 3: {
                int flag = PreviewApplyActivity.DEFAULT_FLAG;
                ((TextView) target).setVisibility(0);
                ((TextView) value).setVisibility(0);
                PreviewApplyActivity previewApplyActivityCapture = (PreviewApplyActivity) extra;
                previewApplyActivityCapture.isCurrentStyle = true;
                previewApplyActivityCapture.getBinding().applyButton.setText(previewApplyActivityCapture.getString(2131951736));
                return;
            }
            // target=TextView, value=Activity, extra=AdManager
            case 4: {
                TextView textView = (TextView) target;
                if (textView != null) {
                    textView.setVisibility(8);
                }
                Activity activity = (Activity) value;
                // The interstitial is shown only while the activity has window focus; without
                // focus, lastSelectedStyle is decremented instead.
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
            case 5:
                // Cases 5 to 13 forward the three objects unchanged to AppLovin and Vungle SDK
                // helpers.
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) target, (String) value, (String) extra);
                return;
            case 6:
                com.applovin.impl.sdk.network.b_2.f((com.applovin.impl.sdk.network.b_2) target, (com.applovin.impl.sdk.network.d_2) value, (AppLovinPostbackListener) extra);
                return;
            case 7:
                com.vungle.ads.p_2.c((Sdk$SDKError.b_2) target, (String) value, (com.vungle.ads.internal.util.k_2) extra);
                return;
            case 8:
                com.vungle.ads.internal.downloader.h_2.a((com.vungle.ads.internal.downloader.h_2) target, (com.vungle.ads.internal.downloader.i) value, (com.vungle.ads.internal.downloader.g_2) extra);
                return;
            case 9:
                d_2$b.b((com.vungle.ads.internal.load.d_2) target, (com.vungle.ads.internal.downloader.i) value, (com.vungle.ads.internal.downloader.a_2) extra);
                return;
            case 10:
                e_2$a.b((com.vungle.ads.internal.load.e_2) target, (k5.k_2) value, (com.vungle.ads.internal.network.f_2) extra);
                return;
            case 11:
                com.vungle.ads.internal.network.h_2.b((com.vungle.ads.internal.network.h_2) target, (String) value, (String) extra);
                return;
            case 12:
                com.vungle.ads.internal.ui.c_2.d((com.vungle.ads.internal.ui.c_2) target, (WebView) value, (String) extra);
                return;
            case 13:
                com.vungle.ads.internal.ui.c_2.c((com.vungle.ads.internal.ui.c_2) target, (Handler) value, (WebView) extra);
                return;
            // EmojiCompat font loading; target=A1.r_2, value=a.a_2, extra=ThreadPoolExecutor
            case 14:
                A1.r_2 initializer = (A1.r_2) target;
                a.a_2 result = (a.a_2) value;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) extra;
                initializer.getClass();
                try {
                    // A null requester throws, and the catch below reports the error to result.
                    androidx.recyclerview.widget.P fontRequester = u0_2.v(initializer.b);
                    if (fontRequester == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    f0.n_2 loader = (f0.n_2) (f0.g_2) fontRequester.b;
                    // The executor is handed over while holding the loader's lock on f.
                    synchronized (loader.f) {
                        loader.h = executor;
                    }
                    ((f0.g_2) fontRequester.b).a(new f0.j(result, executor));
                    return;
                } catch (Throwable th) {
                    // Catches every Throwable, including the one thrown above; the executor is
                    // shut down only on this failure path.
                    result.A(th);
                    executor.shutdown();
                    return;
                }
            // target=n4.g_2, value=Intent, extra=TaskCompletionSource
            case 15:
                Intent intent = (Intent) value;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) extra;
                n4.g_2 intentHandler = (n4.g_2) target;
                intentHandler.getClass();
                try {
                    intentHandler.b(intent);
                    return;
                } finally {
                    taskCompletionSource.setResult(null);
                }
            // target=BiConsumer, value=String, extra=r4.e_2
            default:
                ((BiConsumer) target).accept((String) value, (r4.e_2) extra);
                return;
        }
    }
}
