/*
 * Handles seek-bar progress for two kinds of panel rows, with the constructor that ran choosing
 * the mode. Mode 0 serves PanelViewHolder2 rows with a PanelStylesAdapter: user moves store the
 * progress, show it as a percent of the bar's max, toggle the preview and recolor, and reaching
 * the max can vibrate. Mode 1 serves PanelViewHolder rows with a VolumePanelsAdapter on a fixed 0
 * to 100 scale: user moves store the level, show it, tint the icon and update a progress tip, and
 * a negative progress resets the bar to 0. The holder and settings fields are untyped and swap
 * roles between the modes, so each cast below relies on mode matching the constructor.
 */
package app.volume.panel;

import android.os.Vibrator;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;


import app.ui.PanelViewHolder;
import app.ui.VolumePanelsAdapter;
import kotlin.jvm.internal.Intrinsics;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels;

public final class VolumeSeekListener2 implements SeekBar.OnSeekBarChangeListener {
    /**
     * Fixed by the constructor: 0 for the PanelStylesAdapter form and 1 for the
     * VolumePanelsAdapter form; no other value is ever set.
     */
    public final int mode;
    /**
     * Holds the PanelViewHolder2 in mode 0 but the VolumePanelsAdapter in mode 1.
     */
    public final Object holder;
    public final ModelVolumePanels panels;
    /**
     * Holds the PanelStylesAdapter in mode 0 but the PanelViewHolder in mode 1.
     */
    public final Object settings;

    /**
     * Mode 0 form: each argument lands in the field of the same name.
     */
    public VolumeSeekListener2(PanelViewHolder2 holder, ModelVolumePanels panels, PanelStylesAdapter settings) {
        this.mode = 0;
        this.holder = holder;
        this.panels = panels;
        this.settings = settings;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0: {
                PanelViewHolder2 holder = (PanelViewHolder2) this.holder;
                // The holder's own seekBar, not the seekBar argument, sets the bound; if it is
                // null, checkNotNull throws NullPointerException before any state changes, even
                // for programmatic updates.
                ProgressBar holderSeekBar = holder.seekBar;
                Integer maxValue;
                if (holderSeekBar != null) {
                    maxValue = holderSeekBar.getMax();
                } else {
                    maxValue = null;
                }
                Intrinsics.checkNotNull(maxValue);
                // Stored as a float so the division below is floating point; integer division
                // would give 0 for every progress under max.
                float max = maxValue.intValue();
                PanelStylesAdapter settings = (PanelStylesAdapter) this.settings;
                // Only user drags write levels, text, preview and colors; programmatic setProgress
                // calls skip this block but still reach the vibration check.
                if (fromUser) {
                    ModelVolumePanels panels = this.panels;
                    // The text changes only for these eight names; an unknown or null name stores
                    // nothing and leaves the old percentage on screen.
                    if (panels.getPanelName() != null) {
                        switch (panels.getPanelName()) {
                            case "Ring Volume": {
                                settings.ringVolumeLevel = progress;
                                TextView titleText = holder.titleText;
                                if (titleText != null) {
                                    // Percent of the bar's max, truncated: progress 7 of max 15
                                    // gives 46.67, shown as "46%".
                                    titleText.setText((int) (double) (progress / max * 100) + "%");
                                }
                                break;
                            }
                            case "Brightness": {
                                settings.brightnessLevel = progress;
                                TextView titleText = holder.titleText;
                                if (titleText != null) {
                                    titleText.setText((int) (double) (progress / max * 100) + "%");
                                }
                                break;
                            }
                            case "Alarm Volume": {
                                settings.alarmVolumeLevel = progress;
                                TextView titleText = holder.titleText;
                                if (titleText != null) {
                                    titleText.setText((int) (double) (progress / max * 100) + "%");
                                }
                                break;
                            }
                            case "Call Volume": {
                                settings.callVolumeLevel = progress;
                                TextView titleText = holder.titleText;
                                if (titleText != null) {
                                    titleText.setText((int) (double) (progress / max * 100) + "%");
                                }
                                break;
                            }
                            case "Music Volume": {
                                settings.musicVolumeLevel = progress;
                                TextView titleText = holder.titleText;
                                if (titleText != null) {
                                    titleText.setText((int) (double) (progress / max * 100) + "%");
                                }
                                break;
                            }
                            case "Notification Volume": {
                                settings.notificationVolumeLevel = progress;
                                TextView titleText = holder.titleText;
                                if (titleText != null) {
                                    titleText.setText((int) (double) (progress / max * 100) + "%");
                                }
                                break;
                            }
                            case "Cast Volume": {
                                settings.castVolumeLevel = progress;
                                TextView titleText = holder.titleText;
                                if (titleText != null) {
                                    titleText.setText((int) (double) (progress / max * 100) + "%");
                                }
                                break;
                            }
                            case "System Volume": {
                                settings.systemVolumeLevel = progress;
                                TextView titleText = holder.titleText;
                                if (titleText != null) {
                                    titleText.setText((int) (double) (progress / max * 100) + "%");
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    // Progress 0 hides the preview and 1 shows it; the call runs even when the
                    // name matched no case, and passes the name as it is, null included.
                    if (progress <= 0) {
                        settings.hidePanelPreview(holder, panels.getPanelName());
                    } else {
                        settings.showPanelPreview(holder, panels.getPanelName());
                    }
                    // Recolors from the raw progress, not from the percentage shown.
                    settings.applyColorsToHolder(holder, progress);
                }
                // Because this sits outside the fromUser block, a programmatic move to max also
                // vibrates; with max 15, progress 15 buzzes for animationDuration milliseconds
                // when vibrateOnMax is set.
                if (progress >= max && settings.vibrateOnMax) {
                    Vibrator vibrator = settings.vibrator;
                    if (vibrator == null || !vibrator.hasVibrator()) {
                        return;
                    }
                    Vibrator maxVibrator = settings.vibrator;
                    if (maxVibrator != null) {
                        maxVibrator.vibrate(settings.animationDuration);
                        return;
                    }
                    return;
                }
                return;
            }
            // Mode 1: the bound is fixed at 0 to 100, and the bar's own max is never read.
            default: {
                ModelVolumePanels mPanel = this.panels;
                // These casts follow the swapped assignment in the mode 1 constructor, so mode and
                // constructor must agree or ClassCastException is thrown.
                VolumePanelsAdapter adapter = (VolumePanelsAdapter) this.holder;
                PanelViewHolder holder = (PanelViewHolder) this.settings;
                // progress < 101 admits 100 itself: values 0 to 100 follow the user path,
                // negatives take the reset path, and anything above 100 is ignored.
                if (progress >= 0 && progress < 101) {
                    if (fromUser) {
                        if (mPanel.getPanelName() != null) {
                            switch (mPanel.getPanelName()) {
                                case "Ring Volume": {
                                    adapter.ringLevel = progress;
                                    TextView subtitleText = holder.subtitleText;
                                    if (subtitleText != null) {
                                        float scale = 100;
                                        // Divides by 100 and multiplies back, so the text is
                                        // roughly the raw progress read as a percent of the 0 to
                                        // 100 scale, with the int cast truncating; progress 42
                                        // reads as about "42%".
                                        subtitleText.setText((int) (double) (progress / scale * scale) + "%");
                                    }
                                    break;
                                }
                                case "Brightness": {
                                    adapter.brightnessLevel = progress;
                                    TextView subtitleText = holder.subtitleText;
                                    if (subtitleText != null) {
                                        float scale = 100;
                                        subtitleText.setText((int) (double) (progress / scale * scale) + "%");
                                    }
                                    break;
                                }
                                case "Alarm Volume": {
                                    adapter.alarmLevel = progress;
                                    TextView subtitleText = holder.subtitleText;
                                    if (subtitleText != null) {
                                        float scale = 100;
                                        subtitleText.setText((int) (double) (progress / scale * scale) + "%");
                                    }
                                    break;
                                }
                                case "Call Volume": {
                                    adapter.callLevel = progress;
                                    TextView subtitleText = holder.subtitleText;
                                    if (subtitleText != null) {
                                        float scale = 100;
                                        subtitleText.setText((int) (double) (progress / scale * scale) + "%");
                                    }
                                    break;
                                }
                                case "Music Volume": {
                                    adapter.musicLevel = progress;
                                    TextView subtitleText = holder.subtitleText;
                                    if (subtitleText != null) {
                                        float scale = 100;
                                        subtitleText.setText((int) (double) (progress / scale * scale) + "%");
                                    }
                                    break;
                                }
                                case "Notification Volume": {
                                    adapter.notificationLevel = progress;
                                    TextView subtitleText = holder.subtitleText;
                                    if (subtitleText != null) {
                                        float scale = 100;
                                        subtitleText.setText((int) (double) (progress / scale * scale) + "%");
                                    }
                                    break;
                                }
                                case "Cast Volume": {
                                    adapter.castLevel = progress;
                                    TextView subtitleText = holder.subtitleText;
                                    if (subtitleText != null) {
                                        float scale = 100;
                                        subtitleText.setText((int) (double) (progress / scale * scale) + "%");
                                    }
                                    break;
                                }
                                case "System Volume": {
                                    adapter.systemLevel = progress;
                                    TextView subtitleText = holder.subtitleText;
                                    if (subtitleText != null) {
                                        float scale = 100;
                                        subtitleText.setText((int) (double) (progress / scale * scale) + "%");
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                        // The icon tint is updated for every user move in range, whatever the
                        // panel name.
                        adapter.applyIconTint(holder, progress);
                        // At 0 the tip is shown and otherwise it is updated; a null name makes
                        // checkNotNull throw NullPointerException at 0, while above 0 a null name
                        // just skips the tip.
                        if (progress <= 0) {
                            String panelName = mPanel.getPanelName();
                            Intrinsics.checkNotNull(panelName);
                            adapter.showProgressTip(holder, panelName);
                        } else if (mPanel.getPanelName() != null) {
                            String panelName = mPanel.getPanelName();
                            Intrinsics.checkNotNull(panelName);
                            adapter.updateProgressTip(holder, panelName);
                        }
                    }
                } else if (progress <= 0) {
                    ProgressBar progressBar = holder.seekBar;
                    if (progressBar != null) {
                        // If this changes the bar, SeekBar reports it here again with progress 0
                        // and fromUser false, which the range branch ignores, so the reset does
                        // not recurse.
                        progressBar.setProgress(0);
                    }
                    adapter.applyIconTint(holder, progress);
                    String panelName = mPanel.getPanelName();
                    Intrinsics.checkNotNull(panelName);
                    adapter.showProgressTip(holder, panelName);
                    TextView subtitleText = holder.subtitleText;
                    if (subtitleText != null) {
                        // A literal "0%" is used because the reported progress is negative and
                        // would print as a negative percent.
                        subtitleText.setText("0%");
                    }
                }
                return;
            }
        }
    }

    /**
     * No work happens on touch start or stop; everything is done per progress change.
     */
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Mode 1 form, with a swap: the adapter goes into holder and the view holder into settings,
     * and the default branch casts them back that way.
     */
    public VolumeSeekListener2(ModelVolumePanels panels, VolumePanelsAdapter adapter, PanelViewHolder holder) {
        this.mode = 1;
        this.panels = panels;
        this.holder = adapter;
        this.settings = holder;
    }
}
