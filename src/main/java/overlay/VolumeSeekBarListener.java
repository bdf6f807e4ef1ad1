/*
 * Reacts to three seek bars, chosen by kind. Kind 0 is the overlay's volume slider: it writes the
 * stream volume and updates the slider's icon. Kind 1 is the preview screen's slider and only
 * swaps its icon. Other kinds set the width of the swipe trigger overlay from the settings screen.
 * The width adds 25 to the progress both in the live update and in the saved preference, so the
 * stored value matches what was applied.
 */
package overlay;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.res.ResourcesCompat;

import app.volume.VolumeControl;
import binding.PanelViewHolder;
import binding.PanelViews;
import app.databinding.PreviewApplyBinding;
import kotlin.jvm.internal.Intrinsics;
import app.indexed.CommonUtils;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PreviewApplyActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.PreferencesSettingsActivity;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * The owner, by kind: VolumePanelOverlay, PreviewApplyActivity or PreferencesSettingsActivity.
     */
    public final Object activity;
    public final int kind;
    /**
     * The views written to, by kind: PanelViews, PreviewApplyBinding or PanelViewHolder.
     */
    public final Object target;

    public VolumeSeekBarListener(Object obj, Object activity2, int i) {
        this.kind = i;
        this.target = obj;
        this.activity = activity2;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Object activity2 = this.activity;
        Object obj = this.target;
        int i2 = this.kind;
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        switch (i2) {
            case 0:
                PanelViews panelViews = (PanelViews) obj;
                // Max is read as a float only for the range check below.
                float max = (float) panelViews.volumeSeekBar.getMax();
                ImageView imageView = panelViews.icon;
                VolumePanelOverlay volumePanelOverlay = (VolumePanelOverlay) activity2;
                try {
                    // Progress outside 0..max skips the volume write; a negative value still gets
                    // the same drawable as progress 0, and a value above max changes nothing.
                    if (i < 0 || !(((float) i) <= max)) {
                        if (i <= 0) {
                            Resources resources = volumePanelOverlay.context.getResources();
                            imageView.setImageDrawable(ResourcesCompat.getDrawable(resources, 2131231232, null));
                        }
                        return;
                    }
                    volumePanelOverlay.getClass();
                    // audioHelper may be absent, and its extra field must hold an AudioManager, or
                    // the cast throws and the exception is printed.
                    VolumeControl volumeControl = volumePanelOverlay.audioHelper;
                    if (volumeControl != null) {
                        AudioManager audioManager = (AudioManager) volumeControl.extra;
                        if (audioManager != null) {
                            // Sets stream type 1 with flags 0, so no system volume UI is shown;
                            // this runs on every change, since fromUser is not checked.
                            audioManager.setStreamVolume(1, i, 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                Context context = volumePanelOverlay.context;
                try {
                    // Icon choice: progress 0 or less uses one drawable and anything higher uses
                    // the other, so dragging from 1 to 0 swaps it.
                    if (i <= 0) {
                        Resources resources = context.getResources();
                        imageView.setImageDrawable(ResourcesCompat.getDrawable(resources, 2131231232, null));
                        return;
                    }
                    Resources resources = context.getResources();
                    imageView.setImageDrawable(ResourcesCompat.getDrawable(resources, 2131231233, null));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            case 1:
                PreviewApplyBinding seekBarHolder = (PreviewApplyBinding) obj;
                // Same range and icon rules as kind 0, but no volume is changed here.
                float max2 = (float) seekBarHolder.volumeSlider.getMax();
                ImageView imageView2 = seekBarHolder.volumeIcon;
                PreviewApplyActivity previewApplyActivity = (PreviewApplyActivity) activity2;
                try {
                    if (i >= 0 && ((float) i) <= max2) {
                        if (i <= 0) {
                            Resources resources2 = previewApplyActivity.getResources();
                            imageView2.setImageDrawable(ResourcesCompat.getDrawable(resources2, 2131231232, null));
                        } else {
                            Resources resources3 = previewApplyActivity.getResources();
                            imageView2.setImageDrawable(ResourcesCompat.getDrawable(resources3, 2131231233, null));
                        }
                    } else if (i <= 0) {
                        Resources resources4 = previewApplyActivity.getResources();
                        imageView2.setImageDrawable(ResourcesCompat.getDrawable(resources4, 2131231232, null));
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                return;
            // Trigger width branch: progress 10 shows text 20 and sets both dimLevel and the
            // overlay width to 35.
            default:
                ((PanelViewHolder) obj).triggerWidthText.setText(String.valueOf(i * 2));
                int i3 = i + 25;
                ((PreferencesSettingsActivity) activity2).dimLevel = i3;
                // The overlay window is read from a static field on the accessibility service;
                // when it is null, only the text and dimLevel change.
                VolumeOverlayWindow volumeOverlayWindow = VolumeAccessibilityService.swipeControls;
                if (volumeOverlayWindow != null) {
                    WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) volumeOverlayWindow.layoutParams;
                    if (layoutParams != null) {
                        layoutParams.width = i3;
                    }
                    // Re-applies the layout params so the new width shows while the slider is
                    // dragged.
                    volumeOverlayWindow.addOrUpdateView();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int i = this.kind;
        Object obj = this.activity;
        switch (i) {
            // Pausing auto-hide while the finger is on the slider keeps the panel open during the
            // drag.
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                ((VolumePanelOverlay) obj).cancelAutoHide();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            case 0:
                VolumePanelOverlay volumePanelOverlay = (VolumePanelOverlay) this.activity;
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                try {
                    seekBar.getProgress();
                    volumePanelOverlay.getClass();
                    VolumeControl volumeControl = volumePanelOverlay.audioHelper;
                    if (volumeControl != null) {
                        AudioManager audioManager = (AudioManager) volumeControl.extra;
                        if (audioManager != null) {
                            // Writes the final progress to stream type 1 again when the drag ends;
                            // a missing helper or AudioManager skips the write.
                            audioManager.setStreamVolume(1, seekBar.getProgress(), 0);
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Saves the same +25 width that onProgressChanged applied, so progress 10 stores
                // 35.
                int progress = seekBar.getProgress() + 25;
                SharedPreferences sharedPreferences = ((PreferencesSettingsActivity) this.activity).getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
                // The preferences object is also stored in the static CommonUtils.settingsPrefs.
                CommonUtils.settingsPrefs = sharedPreferences;
                SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (edit != null) {
                    edit.putInt("Key_trigger_width", progress);
                }
                if (edit != null) {
                    // apply writes to disk asynchronously, so the UI thread is not blocked.
                    edit.apply();
                    return;
                }
                return;
        }
    }
}
