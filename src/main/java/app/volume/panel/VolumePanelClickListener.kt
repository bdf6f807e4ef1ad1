/*
 * Handles taps on a volume panel, with kind 0 cycling the ringer and Do Not Disturb state and any
 * other kind refreshing the panel slider. Kind 0 needs notification policy access: without it the
 * controller is asked to refresh and nothing changes. With access it reads the current ringer mode
 * from the controller's audio controller, moves to the next mode, sets a matching interruption
 * filter, swaps and tints the badge icon, then lets the controller update the progress value.
 */
package app.volume.panel

import android.app.NotificationManager
import android.content.Context
import android.content.res.ColorStateList
import android.media.AudioManager
import android.view.View

import androidx.core.content.ContextCompat
import app.indexed.CommonUtils

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels

/**
 * panels is the model handed unchanged to the controller's update calls.
 */
class VolumePanelClickListener(
    private val controller: VolumeController,
    private val viewHolder: PanelViewHolder,
    private val panels: ModelVolumePanels,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val context = controller.context
                // The try yields the NotificationManager; each failing path returns, so the let
                // below only runs with a manager.
                try {
                    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // setInterruptionFilter throws SecurityException without policy access, so the
                    // check comes first.
                    if (!CommonUtils.isDndAccessGranted(context)) {
                        controller.requestVolumeRefresh()
                        return
                    }
                    manager
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }.let { manager ->
                    val audioController =
                        controller.audioController
                    try {
                        try {
                            val audioManager = (audioController?.extra as AudioManager?)

                            // If the audio controller or its AudioManager is null the subject is
                            // null, no branch matches, and only the tint below is applied.
                            when (audioController?.let {
                                audioManager?.ringerMode
                            }) {
                                // Modes cycle: silent becomes normal with filter ALL, vibrate
                                // becomes silent with filter NONE, normal becomes vibrate with
                                // filter PRIORITY.
                                AudioManager.RINGER_MODE_SILENT -> {
                                    manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL)
                                    (audioController?.extra as AudioManager?)?.setRingerMode(
                                        AudioManager.RINGER_MODE_NORMAL
                                    )
                                    // Each branch sets a different drawable resource for the new
                                    // mode.
                                    viewHolder.badgeImage?.setImageDrawable(
                                        CommonUtils.getDrawableFromRes(
                                            context,
                                            2131231233
                                        )
                                    )
                                }
                                AudioManager.RINGER_MODE_VIBRATE -> {
                                    manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_NONE)
                                    (audioController?.extra as AudioManager?)?.setRingerMode(
                                        AudioManager.RINGER_MODE_SILENT
                                    )
                                    viewHolder.badgeImage?.setImageDrawable(
                                        CommonUtils.getDrawableFromRes(
                                            context,
                                            2131231265
                                        )
                                    )
                                }
                                AudioManager.RINGER_MODE_NORMAL -> {
                                    manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY)
                                    (audioController?.extra as AudioManager?)?.setRingerMode(
                                        AudioManager.RINGER_MODE_VIBRATE
                                    )
                                    viewHolder.badgeImage?.setImageDrawable(
                                        CommonUtils.getDrawableFromRes(
                                            context,
                                            2131231381
                                        )
                                    )
                                }
                            }
                            // The tint runs after the switch whatever the mode, even when no
                            // branch matched.
                            viewHolder.badgeImage?.imageTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(context, 2131099713)
                            )
                        } catch (e: SecurityException) {
                            // A SecurityException is only logged, so updateProgressValue still
                            // runs; any other exception skips it and lands in the outer catch.
                            e.printStackTrace()
                        }
                        // Refreshes the panel's progress display after the mode change.
                        controller.updateProgressValue(viewHolder, panels)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                // Reading panelPosition is guarded; if it throws, the tap is logged and ignored.
                val panelPosition: Int
                try {
                    panelPosition = controller.panelPosition
                } catch (e: Exception) {
                    e.printStackTrace(); return
                }
                val panelModel = panels
                val holder = viewHolder
                try {
                    when {
                        // Position 24 without a wave slider falls through to bindProgressSlider, as
                        // does every position other than 24, 26 and 28.
                        panelPosition == 24 && holder.waveSlider != null -> controller.updatePanelSliderState(
                            holder, panelModel
                        )
                        panelPosition == 26 || panelPosition == 28 -> controller.updateLinesSliderState(
                            holder, panelModel
                        )
                        else -> controller.bindProgressSlider(holder, panelModel)
                    }
                } catch (e: Exception) {
                    // Exceptions from the binding calls are logged rather than thrown out of
                    // onClick.
                    e.printStackTrace()
                }
            }
        }
    }
}
