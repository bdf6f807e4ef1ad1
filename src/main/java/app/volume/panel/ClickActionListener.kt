/*
 * Routes clicks from several screens through one View.OnClickListener, where the integer action
 * picks a branch and the three untyped slots are cast to whatever that branch expects. Each action
 * must be paired with matching target, payload and argument types, or the casts throw
 * ClassCastException when the click happens. The branches cover gallery selection, running
 * shortcuts, the overlay's ringer toggle, style editing dialogs, consent and permission dialogs,
 * language choice and FAQ expansion. Any action outside 0 to 11, including negative values, falls
 * into the FAQ branch. The secondary constructor fixes action 2 for shortcut list items.
 */
package app.volume.panel

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.media.AudioManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.analytics.FirebaseAnalytics
import app.compat.CompatHelper
import app.feedback.FaqAdapter
import app.feedback.FaqViewHolder
import app.indexed.CommonUtils
import app.settings.ui.SwitchItemHolder
import app.shortcuts.ShortcutViewHolder2
import app.shortcuts.ShortcutsAdapter
import com.google.gson.Gson
import media.GalleryImage
import language.LanguageAdapter
import language.LanguageModel
import language.LanguageViewHolder
import overlay.VolumePanelOverlay
import binding.PanelViews
import helpers.ViewFinder
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelShortcuts
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PreviewApplyActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.AppSettingsActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.feedback.FAQsActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.feedback.GalleryActivity

/**
 * Shared click listener; [action] selects which handler runs and how
 * [target], [payload] and [argument] are interpreted.
 */
class ClickActionListener(
    @JvmField val action: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val argument: Any?
) : View.OnClickListener {

    /**
     * The clicked view is never read; all state comes from the fields captured at construction, so
     * one instance always performs the same action on the same objects.
     */
    override fun onClick(view: View) {
        when (action) {
            // Toggles the selection of a gallery image, up to the selection limit
            0 -> {
                val adapter = target as MediaAdapter
                val image = payload as GalleryImage
                // Membership is checked before any change, so clicking an image that is already
                // selected always deselects it, even when the list is at its limit.
                val contains = adapter.selectedItems.contains(image)
                val selected = adapter.selectedItems
                val holder = argument as IconViewHolder
                if (contains) {
                    selected.remove(image)
                    // applySelectionState is called only after the list is updated, so it sees the
                    // new contents.
                    adapter.applySelectionState(holder, image)
                } else {
                    val limit = adapter.selectionLimit
                    // With a limit of 5 and 5 images selected, a sixth click adds nothing and
                    // shows the toast; once one is removed, size 4 < 5 lets the next add go
                    // through.
                    if (selected.size < limit) {
                        selected.add(image)
                        adapter.applySelectionState(holder, image)
                    } else {
                        Toast.makeText(
                            adapter.activity as GalleryActivity,
                            "You can only select $limit more images.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // Runs a shortcut from a volume panel item
            1 -> {
                val adapter = target as VolumeController
                val helper = adapter.audioController
                // The controller's audio helper and that helper's extra AudioManager may each be
                // null; in either case the shortcut is skipped without any message.
                if (helper != null) {
                    val audioManager = helper.extra as AudioManager?
                    if (audioManager != null) {
                        // The holder's badge image is passed to runShortcutAction together with
                        // the context and AudioManager; the !! throws NullPointerException when
                        // the holder has no badge.
                        val image = (argument as PanelViewHolder).badgeImage!!
                        val shortcut = payload as ModelShortcuts
                        CompatHelper.runShortcutAction(adapter.context, audioManager, image, shortcut)
                    }
                }
            }

            // Runs a shortcut from the shortcuts list, then hides the panel
            2 -> {
                val shortcutsAdapter = target as ShortcutsAdapter
                val callback = shortcutsAdapter.volumeCallback
                // When the adapter has no volume callback, nothing happens at all, not even hiding
                // the panel.
                if (callback != null) {
                    val holder = argument as ShortcutViewHolder2?
                    val icon = (holder?.binding?.icon as ShapeableImageView?)!!
                    // The icon is resolved before the audio helper is checked, so a null holder or
                    // icon throws even when no shortcut would run.
                    val audioHelper = callback.audioHelper
                    if (audioHelper != null) {
                        val audioManager = audioHelper.extra as AudioManager?
                        if (audioManager != null) {
                            val shortcut = payload as ModelShortcuts
                            CompatHelper.runShortcutAction(callback.context, audioManager, icon, shortcut)
                        }
                    }
                    // This sits outside both null checks, so it runs whenever a callback exists,
                    // whether or not the shortcut ran.
                    callback.animateHide()
                }
            }

            // Switches between ring and vibrate mode, or opens the DND access settings
            3 -> {
                val service = target as VolumePanelOverlay
                // The timer call comes before the permission check, so it also runs on the path
                // that only opens the settings screen.
                service.resetAutoHideTimer()
                val views = payload as PanelViews
                val ringerLayout = views.ringerLayout
                val ringerCard = views.ringerCard
                val ringerText = views.ringerLabel
                val context = service.context
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Setting the interruption filter, and leaving silent mode, need notification
                // policy access; without it, the branch opens the system screen where that access
                // is granted and changes no mode.
                if (notificationManager.isNotificationPolicyAccessGranted) {
                    try {
                        val audioManager =
                            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        Log.e("TAG", "setVibrateMode: " + audioManager.ringerMode)
                        // The modes cycle as follows: silent or vibrate goes to normal (ring), and
                        // normal goes to vibrate. Silent is never chosen here, so two taps
                        // starting from silent give normal and then vibrate.
                        when (audioManager.ringerMode) {
                            AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE -> {
                                // The filter is set to ALL before the mode becomes normal, so Do
                                // Not Disturb is turned off when the ringer leaves silent or
                                // vibrate.
                                notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL)
                                audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
                                ringerText.setText(R.string.ringer_mode_ring)
                                // In ring mode the layout gets the pressed button color and the
                                // card gets current_view_color. Vibrate uses the same layout color
                                // but the secondary card color.
                                ringerLayout.setBackgroundTintList(
                                    ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.monetButtonColorPressed
                                        )
                                    )
                                )
                                ringerCard.setBackgroundTintList(
                                    ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.current_view_color
                                        )
                                    )
                                )
                            }

                            AudioManager.RINGER_MODE_NORMAL -> {
                                audioManager.ringerMode = AudioManager.RINGER_MODE_VIBRATE
                                ringerText.setText(R.string.lable_ringer_mode_vibrate)
                                ringerLayout.setBackgroundTintList(
                                    ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.monetButtonColorPressed
                                        )
                                    )
                                )
                                ringerCard.setBackgroundTintList(
                                    ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.current_view_color_secondary
                                        )
                                    )
                                )
                            }
                        }
                    } catch (e: SecurityException) {
                        // A SecurityException is only printed; the label and tint updates that
                        // follow the failing call are skipped.
                        e.printStackTrace()
                    }
                } else {
                    val intent = Intent()
                    intent.action = Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS
                    // NEW_TASK lets startActivity work from the overlay's context, which need not
                    // be an activity; if the settings screen cannot be opened, the exception is
                    // caught and printed.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    try {
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Rebinds the panels whose volume depends on the ringer mode
                @Suppress("UNCHECKED_CAST")
                val volumesList = argument as java.util.ArrayList<ModelVolumePanels>
                val n = volumesList.size
                for (i in 0 until n) {
                    // Only panels named exactly Ring Volume, System Volume or Notification Volume
                    // are rebound, because their levels follow the ringer mode. The match uses
                    // literal strings, so a panel with any other name is skipped.
                    if (volumesList[i].panelName == "Ring Volume" ||
                        volumesList[i].panelName == "System Volume" ||
                        volumesList[i].panelName == "Notification Volume"
                    ) {
                        // Index i is used as the adapter position, which assumes the recycler
                        // shows volumesList in the same order. Rows that are off screen give a
                        // null holder and are skipped; RecyclerView binds them when they scroll
                        // into view.
                        val holder = views.recyclerView.findViewHolderForAdapterPosition(i) as PanelViewHolder?
                        if (holder != null) {
                            val adapter = service.panelAdapter
                            if (adapter != null) {
                                adapter.bindPanelStyle(holder, volumesList[i])
                            }
                        }
                    }
                }

                // The ringer layout is passed as the secondary card. updateRingerButtons runs on
                // every path through this branch, including the one that only opened settings.
                val secondaryCard = views.ringerLayout
                service.updateRingerButtons(
                    views.ringerIcon,
                    ringerText,
                    secondaryCard,
                    ringerCard
                )
            }

            // Applies the chosen stroke color and gradient to the edited style
            4 -> {
                val activity = target as CustomizeStylesActivity
                // The stroke color is written to the style and preview only when the activity
                // flags it as changed; otherwise the style keeps its existing stroke.
                if (activity.strokeColorChanged) {
                    val color = activity.colorPanelStroke
                    activity.enableSaveButton()
                    activity.currentStyle?.setCustomColored(true)
                    activity.currentStyle?.setColorPanelStroke(color)
                    CustomizeStylesActivity.setLayoutBackgroundTint(activity.getBinding().previewPanel, color)
                }

                // Save is enabled and the style is marked custom on every confirm, even when the
                // stroke is unchanged, because the gradient settings below are always written.
                activity.enableSaveButton()
                activity.currentStyle?.setCustomColored(true)

                // The dialog's switch decides whether the gradient applies; a null switch throws
                // at the !! before any gradient state is written.
                val switchView = payload as SwitchCompat?
                activity.isGradientApplied = switchView?.isChecked!!
                activity.currentStyle?.setGradientApplied(switchView!!.isChecked)
                // The gradient colors are stored on the style as a Gson JSON encoding of
                // mColorArray, so anything reading the style must parse that string back.
                val encoded = Gson().toJson(activity.mColorArray)
                activity.currentStyle?.setColorsGradient(encoded)

                activity.applyGradientBackground()
                // The main adapter's style gets the stroke in this pass and the gradient in the
                // next. Each pass refreshes the whole panel list, so every preview row redraws.
                val mainAdapter = activity.mainAdapter
                if (mainAdapter != null) {
                    val color = activity.colorPanelStroke
                    val styles = mainAdapter.styles
                    styles?.setEditing(true)
                    styles?.setCustomColored(true)
                    styles?.setColorPanelStroke(color)
                    mainAdapter.notifyItemRangeChanged(0, mainAdapter.panelList.size)
                    mainAdapter.notifyDataSetChanged()
                }
                val mainAdapter1 = activity.mainAdapter
                if (mainAdapter1 != null) {
                    val gradientApplied = activity.isGradientApplied
                    val gradientColors = activity.mColorArray
                    val styles = mainAdapter1.styles
                    styles?.setEditing(true)
                    styles?.setGradientApplied(gradientApplied)
                    val gradientJson = Gson().toJson(gradientColors)
                    styles?.setColorsGradient(gradientJson)
                    mainAdapter1.notifyItemRangeChanged(0, mainAdapter1.panelList.size)
                    mainAdapter1.notifyDataSetChanged()
                }
                // The shortcut list is rebuilt before the dialog passed as argument is dismissed.
                activity.setupShortcutList()
                (argument as AlertDialog).dismiss()
            }

            // Applies the chosen shortcut and closes the dialog
            5 -> {
                val loadingDialog = target as AlertDialog
                val shortcutItem = payload as ModelShortcuts
                val activity = argument as CustomizeStylesActivity
                // The dialog is dismissed first, and again in the catch, so it closes even when
                // self is null or disableShortcut throws.
                try {
                    loadingDialog.dismiss()
                    val self = activity.self!!
                    // disableShortcut receives the shortcut and the activity's self reference
                    // before the list is rebuilt and save is enabled.
                    ViewFinder.disableShortcut(shortcutItem, self)
                    activity.setupShortcutList()
                    activity.enableSaveButton()
                } catch (e: Exception) {
                    loadingDialog.dismiss()
                    e.printStackTrace()
                }
            }

            // Saves the style under the entered name
            6 -> {
                val activity = target as CustomizeStylesActivity
                val styles = activity.currentStyle
                // A style whose isCustomStyle is false only closes the dialog and is not saved. A
                // null current style falls through to the save path.
                if (styles != null && !styles.isCustomStyle) {
                    (payload as AlertDialog).dismiss()
                } else {
                    val editText = argument as AppCompatEditText?
                    if (!editText?.text.toString().isBlank()) {
                        // Input made only of whitespace counts as blank and shows the toast. Other
                        // input is trimmed, so " Dark " is saved as "Dark".
                        activity.currentStyle?.setStyleName(editText?.text.toString().trim())
                        activity.saveStyle()
                    } else {
                        val self = activity.self!!
                        Toast.makeText(
                            self,
                            activity.getString(R.string.please_enter_style_name_first),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // Consent dialog in the preview screen
            7 -> {
                // The panel service starts only when the consent box is ticked; an unticked or
                // null box leaves the dialog open and shows a toast.
                val activity = argument as PreviewApplyActivity
                val checkBox = target as CheckBox?
                if (checkBox != null && checkBox.isChecked) {
                    (payload as AlertDialog).dismiss()
                    // The consent flag goes into the KEY_UI_PREF_NAME preferences. That same
                    // instance is stored in CompatHelper.prefs, so reads through CompatHelper use
                    // this file.
                    val prefs = activity.getSharedPreferences("KEY_UI_PREF_NAME", Context.MODE_PRIVATE)
                    CompatHelper.prefs = prefs
                    val editor = prefs?.edit()
                    editor?.putBoolean("KeyServiceFirstDialog", true)
                    // apply writes asynchronously, so the service starts without waiting for the
                    // disk write.
                    editor?.apply()
                    activity.startPanelService()
                } else {
                    Toast.makeText(activity, "Check the consent box", Toast.LENGTH_SHORT).show()
                }
            }

            // Selects a language
            8 -> {
                val model = target as LanguageModel
                val languageAdapter = payload as LanguageAdapter
                // Clicking the language that is already selected does nothing, so the callback and
                // the refresh fire only on a real change.
                if (model.languageCode != languageAdapter.selectedLanguageCode) {
                    languageAdapter.selectedLanguageCode = model.languageCode
                    val adapter = (argument as LanguageViewHolder).adapter
                    // Every item in the differ's current list has isChecked set, true only at the
                    // model's index, which leaves exactly one item checked. If the model is not in
                    // the list, indexOf gives -1 and every item is cleared.
                    val selectedPosition = adapter.differ.currentList.indexOf(model)
                    for ((index, lang) in adapter.differ.currentList.withIndex()) {
                        lang.isChecked = (index == selectedPosition)
                    }
                    // onItemClick receives the model before notifyDataSetChanged redraws the check
                    // marks.
                    adapter.onItemClick.invoke(model)
                    adapter.notifyDataSetChanged()
                }
            }

            // Battery optimization dialog: allow
            9 -> {
                val activity = target as AppSettingsActivity
                // The analytics event is logged before the dialog closes. A null intent means the
                // dialog simply closes and nothing is started.
                val analytics = FirebaseAnalytics.getInstance(activity)
                CommonUtils.logAnalyticsEvent(analytics, "setngBtryOptmz_Alow")
                (payload as AlertDialog).dismiss()
                val intent = argument as Intent?
                if (intent != null) activity.startActivity(intent)
            }

            // Consent dialog in the settings screen
            10 -> {
                // The same consent check and preference write as the preview-screen branch, with
                // the activity passed as argument.
                val activity = argument as AppSettingsActivity
                val checkBox = target as CheckBox?
                if (checkBox != null && checkBox.isChecked) {
                    (payload as AlertDialog).dismiss()
                    val prefs = activity.getSharedPreferences("KEY_UI_PREF_NAME", Context.MODE_PRIVATE)
                    CompatHelper.prefs = prefs
                    val editor = prefs?.edit()
                    editor?.putBoolean("KeyServiceFirstDialog", true)
                    editor?.apply()
                    // A failure to start the service is caught here and shown as an error toast;
                    // the consent flag stays true.
                    try {
                        activity.startPanelService()
                    } catch (e: Exception) {
                        val res = activity.getString(R.string.error_starting_service_text)
                        CommonUtils.showToast(activity, res)
                        e.printStackTrace()
                    }
                } else {
                    CommonUtils.showToast(activity, "Check the consent box")
                }
            }

            // Permission failure dialog in the settings screen
            11 -> {
                val activity = target as AppSettingsActivity
                val analytics = FirebaseAnalytics.getInstance(activity)
                // On a permission failure the consent flag is written as false, the opposite of
                // the consent branches, and the settings switch in the holder is unchecked.
                CommonUtils.logAnalyticsEvent(analytics, "setngEnabl_FailPrmsn")
                (payload as AlertDialog).dismiss()
                val prefs = activity.getSharedPreferences("KEY_UI_PREF_NAME", Context.MODE_PRIVATE)
                CompatHelper.prefs = prefs
                val editor = prefs?.edit()
                editor?.putBoolean("KeyServiceFirstDialog", false)
                editor?.apply()
                val holder = argument as SwitchItemHolder
                (holder.binding.switchView as SwitchCompat).isChecked = false
            }

            // Expands or collapses a FAQ entry
            else -> {
                (target as FAQsActivity).isLocked = true
                // The FAQ activity is locked, then the tapped row either collapses, if it is the
                // selected one, or becomes the new selection.
                val adapter = payload as FaqAdapter
                val holder = argument as FaqViewHolder
                // Tapping the open row sets both positions to -1, hides its answer and sets the
                // collapsed arrow directly on the holder.
                if (adapter.selectedPosition == holder.getAdapterPosition()) {
                    adapter.lastPosition = -1
                    adapter.selectedPosition = -1
                    val binding = holder.binding
                    (binding.answerText as TextView).visibility = View.GONE
                    (binding.arrowImage as ImageView).setImageResource(R.drawable.ic_expand_more)
                    adapter.notifyItemChanged(adapter.lastPosition)
                } else {
                    // Otherwise the tapped row becomes selected, the previously open row is
                    // refreshed unless lastPosition is -1, and lastPosition then tracks the new
                    // row. For example, with row 2 open, tapping row 5 notifies row 2, then row 5,
                    // and leaves both fields at 5.
                    var adapterPosition = holder.getAdapterPosition()
                    adapter.selectedPosition = adapterPosition
                    val lastPosition = adapter.lastPosition
                    if (lastPosition != -1) {
                        adapter.notifyItemChanged(lastPosition)
                        adapterPosition = adapter.selectedPosition
                    }
                    adapter.lastPosition = adapterPosition
                }
                // On the expand path, this redraws the newly selected row after the old one.
                adapter.notifyItemChanged(adapter.selectedPosition)
            }
        }
    }

    // Shortcut click listener for the shortcuts list; position is not used
    constructor(
        target: ShortcutsAdapter,
        payload: ModelShortcuts,
        @Suppress("UNUSED_PARAMETER") position: Int,
        argument: ShortcutViewHolder2?
    ) : this(2, target, payload, argument)
}
