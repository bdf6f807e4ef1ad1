/*
 * Reacts to level changes reported through LevelListener by checking the level against a slider's
 * maximum. An in-range level is recorded in the matching field of the PanelStylesAdapter, after
 * which the panel preview is switched and the holder is recolored. Mode 0 takes its maximum from
 * the holder's linesSlider and also vibrates when the level reaches that maximum; any other mode
 * uses linesPanel and never vibrates. A negative level hides the preview and resets the slider to
 * 0, while a level above the maximum records nothing.
 */
package app.volume.panel;

import android.os.Vibrator;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;
import app.volume.listeners.LevelListener;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels;

public final class VolumeChangeListener implements LevelListener {
    /**
     * Picks which slider sets the bound: 0 for linesSlider, anything else for linesPanel.
     */
    public final int mode;
    public final PanelViewHolder2 holder;
    /**
     * Supplies the panel name that decides which adapter level field is written and which preview
     * is toggled.
     */
    public final ModelVolumePanels panels;
    /**
     * Shared state written here: the per-panel level fields, plus the vibration flag, vibrator and
     * duration read in mode 0.
     */
    public final PanelStylesAdapter settings;

    public VolumeChangeListener(PanelViewHolder2 holder, ModelVolumePanels panels, PanelStylesAdapter settings, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.panels = panels;
        this.settings = settings;
    }

    @Override // app.volume.listeners.LevelListener
    public final void onLevelChanged(int value) {
        // Boxed so that a missing slider leaves it null rather than giving a default bound.
        Float max;
        switch (this.mode) {
            case 0: {
                PanelViewHolder2 holder = this.holder;
                ProgressBar slider = holder.linesSlider;
                if (slider != null) {
                    max = Float.valueOf(slider.getMax());
                } else {
                    max = null;
                }
                PanelStylesAdapter settings = this.settings;
                ModelVolumePanels panels = this.panels;
                // Any non-negative level requires a slider: checkNotNull throws
                // NullPointerException when max is null. A negative level skips the check, and the
                // short-circuit in the next test never reads max.
                if (value >= 0) {
                    Intrinsics.checkNotNull(max);
                }
                // With max 15, level 15 is in range, 16 is out of range and ignored, and -1 is out
                // of range and handled as below zero.
                if (value < 0 || value > max.floatValue()) {
                    // Since 0 falls in range for any max of 0 or more, only negative levels reach
                    // here; they hide the preview and pin the slider to 0.
                    if (value <= 0) {
                        settings.hidePanelPreview(holder, panels.getPanelName());
                        ProgressBar resetSlider = holder.linesSlider;
                        if (resetSlider != null) {
                            resetSlider.setProgress(0);
                        }
                    }
                } else {
                    // Names outside these eight, or a null name, record nothing but still toggle
                    // the preview and recolor below.
                    if (panels.getPanelName() != null) {
                        switch (panels.getPanelName()) {
                            case "Ring Volume":
                                settings.ringVolumeLevel = value;
                                break;
                            case "Brightness":
                                settings.brightnessLevel = value;
                                break;
                            case "Alarm Volume":
                                settings.alarmVolumeLevel = value;
                                break;
                            case "Call Volume":
                                settings.callVolumeLevel = value;
                                break;
                            case "Music Volume":
                                settings.musicVolumeLevel = value;
                                break;
                            case "Notification Volume":
                                settings.notificationVolumeLevel = value;
                                break;
                            case "Cast Volume":
                                settings.castVolumeLevel = value;
                                break;
                            case "System Volume":
                                settings.systemVolumeLevel = value;
                                break;
                            default:
                                break;
                        }
                    }
                    // The preview threshold is 10, not 0: level 10 hides it and 11 shows it,
                    // unlike VolumeSeekListener2, which shows it from 1.
                    if (value <= 10) {
                        settings.hidePanelPreview(holder, panels.getPanelName());
                    } else {
                        settings.showPanelPreview(holder, panels.getPanelName());
                    }
                    // Recoloring uses the raw level, not a percentage of max.
                    settings.applyColorsToHolder(holder, value);
                }
                float current = value;
                // This second check throws for a negative level when there is no slider, so mode 0
                // always needs linesSlider, unlike the other mode.
                Intrinsics.checkNotNull(max);
                // Runs for in-range and too-high levels alike, so with max 15, both 15 and 20
                // vibrate when vibrateOnMax is set.
                if (current >= max.floatValue() && settings.vibrateOnMax) {
                    Vibrator vibrator = settings.vibrator;
                    if (vibrator != null && vibrator.hasVibrator()) {
                        Vibrator maxVibrator = settings.vibrator;
                        if (maxVibrator != null) {
                            // Vibrator.vibrate takes milliseconds, so the buzz lasts
                            // animationDuration ms.
                            maxVibrator.vibrate(settings.animationDuration);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                PanelViewHolder2 holder = this.holder;
                ProgressBar rectPanel = holder.linesPanel;
                if (rectPanel != null) {
                    max = Float.valueOf(rectPanel.getMax());
                } else {
                    max = null;
                }
                PanelStylesAdapter settings = this.settings;
                ModelVolumePanels panels = this.panels;
                if (value >= 0) {
                    Intrinsics.checkNotNull(max);
                }
                // Same bound check as mode 0, except that every out-of-range level returns here; a
                // negative level works even when linesPanel is null, because max is never read.
                if (value < 0 || value > max.floatValue()) {
                    if (value <= 0) {
                        settings.hidePanelPreview(holder, panels.getPanelName());
                        ProgressBar resetPanel = holder.linesPanel;
                        if (resetPanel != null) {
                            resetPanel.setProgress(0);
                            return;
                        }
                        return;
                    }
                    return;
                }
                if (panels.getPanelName() != null) {
                    switch (panels.getPanelName()) {
                        case "Ring Volume":
                            settings.ringVolumeLevel = value;
                            break;
                        case "Brightness":
                            settings.brightnessLevel = value;
                            break;
                        case "Alarm Volume":
                            settings.alarmVolumeLevel = value;
                            break;
                        case "Call Volume":
                            settings.callVolumeLevel = value;
                            break;
                        case "Music Volume":
                            settings.musicVolumeLevel = value;
                            break;
                        case "Notification Volume":
                            settings.notificationVolumeLevel = value;
                            break;
                        case "Cast Volume":
                            settings.castVolumeLevel = value;
                            break;
                        case "System Volume":
                            settings.systemVolumeLevel = value;
                            break;
                        default:
                            break;
                    }
                }
                // Same 10-level threshold as mode 0, after which this mode ends without any
                // vibration check.
                if (value <= 10) {
                    settings.hidePanelPreview(holder, panels.getPanelName());
                } else {
                    settings.showPanelPreview(holder, panels.getPanelName());
                }
                settings.applyColorsToHolder(holder, value);
                return;
            }
        }
    }
}
