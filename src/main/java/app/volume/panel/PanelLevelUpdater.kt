/*
 * Turns a slider position into a stream volume, screen brightness or cast volume for one panel
 * row, then refreshes that row. The single listener callback picks the slider by panel type: type
 * 0 goes to applyLevel, which uses the lines slider, and other types stay in onLevelChanged, which
 * uses the rect panel. Both paths read the slider max, convert the level through a step size,
 * write the result to a controller field and to the device, vibrate at the top of the range, and
 * notify the controller's listener. The three Ref holders come from the code that created this
 * object, so the max, step and target maximum written here are visible there. previousLevel is the
 * only state this class keeps between calls.
 */
package app.volume.panel;

import android.media.AudioManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.provider.Settings;
import android.util.Log;

import kotlin.jvm.internal.Ref;
import kotlin.math.roundToInt;

import app.volume.listeners.LevelListener;
import app.indexed.CommonUtils;
import app.volume.platform.ApiCompatHelper;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService;

/**
 * Applies a slider level to the stream, brightness or cast volume of a panel.
 * Panel type 0 drives the lines slider, any other type the rect panel.
 */
class PanelLevelUpdater(
    val panelType: Int,
    val panelView: PanelViewHolder,
    val controller: VolumeController,
    val maxHolder: Ref.DoubleRef,
    val stepHolder: Ref.DoubleRef,
    val levelHolder: Ref.IntRef,
    val panel: ModelVolumePanels
) : LevelListener {
    /**
     * Last converted music level on the isOppoOrVivo path. It starts at 0, so the first call there
     * with a positive result raises the volume one step. Both slider paths read and write it.
     */
    var previousLevel = 0

    override fun onLevelChanged(level: Int) {
        // Type 0 returns here, so the rest of this method only ever handles the rect panel.
        when (panelType) {
            0 -> {
                applyLevel(level)
                return
            }
        }

        // Read outside the try, so a missing rect panel throws a NullPointerException to the
        // caller instead of being printed. It is stored in maxHolder for the vibration check
        // below.
        val max = panelView.rectPanel?.max?.toDouble()!!
        maxHolder.element = max
        // Example: max 100 and a target maximum of 15 give a step of 100 / 15 ≈ 6.67, and level 40
        // gives 40 / 6.67 = 6.0, rounded to 6. A level of 0 or less, or above max, goes to the
        // else branch instead.
        if (level in 1..max.toInt()) {
            controller.showPanelLabel(panelView, panel.panelName)

            val context = controller.context
            val audioController = controller.audioController
            // Any exception inside is only printed, and execution goes on to the label and
            // vibration steps. This includes the NullPointerException from a !! on a null audio
            // controller, context or overlay controller.
            try {
                when (panel.panelName) {
                    "System Volume" -> {
                        // Every branch repeats this conversion. If the reported maximum is 0, the
                        // double division gives an infinite step and the level rounds to 0.
                        levelHolder.element = audioController?.getMaxVolume(1)!!
                        stepHolder.element = max / levelHolder.element
                        controller.systemVolume = (level / stepHolder.element).roundToInt()

                        // Without DND access, the converted value stays in the controller field
                        // and requestVolumeRefresh runs instead. With access, a muted target is
                        // raised first and then set to the converted level.
                        if (CommonUtils.isDndAccessGranted(context!!)) {
                            if (audioController.isMuted(1)) audioController.raiseVolume(1)
                            audioController.setVolume(1, controller.systemVolume!!)
                        } else {
                            controller.requestVolumeRefresh()
                        }
                    }
                    "Ring Volume" -> {
                        levelHolder.element = audioController?.getMaxVolume(2)!!
                        stepHolder.element = max / levelHolder.element
                        controller.ringVolume = (level / stepHolder.element).roundToInt()

                        if (CommonUtils.isDndAccessGranted(context!!)) {
                            if (audioController.isMuted(2)) audioController.raiseVolume(2)
                            audioController.setVolume(2, controller.ringVolume!!)
                        } else {
                            controller.requestVolumeRefresh()
                        }
                    }
                    "Music Volume" -> {
                        // On this path the level is not written directly. The converted value is
                        // compared with previousLevel, and the volume moves by one call up or
                        // down, or stays if they are equal. Example: previousLevel 5 and a new
                        // value of 7 give one raise call, then previousLevel becomes 7.
                        if (controller.isOppoOrVivo) {
                            levelHolder.element = audioController?.getMaxVolume(3)!!
                            stepHolder.element = max / levelHolder.element
                            controller.musicVolume = (level / stepHolder.element).roundToInt()

                            when {
                                controller.musicVolume!! > previousLevel -> audioController.raiseVolumeWithSound(3)
                                controller.musicVolume!! < previousLevel -> audioController.lowerVolumeWithSound(3)
                            }
                            previousLevel = controller.musicVolume!!
                            // Shows the raw slider level as a percentage, not the converted
                            // volume.
                            panelView.valueText?.text = "$level%"
                        } else {
                            levelHolder.element = audioController?.getMaxVolume(3)!!
                            stepHolder.element = max / levelHolder.element
                            controller.musicVolume = (level / stepHolder.element).roundToInt()
                            audioController.setVolume(3, controller.musicVolume!!)
                        }
                    }
                    "Alarm Volume" -> {
                        levelHolder.element = audioController?.getMaxVolume(4)!!
                        stepHolder.element = max / levelHolder.element
                        controller.alarmVolume = (level / stepHolder.element).roundToInt()
                        audioController.setVolume(4, controller.alarmVolume!!)

                        // Levels of 13 or less are held at 13 on the slider and the label is
                        // hidden. This happens after the converted alarm level has already been
                        // written.
                        if (level <= 13) {
                            controller.hidePanelLabel(panelView, panel.panelName)
                            panelView.rectPanel?.progress = 13

                        } else {
                            controller.showPanelLabel(panelView, panel.panelName)

                        }
                    }
                    "Notification Volume" -> {
                        levelHolder.element = audioController?.getMaxVolume(5)!!
                        stepHolder.element = max / levelHolder.element
                        controller.notificationVolume = (level / stepHolder.element).roundToInt()

                        if (CommonUtils.isDndAccessGranted(context!!)) {
                            if (audioController.isMuted(2)) audioController.raiseVolume(2)
                            audioController.setVolume(5, controller.notificationVolume!!)
                        } else {
                            controller.requestVolumeRefresh()
                        }
                    }
                    "Call Volume" -> {
                        levelHolder.element = audioController?.getMaxVolume(0)!!
                        stepHolder.element = max / levelHolder.element
                        controller.callVolume = (level / stepHolder.element).roundToInt()

                        audioController.setVolume(0, controller.callVolume!!)
                        // When Bluetooth SCO is on, the same converted level is also written to
                        // index 6. If extra is not an AudioManager, the cast throws a
                        // ClassCastException, which is caught below.
                        if ((audioController.extra as AudioManager?)?.isBluetoothScoOn == true) {
                            audioController.setVolume(6, controller.callVolume!!)
                        }

                        // Call volume has a floor of 14 on the slider, in the same way the alarm
                        // branch uses 13.
                        if (level <= 14) {
                            controller.hidePanelLabel(panelView, panel.panelName)
                            panelView.rectPanel?.progress = 14

                        } else {
                            controller.showPanelLabel(panelView, panel.panelName)
                        }
                    }
                    "Brightness" -> {
                        // The target maximum comes from CommonUtils.getBrightnessOn instead of the
                        // audio controller. The converted value goes to the system
                        // screen_brightness setting, and any exception from that write ends in the
                        // catch.
                        levelHolder.element = CommonUtils.getBrightnessOn(context!!)
                        stepHolder.element = max / levelHolder.element
                        controller.brightness = (level / stepHolder.element).roundToInt()

                        Settings.System.putInt(context.contentResolver, "screen_brightness", controller.brightness!!)
                    }
                    "Cast Volume" -> {
                        // Uses the static overlayController of the accessibility service. If it is
                        // null, the !! throws and the cast volume is left unchanged.
                        val service = VolumeAccessibilityService.overlayController
                        levelHolder.element = service?.getMaxVolume()!!
                        stepHolder.element = max / levelHolder.element
                        controller.castVolume = (level / stepHolder.element).roundToInt()

                        VolumeAccessibilityService.overlayController?.setVolume(controller.castVolume!!)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Runs after every branch, so it shows the label again even when the alarm or call
            // branch has just hidden it.
            controller.showPanelLabel(panelView, panel.panelName)
        } else {
            // For alarm and call, an out-of-range level resets the row to its floor of 13 or 14,
            // notifies the listener and returns. This skips the vibration check and the final
            // update below.
            if (panel.panelName == "Alarm Volume") {
                controller.launchVolumeUpdate(panelView, 13)
                controller.hidePanelLabel(panelView, panel.panelName)
                panelView.valueText?.text = "13%"
                panelView.rectPanel?.volume = 13
                controller.listener?.onPanelChanged("Alarm Volume")
                return
            }
            if (panel.panelName == "Call Volume") {
                controller.launchVolumeUpdate(panelView, 14)
                panelView.valueText?.text = "14%"
                panelView.rectPanel?.volume = 14
                controller.listener?.onPanelChanged("Call Volume")
                return
            }

            // A level of 0 or less hides the label and passes the panel to handlePanelTap. For the
            // ring panel, the System Volume and Notification Volume rows are also given this row's
            // progress and updated to 0. Rows with no bound view holder return null and are
            // skipped.
            if (level <= 0) {
                controller.hidePanelLabel(panelView, panel.panelName)
                controller.handlePanelTap(panel)

                if (panel.panelName == "Ring Volume") {
                    val panels = controller.panels
                    for (j in panels.indices) {
                        if (panels[j].panelName == "System Volume" || panels[j].panelName == "Notification Volume") {
                            val holder = controller.recyclerView.findViewHolderForAdapterPosition(j) as PanelViewHolder?
                            if (holder != null) {
                                holder.rectPanel?.volume = panelView.rectPanel?.progress!!
                                controller.launchVolumeUpdate(holder, 0)
                            }
                        }
                    }
                }
            } else {
                // Reached only for levels above max.
                controller.bindLinesNotificationVolume(panelView)
            }
        }

        // Vibrate once the slider reaches its maximum, if enabled in settings
        if (level >= maxHolder.element) {
            // maxHolder was set at the top of this call, so this fires for levels at or above the
            // current slider max. The preferences are also stored into CommonUtils.settingsPrefs,
            // and vibration defaults to on when the key is missing.
            val prefs = controller.context?.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0)
            CommonUtils.settingsPrefs = prefs

            if (prefs != null && prefs.getBoolean("Key_vibrate_on_max", true)) {
                if (controller.vibrator != null && controller.vibrator!!.hasVibrator()) {
                    // Android O and later use a VibrationEffect built from animDuration. Older
                    // versions pass the same duration in milliseconds to vibrate(long).
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val effect: VibrationEffect =
                            ApiCompatHelper.createOneShotVibration(controller.animDuration)
                        controller.vibrator?.vibrate(effect)
                    } else {
                        controller.vibrator?.vibrate(controller.animDuration.toLong())
                    }
                } else {
                    Log.e("Vibration", "Device does not support vibration or Vibrator is unavailable.")
                }
            }
        }

        // This path calls it after the vibration check, while applyLevel calls it before. Either
        // way it receives the raw slider level, not the converted value.
        controller.launchVolumeUpdate(panelView, level)

        controller.listener?.onPanelChanged(panel.panelName)
    }

    /**
     * Same conversion, shared holders and previousLevel as the rect path, driven by the lines
     * slider. Behaviour differs in the ring, alarm, notification and out-of-range handling, as
     * noted at each place.
     */
    private fun applyLevel(level: Int) {
        // Also read outside the try, so a missing lines slider throws to the caller.
        val max = panelView.linesSlider?.max?.toDouble()!!
        maxHolder.element = max

        if (level in 1..max.toInt()) {
            controller.showPanelLabel(panelView, panel.panelName)

            val context = controller.context
            val audioController = controller.audioController
            try {
                when (panel.panelName) {
                    "System Volume" -> {
                        levelHolder.element = audioController?.getMaxVolume(1)!!
                        stepHolder.element = max / levelHolder.element
                        controller.systemVolume = (level / stepHolder.element).roundToInt()

                        if (CommonUtils.isDndAccessGranted(context!!)) {
                            if (audioController.isMuted(1)) audioController.raiseVolume(1)
                            audioController.setVolume(1, controller.systemVolume!!)
                        } else {
                            controller.requestVolumeRefresh()
                        }
                    }

                    "Ring Volume" -> {
                        levelHolder.element = audioController?.getMaxVolume(2)!!
                        stepHolder.element = max / levelHolder.element
                        controller.ringVolume = (level / stepHolder.element).roundToInt()

                        if (CommonUtils.isDndAccessGranted(context!!)) {
                            // Mute state here comes from AudioManager.isStreamMute on the extra
                            // object, not from audioController.isMuted.
                            if ((audioController.extra as AudioManager?)?.isStreamMute(2) == true) audioController.raiseVolume(2)
                            audioController.setVolume(2, controller.ringVolume!!)
                        } else {
                            controller.requestVolumeRefresh()
                        }
                    }

                    "Music Volume" -> {
                        if (controller.isOppoOrVivo) {
                            levelHolder.element = audioController?.getMaxVolume(3)!!
                            stepHolder.element = max / levelHolder.element
                            controller.musicVolume = (level / stepHolder.element).roundToInt()

                            when {
                                controller.musicVolume!! > previousLevel -> audioController.raiseVolumeWithSound(3)
                                controller.musicVolume!! < previousLevel -> audioController.lowerVolumeWithSound(3)
                            }
                            previousLevel = controller.musicVolume!!
                            panelView.valueText?.text = "$level%"
                        } else {
                            levelHolder.element = audioController?.getMaxVolume(3)!!
                            stepHolder.element = max / levelHolder.element
                            controller.musicVolume = (level / stepHolder.element).roundToInt()
                            audioController.setVolume(3, controller.musicVolume!!)
                        }
                    }

                    "Alarm Volume" -> {
                        levelHolder.element = audioController?.getMaxVolume(4)!!
                        stepHolder.element = max / levelHolder.element
                        controller.alarmVolume = (level / stepHolder.element).roundToInt()

                        // The label is toggled at level 1 and the row is updated before setVolume.
                        // The check at 13 below then decides the final label state and may snap
                        // progress to 13.
                        if (level <= 1) {
                            controller.hidePanelLabel(panelView, panel.panelName)
                        } else {
                            controller.showPanelLabel(panelView, panel.panelName)
                        }
                        controller.launchVolumeUpdate(panelView, level)
                        audioController.setVolume(4, controller.alarmVolume!!)

                        if (level <= 13) {
                            controller.hidePanelLabel(panelView, panel.panelName)
                            panelView.linesSlider?.progress = 13
                        } else {
                            controller.showPanelLabel(panelView, panel.panelName)

                        }
                    }

                    "Notification Volume" -> {
                        levelHolder.element = audioController?.getMaxVolume(5)!!
                        stepHolder.element = max / levelHolder.element
                        controller.notificationVolume = (level / stepHolder.element).roundToInt()
                        // Unlike the rect path, the notification level is written with no DND
                        // access check and no mute check.
                        audioController.setVolume(5, controller.notificationVolume!!)
                    }

                    "Call Volume" -> {
                        levelHolder.element = audioController?.getMaxVolume(0)!!
                        stepHolder.element = max / levelHolder.element
                        controller.callVolume = (level / stepHolder.element).roundToInt()

                        audioController.setVolume(0, controller.callVolume!!)

                        if ((audioController.extra as AudioManager?)?.isBluetoothScoOn == true) {
                            audioController.setVolume(6, controller.callVolume!!)
                        }

                        if (level <= 14) {
                            controller.hidePanelLabel(panelView, panel.panelName)
                            panelView.linesSlider?.progress = 14
                        } else {
                            controller.showPanelLabel(panelView, panel.panelName)
                        }
                    }

                    "Brightness" -> {
                        levelHolder.element = CommonUtils.getBrightnessOn(context!!)
                        stepHolder.element = max / levelHolder.element
                        controller.brightness = (level / stepHolder.element).roundToInt()

                        Settings.System.putInt(context.contentResolver, "screen_brightness", controller.brightness!!)
                    }

                    "Cast Volume" -> {
                        val service = VolumeAccessibilityService.overlayController
                        levelHolder.element = service?.getMaxVolume()!!
                        stepHolder.element = max / levelHolder.element
                        controller.castVolume = (level / stepHolder.element).roundToInt()

                        VolumeAccessibilityService.overlayController?.setVolume(controller.castVolume!!)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            controller.showPanelLabel(panelView, panel.panelName)
        } else {
            // Out-of-range alarm and call levels only reset the text and slider volume to 13 or
            // 14, notify the listener and return. Unlike the rect path, they neither call
            // launchVolumeUpdate nor hide the label.
            if (panel.panelName == "Alarm Volume") {
                panelView.valueText?.text = "13%"
                panelView.linesSlider?.volume = 13
                controller.listener?.onPanelChanged("Alarm Volume")
                return
            }

            if (panel.panelName == "Call Volume") {
                panelView.valueText?.text = "14%"
                panelView.linesSlider?.volume = 14
                controller.listener?.onPanelChanged("Call Volume")
                return
            }

            if (level <= 0) {
                controller.hidePanelLabel(panelView, panel.panelName)
                controller.handlePanelTap(panel)

                if (panel.panelName == "Ring Volume") {
                    val panels = controller.panels
                    for (i in panels.indices) {
                        if (panels[i].panelName == "System Volume" || panels[i].panelName == "Notification Volume") {
                            val viewAtPos = controller.recyclerView.findViewHolderForAdapterPosition(i) as PanelViewHolder?
                            if (viewAtPos != null) {
                                viewAtPos.linesSlider?.volume = panelView.linesSlider?.progress!!
                                controller.launchVolumeUpdate(viewAtPos, 0)
                            }
                        }
                    }
                }
            } else {
                controller.bindLinesNotificationVolume(panelView)
            }
        }

        // Called before the vibration check, with the raw level. For in-range levels, the alarm
        // branch has already called it once.
        controller.launchVolumeUpdate(panelView, level)

        // Vibrate once the slider reaches its maximum, if enabled in settings
        if (level >= maxHolder.element) {
            val prefs = controller.context?.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0)
            CommonUtils.settingsPrefs = prefs

            if (prefs != null && prefs.getBoolean("Key_vibrate_on_max", true)) {
                if (controller.vibrator != null && controller.vibrator!!.hasVibrator()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val effect: VibrationEffect =
                            ApiCompatHelper.createOneShotVibration(controller.animDuration)
                        controller.vibrator?.vibrate(effect)
                    } else {
                        controller.vibrator?.vibrate(controller.animDuration.toLong())
                    }
                } else {
                    Log.e("Vibration", "Device does not support vibration or Vibrator is unavailable.")
                }
            }
        }

        // The listener is notified last, with this panel's name, after the row update and any
        // vibration.
        controller.listener?.onPanelChanged(panel.panelName)
    }
}
