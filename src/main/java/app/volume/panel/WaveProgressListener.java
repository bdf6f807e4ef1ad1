/*
 * Turns drags on a wave slider into stored levels. For the live panel the levels are written to
 * the device's audio streams and brightness; otherwise they are kept as preview values in one of
 * two style adapters. onProgressChanged truncates the float progress to an int, then kind picks
 * the branch. Kind 0 goes through applyToStream, which scales the level with toSteps and writes
 * guarded streams through setGuardedVolume. The adapter and holder are held as Object and cast per
 * branch, so a caller's kind must match the types it hands in, or the cast throws
 * ClassCastException.
 */
package app.volume.panel;

import android.media.AudioManager;
import android.provider.Settings;

import app.indexed.CommonUtils;
import app.ui.VolumePanelsAdapter;
import app.volume.VolumeControl;
import kotlin.math.MathKt;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.wavePanel.WaveSlider;

/**
 * Level listener for the wave slider (style 24), the wave twin of the lines listeners. Only drags
 * are acted on.
 * Kind 0 serves the live panel (adapter is a VolumeController, holder a PanelViewHolder), like
 * PanelLevelUpdater: a level above 0 is turned into stream steps with the same
 * round(level / (max / streamMax)) and applied (ring, notification and system only with Do Not
 * Disturb access), and a level of 0 mutes the panel through handlePanelTap.
 * Kind 4 serves the PreviewApply adapter (adapter is a PanelStylesAdapter, holder a
 * PanelViewHolder2) and any other kind (8) the CustomizeStyles copy (adapter is a
 * VolumePanelsAdapter, holder an app.ui.PanelViewHolder): the level is stored under the panel's
 * name, the icon follows it (the level-0 icon at 0 and below) and the row is tinted for it.
 */
public final class WaveProgressListener implements WaveSlider.OnProgressChangeListener {
    /**
     * Read on every progress change. Any value other than 0 and 4 falls to the default branch, so
     * an unknown kind is handled as the customize copy.
     */
    public final int kind;
    /**
     * Its name, read on each change, selects which level field or stream is written. A name that
     * no case matches writes nothing, but the preview branches still tint the row.
     */
    public final ModelVolumePanels panel;
    public final Object adapter;
    public final Object holder;

    public WaveProgressListener(int kind, ModelVolumePanels panel, Object adapter, Object holder) {
        this.kind = kind;
        this.panel = panel;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onProgressChanged(float progress, boolean fromUser) {
        // Changes not made by the user return here, so setting the slider from code writes no
        // level and calls no adapter.
        if (!fromUser) {
            return;
        }
        // The cast truncates toward zero: a progress of 7.9 becomes 7, and anything below 1
        // becomes 0, which reaches the level-0 handling in each branch.
        int level = (int) progress;
        String panelName = panel.getPanelName();
        switch (kind) {
            case 0: {
                applyToStream(level);
                return;
            }
            case 4: {
                PanelStylesAdapter settings = (PanelStylesAdapter) adapter;
                PanelViewHolder2 row = (PanelViewHolder2) holder;
                // With a null name neither the level nor the icon changes, yet applyColorsToHolder
                // below still runs with the new level.
                if (panelName != null) {
                    switch (panelName) {
                        case "Ring Volume":
                            settings.ringVolumeLevel = level;
                            break;
                        case "Brightness":
                            settings.brightnessLevel = level;
                            break;
                        case "Alarm Volume":
                            settings.alarmVolumeLevel = level;
                            break;
                        case "Call Volume":
                            settings.callVolumeLevel = level;
                            break;
                        case "Music Volume":
                            settings.musicVolumeLevel = level;
                            break;
                        case "Notification Volume":
                            settings.notificationVolumeLevel = level;
                            break;
                        case "Cast Volume":
                            settings.castVolumeLevel = level;
                            break;
                        case "System Volume":
                            settings.systemVolumeLevel = level;
                            break;
                        default:
                            break;
                    }
                    if (level <= 0) {
                        settings.hidePanelPreview(row, panelName);
                    } else {
                        settings.showPanelPreview(row, panelName);
                    }
                }
                // Runs for every user drag in this branch, whatever the name, so the row's tint
                // always tracks the latest level.
                settings.applyColorsToHolder(row, level);
                return;
            }
            default: {
                VolumePanelsAdapter panelsAdapter = (VolumePanelsAdapter) adapter;
                app.ui.PanelViewHolder row = (app.ui.PanelViewHolder) holder;
                if (panelName != null) {
                    switch (panelName) {
                        case "Ring Volume":
                            panelsAdapter.ringLevel = level;
                            break;
                        case "Brightness":
                            panelsAdapter.brightnessLevel = level;
                            break;
                        case "Alarm Volume":
                            panelsAdapter.alarmLevel = level;
                            break;
                        case "Call Volume":
                            panelsAdapter.callLevel = level;
                            break;
                        case "Music Volume":
                            panelsAdapter.musicLevel = level;
                            break;
                        case "Notification Volume":
                            panelsAdapter.notificationLevel = level;
                            break;
                        case "Cast Volume":
                            panelsAdapter.castLevel = level;
                            break;
                        case "System Volume":
                            panelsAdapter.systemLevel = level;
                            break;
                        default:
                            break;
                    }
                    if (level <= 0) {
                        panelsAdapter.showProgressTip(row, panelName);
                    } else {
                        panelsAdapter.updateProgressTip(row, panelName);
                    }
                }
                // As in the preview branch, tinting happens even when the name is null or
                // unmatched.
                panelsAdapter.applyIconTint(row, level);
                return;
            }
        }
    }

    /**
     * Applies a live drag. A null name stops before any label, stream or update call. The slider's
     * own max sets the scale and each stream's maximum sets the target, so the controller's fields
     * and the streams get step counts, not slider units.
     */
    private void applyToStream(int level) {
        VolumeController controller = (VolumeController) adapter;
        PanelViewHolder row = (PanelViewHolder) holder;
        String panelName = panel.getPanelName();
        if (panelName == null) {
            return;
        }
        // Falls back to 100 when the row has no wave slider. It is held as a double so that max /
        // streamMax in toSteps keeps its fraction.
        double max = row.waveSlider != null ? row.waveSlider.getMax() : 100;
        // Level 0 writes no stream here: the label is hidden and the panel is handed to
        // handlePanelTap.
        if (level <= 0) {
            controller.hidePanelLabel(row, panelName);
            controller.handlePanelTap(panel);
        } else {
            controller.showPanelLabel(row, panelName);
            VolumeControl audioController = controller.audioController;
            try {
                switch (panelName) {
                    case "Ring Volume":
                        // The field is assigned before the write, so it holds the new step count
                        // even when setGuardedVolume then declines to write it.
                        controller.ringVolume = toSteps(level, max, audioController.getMaxVolume(2));
                        setGuardedVolume(controller, audioController, 2, controller.ringVolume);
                        break;
                    case "Notification Volume":
                        controller.notificationVolume = toSteps(level, max, audioController.getMaxVolume(5));
                        setGuardedVolume(controller, audioController, 5, controller.notificationVolume);
                        break;
                    case "System Volume":
                        controller.systemVolume = toSteps(level, max, audioController.getMaxVolume(1));
                        setGuardedVolume(controller, audioController, 1, controller.systemVolume);
                        break;
                    case "Music Volume":
                        controller.musicVolume = toSteps(level, max, audioController.getMaxVolume(3));
                        audioController.setVolume(3, controller.musicVolume);
                        break;
                    case "Alarm Volume":
                        controller.alarmVolume = toSteps(level, max, audioController.getMaxVolume(4));
                        audioController.setVolume(4, controller.alarmVolume);
                        break;
                    case "Call Volume": {
                        controller.callVolume = toSteps(level, max, audioController.getMaxVolume(0));
                        audioController.setVolume(0, controller.callVolume);
                        // While Bluetooth SCO is on, the call level also goes to stream 6.
                        AudioManager audioManager = (AudioManager) audioController.extra;
                        if (audioManager != null && audioManager.isBluetoothScoOn()) {
                            audioController.setVolume(6, controller.callVolume);
                        }
                        break;
                    }
                    case "Brightness":
                        // Here the top of the scale is whatever getBrightnessOn returns, and the
                        // step count goes into the system screen_brightness setting rather than an
                        // audio stream.
                        controller.brightness = toSteps(level, max, CommonUtils.getBrightnessOn(controller.context));
                        Settings.System.putInt(controller.context.getContentResolver(), "screen_brightness", controller.brightness);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // A missing audio controller or a refused settings write leaves the level as it
                // was.
                e.printStackTrace();
            }
        }
        // Called for every live drag, whether the level is zero or not and even after a caught
        // failure, with the raw slider level rather than the step count.
        controller.launchVolumeUpdate(row, level);
    }

    /**
     * Maps a slider level onto 0..streamMax by dividing by the slider units per step and rounding.
     * Example: max 100, streamMax 7 and level 40 give 100 / 7 ≈ 14.29 units per step and
     * round(2.8) = 3. A streamMax of 0 makes the divisor infinite and the result 0.
     */
    private static int toSteps(int level, double max, int streamMax) {
        return MathKt.roundToInt(level / (max / streamMax));
    }

    /**
     * Writes a stream only when Do Not Disturb access is granted, raising a muted stream first so
     * that setVolume lands on an unmuted one. Without access nothing is written and the controller
     * is asked to refresh.
     */
    private static void setGuardedVolume(VolumeController controller, VolumeControl audioController, int stream, int value) {
        if (CommonUtils.isDndAccessGranted(controller.context)) {
            if (audioController.isMuted(stream)) {
                audioController.raiseVolume(stream);
            }
            audioController.setVolume(stream, value);
        } else {
            controller.requestVolumeRefresh();
        }
    }
}
