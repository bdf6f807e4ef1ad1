/*
 * Sets up a volume or brightness panel's slider state on a RecyclerView view holder, packaged as a
 * Runnable. run() branches on kind: kind 0 works through a SliderPanelManager, kind 1 goes through
 * applyPanel() with a PanelStylesAdapter, and every other kind uses a VolumePanelsAdapter. In each
 * path the adapter's panelPosition picks the widget: 24 a WaveSlider, 26 a LinesSlider, 28 a lines
 * rect panel, and anything else a ProgressBar seek bar. The panel name then picks a preset level
 * and one of two adapter calls, and when pass is 0 a fixed starting value is written over that
 * preset. Kind 1 and the default path also attach touch and level-change listeners, while kind 0
 * attaches none.
 */
package app.volume.panel;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.home.pager.PanelTouchListener;
import app.ui.PanelViewHolder;
import app.ui.VolumeSliderListener;
import app.ui.VolumePanelsAdapter;
import kotlin.jvm.internal.Intrinsics;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.LinesRectPanel;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.linesPanel.LinesSlider;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.wavePanel.WaveSlider;

/**
 * Holds one bind request. Every field is final, so calling run() again repeats the same steps on
 * the same holder with the same inputs.
 */
public final class PanelSetupTask implements Runnable {
    // Selects which of the setup jobs run() performs
    public final int kind;
    /**
     * Cast per kind: SliderPanelManager for 0, PanelStylesAdapter for 1,
     * VolumePanelsAdapter otherwise.
     */
    public final Object state;
    /**
     * A ModelVolumePanels for every kind.
     */
    public final Object panelModel;
    /**
     * The view holder whose widget fields run() writes to. The default path casts it to
     * PanelViewHolder. Any widget field on it may be null, and each one is checked before use.
     */
    public final Object holder;
    /**
     * When this is 0, each path writes a fixed value over the per-panel preset: 100 for Brightness
     * and 80 otherwise on wave and lines widgets, and 200 or 80 on the seek bar. It is also passed
     * into every touch listener created here.
     */
    public final int pass;

    /**
     * Fixes kind at 3. run()'s switch has no case for 3, so this task falls through to the
     * VolumePanelsAdapter path that follows the switch.
     */
    public PanelSetupTask(int pass, PanelViewHolder holder, VolumePanelsAdapter state, ModelVolumePanels panelModel) {
        this.kind = 3;
        this.panelModel = panelModel;
        this.state = state;
        this.holder = holder;
        this.pass = pass;
    }

    /**
     * kind is supplied by the caller. Kind 0 casts state to SliderPanelManager and holder to
     * PanelViewHolder2. Kind 1 casts them to PanelStylesAdapter and PanelViewHolder2.
     */
    public PanelSetupTask(RecyclerView.Adapter state, ModelVolumePanels panelModel, RecyclerView.ViewHolder holder, int pass, int kind) {
        // Kinds other than 0 and 1 take the VolumePanelsAdapter path. In that case state must be a
        // VolumePanelsAdapter, or the cast in run() throws ClassCastException.
        this.kind = kind;
        this.state = state;
        this.panelModel = panelModel;
        this.holder = holder;
        this.pass = pass;
    }

    /**
     * Kind 0 is handled inline and returns, and kind 1 delegates to applyPanel() and returns.
     * Every other kind leaves the switch and runs the code after it. Each path casts state,
     * panelModel and holder itself, so a mismatched argument fails at that cast.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SliderPanelManager sliderPanelManager = (SliderPanelManager) this.state;
                // panelPosition chooses the widget family: 24 the wave slider, 26 the lines
                // slider, 28 the lines panel, and any other value the seek bar.
                int panelUiType = sliderPanelManager.panelPosition;
                final ModelVolumePanels panel = (ModelVolumePanels) this.panelModel;
                final PanelViewHolder2 holder = (PanelViewHolder2) this.holder;
                final int pass = this.pass;
                // The manager's per-stream thresholds are read once, and each case below tests
                // only its own. For every stream a value of 0 or below calls showPanel and
                // anything higher calls updatePanel. Alarm is the exception: 3 or below calls
                // showPanel, so an alarmThreshold of 3 calls showPanel and 4 calls updatePanel.
                final int ringVolume = sliderPanelManager.ringThreshold;
                final int brightness = sliderPanelManager.brightnessThreshold;
                final int alarmVolume = sliderPanelManager.alarmThreshold;
                final int phoneVolume = sliderPanelManager.callThreshold;
                final int musicVolume = sliderPanelManager.musicThreshold;
                final int notificationVolume = sliderPanelManager.notificationThreshold;
                final int castVolume = sliderPanelManager.castThreshold;
                final int systemVolume = sliderPanelManager.systemThreshold;
                // Wave slider branch. The level step, tint, full-screen flag and pass-0 preset all
                // need a panel name, but startWave() further down runs even without one.
                if (panelUiType == 24) {
                    if (panel.getPanelName() != null) {
                        // There is no default case. An unrecognised name skips the level step and
                        // the per-name preset, but it still gets the tint, the full-screen flag
                        // and the pass-0 value below.
                        switch (panel.getPanelName()) {
                            case "Brightness":
                                if (brightness <= 0) {
                                    sliderPanelManager.showPanel(holder, "Brightness");
                                } else {
                                    sliderPanelManager.updatePanel(holder, "Brightness");
                                }
                                if (holder.waveSlider != null) {
                                    // Each case requests its own preset over a duration of 500.
                                    // The presets here are Brightness 100, Ring 50, Music 60, Cast
                                    // 70, Notification 24, Alarm 40, Call 35 and System 60, and
                                    // applyPanel()'s wave branch uses the same values.
                                    holder.waveSlider.updateProgress(100.0f, 500);
                                }
                                break;

                            case "Ring Volume":
                                if (ringVolume <= 0) {
                                    sliderPanelManager.showPanel(holder, "Ring Volume");
                                } else {
                                    sliderPanelManager.updatePanel(holder, "Ring Volume");
                                }
                                if (holder.waveSlider != null) {
                                    holder.waveSlider.updateProgress(50.0f, 500);
                                }
                                break;

                            case "Music Volume":
                                if (musicVolume <= 0) {
                                    sliderPanelManager.showPanel(holder, "Music Volume");
                                } else {
                                    sliderPanelManager.updatePanel(holder, "Music Volume");
                                }
                                if (holder.waveSlider != null) {
                                    holder.waveSlider.updateProgress(60.0f, 500);
                                }
                                break;

                            case "Cast Volume":
                                if (castVolume <= 0) {
                                    sliderPanelManager.showPanel(holder, "Cast Volume");
                                } else {
                                    sliderPanelManager.updatePanel(holder, "Cast Volume");
                                }
                                if (holder.waveSlider != null) {
                                    holder.waveSlider.updateProgress(70.0f, 500);
                                }
                                break;

                            case "Notification Volume":
                                if (notificationVolume <= 0) {
                                    sliderPanelManager.showPanel(holder, "Notification Volume");
                                } else {
                                    sliderPanelManager.updatePanel(holder, "Notification Volume");
                                }
                                if (holder.waveSlider != null) {
                                    holder.waveSlider.updateProgress(24.0f, 500);
                                }
                                break;

                            case "Alarm Volume":
                                // Alarm's cut-off is 3, not 0, so an alarmThreshold of 1, 2 or 3
                                // still takes showPanel.
                                if (alarmVolume <= 3) {
                                    sliderPanelManager.showPanel(holder, "Alarm Volume");
                                } else {
                                    sliderPanelManager.updatePanel(holder, "Alarm Volume");
                                }
                                if (holder.waveSlider != null) {
                                    holder.waveSlider.updateProgress(40.0f, 500);
                                }
                                break;

                            case "Call Volume":
                                if (phoneVolume <= 0) {
                                    sliderPanelManager.showPanel(holder, "Call Volume");
                                } else {
                                    sliderPanelManager.updatePanel(holder, "Call Volume");
                                }
                                if (holder.waveSlider != null) {
                                    holder.waveSlider.updateProgress(35.0f, 500);
                                }
                                break;

                            case "System Volume":
                                if (systemVolume <= 0) {
                                    sliderPanelManager.showPanel(holder, "System Volume");
                                } else {
                                    sliderPanelManager.updatePanel(holder, "System Volume");
                                }
                                if (holder.waveSlider != null) {
                                    holder.waveSlider.updateProgress(60.0f, 500);
                                }
                                break;
                        }

                        WaveSlider waveSlider = holder.waveSlider;
                        if (waveSlider != null) {
                            // The reading is taken after the per-name update but before the pass-0
                            // preset. A progress under 15 selects the true tint and 15 or more the
                            // false one, so a reported 24 for Notification gives false.
                            if (waveSlider.getProgress() < 15.0f) {
                                sliderPanelManager.updateTints(holder, true);
                            } else {
                                sliderPanelManager.updateTints(holder, false);
                            }
                        }
                        // This is the same holder field as above, read again. The full-screen flag
                        // and the pass-0 preset act on whatever slider the holder holds now.
                        WaveSlider fullScreenSlider = holder.waveSlider;
                        if (fullScreenSlider != null) {
                            fullScreenSlider.setEnableFullScreen(true);
                        }

                        // For pass 0 this updateProgress is requested after the per-name one. The
                        // later target is therefore 100 for Brightness and 80 for every other
                        // name, Ring's 50 included.
                        if (pass == 0) {
                            String panelName = panel.getPanelName();
                            if (panelName != null && panelName.equals("Brightness")) {
                                if (fullScreenSlider != null) {
                                    fullScreenSlider.updateProgress(100.0f, 500);
                                }
                            } else if (fullScreenSlider != null) {
                                fullScreenSlider.updateProgress(80.0f, 500);
                            }
                        }
                    }

                    // This sits outside the name check, so the wave starts even for a panel with
                    // no name.
                    if (holder.waveSlider != null) {
                        holder.waveSlider.startWave();
                    }

                } else if (panelUiType == 26) {
                    if (panel.getPanelName() != null) {
                        sliderPanelManager.configureSliders(holder, panel);

                        if (pass == 0) {
                            String panelName = panel.getPanelName();
                            if (panelName != null && panelName.equals("Brightness")) {
                                if (holder.linesSlider != null) {
                                    holder.linesSlider.setProgress(100);
                                }
                            } else if (holder.linesSlider != null) {
                                holder.linesSlider.setProgress(80);
                            }
                        }
                    }

                } else if (panelUiType == 28) {
                    if (panel.getPanelName() != null) {
                        sliderPanelManager.configureSliders(holder, panel);

                        if (pass == 0) {
                            String panelName = panel.getPanelName();
                            if (panelName != null && panelName.equals("Brightness")) {
                                if (holder.linesPanel != null) {
                                    holder.linesPanel.setProgress(100);
                                }
                            } else if (holder.linesPanel != null) {
                                holder.linesPanel.setProgress(80);
                            }
                        }
                    }

                } else {
                    if (panel.getPanelName() != null) {
                        // Anything thrown by the level and tint steps is printed and swallowed,
                        // including the null check below when the holder has no seek bar. The
                        // pass-0 step after the catch still runs.
                        try {
                            if (panel.getPanelName() != null) {
                                switch (panel.getPanelName()) {
                                    case "Brightness":
                                        if (brightness <= 0) {
                                            sliderPanelManager.showPanel(holder, "Brightness");
                                        } else {
                                            sliderPanelManager.updatePanel(holder, "Brightness");
                                        }
                                        sliderPanelManager.animateProgress(holder, 200);
                                        break;

                                    case "Ring Volume":
                                        if (ringVolume <= 0) {
                                            sliderPanelManager.showPanel(holder, "Ring Volume");
                                        } else {
                                            sliderPanelManager.updatePanel(holder, "Ring Volume");
                                        }
                                        sliderPanelManager.animateProgress(holder, 55);
                                        break;

                                    case "Music Volume":
                                        if (musicVolume <= 0) {
                                            sliderPanelManager.showPanel(holder, "Music Volume");
                                        } else {
                                            sliderPanelManager.updatePanel(holder, "Music Volume");
                                        }
                                        sliderPanelManager.animateProgress(holder, 60);
                                        break;

                                    case "Cast Volume":
                                        if (castVolume <= 0) {
                                            sliderPanelManager.showPanel(holder, "Cast Volume");
                                        } else {
                                            sliderPanelManager.updatePanel(holder, "Cast Volume");
                                        }
                                        sliderPanelManager.animateProgress(holder, 70);
                                        break;

                                    case "System Volume":
                                        if (systemVolume <= 0) {
                                            sliderPanelManager.showPanel(holder, "System Volume");
                                        } else {
                                            sliderPanelManager.updatePanel(holder, "System Volume");
                                        }
                                        sliderPanelManager.animateProgress(holder, 65);
                                        break;

                                    case "Alarm Volume":
                                        if (alarmVolume <= 3) {
                                            sliderPanelManager.showPanel(holder, "Alarm Volume");
                                        } else {
                                            sliderPanelManager.updatePanel(holder, "Alarm Volume");
                                        }
                                        sliderPanelManager.animateProgress(holder, 40);
                                        break;

                                    case "Call Volume":
                                        if (phoneVolume <= 0) {
                                            sliderPanelManager.showPanel(holder, "Call Volume");
                                        } else {
                                            sliderPanelManager.updatePanel(holder, "Call Volume");
                                        }
                                        sliderPanelManager.animateProgress(holder, 35);
                                        break;

                                    case "Notification Volume":
                                        if (notificationVolume <= 0) {
                                            sliderPanelManager.showPanel(holder, "Notification Volume");
                                        } else {
                                            sliderPanelManager.updatePanel(holder, "Notification Volume");
                                        }
                                        sliderPanelManager.animateProgress(holder, 24);
                                        break;
                                }

                                // Progress is read after animateProgress returns, and a value
                                // under 15 takes the true tint. Intrinsics.checkNotNull throws
                                // when seekBar is null; the catch below absorbs that, and the tint
                                // step is skipped.
                                ProgressBar seekBar = holder.seekBar;
                                Integer progress = seekBar != null ? seekBar.getProgress() : null;
                                Intrinsics.checkNotNull(progress);
                                if (progress.intValue() < 15) {
                                    sliderPanelManager.updateTints(holder, true);
                                } else {
                                    sliderPanelManager.updateTints(holder, false);
                                }
                            }

                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        // Pass-0 preset on the seek bar: 200 for Brightness and 80 otherwise.
                        // ProgressBar clamps setProgress to its max, so on a bar whose max is 100
                        // the 200 is stored as 100.
                        if (pass == 0) {
                            String panelName = panel.getPanelName();
                            if (panelName != null && panelName.equals("Brightness")) {
                                if (holder.seekBar != null) {
                                    holder.seekBar.setProgress(200);
                                }
                            } else if (holder.seekBar != null) {
                                holder.seekBar.setProgress(80);
                            }
                        }
                    }
                }
                // Kind 0 ends here without attaching any touch or level-change listener.
                return;
            }
            // Kind 1 does the same per-panel setup as kind 0 against a PanelStylesAdapter, and also
            // registers listeners.
            case 1:
                applyPanel();
                return;
        }

        // Default path, taken by kind 3 from the first constructor or any kind besides 0 and 1. It
        // makes the same widget choice by panelPosition, but against VolumePanelsAdapter and
        // PanelViewHolder, and each branch also fits a touch listener.
        ModelVolumePanels panel = (ModelVolumePanels) this.panelModel;
        String panelName = panel.getPanelName();
        VolumePanelsAdapter adapter = (VolumePanelsAdapter) this.state;
        PanelViewHolder holder = (PanelViewHolder) this.holder;
        // An unnamed panel skips all presets and touch listeners here. The level-change listeners
        // in the try block further down are still attached for it.
        if (panelName != null) {
            int panelUiType = adapter.panelPosition;
            int pass = this.pass;
            if (panelUiType == 24) {
                // Level checks use the adapter's own fields with kind 0's cut-offs: 0 or below, or
                // 3 or below for alarm. They call showProgressTip or updateProgressTip instead.
                // The durations are 100, except Cast, which uses 500.
                switch (panel.getPanelName()) {
                    case "Brightness":
                        if (adapter.brightnessLevel <= 0) {
                            adapter.showProgressTip(holder, "Brightness");
                        } else {
                            adapter.updateProgressTip(holder, "Brightness");
                        }
                        if (holder.waveSlider != null) holder.waveSlider.updateProgress(100.0f, 100);
                        break;
                    case "Ring Volume":
                        if (adapter.ringLevel <= 0) {
                            adapter.showProgressTip(holder, "Ring Volume");
                        } else {
                            adapter.updateProgressTip(holder, "Ring Volume");
                        }
                        if (holder.waveSlider != null) holder.waveSlider.updateProgress(50.0f, 100);
                        break;
                    case "Music Volume":
                        if (adapter.musicLevel <= 0) {
                            adapter.showProgressTip(holder, "Music Volume");
                        } else {
                            adapter.updateProgressTip(holder, "Music Volume");
                        }
                        if (holder.waveSlider != null) holder.waveSlider.updateProgress(60.0f, 100);
                        break;
                    case "Cast Volume":
                        if (adapter.castLevel <= 0) {
                            adapter.showProgressTip(holder, "Cast Volume");
                        } else {
                            adapter.updateProgressTip(holder, "Cast Volume");
                        }
                        if (holder.waveSlider != null) holder.waveSlider.updateProgress(70.0f, 500);
                        break;
                    case "System Volume":
                        if (adapter.systemLevel <= 0) {
                            adapter.showProgressTip(holder, "System Volume");
                        } else {
                            adapter.updateProgressTip(holder, "System Volume");
                        }
                        if (holder.waveSlider != null) holder.waveSlider.updateProgress(60.0f, 100);
                        break;
                    case "Call Volume":
                        if (adapter.callLevel <= 0) {
                            adapter.showProgressTip(holder, "Call Volume");
                        } else {
                            adapter.updateProgressTip(holder, "Call Volume");
                        }
                        if (holder.waveSlider != null) holder.waveSlider.updateProgress(35.0f, 100);
                        break;
                    case "Alarm Volume":
                        if (adapter.alarmLevel <= 3) {
                            adapter.showProgressTip(holder, "Alarm Volume");
                        } else {
                            adapter.updateProgressTip(holder, "Alarm Volume");
                        }
                        if (holder.waveSlider != null) holder.waveSlider.updateProgress(40.0f, 100);
                        break;
                    case "Notification Volume":
                        if (adapter.notificationLevel <= 0) {
                            adapter.showProgressTip(holder, "Notification Volume");
                        } else {
                            adapter.updateProgressTip(holder, "Notification Volume");
                        }
                        if (holder.waveSlider != null) holder.waveSlider.updateProgress(24.0f, 100);
                        break;
                }

                WaveSlider waveSlider = holder.waveSlider;
                // The icon tint gets the wave slider's progress truncated by the int cast, so 24.0
                // passes 24. With no wave slider it gets 0. The value is read before the pass-0
                // preset is requested.
                adapter.applyIconTint(holder, waveSlider == null ? 0 : (int) waveSlider.getProgress());
                WaveSlider waveSlider1 = holder.waveSlider;
                if (pass == 0) {
                    String panelName1 = panel.getPanelName();
                    if (panelName1 != null && panelName1.equals("Brightness")) {
                        if (waveSlider1 != null) waveSlider1.updateProgress(100.0f, 100);
                    } else if (waveSlider1 != null) {
                        waveSlider1.updateProgress(80.0f, 100);
                    }
                }
                // app.ui.ScaleTouchListener is named in full on this path. Its last argument is 1
                // for the wave slider, 2 for the lines slider, 3 for the rect panel and 0 for the
                // seek bar.
                if (waveSlider1 != null) waveSlider1.setOnTouchListener(new app.ui.ScaleTouchListener(pass, holder, 1));
                // The wave is started last, after the touch listener is set and the pass-0 preset
                // has been requested.
                if (waveSlider1 != null) waveSlider1.startWave();
            } else if (panelUiType == 26) {
                // bindSliders does the per-panel work for the lines widgets. Only the pass-0
                // preset and the touch listener are set here.
                adapter.bindSliders(holder, panel);
                LinesSlider linesSlider = holder.linesSlider;
                if (pass == 0) {
                    String panelName1 = panel.getPanelName();
                    if (panelName1 != null && panelName1.equals("Brightness")) {
                        if (linesSlider != null) linesSlider.setProgress(100);
                    } else if (linesSlider != null) {
                        linesSlider.setProgress(80);
                    }
                }
                if (linesSlider != null) linesSlider.setOnTouchListener(new app.ui.ScaleTouchListener(pass, holder, 2));
            } else if (panelUiType == 28) {
                adapter.bindSliders(holder, panel);
                // On this path type 28 reads holder.rectPanel. Kind 0 and applyPanel() read a
                // linesPanel field on PanelViewHolder2 instead.
                LinesRectPanel linesPanel = holder.rectPanel;
                if (pass == 0) {
                    String panelName1 = panel.getPanelName();
                    if (panelName1 != null && panelName1.equals("Brightness")) {
                        if (linesPanel != null) linesPanel.setProgress(100);
                    } else if (linesPanel != null) {
                        linesPanel.setProgress(80);
                    }
                }
                if (linesPanel != null) linesPanel.setOnTouchListener(new app.ui.ScaleTouchListener(pass, holder, 3));
            } else {
                // Presets here are set straight on the seek bar with setProgress, and most level
                // checks test == 0, not <= 0. Cast keeps <= 0 and Alarm keeps <= 3. A negative
                // Ring level therefore calls updateProgressTip here, where kind 0 would call
                // showPanel.
                try {
                    switch (panel.getPanelName()) {
                        case "Brightness":
                            if (adapter.brightnessLevel == 0) {
                                adapter.showProgressTip(holder, "Brightness");
                            } else {
                                adapter.updateProgressTip(holder, "Brightness");
                            }
                            // Per-name values on this path are Brightness 10, Ring 50, Music 70,
                            // Cast 70, System 50, Call 30, Alarm 90 and Notification 20. They
                            // differ from the values used by kind 0 and by applyPanel().
                            if (holder.seekBar != null) holder.seekBar.setProgress(10);
                            break;
                        case "Ring Volume":
                            if (adapter.ringLevel == 0) {
                                adapter.showProgressTip(holder, "Ring Volume");
                            } else {
                                adapter.updateProgressTip(holder, "Ring Volume");
                            }
                            if (holder.seekBar != null) holder.seekBar.setProgress(50);
                            break;
                        case "Music Volume":
                            if (adapter.musicLevel == 0) {
                                adapter.showProgressTip(holder, "Music Volume");
                            } else {
                                adapter.updateProgressTip(holder, "Music Volume");
                            }
                            if (holder.seekBar != null) holder.seekBar.setProgress(70);
                            break;
                        case "Cast Volume":
                            if (adapter.castLevel <= 0) {
                                adapter.showProgressTip(holder, "Cast Volume");
                            } else {
                                adapter.updateProgressTip(holder, "Cast Volume");
                            }
                            if (holder.seekBar != null) holder.seekBar.setProgress(70);
                            break;
                        case "System Volume":
                            if (adapter.systemLevel == 0) {
                                adapter.showProgressTip(holder, "System Volume");
                            } else {
                                adapter.updateProgressTip(holder, "System Volume");
                            }
                            if (holder.seekBar != null) holder.seekBar.setProgress(50);
                            break;
                        case "Call Volume":
                            if (adapter.callLevel == 0) {
                                adapter.showProgressTip(holder, "Call Volume");
                            } else {
                                adapter.updateProgressTip(holder, "Call Volume");
                            }
                            if (holder.seekBar != null) holder.seekBar.setProgress(30);
                            break;
                        case "Alarm Volume":
                            if (adapter.alarmLevel <= 3) {
                                adapter.showProgressTip(holder, "Alarm Volume");
                            } else {
                                adapter.updateProgressTip(holder, "Alarm Volume");
                            }
                            if (holder.seekBar != null) holder.seekBar.setProgress(90);
                            break;
                        case "Notification Volume":
                            if (adapter.notificationLevel == 0) {
                                adapter.showProgressTip(holder, "Notification Volume");
                            } else {
                                adapter.updateProgressTip(holder, "Notification Volume");
                            }
                            if (holder.seekBar != null) holder.seekBar.setProgress(20);
                            break;
                    }

                    // The tint and the subtitle are updated only when the holder has a seek bar.
                    // Without one this block is skipped and nothing throws.
                    ProgressBar seekBar = holder.seekBar;
                    if (seekBar != null) {
                        adapter.applyIconTint(holder, seekBar.getProgress());
                        TextView subtitleText = holder.subtitleText;
                        if (subtitleText != null) {
                            ProgressBar bar = holder.seekBar;
                            Float current = bar != null ? (float) bar.getProgress() : null;
                            Intrinsics.checkNotNull(current);
                            float floatValue = current;
                            Integer max = bar != null ? bar.getMax() : null;
                            Intrinsics.checkNotNull(max);
                            // The text is progress divided by max as a float, times 100, truncated
                            // by the int cast. Progress 10 with max 100 gives "10%", and with max
                            // 255 it gives 3.92, shown as "3%". A max of 0 makes the quotient
                            // infinite, or NaN for progress 0, which the cast turns into
                            // Integer.MAX_VALUE or 0.
                            subtitleText.setText((int) (double) (floatValue / max.intValue() * 100) + "%");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This runs outside the try, so a failure in the level or text steps does not skip
                // it. As in kind 0, it writes 200 for Brightness, clamped to the bar's max by
                // ProgressBar, and 80 otherwise.
                if (pass == 0) {
                    String panelName1 = panel.getPanelName();
                    if (panelName1 != null && panelName1.equals("Brightness")) {
                        if (holder.seekBar != null) holder.seekBar.setProgress(200);
                    } else {
                        if (holder.seekBar != null) holder.seekBar.setProgress(80);
                    }
                }
                // The seek bar's touch listener is app.ui.ScaleTouchListener with 0 as its last
                // argument.
                if (holder.seekBar != null) holder.seekBar.setOnTouchListener(new app.ui.ScaleTouchListener(pass, holder, 0));
            }
        }

        // Runs whether or not the panel has a name, and reads panelPosition again. These listeners
        // are attached only after every preset write above, so those writes are never reported to
        // them.
        try {
            int panelUiType = adapter.panelPosition;
            if (panelUiType == 24) {
                // The wave slider gets no change listener here. Instead a DeferredActionRunnable
                // of kind 1 is handed to View.post, so it runs later on the UI thread, not inside
                // this call.
                if (holder.waveSlider != null) holder.waveSlider.post(new DeferredActionRunnable(1, holder, panel, adapter));
            } else if (panelUiType == 26) {
                // VolumeSliderListener's first argument is 0 for the lines slider and 1 for the
                // rect panel.
                if (holder.linesSlider != null) holder.linesSlider.setOnLevelChangeListener(new VolumeSliderListener(0, holder, adapter, panel));
            } else if (panelUiType == 28) {
                if (holder.rectPanel != null) holder.rectPanel.setOnLevelChangeListener(new VolumeSliderListener(1, holder, adapter, panel));
            } else {
                // Here VolumeSeekListener2 is built with (panel, adapter, holder). applyPanel()
                // builds it with (holder, panel, adapter).
                if (holder.seekBar != null) holder.seekBar.setOnSeekBarChangeListener(new VolumeSeekListener2(panel, adapter, holder));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind 1 work against PanelStylesAdapter and PanelViewHolder2. It runs the per-name level step
     * with hidePanelPreview or showPanelPreview, then presets and colors, then touch listeners and
     * finally level-change listeners. Unlike run()'s default path, it attaches touch listeners
     * even when the panel has no name.
     */
    private void applyPanel() {
        PanelStylesAdapter adapter = (PanelStylesAdapter) this.state;
        int panelUiType = adapter.panelPosition;
        final ModelVolumePanels panel = (ModelVolumePanels) this.panelModel;
        final PanelViewHolder2 holder = (PanelViewHolder2) this.holder;
        final int pass = this.pass;
        if (panelUiType == 24) {
            if (panel.getPanelName() != null) {
                switch (panel.getPanelName()) {
                    case "Brightness":
                        // A level of 0 or below, or 3 or below for alarm, calls hidePanelPreview,
                        // and a higher one calls showPanelPreview. The wave presets and the 500
                        // duration match kind 0.
                        if (adapter.brightnessLevel <= 0) {
                            adapter.hidePanelPreview(holder, "Brightness");
                        } else {
                            adapter.showPanelPreview(holder, "Brightness");
                        }
                        if (holder.waveSlider != null) {
                            holder.waveSlider.updateProgress(100.0f, 500);
                        }
                        break;

                    case "Ring Volume":
                        if (adapter.ringVolumeLevel <= 0) {
                            adapter.hidePanelPreview(holder, "Ring Volume");
                        } else {
                            adapter.showPanelPreview(holder, "Ring Volume");
                        }
                        if (holder.waveSlider != null) {
                            holder.waveSlider.updateProgress(50.0f, 500);
                        }
                        break;

                    case "Music Volume":
                        if (adapter.musicVolumeLevel <= 0) {
                            adapter.hidePanelPreview(holder, "Music Volume");
                        } else {
                            adapter.showPanelPreview(holder, "Music Volume");
                        }
                        if (holder.waveSlider != null) {
                            holder.waveSlider.updateProgress(60.0f, 500);
                        }
                        break;

                    case "Cast Volume":
                        if (adapter.castVolumeLevel <= 0) {
                            adapter.hidePanelPreview(holder, "Cast Volume");
                        } else {
                            adapter.showPanelPreview(holder, "Cast Volume");
                        }
                        if (holder.waveSlider != null) {
                            holder.waveSlider.updateProgress(70.0f, 500);
                        }
                        break;

                    case "System Volume":
                        if (adapter.systemVolumeLevel <= 0) {
                            adapter.hidePanelPreview(holder, "System Volume");
                        } else {
                            adapter.showPanelPreview(holder, "System Volume");
                        }
                        if (holder.waveSlider != null) {
                            holder.waveSlider.updateProgress(60.0f, 500);
                        }
                        break;

                    case "Alarm Volume":
                        if (adapter.alarmVolumeLevel <= 3) {
                            adapter.hidePanelPreview(holder, "Alarm Volume");
                        } else {
                            adapter.showPanelPreview(holder, "Alarm Volume");
                        }
                        if (holder.waveSlider != null) {
                            holder.waveSlider.updateProgress(40.0f, 500);
                        }
                        break;

                    case "Call Volume":
                        if (adapter.callVolumeLevel <= 0) {
                            adapter.hidePanelPreview(holder, "Call Volume");
                        } else {
                            adapter.showPanelPreview(holder, "Call Volume");
                        }
                        if (holder.waveSlider != null) {
                            holder.waveSlider.updateProgress(35.0f, 500);
                        }
                        break;

                    case "Notification Volume":
                        if (adapter.notificationVolumeLevel <= 0) {
                            adapter.hidePanelPreview(holder, "Notification Volume");
                        } else {
                            adapter.showPanelPreview(holder, "Notification Volume");
                        }
                        if (holder.waveSlider != null) {
                            holder.waveSlider.updateProgress(24.0f, 500);
                        }
                        break;
                }

                if (holder.waveSlider != null) {
                    // Colors follow the slider's progress truncated to int. They are applied
                    // before the pass-0 preset below, and skipped when the holder has no wave
                    // slider.
                    adapter.applyColorsToHolder(holder, (int) holder.waveSlider.getProgress());
                }
                WaveSlider fullScreenSlider = holder.waveSlider;
                if (fullScreenSlider != null) {
                    fullScreenSlider.setEnableFullScreen(true);
                }

                if (pass == 0) {
                    String panelName = panel.getPanelName();
                    if (panelName != null && panelName.equals("Brightness")) {
                        if (fullScreenSlider != null) {
                            fullScreenSlider.updateProgress(100.0f, 500);
                        }
                    } else if (fullScreenSlider != null) {
                        fullScreenSlider.updateProgress(80.0f, 500);
                    }
                }
            }
            if (holder.waveSlider != null) {
                // The unqualified ScaleTouchListener resolves to this package's class, not the
                // app.ui one used in run(). Here its last argument is 0 for the wave, 1 for the
                // lines slider and 2 for the lines panel.
                holder.waveSlider.setOnTouchListener(new ScaleTouchListener(pass, holder, 0));
            }
            if (holder.waveSlider != null) {
                holder.waveSlider.startWave();
            }

        } else if (panelUiType == 26) {
            if (panel.getPanelName() != null) {
                // bindPanelSliders does the per-panel work. Only the pass-0 preset is applied
                // here, and the touch listener below is set even with no name.
                adapter.bindPanelSliders(holder, panel);

                if (pass == 0) {
                    String panelName = panel.getPanelName();
                    LinesSlider linesSlider = holder.linesSlider;
                    if (panelName != null && panelName.equals("Brightness")) {
                        if (linesSlider != null) {
                            linesSlider.setProgress(100);
                        }
                    } else if (linesSlider != null) {
                        linesSlider.setProgress(80);
                    }
                }
            }
            if (holder.linesSlider != null) {
                holder.linesSlider.setOnTouchListener(new ScaleTouchListener(pass, holder, 1));
            }

        } else if (panelUiType == 28) {
            if (panel.getPanelName() != null) {
                adapter.bindPanelSliders(holder, panel);

                if (pass == 0) {
                    String panelName = panel.getPanelName();
                    LinesRectPanel linesPanel = holder.linesPanel;
                    if (panelName != null && panelName.equals("Brightness")) {
                        if (linesPanel != null) {
                            linesPanel.setProgress(100);
                        }
                    } else if (linesPanel != null) {
                        linesPanel.setProgress(80);
                    }
                }
            }
            if (holder.linesPanel != null) {
                holder.linesPanel.setOnTouchListener(new ScaleTouchListener(pass, holder, 2));
            }

        } else {
            if (panel.getPanelName() != null) {
                try {
                    if (panel.getPanelName() != null) {
                        // The seek bar presets equal kind 0's animateProgress values, such as
                        // Brightness 200, Ring 55 and System 65. Here they are written straight to
                        // the bar with setProgress.
                        switch (panel.getPanelName()) {
                            case "Brightness":
                                if (adapter.brightnessLevel <= 0) {
                                    adapter.hidePanelPreview(holder, "Brightness");
                                } else {
                                    adapter.showPanelPreview(holder, "Brightness");
                                }
                                if (holder.seekBar != null) {
                                    holder.seekBar.setProgress(200);
                                }
                                break;

                            case "Ring Volume":
                                if (adapter.ringVolumeLevel <= 0) {
                                    adapter.hidePanelPreview(holder, "Ring Volume");
                                } else {
                                    adapter.showPanelPreview(holder, "Ring Volume");
                                }
                                if (holder.seekBar != null) {
                                    holder.seekBar.setProgress(55);
                                }
                                break;

                            case "Music Volume":
                                if (adapter.musicVolumeLevel <= 0) {
                                    adapter.hidePanelPreview(holder, "Music Volume");
                                } else {
                                    adapter.showPanelPreview(holder, "Music Volume");
                                }
                                if (holder.seekBar != null) {
                                    holder.seekBar.setProgress(60);
                                }
                                break;

                            case "Cast Volume":
                                if (adapter.castVolumeLevel <= 0) {
                                    adapter.hidePanelPreview(holder, "Cast Volume");
                                } else {
                                    adapter.showPanelPreview(holder, "Cast Volume");
                                }
                                if (holder.seekBar != null) {
                                    holder.seekBar.setProgress(70);
                                }
                                break;

                            case "Notification Volume":
                                if (adapter.notificationVolumeLevel <= 0) {
                                    adapter.hidePanelPreview(holder, "Notification Volume");
                                } else {
                                    adapter.showPanelPreview(holder, "Notification Volume");
                                }
                                if (holder.seekBar != null) {
                                    holder.seekBar.setProgress(24);
                                }
                                break;

                            case "Alarm Volume":
                                if (adapter.alarmVolumeLevel <= 3) {
                                    adapter.hidePanelPreview(holder, "Alarm Volume");
                                } else {
                                    adapter.showPanelPreview(holder, "Alarm Volume");
                                }
                                if (holder.seekBar != null) {
                                    holder.seekBar.setProgress(40);
                                }
                                break;

                            case "Call Volume":
                                if (adapter.callVolumeLevel <= 0) {
                                    adapter.hidePanelPreview(holder, "Call Volume");
                                } else {
                                    adapter.showPanelPreview(holder, "Call Volume");
                                }
                                if (holder.seekBar != null) {
                                    holder.seekBar.setProgress(35);
                                }
                                break;

                            case "System Volume":
                                if (adapter.systemVolumeLevel <= 0) {
                                    adapter.hidePanelPreview(holder, "System Volume");
                                } else {
                                    adapter.showPanelPreview(holder, "System Volume");
                                }
                                if (holder.seekBar != null) {
                                    holder.seekBar.setProgress(65);
                                }
                                break;
                        }

                        ProgressBar seekBar = holder.seekBar;
                        if (seekBar != null) {
                            adapter.applyColorsToHolder(holder, seekBar.getProgress());
                            TextView progressText = holder.titleText;
                            if (progressText != null) {
                                ProgressBar bar = holder.seekBar;
                                Integer progress = bar != null ? bar.getProgress() : null;
                                Intrinsics.checkNotNull(progress);
                                float current = progress.intValue();
                                Integer max = bar != null ? bar.getMax() : null;
                                Intrinsics.checkNotNull(max);
                                // The percentage goes to titleText here, where run()'s default
                                // path uses subtitleText. Brightness's 200 on a bar with max 255
                                // gives 78.43, shown as "78%". On a bar with max 100 the 200 is
                                // clamped first and shows "100%".
                                progressText.setText((int) (double) (current / max.intValue() * 100) + "%");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs outside the try, so the pass-0 preset still applies after a failure in
                // the level, color or text steps.
                if (pass == 0) {
                    String panelName = panel.getPanelName();
                    if (panelName != null && panelName.equals("Brightness")) {
                        if (holder.seekBar != null) {
                            holder.seekBar.setProgress(200);
                        }
                    } else if (holder.seekBar != null) {
                        holder.seekBar.setProgress(80);
                    }
                }
            }
            if (holder.seekBar != null) {
                // The seek bar takes app.home.pager.PanelTouchListener, which is also given the
                // adapter, not a ScaleTouchListener.
                holder.seekBar.setOnTouchListener(new PanelTouchListener(adapter, holder, pass, 2));
            }
        }

        // Same listener step as run()'s default path, reading panelPosition again. Here
        // DeferredActionRunnable gets kind 0, and VolumeChangeListener gets 0 for the lines slider
        // and 1 for the lines panel.
        try {
            int panelUiType2 = adapter.panelPosition;
            if (panelUiType2 == 24) {
                if (holder.waveSlider != null) {
                    holder.waveSlider.post(new DeferredActionRunnable(0, holder, panel, adapter));
                }
            } else if (panelUiType2 == 26) {
                if (holder.linesSlider != null) {
                    holder.linesSlider.setOnLevelChangeListener(new VolumeChangeListener(holder, panel, adapter, 0));
                }
            } else if (panelUiType2 == 28) {
                if (holder.linesPanel != null) {
                    holder.linesPanel.setOnLevelChangeListener(new VolumeChangeListener(holder, panel, adapter, 1));
                }
            } else {
                if (holder.seekBar != null) {
                    holder.seekBar.setOnSeekBarChangeListener(new VolumeSeekListener2(holder, panel, adapter));
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
