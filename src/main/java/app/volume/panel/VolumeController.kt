/*
 * Drives a RecyclerView of volume, brightness and cast rows shown by an accessibility-service
 * overlay. Each row shows one ModelVolumePanels entry, styled from the one active ModelStyles,
 * whose panelPosition decides sizes, arrows, colors and which slider kind a row uses.
 * onBindViewHolder lays out and colors a row and then posts PanelBindRunnable. The bind* methods
 * and updateProgressValue read a level, turn it into a percentage, store it in the matching field
 * and push it to the SeekBar, wave slider or lines widgets. Taps go through handlePanelTap, which
 * checks Do Not Disturb before changing a level. isExpanded is shared state: it decides which rows
 * are visible, and togglePanelArrow and expandPanels post the show or hide runnable on handler
 * before flipping it.
 */
package app.volume.panel

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.NotificationManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.version.DispatchAdapter
import app.volume.VolumeControl
import androidx.core.graphics.ColorUtils
import drawables.StrokeDrawable
import com.airbnb.lottie.SimpleColorFilter
import app.volume.flash.FlashControl
import com.google.gson.Gson
import overlay.VolumePanelOverlay
import helpers.ViewFinder
import com.google.gson.reflect.TypeToken
import app.indexed.CommonUtils
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelShortcuts
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.LinesRectPanel
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.linesPanel.LinesSlider
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.wavePanel.WaveSlider

/**
 * panels is indexed directly by adapter position, and its size is the item count. audioController
 * may be null. When it is, the `!!` after it in each reader throws inside that reader's try block,
 * so the row keeps the reset values that onBindViewHolder wrote: progress 0 and text 0%.
 */
class VolumeController(
    @JvmField
    val context: VolumeAccessibilityService,
    @JvmField
    val panels: ArrayList<ModelVolumePanels>,
    @JvmField
    val recyclerView: RecyclerView,
    @JvmField
    val activeStyle: ModelStyles,
    @JvmField
    val audioController: VolumeControl?
) : RecyclerView.Adapter<PanelViewHolder>() {

    /**
     * Every onBindViewHolder overwrites this with the name of the row it is binding. It therefore
     * holds the most recently bound row, not a selected one.
     */
    @JvmField
    var currentPanelName: String? = null
    @JvmField
    var panelView: View? = null
    /**
     * Once this is true, togglePanelArrow and expandPanels return at once, without posting a
     * runnable or flipping isExpanded.
     */
    @JvmField
    var isDestroyed = false
    /**
     * Receives updateLayout on each toggle or expand. The call passes the expansion state from
     * before the flip, together with isExpandable.
     */
    @JvmField
    var listener: VolumePanelOverlay? = null
    /**
     * These fields hold the last percentage computed for each panel kind. For example, ring with
     * max 7 and level 3 gives round(100 / 7 × 3) = 43. Some paths then raise alarm to at least 14
     * and call to at least 18, so those fields can differ from the real stream level.
     */
    @JvmField
    var ringVolume = 0
    @JvmField
    var callVolume = 0
    @JvmField
    var alarmVolume = 0
    @JvmField
    var musicVolume = 0
    @JvmField
    var notificationVolume = 0
    @JvmField
    var systemVolume = 0
    /**
     * This can go above 100 when the raw setting exceeds CommonUtils.getBrightnessOn's value. The
     * wave and lines paths cap what they send to the slider, but not what they send to
     * launchVolumeUpdate or to the text.
     */
    @JvmField
    var brightness = 0
    @JvmField
    var castVolume = 0
    /**
     * These are placeholders until the last init block replaces both with DeferredShowRunnable
     * instances. After that, togglePanelArrow and expandPanels post and cancel them on handler.
     */
    @JvmField
    var showRunnable: Runnable = IdleRunnable(0)
    @JvmField
    var hideRunnable: Runnable = IdleRunnable(0)
    /**
     * Duration in milliseconds of the arrow rotations in togglePanelArrow and onBindViewHolder.
     * The SeekBar animation in animateProgress uses its own 160 ms.
     */
    @JvmField
    val animDuration = 200L
    /**
     * Starts true, so only the first animateProgress call on this adapter animates. That call
     * clears the flag, and every later call on any row sets the progress directly.
     */
    @JvmField
    var isAnimating = true
    /**
     * True when Build.MANUFACTURER equals oppo, when it starts with vivo, or when Build.MODEL
     * contains vivo, each test ignoring case. It is computed once at construction.
     */
    @JvmField
    val isOppoOrVivo = "oppo".equals(Build.MANUFACTURER, ignoreCase = true)
            || Build.MANUFACTURER.startsWith("vivo", ignoreCase = true)
            || Build.MODEL.contains("vivo", ignoreCase = true)
    /**
     * The style id is copied once from activeStyle, and almost every layout, color and slider
     * choice below branches on it. getCornerRadiusForPosition reads activeStyle.panelPosition
     * again instead of using this copy.
     */
    @JvmField
    val panelPosition = activeStyle.panelPosition
    /**
     * Covers positions 1, 9, 10, 12 and 16. In onBindViewHolder these positions skip the card and
     * arrow tinting block, and among them only 10 gets the glow gradient.
     */
    @JvmField
    val isSpecialPosition = panelPosition == 1 || panelPosition == 12 || panelPosition == 16 ||
            panelPosition == 9 || panelPosition == 10
    /**
     * This value only travels to listener.updateLayout next to the expansion state. The adapter
     * itself does not branch on it.
     */
    @JvmField
    val isExpandable = panelPosition == 1 || panelPosition == 4 || panelPosition == 6 ||
            panelPosition == 13 || panelPosition == 15 || panelPosition == 22 ||
            panelPosition == 8 || panelPosition == 9 || panelPosition == 10 ||
            panelPosition == 17 || panelPosition == 18 || panelPosition == 19 ||
            panelPosition == 20
    @JvmField
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    /**
     * Read from the settings prefs in the first init block, defaulting to true. Only position 19
     * reads it, and it rewires the row's constraints when the value is false.
     */
    @JvmField
    var showHandle = false
    /**
     * Starts false for position 23; every other position takes Key_start_expanded. It picks the
     * visible rows, the arrow icons and rotation direction, and the runnable that togglePanelArrow
     * and expandPanels post.
     */
    @JvmField
    var isExpanded = false
    /**
     * The number of rows meant to show: every panel for position 16 or when starting expanded,
     * otherwise 1. It is set once here and is not updated when isExpanded flips.
     */
    @JvmField
    var visibleCount = 0
    /**
     * Set by PanelViewHolder once the first row holder has been created.
     */
    @JvmField
    var holderCreated = false

    /**
     * Kotlin runs property initializers and init blocks in textual order. This block can therefore
     * use panels and panelPosition, but colorBackground, panelWidth and handler, declared further
     * down, are not yet assigned.
     */
    init {
        // Replaces the shared CommonUtils.settingsPrefs with the settings file on every
        // construction, then reads handle_show_type with a default of true.
        CommonUtils.settingsPrefs =
            context.getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
        CommonUtils.settingsPrefs?.let {
            showHandle = it.getBoolean("handle_show_type", true)
        }

        // Position 23 always starts collapsed, whatever was saved. Every other position reads
        // Key_start_expanded, defaulting to false.
        if (panelPosition == 23) {
            isExpanded = false
        } else {
            CommonUtils.settingsPrefs =
                context.getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
            CommonUtils.settingsPrefs?.let {
                isExpanded = it.getBoolean("Key_start_expanded", false)
            }
        }
        // Example: three panels, position 5 and Key_start_expanded false give 1. Position 16 gives
        // 3 whatever the preference says.
        visibleCount =
            when (panelPosition) {
                16 -> panels.size
                else -> {
                    if (isExpanded) {
                        panels.size
                    } else {
                        1
                    }
                }
            }
    }

    @JvmField
    val colorBackground = activeStyle.colorBackground
    @JvmField
    val colorProgress = activeStyle.colorProgress
    @JvmField
    val colorProgressSecondary = activeStyle.colorProgressSecondary
    @JvmField
    val panelWidth: Int
    @JvmField
    val panelHeight: Int

    /**
     * Converts the style's dp sizes to whole pixels. applyDimension multiplies by the display
     * density and toInt truncates, so 48 dp at density 2.75 gives 132 px, and 50 dp at density
     * 2.625 gives 131.25, stored as 131.
     */
    init {
        val heightStyle = activeStyle.styleHeight
        panelWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, activeStyle.styleWidth.toFloat(),
            context.resources.displayMetrics
        )
            .toInt()
        panelHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, heightStyle.toFloat(),
            context.resources.displayMetrics
        )
            .toInt()
    }

    @JvmField
    val cornerRadius = activeStyle.styleCornerRadius
    /**
     * The no-argument Handler binds to the Looper of the constructing thread and throws if that
     * thread has none. The adapter must therefore be built on a Looper thread such as the main
     * thread.
     */
    @JvmField
    val handler: Handler? = Handler()

    /**
     * This block runs after every property above is assigned. Mode 0 becomes showRunnable and mode
     * 1 becomes hideRunnable, and both hold this adapter and the RecyclerView.
     */
    init {
        showRunnable = DeferredShowRunnable(this, recyclerView, 0)
        hideRunnable = DeferredShowRunnable(this, recyclerView, 1)
    }

    fun setListener(listener: VolumePanelOverlay?) {
        this.listener = listener
    }

    /**
     * The count is always every panel, even when collapsed. Collapsed rows stay in the list and
     * are hidden with View.GONE in onBindViewHolder.
     */
    override fun getItemCount(): Int {
        return panels.size
    }

    /**
     * Defers the work to the main Looper through DeferredActionRunnable2 with mode 0. It runs
     * after whatever is already queued there, not inside the caller.
     */
    fun postBind(holder: PanelViewHolder, position: Int) {
        Handler(Looper.getMainLooper()).post(DeferredActionRunnable2(position, this, holder, 0))
    }

    /**
     * Called for taps and, through refreshPanel, for drags to zero. Ring, notification and system
     * rows change only when the filter is not priority-only or DND access is granted; alarm rows
     * apply the same test to the alarms-only filter. A blocked row calls requestVolumeRefresh and
     * leaves its level alone.
     */
    fun handlePanelTap(panel: ModelVolumePanels) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        when (panel.panelName) {
            "Ring Volume", "Notification Volume", "System Volume" -> {
                val filter = notificationManager.currentInterruptionFilter
                // Example: INTERRUPTION_FILTER_PRIORITY without DND access goes to
                // requestVolumeRefresh. INTERRUPTION_FILTER_ALL goes to openVolumeSlider whether
                // or not access is granted.
                if (filter == NotificationManager.INTERRUPTION_FILTER_PRIORITY) {
                    if (CommonUtils.isDndAccessGranted(context)) {
                        openVolumeSlider(panel)
                    } else {
                        requestVolumeRefresh()
                    }
                } else {
                    openVolumeSlider(panel)
                }
            }

            "Brightness" -> {
                // Brightness writes SCREEN_BRIGHTNESS as 1 here and returns, so it never reaches
                // openVolumeSlider.
                Settings.System.putInt(
                    context.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS, 1
                )
                return
            }

            "Alarm Volume" -> {
                val filter = notificationManager.currentInterruptionFilter
                // Alarm rows are blocked only under the alarms-only filter. Under priority-only
                // they go straight to openVolumeSlider.
                if (filter == NotificationManager.INTERRUPTION_FILTER_ALARMS) {
                    if (CommonUtils.isDndAccessGranted(context)) {
                        openVolumeSlider(panel)
                    } else {
                        requestVolumeRefresh()
                    }
                } else {
                    openVolumeSlider(panel)
                }
            }

            else -> openVolumeSlider(panel)
        }
    }

    /**
     * Maps the panel name to calls on audioController, so with a null controller the volume
     * branches do nothing. Each name uses the same index the readers below use: ring 2, music 3,
     * alarm 4 and notification 5. Cast goes to the overlay controller, and an unknown name falls
     * to setVolume(0, 0).
     */
    fun openVolumeSlider(panel: ModelVolumePanels) {
        when (panel.panelName) {
            "Ring Volume" -> audioController?.lowerVolume(2)

            "Music Volume" -> audioController?.lowerVolume(3)

            "Alarm Volume" -> audioController?.lowerVolume(4)

            "Notification Volume" -> audioController?.lowerVolume(5)

            "Brightness" -> Settings.System.putInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS, 1
            )

            "System Volume" -> {
                // System Volume lowers three indices one after another: 1, then the ring index 2,
                // then the notification index 5.
                audioController?.lowerVolume(1)
                audioController?.lowerVolume(2)
                audioController?.lowerVolume(5)
            }

            "Cast Volume" -> VolumeAccessibilityService.overlayController?.setVolume(0)

            else -> audioController?.setVolume(0, 0)
        }
    }

    /**
     * Wave-slider refresh after a change. Ring, notification and system rows need DND access
     * whatever the current filter; without it they call requestVolumeRefresh and stop. Cast is
     * zeroed locally, and every other row goes through DispatchAdapter.applyVolumeLabel, after
     * which bindWaveSlider reads the level again.
     */
    fun updatePanelSliderState(holder: PanelViewHolder, panel: ModelVolumePanels) {

        when (panel.panelName) {
            "Ring Volume", "Notification Volume", "System Volume" -> {
                if (!CommonUtils.isDndAccessGranted(context)) {
                    requestVolumeRefresh()
                    return
                }
            }

            else -> Unit
        }

        try {
            // Cast is zeroed in this order: the field, the row image through launchVolumeUpdate,
            // the label, the slider, and finally the overlay controller's volume.
            if (panel.panelName == "Cast Volume") {
                castVolume = 0
                launchVolumeUpdate(holder, 0)
                hidePanelLabel(holder, "Cast Volume")
                holder.waveSlider?.progress = 0f
                VolumeAccessibilityService.overlayController?.setVolume(castVolume)
            } else {
                // A new DispatchAdapter is built on every call from the controller and 16, and it
                // is not kept afterwards.
                val dispatchAdapter = DispatchAdapter(audioController, 16)
                dispatchAdapter.applyVolumeLabel(panel.panelName)
                bindWaveSlider(holder, panel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only a call made while isAnimating is true animates, running from the current progress (or
     * from 1 when the target is 0) to the target over 160 ms through ProgressAnimationListener.
     * Example: the first bind with 43 animates 0 to 43. Every later call jumps straight to its
     * value and, for position 29, also copies it to secondaryProgress.
     */
    fun animateProgress(holder: SeekBar, progress: Int) {
        if (isAnimating) {
            isAnimating = false
            // With a zero target, starting at 1 makes the animator run from 1 down to 0 rather
            // than from 0 to 0.
            val restoredProgress = if (progress == 0) 1 else holder.progress
            val animator = ValueAnimator.ofInt(restoredProgress, progress)
            animator?.setDuration(160)
            animator?.addUpdateListener(ProgressAnimationListener(1, holder, this))
            animator?.start()
        } else {
            // SeekBar.setProgress clamps to the bar's range, so a brightness above 100 lands at
            // the max of 100.
            holder.progress = progress
            if (panelPosition == 29) holder.secondaryProgress = progress
        }

    }

    /**
     * Each call starts a new CoroutineScope on Dispatchers.Main and runs PanelImageUpdate with
     * this adapter, the holder and the percentage. The scope is not kept, so the job cannot be
     * cancelled from here.
     */
    fun launchVolumeUpdate(holder: PanelViewHolder, progress: Int) {
        CoroutineScope(Dispatchers.Main).launch(block = PanelImageUpdate(this, holder, progress, null) as suspend CoroutineScope.() -> Unit)
    }


    /**
     * Reads the ringer mode from the AudioManager that audioController exposes as extra. Silent,
     * vibrate and normal each choose an icon; any other value, or a null manager, leaves the image
     * as it was.
     */
    fun setRingerIcon(holder: PanelViewHolder) {
        try {
            // An extra that is not an AudioManager throws ClassCastException, which the general
            // catch at the end handles.
            val audioManager = audioController?.extra as AudioManager?
            val ringerMode = audioManager?.ringerMode
            when (ringerMode) {
                AudioManager.RINGER_MODE_SILENT -> {
                    holder.badgeImage?.setImageDrawable(CommonUtils.getDrawableFromRes(context, R.drawable.ic_volume_off))
                }

                AudioManager.RINGER_MODE_VIBRATE -> {
                    holder.badgeImage?.setImageDrawable(CommonUtils.getDrawableFromRes(context, R.drawable.ic_vibration))
                }

                AudioManager.RINGER_MODE_NORMAL -> {
                    holder.badgeImage?.setImageDrawable(CommonUtils.getDrawableFromRes(context, R.drawable.ic_volume))
                }
            }
            // The tint is applied after the mode switch whenever nothing above threw, including
            // when no icon was set.
            holder.badgeImage?.setImageTintList(
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white_99)))
        } catch (ecp: SecurityException) {
            ecp.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Acts on the state before the flip. When isExpanded is true it cancels hideRunnable and posts
     * showRunnable, otherwise the reverse; it then tells the listener the old state and flips
     * isExpanded.
     */
    fun togglePanelArrow(holder: PanelViewHolder) {
        if (isDestroyed) {
            return
        }
        if (isExpanded) {
            this.handler?.removeCallbacks(this.hideRunnable)
            this.handler?.post(this.showRunnable)
        } else {
            this.handler?.removeCallbacks(this.showRunnable)
            this.handler?.post(this.hideRunnable)
        }

        listener?.updateLayout(isExpanded, isExpandable)
        val wasExpanded = isExpanded
        isExpanded = !wasExpanded


        // A row with no previewImage stops here, after isExpanded has already changed, so no arrow
        // is updated.
        val previewImage = holder.previewImage ?: return

        // Each call builds a new 0 to 180° rotation. start plays it forward when the row was
        // collapsed, and reverse on an unstarted animator plays 180 to 0. Expanding therefore ends
        // at 180° and collapsing ends at 0°.
        fun updateArrow(drawableRes: Int) {
            previewImage.setImageDrawable(
                CommonUtils.getDrawableFromRes(context, drawableRes)
            )
            val rotation = ObjectAnimator.ofFloat(previewImage, "rotation", 0f, 180f).apply {
                duration = animDuration
            }
            if (!wasExpanded) rotation.start() else rotation.reverse()
        }

        // Positions 1, 4, 11, 13, 17, 22 and 23 only swap a static icon, without rotating it. The
        // icons match the arrow block in onBindViewHolder, position for position.
        when (panelPosition) {
            1 -> previewImage.setImageDrawable(
                CommonUtils.getDrawableFromRes(context, R.drawable.ic_keyboard_arrow_up)
            )

            4, 11, 13, 23 -> previewImage.setImageDrawable(
                CommonUtils.getDrawableFromRes(context, R.drawable.ic_keyboard_arrow_down)
            )

            6, 15 -> updateArrow(R.drawable.ic_keyboard_arrow_right)

            17, 22 -> previewImage.setImageDrawable(
                CommonUtils.getDrawableFromRes(context, R.drawable.ic_more_horizontal)
            )

            12, 20 -> updateArrow(R.drawable.ic_chevrons_left)

            10 -> updateArrow(R.drawable.ic_volume_right_arrow)

            else -> updateArrow(R.drawable.ic_keyboard_arrow_left)
        }
    }

    /**
     * Loads the single shortcut saved as JSON under MyShortcutEMUI, then sets the badge icon and
     * its click handler from it. If nothing is saved, Gson returns null for the null string, and
     * the badge shows the ringer icon with VolumePanelClickListener mode 0. A parse failure
     * returns with no listener attached.
     */
    fun bindShortcut(holder: PanelViewHolder, panel: ModelVolumePanels) {
        val context: Context = this.context
        val shortcut: ModelShortcuts = try {
            // Every call replaces the shared ViewFinder.shortcutPrefs with the shortcuts file.
            ViewFinder.shortcutPrefs = context.getSharedPreferences(
                "KEY_SHORTCUTS_PREF_NAME",
                Context.MODE_PRIVATE
            )
            // Gson deserializes into ModelShortcuts through its Class type token. Malformed JSON
            // throws and lands in the catch below.
            val saved = Gson()
                .fromJson<Any>(
                    ViewFinder.shortcutPrefs?.getString("MyShortcutEMUI", null),
                    TypeToken.get(ModelShortcuts::class.java)
                        .type
                ) as ModelShortcuts?

            if (saved == null) {
                setRingerIcon(holder)
                holder.badgeImage?.setOnClickListener(
                    VolumePanelClickListener(
                        this,
                        holder,
                        panel,
                        0
                    )
                )
                return
            }
            saved
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            // Only the three mute shortcuts and the flashlight reflect live state; the others show
            // fixed icons. The `!!` on audioController throws when it is null. The catch then
            // returns, so no click listener is set either.
            when (shortcut.shortcutName) {
                "Mute notification volume" -> {
                    holder.badgeImage?.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            context,
                            if (audioController?.getVolume(5)!! > 0) {
                                R.drawable.ic_notification
                            } else {
                                R.drawable.ic_notification_off
                            }
                        )
                    )
                }

                "Open Sound Settings" -> {
                    holder.badgeImage?.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            context,
                            R.drawable.ic_sound_settings
                        )
                    )
                }

                "Device Settings" -> {
                    holder.badgeImage?.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            context,
                            R.drawable.ic_settings
                        )
                    )
                }

                "Toggle auto brightness" -> {
                    holder.badgeImage?.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            context,
                            R.drawable.ic_auto_brightness
                        )
                    )
                }

                "Mute alarm volume" -> {
                    holder.badgeImage?.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            context,
                            if (audioController?.getVolume(4)!! > 3) {
                                R.drawable.ic_alarm_off
                            } else {
                                R.drawable.ic_alarm
                            }
                        )
                    )
                }

                "Open Volume Styles" -> {
                    holder.badgeImage?.setImageDrawable(
                        context.resources.getDrawable(
                            R.mipmap.ic_style_icon,
                            null
                        )
                    )
                }

                "Mute Media volume" -> {
                    holder.badgeImage?.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            context,
                            if (audioController?.getVolume(3)!! > 0) {
                                R.drawable.ic_music
                            } else {
                                R.drawable.ic_music_off
                            }
                        )
                    )
                }

                "Flashlight" -> {
                    holder.badgeImage?.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            context,
                            if (FlashControl.isTorchOn) {
                                R.drawable.ic_flash_on
                            } else {
                                R.drawable.ic_flash_off
                            }
                        )
                    )
                }

                "Toggle rotation" -> {
                    holder.badgeImage?.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            context,
                            R.drawable.ic_auto_rotate
                        )
                    )
                }

                "Screenshot" -> {
                    holder.badgeImage?.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            context,
                            R.drawable.ic_screenshot
                        )
                    )
                }

                else -> {
                    // Any other shortcut launches an app, so show that app's icon
                    val drawable = holder.badgeImage
                    if (drawable != null) {
                        // packageName!! throws for a shortcut without a package. The catch then
                        // returns before any click listener is attached.
                        CommonUtils.loadAppIcon(drawable, shortcut.packageName!!, context)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            // Reached only when an icon was set. ClickActionListener gets mode 1 with the decoded
            // shortcut and this holder.
            holder.badgeImage?.setOnClickListener(ClickActionListener(1, this, shortcut, holder))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Follows the same pattern as togglePanelArrow but without arrow icons. When isExpanded is
     * true it posts showRunnable and, 100 ms later, DispatchRunnable mode 1; otherwise it hides
     * the arrows of row 0 and of the given holder and posts hideRunnable. Unlike togglePanelArrow,
     * it does not remove the other runnable first. The listener gets the old state, and then the
     * flag flips.
     */
    fun expandPanels(holder: PanelViewHolder) {
        if (isDestroyed) {
            return
        }
        if (isExpanded) {
            handler?.post(showRunnable)

            // Handler() here binds to the calling thread's Looper, separately from the handler
            // field.
            Handler().postDelayed(DispatchRunnable(this, 1), 100)

        } else {
            // findViewHolderForAdapterPosition returns null when row 0 is not laid out. In that
            // case only the given holder's arrow is hidden.
            val firstHolder = recyclerView.findViewHolderForAdapterPosition(0) as PanelViewHolder?
            firstHolder?.previewImage?.visibility = View.GONE
            handler?.post(hideRunnable)
            holder.previewImage?.visibility = View.GONE
        }
        listener?.updateLayout(isExpanded, isExpandable)
        isExpanded = !isExpanded

    }

    /**
     * Used wherever isRadiusApplied is false: for the stroke, the card and the arrow's shape. It
     * reads the position from activeStyle on every call and passes a per-position dp size through
     * CommonUtils.dpToPixelsFloat, with 5 as the default.
     */
    fun getCornerRadiusForPosition(): Float {
        val position: Int = this.activeStyle.panelPosition
        return when (position) {
            0 -> CommonUtils.dpToPixelsFloat(context, 12f)
            18 -> CommonUtils.dpToPixelsFloat(context, 28f)
            21, 24, 26 -> CommonUtils.dpToPixelsFloat(context, 8f)
            4 -> CommonUtils.dpToPixelsFloat(context, 28f)
            5 -> CommonUtils.dpToPixelsFloat(context, 8f)
            9, 10 -> CommonUtils.dpToPixelsFloat(context, 28f)
            12 -> CommonUtils.dpToPixelsFloat(context, 7f)
            13 -> CommonUtils.dpToPixelsFloat(context, 22f)
            23 -> CommonUtils.dpToPixelsFloat(context, 18f)
            27 -> CommonUtils.dpToPixelsFloat(context, 25f)
            // Position 28 is the only case that returns a literal, 5f, without going through
            // CommonUtils.dpToPixelsFloat.
            28 -> 5f
            29 -> CommonUtils.dpToPixelsFloat(context, 25f)
            else -> CommonUtils.dpToPixelsFloat(context, 5f)
        }
    }

    /**
     * Lines-style reader. For each panel it computes round(100 / max × level), or 0 when muted,
     * stores the result, toggles the label, and sends it to launchVolumeUpdate and to both lines
     * widgets. Label cut-offs differ per panel: ring and brightness hide at 1 or below, call at 14
     * or below, alarm at 13 or below, music and cast at 0 or below, and system only at exactly 0.
     */
    fun bindLinesSlider(holder: PanelViewHolder, panel: ModelVolumePanels) {
        val context: Context = this.context
        val linesSlider: LinesSlider? = holder.linesSlider
        try {
            linesSlider?.setMax(100)
            linesSlider?.setNumOfLines(15)
        } catch (e: Exception) {
            e.printStackTrace()
            // If slider setup throws, the whole bind stops and neither lines widget receives a
            // value.
            return
        }

        try {
            val linesRectPanel: LinesRectPanel? =
                holder.rectPanel
            linesRectPanel?.setNumOfLines(15)
            when (panel.panelName) {
                "Ring Volume" -> {
                    // Example: ring with max 7 and level 0 gives 0 and hides the label, while
                    // level 1 gives round(14.29) = 14 and shows it. After the `!!`,
                    // audioController is smart-cast to non-null for the rest of the branch.
                    val ratio = 100.0 / audioController?.getMaxVolume(2)!!
                    ringVolume =
                        if (audioController.isMuted(2)) 0 else (ratio * audioController.getVolume(2)).roundToInt()
                    if (ringVolume <= 1) {
                        hidePanelLabel(holder, "Ring Volume")
                    } else {
                        showPanelLabel(holder, "Ring Volume")
                    }
                    launchVolumeUpdate(holder, ringVolume)
                    linesSlider?.setVolume(ringVolume)
                    linesRectPanel?.setVolume(ringVolume)
                }

                "Call Volume" -> {
                    // Call volume ignores mute. With max 5 and level 1 it gives 20, above the
                    // cut-off of 14, so the label shows.
                    val ratio = 100.0 / audioController?.getMaxVolume(0)!!
                    callVolume = (ratio * audioController.getVolume(0)).roundToInt()
                    if (callVolume <= 14) {
                        hidePanelLabel(holder, "Call Volume")
                    } else {
                        showPanelLabel(holder, "Call Volume")
                    }
                    launchVolumeUpdate(holder, callVolume)
                    linesSlider?.setVolume(callVolume)
                    linesRectPanel?.setVolume(callVolume)
                }

                "Music Volume" -> {
                    // Mute is checked after the division, so a muted stream still reads its level
                    // before being stored as 0.
                    val ratio = 100.0 / audioController?.getMaxVolume(3)!!
                    musicVolume = (ratio * audioController.getVolume(3)).roundToInt()
                    if (audioController.isMuted(3)) {
                        musicVolume = 0
                    }
                    if (musicVolume <= 0) {
                        hidePanelLabel(holder, "Music Volume")
                    } else {
                        showPanelLabel(holder, "Music Volume")
                    }
                    launchVolumeUpdate(holder, musicVolume)
                    linesSlider?.setVolume(musicVolume)
                    linesRectPanel?.setVolume(musicVolume)
                }

                "Alarm Volume" -> {
                    val ratio = 100.0 / audioController?.getMaxVolume(4)!!
                    alarmVolume =
                        if (audioController.isMuted(4)) 0 else (ratio * audioController.getVolume(4)).roundToInt()
                    if (alarmVolume <= 13) {
                        hidePanelLabel(holder, "Alarm Volume")
                    } else {
                        showPanelLabel(holder, "Alarm Volume")
                    }
                    launchVolumeUpdate(holder, alarmVolume)
                    linesSlider?.setVolume(alarmVolume)
                    linesRectPanel?.setVolume(alarmVolume)
                }

                "Notification Volume" -> bindLinesNotificationVolume(holder)

                "System Volume" -> {
                    val ratio = 100.0 / audioController?.getMaxVolume(1)!!
                    systemVolume =
                        if (audioController.isMuted(1)) 0 else (ratio * audioController.getVolume(1)).roundToInt()
                    if (systemVolume == 0) {
                        hidePanelLabel(holder, "System Volume")
                    } else {
                        showPanelLabel(holder, "System Volume")
                    }
                    launchVolumeUpdate(holder, systemVolume)
                    linesSlider?.setVolume(systemVolume)
                    linesRectPanel?.setVolume(systemVolume)
                }

                "Brightness" -> {
                    // Scales the raw SCREEN_BRIGHTNESS by 100 over CommonUtils.getBrightnessOn,
                    // and a missing setting reads as 0. If that value were 255 and the setting
                    // 128, the result would be round(50.196) = 50.
                    brightness = (100.0 / CommonUtils.getBrightnessOn(context) * Settings.System.getInt(
                        context.contentResolver,
                        Settings.System.SCREEN_BRIGHTNESS,
                        0
                    )).roundToInt()
                    if (brightness <= 1) {
                        hidePanelLabel(holder, "Brightness")
                    } else {
                        showPanelLabel(holder, "Brightness")
                    }
                    launchVolumeUpdate(holder, brightness)
                    // Both widgets are capped at 100 here, but launchVolumeUpdate above already
                    // received the uncapped value.
                    if (brightness <= 100) {
                        linesSlider?.setVolume(brightness)
                        linesRectPanel?.setVolume(brightness)
                    } else {
                        linesSlider?.setVolume(100)
                        linesRectPanel?.setVolume(100)
                    }
                }

                "Cast Volume" -> {
                    // The `!!` on isConnected throws when overlayController is null, which ends
                    // this branch in the catch. When it is disconnected, both the ratio and the
                    // level are 0.
                    val d =
                        if (VolumeAccessibilityService.overlayController?.isConnected()!!) 100.0 / VolumeAccessibilityService.overlayController?.getMaxVolume()!! else 0.0
                    castVolume =
                        if (VolumeAccessibilityService.overlayController?.isConnected()!!) (d * VolumeAccessibilityService.overlayController?.getVolume()!!).roundToInt() else 0
                    if (castVolume <= 0) {
                        hidePanelLabel(holder, "Cast Volume")
                    } else {
                        showPanelLabel(holder, "Cast Volume")
                    }
                    launchVolumeUpdate(holder, castVolume)
                    linesSlider?.setVolume(castVolume)
                    linesRectPanel?.setVolume(castVolume)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wave-style reader that works like bindLinesSlider in Float and calls updateProgress(value,
     * 100). Label cut-offs: ring, music, system, brightness and cast hide only at exactly 0, call
     * at 14 or below, and alarm at 13 or below.
     */
    fun bindWaveSlider(holder: PanelViewHolder, panel: ModelVolumePanels) {
        val context: Context = this.context
        val waveSlider: WaveSlider? = holder.waveSlider
        try {
            waveSlider?.setMax(100)
            when (panel.panelName) {
                "Ring Volume" -> {
                    val ratio = 100f / audioController?.getMaxVolume(2)!!.toFloat()
                    ringVolume =
                        if (audioController.isMuted(2)) 0 else (ratio * audioController.getVolume(2)).roundToInt()
                    if (ringVolume == 0) {
                        hidePanelLabel(holder, "Ring Volume")
                    } else {
                        showPanelLabel(holder, "Ring Volume")
                    }
                    launchVolumeUpdate(holder, ringVolume)
                    waveSlider?.updateProgress(ringVolume.toFloat(), 100)
                    Log.e("TAG", "initIconsVolumeWave: " + waveSlider?.progress)

                }

                "Call Volume" -> {
                    val callMax = audioController?.getMaxVolume(0)!!.toFloat()
                    callVolume = (100f / callMax * audioController.getVolume(0)).roundToInt()
                    if (callVolume <= 14) {
                        hidePanelLabel(holder, "Call Volume")
                    } else {
                        showPanelLabel(holder, "Call Volume")
                    }
                    launchVolumeUpdate(holder, callVolume)
                    waveSlider?.updateProgress(callVolume.toFloat(), 100)
                }

                "Music Volume" -> {
                    val ratio = (100.0 / audioController?.getMaxVolume(3)!!).toFloat()
                    musicVolume = (ratio * audioController.getVolume(3)).roundToInt()
                    if (audioController.isMuted(3)) {
                        musicVolume = 0
                    }
                    if (musicVolume == 0) {
                        hidePanelLabel(holder, "Music Volume")
                    } else {
                        showPanelLabel(holder, "Music Volume")
                    }
                    launchVolumeUpdate(holder, musicVolume)
                    waveSlider?.updateProgress(musicVolume.toFloat(), 100)
                    Log.e("TAG", "currentVolumeMusic: $musicVolume")
                }

                "Alarm Volume" -> {
                    val ratio = (100.0 / audioController?.getMaxVolume(4)!!).toFloat()
                    alarmVolume =
                        if (audioController.isMuted(4)) 0 else (ratio * audioController.getVolume(4)).roundToInt()
                    if (alarmVolume <= 13) {
                        hidePanelLabel(holder, "Alarm Volume")
                    } else {
                        showPanelLabel(holder, "Alarm Volume")
                    }
                    // The floor comes after the label decision, so a zero alarm hides the label
                    // but still sends 14 to the row image and the slider. Example: max 7 and level
                    // 0 give 0, the label hides, and the value becomes 14.
                    if (alarmVolume <= 14) {
                        alarmVolume = 14
                    }
                    launchVolumeUpdate(holder, alarmVolume)
                    waveSlider?.updateProgress(alarmVolume.toFloat(), 100)
                }

                "Notification Volume" -> bindWaveNotificationVolume(holder)

                "System Volume" -> {
                    // The next statement overwrites this first read. Its only effect is that the
                    // `!!` throws when the controller is null.
                    systemVolume = audioController?.getVolume(1)!!
                    val ratio = 100f / audioController.getMaxVolume(1)
                    systemVolume =
                        if (audioController.isMuted(1)) 0 else (ratio * audioController.getVolume(1)).roundToInt()
                    if (systemVolume == 0) {
                        hidePanelLabel(holder, "System Volume")
                    } else {
                        showPanelLabel(holder, "System Volume")
                    }
                    launchVolumeUpdate(holder, systemVolume)
                    waveSlider?.updateProgress(systemVolume.toFloat(), 100)
                }

                "Brightness" -> {
                    brightness = ((100.0 / CommonUtils.getBrightnessOn(context)).toFloat() * Settings.System.getInt(
                        context.contentResolver,
                        Settings.System.SCREEN_BRIGHTNESS,
                        0
                    )).roundToInt()
                    if (brightness == 0) {
                        hidePanelLabel(holder, "Brightness")
                    } else {
                        showPanelLabel(holder, "Brightness")
                    }
                    launchVolumeUpdate(holder, brightness)
                    if (brightness <= 100) {
                        waveSlider?.updateProgress(brightness.toFloat(), 100)
                    } else {
                        waveSlider?.updateProgress(100f, 100)
                    }
                }

                "Cast Volume" -> {
                    val ratio =
                        if (VolumeAccessibilityService.overlayController?.isConnected()!!) (100.0 / VolumeAccessibilityService.overlayController?.getMaxVolume()!!).toFloat() else 0f
                    castVolume =
                        if (VolumeAccessibilityService.overlayController?.isConnected()!!) (ratio * VolumeAccessibilityService.overlayController?.getVolume()!!).roundToInt() else 0
                    if (castVolume == 0) {
                        hidePanelLabel(holder, "Cast Volume")
                    } else {
                        showPanelLabel(holder, "Cast Volume")
                    }
                    launchVolumeUpdate(holder, castVolume)
                    waveSlider?.updateProgress(castVolume.toFloat(), 100)
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Lines-style refresh with the same DND gate as updatePanelSliderState. Cast zeroes both
     * linesSlider and rectPanel, while every other row goes through applyVolumeLabel and then
     * bindLinesSlider.
     */
    fun updateLinesSliderState(holder: PanelViewHolder, panel: ModelVolumePanels) {

        when (panel.panelName) {
            "Ring Volume", "Notification Volume", "System Volume" -> {
                if (!CommonUtils.isDndAccessGranted(context)) {
                    requestVolumeRefresh()
                    return
                }
            }

            else -> Unit
        }

        try {
            if (panel.panelName == "Cast Volume") {
                castVolume = 0
                launchVolumeUpdate(holder, 0)
                hidePanelLabel(holder, "Cast Volume")
                holder.linesSlider?.progress = 0
                holder.rectPanel?.progress = 0
                VolumeAccessibilityService.overlayController?.setVolume(castVolume)
            } else {
                val dispatchAdapter = DispatchAdapter(audioController, 16)
                dispatchAdapter.applyVolumeLabel(panel.panelName)
                bindLinesSlider(holder, panel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * SeekBar-style refresh with the same DND gate. Cast resets the text to 0% and the bar to 0,
     * and every other row goes through applyVolumeLabel and then updateProgressValue.
     */
    fun bindProgressSlider(holder: PanelViewHolder, panel: ModelVolumePanels) {

        when (panel.panelName) {
            "Ring Volume", "Notification Volume", "System Volume" -> {
                if (!CommonUtils.isDndAccessGranted(context)) {
                    requestVolumeRefresh()
                    return
                }
            }

            else -> Unit
        }


        try {
            if (panel.panelName == "Cast Volume") {
                castVolume = 0
                launchVolumeUpdate(holder, 0)
                VolumeAccessibilityService.overlayController?.setVolume(castVolume)
                hidePanelLabel(holder, "Cast Volume")
                holder.valueText?.text = "0%"
                holder.seekBar?.progress = 0
            } else {
                val dispatchAdapter = DispatchAdapter(audioController, 16)
                dispatchAdapter.applyVolumeLabel(panel.panelName)
                updateProgressValue(holder, panel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called only for position 6. Rows after the first hide their percentage and arrow but keep
     * the title. Row 0 shows all three, with a right arrow when expanded and an up arrow when
     * collapsed, and uses ActionClickListener mode 0.
     */
    fun bindPanelVisibility(holder: PanelViewHolder, position: Int) {
        if (position != 0) {
            try {
                holder.percentText?.visibility = View.GONE
                holder.previewImage?.visibility = View.GONE
                holder.titleText?.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                holder.previewImage?.visibility = View.VISIBLE
                holder.percentText?.visibility = View.VISIBLE
                holder.titleText?.visibility = View.VISIBLE
                if (isExpanded) {
                    holder.previewImage?.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            context,
                            R.drawable.ic_keyboard_arrow_right
                        )
                    )
                } else {
                    holder.previewImage?.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            context,
                            R.drawable.ic_arrow_up
                        )
                    )
                }
                holder.previewImage?.setOnClickListener(
                    ActionClickListener(
                        this,
                        holder,
                        0
                    )
                )
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * Called only for position 29, with the row index as iconStyle. Row 0 takes accent color 0
     * with seekbar and thumb pair 0, rows 3 and 7 share pair 03, and row 6 and rows from 8 on get
     * pair 06. The color lookup sits outside the try, so iconStyle must index
     * bottom_sheet_accent_colors.
     */
    fun applyPanelStyle(
        holder: PanelViewHolder,
        iconStyle: Int,
        params: ViewGroup.LayoutParams
    ) {
        val context: Context = this.context
        val color = Color.parseColor(
            context.resources
                .getStringArray(R.array.bottom_sheet_accent_colors)[iconStyle]
        )
        // The arrow, the primary card and the icon all take colorBackground as their background.
        // Only the icon image gets the accent color.
        holder.previewImage?.setBackgroundTintList(
            ColorStateList.valueOf(
                colorBackground
            )
        )
        holder.primaryCard?.setBackgroundTintList(
            ColorStateList.valueOf(
                colorBackground
            )
        )
        holder.iconView?.setBackgroundTintList(
            ColorStateList.valueOf(
                colorBackground
            )
        )
        holder.iconView?.setImageTintList(ColorStateList.valueOf(color))
        val width = panelWidth
        try {
            val progressDrawable: Drawable?
            val thumbDrawable: Drawable?
            when (iconStyle) {
                0 -> {
                    progressDrawable = CommonUtils.getDrawableFromRes(context, R.drawable.seekbar)
                    thumbDrawable = CommonUtils.getDrawableFromRes(context, R.drawable.thumb)
                }

                1 -> {
                    progressDrawable = CommonUtils.getDrawableFromRes(context, R.drawable.seekbar01)
                    thumbDrawable = CommonUtils.getDrawableFromRes(context, R.drawable.thumb1)
                }

                2 -> {
                    progressDrawable = CommonUtils.getDrawableFromRes(context, R.drawable.seekbar02)
                    thumbDrawable = CommonUtils.getDrawableFromRes(context, R.drawable.thumb02)
                }

                3, 7 -> {
                    progressDrawable = CommonUtils.getDrawableFromRes(context, R.drawable.seekbar03)
                    thumbDrawable = CommonUtils.getDrawableFromRes(context, R.drawable.thumb03)
                }

                4 -> {
                    progressDrawable = CommonUtils.getDrawableFromRes(context, R.drawable.seekbar04)
                    thumbDrawable = CommonUtils.getDrawableFromRes(context, R.drawable.thumb04)
                }

                5 -> {
                    progressDrawable = CommonUtils.getDrawableFromRes(context, R.drawable.seekbar05)
                    thumbDrawable = CommonUtils.getDrawableFromRes(context, R.drawable.thumb05)
                }

                else -> {
                    progressDrawable = CommonUtils.getDrawableFromRes(context, R.drawable.seekbar06)
                    thumbDrawable = CommonUtils.getDrawableFromRes(context, R.drawable.thumb06)
                }
            }

            holder.seekBar?.setProgressDrawable(progressDrawable)
            holder.seekBar?.setThumb(thumbDrawable)
            holder.seekBar?.setThumbOffset(5)
            holder.seekBar?.setSplitTrack(false)
            // Scaling is drawn only; the bar keeps its measured layout size.
            holder.seekBar?.setScaleX(0.8f)
            holder.seekBar?.setScaleY(0.98f)
            // params belongs to the secondary card. Its width becomes panelWidth plus the _6sdp
            // dimension in pixels, truncated.
            params.height = panelHeight
            params.width = (width + context.resources.getDimension(R.dimen._6sdp)).toInt()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even when the drawable block threw. The arrow becomes a square of panelWidth + 24
        // px, for example 156 for a 132 px panel, and reassigning its params makes it lay out
        // again.
        val imageParams = holder.previewImage?.layoutParams
        imageParams?.height = width + 24
        imageParams?.width = width + 24
        holder.previewImage?.layoutParams = imageParams
    }


    /**
     * Label changes are posted to the main Looper through SliderRunnable, with 0 to hide and 1 to
     * show. They apply after the current call stack and in the order posted.
     */
    fun hidePanelLabel(holder: PanelViewHolder, name: String) {
        Handler(Looper.getMainLooper()).post(SliderRunnable(this, holder, name, 0))
    }

    fun showPanelLabel(holder: PanelViewHolder, name: String) {
        Handler(Looper.getMainLooper()).post(SliderRunnable(this, holder, name, 1))
    }

    /**
     * SeekBar reader. For each panel it computes the percentage, stores it, writes the text,
     * animates the bar, and finally passes progress to launchVolumeUpdate. Notification returns
     * early through bindNotificationVolume, which makes its own launchVolumeUpdate call. An
     * unknown name leaves progress at 0 and still calls launchVolumeUpdate(0).
     */
    fun updateProgressValue(holder: PanelViewHolder, panel: ModelVolumePanels) {
        val seekBar: SeekBar? = holder.seekBar
        val name: String = try {
            seekBar?.max = 100
            panel.panelName
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val context: Context = this.context
        val textView: TextView? = holder.valueText
        try {
            var progress = 0
            when (name) {
                "Ring Volume" -> {
                    val d =
                        100.0 / audioController?.getMaxVolume(2)!!
                    // A muted ring stream leaves progress at 0 without reading the level.
                    if (!audioController.isMuted(2)) {
                        progress = (d * audioController.getVolume(2)).roundToInt()
                    }
                    ringVolume = progress
                    textView?.setText("$progress%")
                    if (ringVolume == 0) {
                        hidePanelLabel(holder, "Ring Volume")
                    } else {
                        showPanelLabel(holder, "Ring Volume")
                    }
                    progress = ringVolume
                    seekBar?.let {
                        animateProgress(
                            it,
                            progress
                        )
                    }
                }

                "Brightness" -> {
                    brightness = (100.0 / CommonUtils.getBrightnessOn(context) * Settings.System.getInt(
                        context.contentResolver,
                        Settings.System.SCREEN_BRIGHTNESS,
                        0
                    )).roundToInt()
                    if (brightness == 0) {
                        hidePanelLabel(holder, "Brightness")
                    } else {
                        showPanelLabel(holder, "Brightness")
                    }
                    progress = brightness
                    // The text shows the uncapped brightness, such as 120%, while the bar clamps
                    // at 100.
                    textView?.setText("$progress%")
                    seekBar?.let {
                        animateProgress(
                            it,
                            brightness
                        )
                    }
                }

                "Alarm Volume" -> {
                    val d5 =
                        100.0 / audioController?.getMaxVolume(4)!!
                    if (!audioController.isMuted(4)) {
                        progress = (d5 * audioController.getVolume(4)).roundToInt()
                    }
                    alarmVolume = progress
                    seekBar?.max = 100
                    if (alarmVolume == 0) {
                        hidePanelLabel(holder, "Alarm Volume")
                    } else {
                        showPanelLabel(holder, "Alarm Volume")
                    }
                    // The label follows the real value, but the text, bar and image all use at
                    // least 14. A zero alarm therefore hides its label and reads 14%.
                    if (alarmVolume <= 14) {
                        alarmVolume = 14
                    }
                    progress = alarmVolume
                    textView?.setText("$progress%")
                    seekBar?.let {
                        animateProgress(
                            it,
                            alarmVolume
                        )
                    }
                }

                "Call Volume" -> {
                    callVolume =
                        (100.0 / audioController?.getMaxVolume(0)!! * audioController.getVolume(0)).roundToInt()
                    seekBar?.max = 100
                    if (callVolume == 0) {
                        hidePanelLabel(holder, "Call Volume")
                    } else {
                        showPanelLabel(holder, "Call Volume")
                    }
                    // Call volume ignores mute, and its floor is 18, higher than alarm's. Example:
                    // max 5 and level 0 hide the label and show 18%.
                    if (callVolume <= 18) {
                        callVolume = 18
                    }
                    progress = callVolume
                    textView?.setText("$progress%")
                    seekBar?.let {
                        animateProgress(
                            it,
                            callVolume
                        )
                    }
                }

                "Music Volume" -> {
                    musicVolume =
                        (100.0 / audioController?.getMaxVolume(3)!! * audioController.getVolume(3)).roundToInt()
                    if (audioController.isMuted(3)) {
                        musicVolume = 0
                    }
                    seekBar?.max = 100
                    if (musicVolume == 0) {
                        hidePanelLabel(holder, "Music Volume")
                    } else {
                        showPanelLabel(holder, "Music Volume")
                    }
                    progress = musicVolume
                    textView?.setText("$progress%")
                    seekBar?.let {
                        animateProgress(
                            it,
                            musicVolume
                        )
                    }
                }

                "Notification Volume" -> {
                    bindNotificationVolume(holder)
                    return
                }

                "Cast Volume" -> {
                    // The `!!` on isConnected throws when overlayController is null. When it is
                    // disconnected, progress stays 0 and the cast level is not read.
                    val d4 =
                        if (VolumeAccessibilityService.overlayController?.isConnected()!!) 100.0 / VolumeAccessibilityService.overlayController?.getMaxVolume()!! else 0.0
                    if (VolumeAccessibilityService.overlayController?.isConnected()!!) {
                        progress = (d4 * VolumeAccessibilityService.overlayController?.getVolume()!!).roundToInt()
                    }
                    castVolume = progress
                    seekBar?.max = 100
                    if (castVolume == 0) {
                        hidePanelLabel(holder, "Cast Volume")
                    } else {
                        showPanelLabel(holder, "Cast Volume")
                    }
                    progress = castVolume
                    textView?.setText("$progress%")
                    seekBar?.let {
                        animateProgress(
                            it,
                            castVolume
                        )
                    }
                }

                "System Volume" -> {
                    val d3 =
                        100.0 / audioController?.getMaxVolume(1)!!
                    if (!audioController.isMuted(1)) {
                        progress = (d3 * audioController.getVolume(1)).roundToInt()
                    }
                    systemVolume = progress
                    seekBar?.max = 100
                    if (systemVolume == 0) {
                        hidePanelLabel(holder, "System Volume")
                    } else {
                        showPanelLabel(holder, "System Volume")
                    }
                    progress = systemVolume
                    textView?.setText("$progress%")
                    seekBar?.let {
                        animateProgress(
                            it,
                            systemVolume
                        )
                    }
                }
            }
            // Shared tail for every branch except notification, which has already returned.
            launchVolumeUpdate(holder, progress)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Notification counts as muted when either the ring stream (2) or the notification stream (5)
     * is muted. Otherwise the value is round(100 / max × level); for example, max 7 and level 5
     * give 71. It writes the text and animates the bar itself, because updateProgressValue returns
     * right after calling it.
     */
    fun bindNotificationVolume(holder: PanelViewHolder) {
        val d6 =
            100.0 / audioController?.getMaxVolume(5)!!
        notificationVolume =
            if (audioController.isMuted(2) || audioController.isMuted(5)) 0 else (d6 * audioController.getVolume(5)).roundToInt()
        if (notificationVolume == 0) {
            hidePanelLabel(holder, "Notification Volume")
        } else {
            showPanelLabel(holder, "Notification Volume")
        }
        holder.valueText?.text = "$notificationVolume%"
        holder.seekBar?.let {
            animateProgress(
                it,
                notificationVolume
            )
        }
        launchVolumeUpdate(holder, notificationVolume)
    }

    /**
     * Uses the same muted rule as bindNotificationVolume but sends the value to both lines
     * widgets. The label hides at 0 or below.
     */
    fun bindLinesNotificationVolume(holder: PanelViewHolder) {
        val ratio = 100.0 / audioController?.getMaxVolume(5)!!
        notificationVolume =
            if (audioController.isMuted(2) || audioController.isMuted(5)) 0 else (ratio * audioController.getVolume(5)).roundToInt()
        if (notificationVolume <= 0) {
            hidePanelLabel(holder, "Notification Volume")
        } else {
            showPanelLabel(holder, "Notification Volume")
        }
        launchVolumeUpdate(holder, notificationVolume)
        holder.linesSlider?.setVolume(notificationVolume)
        holder.rectPanel?.setVolume(notificationVolume)
    }

    /**
     * Uses the same muted rule for the wave slider. The label hides only at exactly 0.
     */
    fun bindWaveNotificationVolume(holder: PanelViewHolder) {
        val ratio = 100.0 / audioController?.getMaxVolume(5)!!
        notificationVolume =
            if (audioController.isMuted(2) || audioController.isMuted(5)) 0 else (ratio * audioController.getVolume(5)).roundToInt()
        if (notificationVolume == 0) {
            hidePanelLabel(holder, "Notification Volume")
        } else {
            showPanelLabel(holder, "Notification Volume")
        }
        launchVolumeUpdate(holder, notificationVolume)
        holder.waveSlider?.updateProgress(notificationVolume.toFloat(), 100)
    }

    /**
     * Reads the row's level again into the slider its panel position uses: the wave slider for
     * 24, the lines slider or lines-and-rect panel for 26 and 28, the SeekBar otherwise.
     */
    fun bindPanelStyle(holder: PanelViewHolder, panel: ModelVolumePanels) {
        when (panelPosition) {
            24 -> bindWaveSlider(holder, panel)
            26, 28 -> bindLinesSlider(holder, panel)
            else -> updateProgressValue(holder, panel)
        }
    }

    /**
     * Starts OverlayShowCoroutine on Dispatchers.Main in a new scope that is not kept. Every
     * DND-blocked path in this class ends here.
     */
    fun requestVolumeRefresh() {
        CoroutineScope(Dispatchers.Main).launch(block = OverlayShowCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Restyles a recycled row in full on every bind: value reset, title, stroke and radius,
     * visibility from isExpanded, arrow and footer by position, sizes, colors, and finally
     * PanelBindRunnable posted to the row. Because rows are recycled, anything a branch hides must
     * be shown again by some other branch, or a reused view keeps its old state.
     */
    override fun onBindViewHolder(holder: PanelViewHolder, position: Int) {
        val panelStem: Int = this.colorProgress
        val panelPosition: Int = this.panelPosition
        val panel: ModelVolumePanels = this.panels[position]
        this.currentPanelName = panel.panelName
        val seekBar: SeekBar? = holder.seekBar
        // Resetting before styling means a recycled row does not show the previous panel's value
        // while its new level is pending.
        seekBar?.setProgress(0)
        showPanelLabel(holder, panel.panelName)
        holder.valueText?.setText("0%")
        val panelName: String? = this.currentPanelName
        if (panelName != null) {
            // The title is the first word of the name, so Ring Volume shows Ring; a name without
            // spaces shows in full.
            val strArr: Array<String> = panelName.split(" ").toTypedArray<String>()
            holder.titleText?.setText(strArr[0])
        }
        val style: ModelStyles = this.activeStyle
        val isPanelStroke: Boolean = style.isPanelStroke
        val styleCornerRadius: Int = this.cornerRadius
        val primaryCard = holder.primaryCard
        if (isPanelStroke) {
            val colorDrawableStroke = StrokeDrawable()
            if (style.isRadiusApplied) {
                colorDrawableStroke.setRadius(styleCornerRadius.toFloat())
                primaryCard?.setRadius(styleCornerRadius.toFloat())
            } else {
                colorDrawableStroke.setRadius(getCornerRadiusForPosition())

                primaryCard?.setRadius(getCornerRadiusForPosition())
            }

            colorDrawableStroke.setStrokeWidth(style.panelStrokeWidth.toFloat())
            colorDrawableStroke.setGradientEnabled(style.isGradientApplied)
            // With gradients on, colorsGradient is decoded into a color array by decodeColors;
            // otherwise the stroke uses the single colorPanelStroke.
            if (style.isGradientApplied) {
                colorDrawableStroke.gradientColors =
                    decodeColors(style.colorsGradient!!)
                colorDrawableStroke.invalidateSelf()
            } else {
                colorDrawableStroke.setStrokeColor(style.colorPanelStroke)
            }
            // The stroke goes on the header for positions 0, 2, 3, 4, 7, 9, 14, 18, 21, 23, 24 and
            // 26, and on the content layout for every other position.
            if (panelPosition != 0 && panelPosition != 7 && panelPosition != 9 && panelPosition != 14 && panelPosition != 18 && panelPosition != 21 && panelPosition != 26 && panelPosition != 2 && panelPosition != 3 && panelPosition != 4 && panelPosition != 23 && panelPosition != 24) {
                holder.contentLayout?.background = colorDrawableStroke
            } else {
                holder.headerView?.background = colorDrawableStroke
            }

            // These styles also draw the stroke over the card itself
            if (panelPosition == 0 || panelPosition == 3 || panelPosition == 24 || panelPosition in 26..29) {
                // Positions 0, 3, 24 and 26 to 29 get a second stroke as the card's foreground.
                // For this copy, a decode failure falls back to the solid stroke color.
                val foregroundStroke = StrokeDrawable()
                if (style.isRadiusApplied) {
                    foregroundStroke.setRadius(styleCornerRadius.toFloat())
                } else {
                    foregroundStroke.setRadius(getCornerRadiusForPosition())
                }
                foregroundStroke.setStrokeWidth(style.panelStrokeWidth.toFloat())
                foregroundStroke.setGradientEnabled(style.isGradientApplied)
                if (style.isGradientApplied && style.colorsGradient != null) {
                    try {
                        foregroundStroke.gradientColors =
                            decodeColors(style.colorsGradient!!)
                        foregroundStroke.invalidateSelf()
                    } catch (e: Exception) {
                        foregroundStroke.setStrokeColor(style.colorPanelStroke)
                    }
                } else {
                    foregroundStroke.setStrokeColor(style.colorPanelStroke)
                }
                primaryCard?.foreground = foregroundStroke
                // With the stroke drawn over the card, elevation is zeroed so no shadow shows
                // around it.
                primaryCard?.elevation = 0f
            }
        } else {
            // Without a stroke, the card's radius is first taken from the position; the tinting
            // block further down may replace it. Position 18 still gets a 10 px stroke in the
            // background color on its header.
            primaryCard?.setRadius(getCornerRadiusForPosition())

            if (panelPosition == 18) {
                val colorDrawableStroke = StrokeDrawable()
                if (style.isRadiusApplied) {
                    colorDrawableStroke.setRadius(styleCornerRadius.toFloat())
                } else {
                    colorDrawableStroke.setRadius(getCornerRadiusForPosition())
                }
                colorDrawableStroke.setStrokeWidth(10.0f)
                colorDrawableStroke.setGradientEnabled(false)
                colorDrawableStroke.setStrokeColor(style.colorBackground)
                holder.headerView?.background = colorDrawableStroke
            }
        }

        // Agrees with visibleCount: expanded shows every row, while collapsed shows only row 0,
        // except for position 16, which shows every row.
        when (isExpanded) {
            true -> holder.itemView.visibility = View.VISIBLE
            else -> when (position) {
                0 -> holder.itemView.visibility = View.VISIBLE
                else -> when (panelPosition) {
                    16 -> holder.itemView.visibility = View.VISIBLE
                    else -> holder.itemView.visibility = View.GONE
                }
            }
        }
        val secondaryCard = holder.secondaryCard
        val layoutParams: ViewGroup.LayoutParams? = secondaryCard?.layoutParams
        // Positions 11 and 27 pad the bar horizontally by 40 and 50 px; other positions keep the
        // inflated padding.
        if (panelPosition == 11) {
            seekBar?.setPadding(40, 0, 40, 0)
        } else if (panelPosition == 27) {
            seekBar?.setPadding(50, 0, 50, 0)
        }
        val footerView = holder.footerView
        val previewImage = holder.previewImage
        val context: Context = this.context
        // Exactly one branch of this chain runs, and it sets up the arrow and footer. Only the
        // last two branches depend on the row index rather than the position alone.
        if (panelPosition == 8 || panelPosition == 16 || panelPosition == 18 || panelPosition == 21) {
            previewImage?.setVisibility(View.GONE)
        } else if (panelPosition == 6) {
            bindPanelVisibility(holder, position)
        } else if (panelPosition == 23) {
            try {
                if (holder.adapterPosition == 0) {
                    previewImage?.setVisibility(View.VISIBLE)
                } else {
                    previewImage?.setVisibility(View.GONE)
                }
                previewImage?.setOnClickListener(ActionClickListener(holder, this))
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        } else if (panelPosition == 19) {
            // Position 19: when expanded, the footer and arrow are hidden. When collapsed, row 0
            // shows a down arrow, and later rows hide both the arrow and the footer.
            try {
                if (isExpanded) {
                    footerView?.setVisibility(View.GONE)
                    holder.previewImage?.setVisibility(View.GONE)
                } else {
                    previewImage?.setImageDrawable(CommonUtils.getDrawableFromRes(context, R.drawable.ic_arrow_down))
                    val arrowImage = holder.previewImage
                    if (position == 0) {
                        arrowImage?.setVisibility(View.VISIBLE)
                    } else {
                        holder.footerView?.setVisibility(View.GONE)
                        arrowImage?.setVisibility(View.GONE)
                    }
                }
                if (!showHandle) {
                    // Without the handle the slider stretches from the icon to the parent's end
                    val constraintSet = ConstraintSet()
                    // clone copies rootLayout's current constraints, the calls below edit that
                    // copy, and applyTo writes it back. showHandle is fixed for the adapter's
                    // lifetime, so every position-19 row gets the same constraints.
                    constraintSet.clone(holder.rootLayout)
                    constraintSet.clear(R.id.cardView, ConstraintSet.START)
                    constraintSet.clear(R.id.cardView, ConstraintSet.END)
                    constraintSet.connect(R.id.cardView, ConstraintSet.START, R.id.constraintLayout, ConstraintSet.START, 0)
                    constraintSet.clear(R.id.icon_off, ConstraintSet.END)
                    constraintSet.clear(R.id.icon_off, ConstraintSet.START)
                    constraintSet.connect(R.id.icon_off, ConstraintSet.START, R.id.cardView, ConstraintSet.END, 0)
                    constraintSet.connect(R.id.icon_off, ConstraintSet.END, R.id.constraintLayout, ConstraintSet.END, 0)
                    constraintSet.applyTo(holder.rootLayout)
                }
                holder.previewImage?.setOnClickListener(ActionClickListener(this, holder, 4))
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        } else if (panelPosition == 20) {
            // Position 20: row 0 shows a chevron that points left when expanded and right when
            // collapsed, using ActionClickListener mode 3. The last row turns its arrow into a
            // settings button, and middle rows hide the arrow.
            try {
                previewImage?.setVisibility(View.VISIBLE)
                val arrowImage = holder.previewImage
                if (position == 0) {
                    if (isExpanded) {
                        arrowImage?.setImageDrawable(CommonUtils.getDrawableFromRes(context, R.drawable.ic_chevrons_left))
                    } else {
                        arrowImage?.setImageDrawable(CommonUtils.getDrawableFromRes(context, R.drawable.ic_chevrons_right))
                    }
                    arrowImage?.setOnClickListener(ActionClickListener(this, holder, 3))
                } else if (position == panels.size - 1) {
                    arrowImage?.setImageDrawable(context.resources.getDrawable(R.drawable.ic_settings, null))
                    arrowImage?.setColorFilter(-16777216)
                    arrowImage?.setOnClickListener(SettingsClickListener(this, 0))
                } else {
                    arrowImage?.setVisibility(View.GONE)
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        } else if (position == 0) {
            // Row 0 of every remaining position. Position 7 shows the shortcut badge and binds it,
            // 17 and 22 show the footer, and then the arrow icon is chosen per position.
            if (panelPosition == 7) {
                holder.badgeImage?.setVisibility(View.VISIBLE)
                bindShortcut(holder, panel)
            } else if ((panelPosition == 17 || panelPosition == 22) && footerView != null) {
                footerView.setVisibility(View.VISIBLE)
            }
            previewImage?.setVisibility(View.VISIBLE)
            if (previewImage != null) {
                val expanded = isExpanded

                // Builds a new rotation on each bind. When expanded, start plays 0 to 180°; when
                // collapsed, reverse plays 180 to 0. The final angle matches the current state
                // without needing the previous one.
                fun bindArrow(drawableRes: Int) {
                    previewImage.setImageDrawable(
                        CommonUtils.getDrawableFromRes(context, drawableRes)
                    )
                    val rotation = ObjectAnimator.ofFloat(previewImage, "rotation", 0f, 180f).apply {
                        duration = animDuration
                    }
                    if (expanded) rotation.start() else rotation.reverse()
                }

                when (panelPosition) {
                    1 -> previewImage.setImageDrawable(
                        CommonUtils.getDrawableFromRes(context, R.drawable.ic_keyboard_arrow_up)
                    )

                    4, 11, 13, 23 -> previewImage.setImageDrawable(
                        CommonUtils.getDrawableFromRes(context, R.drawable.ic_keyboard_arrow_down)
                    )

                    6, 15 -> bindArrow(R.drawable.ic_keyboard_arrow_right)

                    17, 22 -> previewImage.setImageDrawable(
                        CommonUtils.getDrawableFromRes(context, R.drawable.ic_more_horizontal)
                    )

                    12, 20 -> bindArrow(R.drawable.ic_chevrons_left)

                    10 -> bindArrow(R.drawable.ic_volume_right_arrow)

                    else -> bindArrow(R.drawable.ic_keyboard_arrow_left)
                }
            }
            // Row 0's arrow uses ActionClickListener mode 1.
            previewImage?.setOnClickListener(ActionClickListener(this, holder, 1))
        } else {
            if (panelPosition == 7) {
                holder.badgeImage?.setVisibility(View.GONE)
            }
            footerView?.setVisibility(View.GONE)
            previewImage?.setVisibility(View.GONE)
        }
        // With one panel or none there is nothing to expand, so the footer and arrow are hidden
        // whatever the branches above did.
        if (this.panels.size <= 1) {
            footerView?.setVisibility(View.GONE)
            previewImage?.setVisibility(View.GONE)
        }
        // Among the special positions only 10 adds anything: an oval gradient from colorProgress
        // to the background at alpha 70 of 255, plus an arrow tint.
        if (isSpecialPosition) {
            if (panelPosition == 10) {
                val drawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(style.colorProgress, ColorUtils.setAlphaComponent(style.colorBackground, 70))
                )
                drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                drawable.shape = GradientDrawable.OVAL
                drawable.gradientRadius = 140.0f
                drawable.setGradientCenter(-1.0f, 1.0f)
                holder.glowView?.background = drawable
                previewImage?.setImageTintList(
                    ColorStateList.valueOf(
                        style.colorProgress
                    )
                )
            }
        } else {
            // Non-special positions hide the glow. Except for 6 and 7, the arrow's corners and the
            // card's radius follow isRadiusApplied, and both are tinted with colorProgress.
            holder.glowView?.visibility = View.GONE
            if (panelPosition != 6 && panelPosition != 7) {
                val shapeModel: ShapeAppearanceModel?
                if (!style.isRadiusApplied) {
                    shapeModel = previewImage?.shapeAppearanceModel?.toBuilder()
                        ?.setAllCornerSizes(getCornerRadiusForPosition())?.build()
                    primaryCard?.setRadius(getCornerRadiusForPosition())
                } else {
                    shapeModel = previewImage?.shapeAppearanceModel?.toBuilder()
                        ?.setAllCornerSizes(styleCornerRadius.toFloat())?.build()
                    primaryCard?.setRadius(styleCornerRadius.toFloat())
                }
                if (shapeModel != null && previewImage != null) {
                    previewImage.shapeAppearanceModel = shapeModel
                }
                previewImage?.setBackgroundTintList(ColorStateList.valueOf(panelStem))
                primaryCard?.setBackgroundTintList(ColorStateList.valueOf(panelStem))
            }
            // Arrow size for the remaining positions: 17 takes the full panelWidth as its width,
            // and 7 keeps its inflated size. Every other position becomes a square of panelWidth −
            // 7, for example 125 px for a 132 px panel.
            if (panelPosition != 2 && panelPosition != 5 && panelPosition != 6 && panelPosition != 15 && panelPosition != 16 && panelPosition != 11 && panelPosition != 12 && panelPosition != 13 &&
                panelPosition != 14 && panelPosition != 19 && panelPosition != 20 && panelPosition != 22 && panelPosition != 25
            ) {
                val imageParams: ViewGroup.LayoutParams? = previewImage?.layoutParams
                if (panelPosition == 17) {
                    imageParams?.width = panelWidth
                    layoutParams?.height =
                        (context.resources.getDimension(R.dimen.header_extra_height) + panelHeight).toInt()
                } else if (panelPosition == 14 || panelPosition == 25) {
                    imageParams?.height = panelWidth - 5
                    imageParams?.width = panelWidth
                } else if (panelPosition != 7) {
                    imageParams?.height = panelWidth - 7
                    imageParams?.width = panelWidth - 7
                }
            }
        }
        // Secondary card size. Positions 5, 7, 14 and 25 make row 0 taller by expand_extra_height.
        when (panelPosition) {
            5, 7, 14, 25 -> {
                if (position == 0) {
                    layoutParams?.height =
                        (context.resources.getDimension(R.dimen.expand_extra_height) + panelHeight).toInt()
                } else {
                    layoutParams?.height = panelHeight
                }
                layoutParams?.width = panelWidth
            }

            // Positions 6, 15 and 16 swap the axes: the height is panelWidth and the width is
            // panelHeight plus expand_extra_height.
            6, 15, 16 -> {
                layoutParams?.height = panelWidth
                layoutParams?.width =
                    (context.resources.getDimension(R.dimen.expand_extra_height) + panelHeight).toInt()
            }

            23 -> {
                layoutParams?.height = panelHeight
                layoutParams?.width = panelWidth + 24
            }

            else -> {
                layoutParams?.height = panelHeight
                layoutParams?.width = panelWidth
            }
        }
        val colorBackground = this.colorBackground
        // Position 24's wave slider uses colorProgress for both its start and close colors. The
        // card takes colorBackground as both its card color and its tint.
        if (panelPosition == 24) {
            val waveSlider = holder.waveSlider
            waveSlider?.setCloseColor(panelStem)
            waveSlider?.setStartColor(panelStem)
            secondaryCard?.setCardBackgroundColor(colorBackground)
            secondaryCard?.setBackgroundTintList(
                ColorStateList.valueOf(
                    colorBackground
                )
            )
            waveSlider?.setEnableFullScreen(true)
        } else if (panelPosition == 26) {
            holder.linesSlider?.setSelectedColorLines(panelStem)
            // Unselected lines use the progress color at alpha 70 of 255, about 27% opacity.
            holder.linesSlider?.setUnselectedColorLines(ColorUtils.setAlphaComponent(panelStem, 70))
            secondaryCard?.setCardBackgroundColor(colorBackground)
            holder.iconView?.setBackgroundTintList(ColorStateList.valueOf(panelStem))
            secondaryCard?.setBackgroundTintList(
                ColorStateList.valueOf(
                    colorBackground
                )
            )
        } else if (panelPosition == 28) {
            holder.rectPanel?.setSelectedColorLines(panelStem)
            holder.rectPanel?.setUnselectedColorLines(ColorUtils.setAlphaComponent(panelStem, 70))
            secondaryCard?.setCardBackgroundColor(colorBackground)
            holder.iconView?.setBackgroundTintList(ColorStateList.valueOf(panelStem))
            secondaryCard?.setBackgroundTintList(
                ColorStateList.valueOf(
                    colorBackground
                )
            )
        } else {
            // Thumb tinting. Position 25 leaves the thumb alone. Positions 7 and 27 tint only the
            // background layer of a layered thumb, or recolor a plain ColorDrawable. Every other
            // position tints the whole thumb with SRC_IN, which keeps its shape.
            if (panelPosition != 25) {
                if (panelPosition != 7 && panelPosition != 27) {
                    if (seekBar != null) {
                        val thumb = seekBar.thumb
                        if (thumb != null) {
                            thumb.setColorFilter(panelStem, PorterDuff.Mode.SRC_IN)
                            seekBar.thumb = thumb
                        }
                    }
                } else if (seekBar != null) {
                    try {
                        val thumb = seekBar.thumb
                        if (thumb is LayerDrawable) {
                            val drawable = seekBar.thumb as LayerDrawable
                            val backgroundLayer = drawable.findDrawableByLayerId(R.id.background) as GradientDrawable?
                            val filter = SimpleColorFilter(panelStem)
                            backgroundLayer?.mutate()?.setColorFilter(filter)
                            seekBar.thumb = drawable
                        } else if (thumb is ColorDrawable) {
                            val drawable = seekBar.thumb as ColorDrawable
                            drawable.color = panelStem
                            seekBar.thumb = drawable
                        }
                    } catch (e1: Exception) {
                        Log.d("TAG", "setThumbTint: " + e1.message)
                    }
                    if (panelPosition == 27) {
                        seekBar.thumbOffset = 18
                    }
                }
            }
            if (panelPosition != 13) {
                secondaryCard?.setCardBackgroundColor(colorBackground)
                secondaryCard?.setBackgroundTintList(ColorStateList.valueOf(colorBackground))
            }
            // mutate gives each layer its own state, so tinting this bar does not change other
            // bars loaded from the same drawable resource. A progress drawable that is not a
            // LayerDrawable throws ClassCastException, caught below, and the bar stays untinted.
            try {
                val drawable = seekBar?.progressDrawable as LayerDrawable?
                val progressLayer = drawable?.findDrawableByLayerId(R.id.progress) as ScaleDrawable?
                val progressFilter = SimpleColorFilter(panelStem)
                progressLayer?.mutate()?.setColorFilter(progressFilter)
                val secondaryLayer = drawable?.findDrawableByLayerId(R.id.secondary_progress) as ScaleDrawable?
                val secondaryFilter = SimpleColorFilter(panelStem)
                secondaryLayer?.mutate()?.setColorFilter(secondaryFilter)
                val backgroundLayer = drawable?.findDrawableByLayerId(R.id.background) as GradientDrawable?
                val backgroundFilter = SimpleColorFilter(this.colorProgressSecondary)
                backgroundLayer?.mutate()?.setColorFilter(backgroundFilter)
                seekBar?.progressDrawable = drawable
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
        // Position 17 ends with its footer hidden, even though row 0 showed it earlier in this
        // bind.
        if (panelPosition == 17) {
            footerView?.visibility = View.GONE

        } else if (panelPosition == 27) {
            primaryCard?.setBackgroundTintList(
                ColorStateList.valueOf(
                    colorBackground
                )
            )
            val imageParams: ViewGroup.LayoutParams? = previewImage?.layoutParams
            imageParams?.height = panelWidth - 24
            imageParams?.width = panelWidth - 24
            previewImage?.layoutParams = imageParams
        } else if (panelPosition == 29 && layoutParams != null) {
            // Passes the row index as the style index, so each position-29 row takes its own
            // accent color and bar drawables.
            applyPanelStyle(holder, position, layoutParams)
        }
        // A style radius set for the whole style overrides the secondary card's corner on every
        // position except 6.
        if (panelPosition != 6 && style.isRadiusApplied && secondaryCard != null) {
            secondaryCard.radius = styleCornerRadius.toFloat()
        }
        // Reassigning the params makes the card lay out again with all the size changes above.
        secondaryCard?.layoutParams = layoutParams
        if ((panelPosition == 0 || panelPosition == 2 || panelPosition == 3 || panelPosition == 4 || panelPosition == 21) && seekBar != null) {
            seekBar.scaleY = 1.02f
        }
        // Posted to the row's own view, so it runs after this bind returns.
        holder.itemView.post(PanelBindRunnable(this, holder, panel, position))
        // The icon uses VolumePanelClickListener mode 1, while bindShortcut's fallback badge uses
        // mode 0.
        holder.iconView?.setOnClickListener(
            VolumePanelClickListener(
                this,
                holder,
                panel,
                1
            )
        )
    }

    /**
     * Parses a JSON array of strings and turns each one into an Int with Integer.parseInt, keeping
     * their order. A string that is not a decimal integer is logged and leaves 0 at its index, so
     * ["12", "x"] gives [12, 0].
     */
    private fun decodeColors(gradient: String): IntArray {
        val list = Gson().fromJson<Any>(gradient, TypeToken.getParameterized(ArrayList::class.java, String::class.java).type) as ArrayList<*>
        val is_ = IntArray(list.size)
        val size = list.size
        for (i3 in 0 until size) {
            try {
                val s2 = list[i3] as String?
                is_[i3] = s2?.let { Integer.parseInt(it) }!!
            } catch (e: NumberFormatException) {
                Log.e("TAG", "onBindViewHolder: " + e.message)
            }
        }
        return is_
    }

    /**
     * A resourceId of -1 means the default layout_new; any other value is inflated as a layout id.
     * An inflation failure falls back to layout_new, and every view type gets the same holder
     * class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PanelViewHolder {
        val style: ModelStyles = this.activeStyle
        val context2 = this.context
        return try {
            if (style.resourceId == -1) {
                val view = LayoutInflater.from(context2).inflate(R.layout.layout_new, parent, false)
                PanelViewHolder(this, view)
            } else {
                val view = LayoutInflater.from(context2).inflate(style.resourceId, parent, false)
                PanelViewHolder(this, view)
            }
        } catch (e: Exception) {
            val view = LayoutInflater.from(context2).inflate(R.layout.layout_new, parent, false)
            PanelViewHolder(this, view)
        }
    }

    companion object {
        /**
         * Static form of postBind, for the Java callers that hold the adapter.
         */
        @JvmStatic
        fun postBind(adapter: VolumeController, holder: PanelViewHolder, position: Int) {
            adapter.postBind(holder, position)
        }

        /**
         * A row dragged down to zero: the panel's stream is muted (or brightness set to its
         * lowest) through handlePanelTap, with the same Do Not Disturb checks.
         */
        @JvmStatic
        fun refreshPanel(adapter: VolumeController, panel: ModelVolumePanels) {
            adapter.handlePanelTap(panel)
        }
    }
}
