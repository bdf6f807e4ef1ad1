/*
 * Fills a RecyclerView with preview cards of volume and brightness panels: one card per
 * ModelVolumePanels entry, all drawn from one shared ModelStyles. The init block copies the
 * style's colors, sizes and corner radius into adapter fields, converting dp sizes to pixels.
 * onBindViewHolder then styles each card in stages: stroke drawables, card and preview sizes, then
 * tints. A branch on panelPosition picks one helper (bindPanel, bindPowerButton, bindCloseButton
 * and so on) for the card's action button, and a PanelSetupTask is posted to finish the card. The
 * setters write to the shared style and to these fields, then rebind every item, so edits show up
 * live.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.media.AudioManager
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.compat.CompatHelper
import app.indexed.CommonUtils
import helpers.ViewFinder
import app.volume.panel.FocusAlphaListener
import app.volume.panel.PanelSetupTask
import app.volume.panel.PreviewClickListener
import app.volume.panel2.PanelIconStateHelper
import app.volume.panel2.PanelColorHelper
import app.volume.panel2.EventBuilderState
import app.ui.callbacks.StylesColorCallback
import com.airbnb.lottie.SimpleColorFilter
import drawables.StrokeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelShortcuts
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.LinesRectPanel
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.linesPanel.LinesSlider
import kotlin.math.roundToInt

/**
 * Adapter behind the style preview list. styles must be non-null: init dereferences it with !!, so
 * a null style throws during construction. recyclerView is handed to the two PanelScrollRunnable
 * instances built in init.
 */
class VolumePanelsAdapter(
    @JvmField
    val activity: CustomizeStylesActivity,
    @JvmField
    val panelList: ArrayList<ModelVolumePanels>,
    @JvmField
    val styles: ModelStyles?,
    @JvmField
    val recyclerView: RecyclerView
) : RecyclerView.Adapter<PanelViewHolder>() {
    @JvmField
    var touchHelper: StylesColorCallback? = null

    @JvmField
    var isEditing: Boolean = false

    /**
     * Per-stream levels that bindSliders compares against a threshold to choose between
     * showProgressTip and updateProgressTip. With the default of 10, every stream takes the
     * updateProgressTip path until a level is set to 0 or below.
     */
    @JvmField
    var ringLevel: Int = 10

    @JvmField
    var callLevel: Int = 10

    /**
     * Alarm is the only level with a threshold of 3 rather than 0. A level of 3 or less therefore
     * already takes the showProgressTip path.
     */
    @JvmField
    var alarmLevel: Int = 10

    @JvmField
    var musicLevel: Int = 10

    @JvmField
    var notificationLevel: Int = 10

    @JvmField
    var systemLevel: Int = 10

    @JvmField
    var castLevel: Int = 10

    /**
     * Compared like the volume levels, but the Brightness slider it pairs with runs to 255, not
     * 100.
     */
    @JvmField
    var brightnessLevel: Int = 10

    /**
     * The white defaults only hold until init, which overwrites all three colors from styles.
     */
    @JvmField
    var colorBackground: Int = Color.WHITE

    @JvmField
    var colorProgressSecondary: Int = Color.WHITE

    /**
     * Main accent color. It drives the seek bar thumb, the progress layers, the icon tints and the
     * shortcut tint.
     */
    @JvmField
    var colorProgress: Int = Color.WHITE

    /**
     * Height in dp as given by the style. styleHeightPx is derived from it and must be recomputed
     * whenever it changes, as setStyleHeight does.
     */
    @JvmField
    var styleHeight: Int = 0
    /**
     * Card width in pixels, truncated by toInt. For example, 50 dp at a density of 2.75 gives
     * 137.5, stored as 137.
     */
    @JvmField
    var styleWidthPx: Int = 0
    @JvmField
    var styleHeightPx: Int = 0
    /**
     * Custom corner radius in pixels, used only where styles.isRadiusApplied is true. Otherwise
     * getDefaultCornerRadius supplies the value.
     */
    @JvmField
    var cornerRadius: Int = 0
    /**
     * Toggle state read by every button binder to pick between on and off icons. bindPanel also
     * hides the title and value text at position 0 while it is false.
     */
    @JvmField
    var isOn: Boolean = true
    /**
     * Empty placeholders. init replaces both with PanelScrollRunnable instances for index 0 and
     * index 1.
     */
    @JvmField
    var firstRunnable: Runnable = Runnable {}
    @JvmField
    var secondRunnable: Runnable = Runnable {}
    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread, so the
     * adapter must be built on a thread that has one, normally the main thread.
     */
    @JvmField
    val handler: Handler = Handler()
    /**
     * Style index that selects nearly every branch in binding. It is fixed at construction, unlike
     * styles.panelPosition.
     */
    @JvmField
    val panelPosition: Int
    /**
     * True only for panelPosition 1, 10 and 16. Those layouts keep the icon image and get the
     * compact treatment in onBindViewHolder.
     */
    @JvmField
    val isCompactLayout: Boolean
    /**
     * List size captured once in init. It is not updated if panelList changes later, whereas
     * getItemCount reads panelList.size live.
     */
    @JvmField
    var panelCount: Int
    /**
     * Fixed at construction. When false, bindSpecialButton moves the card and its button to fill
     * the space of the absent handle.
     */
    @JvmField
    val showHandle: Boolean

    init {
        // The !! throws if styles is null, so every later use of styles in init can rely on it
        // being present.
        panelPosition = styles?.panelPosition!!
        isCompactLayout =
            panelPosition == 1 || panelPosition == 10 || panelPosition == 16
        ArrayList(panelList)
        panelCount = panelList.size
        // Writes the shared CommonUtils.settingsPrefs field. Any other code reading that field
        // sees this instance after construction.
        CommonUtils.settingsPrefs = activity.getSharedPreferences(
            "KEY_SETTINGS_PREF_NAME",
            Context.MODE_PRIVATE
        )
        // Defaults to true when the preference key is absent or the prefs are null-checked to be
        // missing.
        showHandle =
            CommonUtils.settingsPrefs != null && CommonUtils.settingsPrefs!!.getBoolean(
                "handle_show_type",
                true
            )
        isOn = true
        colorBackground = styles!!.colorBackground
        colorProgress = styles.colorProgress
        colorProgressSecondary = styles.colorProgressSecondary
        styleHeight = styles.styleHeight
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this converts the style width from dp to
        // pixels using the screen density.
        styleWidthPx = TypedValue.applyDimension(
            1,
            styles.styleWidth.toFloat(),
            activity.resources.displayMetrics
        ).toInt()
        styleHeightPx = TypedValue.applyDimension(
            1,
            styleHeight.toFloat(),
            activity.resources.displayMetrics
        ).toInt()
        // The custom radius is the stored radius plus 5 px. A stored radius of 10 therefore gives
        // 15.
        cornerRadius = styles.styleCornerRadius + 5
        // The two scroll runnables differ only in their index argument, 0 or 1.
        firstRunnable = PanelScrollRunnable(this, recyclerView, 0)
        secondRunnable = PanelScrollRunnable(this, recyclerView, 1)
    }

    /**
     * Button binder for panelPosition 15. Only the card at position 0 shows the power icon. Every
     * other card is hidden and returns before a listener is attached.
     */
    fun bindPowerButton(holder: PanelViewHolder, position: Int) {
        try {
            if (position != 0) {
                holder.previewImage?.visibility = View.GONE
                return
            }
            // The icon mirrors isOn: the power drawable when on, the off drawable when off.
            if (this.isOn) {
                holder.previewImage?.visibility = View.VISIBLE
                holder.previewImage?.setImageDrawable(
                    activity.resources.getDrawable(
                        R.drawable.power,
                        null
                    )
                )
            } else {
                holder.previewImage?.visibility = View.VISIBLE
                holder.previewImage?.setImageDrawable(
                    activity.resources.getDrawable(
                        R.drawable.off,
                        null
                    )
                )
            }
            // Mode 1 identifies this layout to ToggleClickListener, which receives both the
            // adapter and the holder.
            holder.previewImage?.setOnClickListener(ToggleClickListener(this, holder, 1))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Colors the icon views through PanelColorHelper for the given progress. For panelPosition 0
     * and 3 it also switches the subtitle color at progress 7: a progress of 5 gives
     * colorProgress, and a progress of 8 gives colorBackground.
     */
    fun applyIconTint(holder: PanelViewHolder, progress: Int) {
        PanelColorHelper(
            this.activity,
            panelPosition,
            holder.iconView,
            holder.previewImage,
            progress,
            this.colorProgress,
            this.colorBackground
        ).applyColors()

        if ((panelPosition == 0 || panelPosition == 3)) {
            if ((progress <= 7)) {
                holder.subtitleText?.setTextColor(this.colorProgress)
            } else {
                holder.subtitleText?.setTextColor(this.colorBackground)
            }
        }
    }

    /**
     * Shows the saved shortcut on the selected image; only the panelPosition 7 branch at position
     * 0 calls it. A missing preference string makes Gson return null, so no icon is set but the
     * click listener still is. Malformed JSON throws, the catch ends the method, and no listener
     * is attached.
     */
    fun bindShortcut(holder: PanelViewHolder) {
        try {
            // Rewrites the shared ViewFinder.shortcutPrefs field on every call, not only once.
            ViewFinder.shortcutPrefs = activity.getSharedPreferences(
                "KEY_SHORTCUTS_PREF_NAME",
                Context.MODE_PRIVATE
            )
            val decodedObj =
                Gson().fromJson<ModelShortcuts?>(
                    ViewFinder.shortcutPrefs?.getString(
                        "MyShortcutEMUI",
                        null
                    ), TypeToken.get(
                        ModelShortcuts::class.java
                    ).type
                )
            val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val selectedImage = holder.selectedImage
            if (decodedObj != null && selectedImage != null) {
                CompatHelper.setShortcutIcon(
                    activity,
                    audioManager,
                    selectedImage,
                    decodedObj
                )
                // Non-app shortcut icons take the accent tint. App shortcuts keep their own
                // colors.
                if (!decodedObj.isAppShortcut) {
                    holder.selectedImage?.imageTintList =
                        ColorStateList.valueOf(this.colorProgress)
                }
            }
            // Mode 1 is passed to PanelClickListener whether or not a shortcut was decoded.
            holder.selectedImage?.setOnClickListener(PanelClickListener(this, 1))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Default corner radius in pixels for the current style, used whenever isRadiusApplied is
     * false. It reads styles.panelPosition, not the cached field. If styles is null, the else
     * branch applies. Most cases convert dp through CommonUtils.dpToPixelsFloat. Position 28
     * instead returns a raw 5 px, while the else branch returns 5 dp.
     */
    fun getDefaultCornerRadius(): Float {
        when (styles?.panelPosition) {
            0 -> {
                return CommonUtils.dpToPixelsFloat(activity, 12.0f)
            }

            5, 21, 24, 26 -> {
                return CommonUtils.dpToPixelsFloat(activity, 8.0f)
            }

            12 -> {
                return CommonUtils.dpToPixelsFloat(activity, 7.0f)
            }

            13 -> {
                return CommonUtils.dpToPixelsFloat(activity, 22.0f)
            }

            23 -> {
                return CommonUtils.dpToPixelsFloat(activity, 18.0f)
            }

            29, 27 -> {
                return CommonUtils.dpToPixelsFloat(activity, 25.0f)
            }

            28 -> {
                return 5f
            }

            18, 9, 10, 4 -> {
                return CommonUtils.dpToPixelsFloat(activity, 28.0f)
            }

            else -> return CommonUtils.dpToPixelsFloat(activity, 5.0f)
        }
    }

    override fun getItemCount(): Int {
        return panelList.size
    }


    /**
     * Picks the position-0 toggle icon. Positions 1, 4, 11, 13, 17 and 23 show the same drawable
     * whatever isOn is. The remaining cases switch on isOn, and the else case shows bell when on
     * and mute when off.
     */
    fun setIconForToggle(holder: PanelViewHolder, isOn: Boolean) {
        val drawableRes = when (panelPosition) {
            6, 15 -> if (isOn) R.drawable.power else R.drawable.off
            1 -> R.drawable.blue
            4, 11, 13, 23 -> R.drawable.ic_panel_default
            17 -> R.drawable.ring
            10 -> if (isOn) R.drawable.wifi_on else R.drawable.wifi_off
            12 -> if (isOn) R.drawable.ic_toggle_on else R.drawable.ic_toggle_off
            else -> if (isOn) R.drawable.bell else R.drawable.mute
        }
        holder.previewImage?.setImageDrawable(activity.resources.getDrawable(drawableRes, null))
    }

    /**
     * Configures the lines and rect sliders for one panel by its exact name. Both start with a max
     * of 100; Brightness raises it to 255. Each named panel gets a fixed initialProgress and 10
     * lines. A name outside this list keeps max 100 and triggers no tip update.
     */
    fun bindSliders(holder: PanelViewHolder, panelData: ModelVolumePanels) {
        val lines: LinesSlider? = holder.linesSlider
        lines?.max = 100

        val rect: LinesRectPanel? = holder.rectPanel
        rect?.max = 100
        when (panelData.panelName) {
            "Ring Volume" -> {
                // A level at or below its threshold calls the primary icon update; anything above
                // calls the secondary one.
                if (ringLevel <= 0) {
                    showProgressTip(holder, "Ring Volume")
                } else {
                    updateProgressTip(holder, "Ring Volume")
                }
                lines?.initialProgress = 35
                lines?.numOfLines = 10
                rect?.initialProgress = 35
                rect?.numOfLines = 10
            }

            "Call Volume" -> {
                if (callLevel <= 0) {
                    showProgressTip(holder, "Call Volume")
                } else {
                    updateProgressTip(holder, "Call Volume")
                }
                lines?.initialProgress = 50
                lines?.numOfLines = 10
                rect?.initialProgress = 50
                rect?.numOfLines = 10
            }

            "Alarm Volume" -> {
                if (alarmLevel <= 3) {
                    showProgressTip(holder, "Alarm Volume")
                } else {
                    updateProgressTip(holder, "Alarm Volume")
                }
                lines?.initialProgress = 70
                lines?.numOfLines = 10
                rect?.initialProgress = 70
                rect?.numOfLines = 10
            }

            "Notification Volume" -> {
                if (notificationLevel <= 0) {
                    showProgressTip(holder, "Notification Volume")
                } else {
                    updateProgressTip(holder, "Notification Volume")
                }
                lines?.initialProgress = 20
                lines?.numOfLines = 10
                rect?.initialProgress = 20
                rect?.numOfLines = 10
            }

            "Music Volume" -> {
                if (musicLevel <= 0) {
                    showProgressTip(holder, "Music Volume")
                } else {
                    updateProgressTip(holder, "Music Volume")
                }
                lines?.initialProgress = 60
                lines?.numOfLines = 10
                rect?.initialProgress = 60
                rect?.numOfLines = 10
            }

            "System Volume" -> {
                if (systemLevel <= 0) {
                    showProgressTip(holder, "System Volume")
                } else {
                    updateProgressTip(holder, "System Volume")
                }
                lines?.initialProgress = 45
                lines?.numOfLines = 10
                rect?.initialProgress = 45
                rect?.numOfLines = 10
            }

            "Cast Volume" -> {
                if (castLevel <= 0) {
                    showProgressTip(holder, "Cast Volume")
                } else {
                    updateProgressTip(holder, "Cast Volume")
                }
                lines?.initialProgress = 70
                lines?.numOfLines = 10
                rect?.initialProgress = 70
                rect?.numOfLines = 10
            }

            "Brightness" -> {
                if (brightnessLevel <= 0) {
                    showProgressTip(holder, "Brightness")
                } else {
                    updateProgressTip(holder, "Brightness")
                }
                // Max is set again here because the 100 applied at the top would otherwise cap the
                // brightness slider.
                lines?.max = 255
                lines?.initialProgress = 90
                lines?.numOfLines = 10
                rect?.max = 255
                rect?.initialProgress = 90
                rect?.numOfLines = 10
            }
        }
        // When a holder has both sliders, the rect call runs last, so its progress decides the
        // final tint.
        if (lines != null) {
            applyIconTint(holder, lines.progress)
        }
        if (rect != null) {
            applyIconTint(holder, rect.progress)
        }
    }

    /**
     * Binds one card in stages, each in its own try. A failure in the title, stroke, sizing or
     * per-layout stage returns early, and the PanelSetupTask is then never posted. The tinting
     * stage catches its own failures but skips the rest of that stage.
     */
    override fun onBindViewHolder(holder: PanelViewHolder, position: Int) {
        val panelData: ModelVolumePanels
        try {
            panelData = panelList[position]
            if (panelData.panelName != null) {
                // Only the first word becomes the title: "Ring Volume" shows "Ring" and
                // "Brightness" stays "Brightness". A null name leaves any previous text on a
                // reused holder.
                val panelNameSplit = panelData.panelName!!.split(" ").toTypedArray()
                holder.titleText?.text = panelNameSplit[0]
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val modelStyle = this.styles
        try {
            Log.e("TAG", "onBindViewHolder: ${modelStyle?.isPanelStroke}")
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val panelPosition = this.panelPosition
        val layoutParams: ViewGroup.LayoutParams?
        try {
            // Stroke path. One StrokeDrawable becomes the background of either the highlight view
            // or the content layout, depending on panelPosition.
            if (modelStyle != null && modelStyle.isPanelStroke) {
                val strokeDrawable = StrokeDrawable()
                // The card radius is kept equal to the stroke radius so the outline follows the
                // card's corners.
                if (modelStyle.isRadiusApplied) {
                    strokeDrawable.setRadius(this.cornerRadius.toFloat())
                    holder.wideCardView?.radius = this.cornerRadius.toFloat()
                } else {
                    strokeDrawable.setRadius(getDefaultCornerRadius())
                    holder.wideCardView?.radius = getDefaultCornerRadius()
                }
                strokeDrawable.setStrokeWidth(modelStyle.panelStrokeWidth.toFloat())
                strokeDrawable.setGradientEnabled(modelStyle.isGradientApplied)
                // colorsGradient is a JSON array of strings, each parsed as a decimal color int.
                // An entry that fails to parse stays 0 in the array. For example, ["-65536","x"]
                // gives [-65536, 0]. A null entry throws NullPointerException, which this inner
                // catch does not handle, so the bind ends.
                if (modelStyle.isGradientApplied) {
                    val decoded = Gson().fromJson<Any>(
                        modelStyle.colorsGradient!!,
                        TypeToken.getParameterized(ArrayList::class.java, String::class.java).type
                    ) as ArrayList<String?>
                    val colors = IntArray(decoded.size)
                    for ((index, value) in decoded.withIndex()) {
                        try {
                            colors[index] = value?.toInt()!!
                        } catch (e: NumberFormatException) {
                            Log.e("TAG", "onBindViewHolder: ${e.message}")
                        }
                    }
                    strokeDrawable.setGradientColors(colors)
                } else {
                    strokeDrawable.setStrokeColor(modelStyle.colorPanelStroke)
                }
                // These listed positions draw the stroke on highlightView; all others draw it on
                // contentLayout.
                when (panelPosition) {
                    0, 7, 9, 14, 18, 21, 26, 2, 3, 4, 23, 24 -> {
                        holder.highlightView?.background = strokeDrawable
                    }

                    else -> {
                        holder.contentLayout?.background = strokeDrawable
                    }
                }
                // Positions 0, 3, 24 and 26 to 29 also get a second stroke set as the card's
                // foreground, which draws above the card's children. Elevation is set to 0 so no
                // shadow shows beside the outline. The gradient JSON is decoded again for each
                // drawable.
                when (panelPosition) {
                    0, 3, 24 -> {
                        val outlineDrawable = StrokeDrawable()
                        if (modelStyle.isRadiusApplied) {
                            outlineDrawable.setRadius(this.cornerRadius.toFloat())
                        } else {
                            outlineDrawable.setRadius(this.getDefaultCornerRadius())
                        }
                        outlineDrawable.setStrokeWidth(modelStyle.panelStrokeWidth.toFloat())
                        outlineDrawable.setGradientEnabled(modelStyle.isGradientApplied)
                        if (modelStyle.isGradientApplied) {
                            val decoded = Gson().fromJson<Any>(
                                modelStyle.colorsGradient!!,
                                TypeToken.getParameterized(ArrayList::class.java, String::class.java).type
                            ) as ArrayList<String?>
                            val colors = IntArray(decoded.size)
                            for ((index, value) in decoded.withIndex()) {
                                try {
                                    colors[index] = value?.toInt()!!
                                } catch (e: NumberFormatException) {
                                    Log.e("TAG", "onBindViewHolder: ${e.message}")
                                }
                            }
                            outlineDrawable.setGradientColors(colors)
                        } else {
                            outlineDrawable.setStrokeColor(modelStyle.colorPanelStroke)
                        }
                        holder.wideCardView?.foreground = outlineDrawable
                        holder.wideCardView?.elevation = 0f
                    }

                    26, 27, 28, 29 -> {
                        val outlineDrawable = StrokeDrawable()
                        if (modelStyle.isRadiusApplied) {
                            outlineDrawable.setRadius(this.cornerRadius.toFloat())
                        } else {
                            outlineDrawable.setRadius(this.getDefaultCornerRadius())
                        }
                        outlineDrawable.setStrokeWidth(modelStyle.panelStrokeWidth.toFloat())
                        outlineDrawable.setGradientEnabled(modelStyle.isGradientApplied)
                        if (modelStyle.isGradientApplied) {
                            val decoded = Gson().fromJson<Any>(
                                modelStyle.colorsGradient!!,
                                TypeToken.getParameterized(ArrayList::class.java, String::class.java).type
                            ) as ArrayList<String?>
                            val colors = IntArray(decoded.size)
                            for ((index, value) in decoded.withIndex()) {
                                try {
                                    colors[index] = value?.toInt()!!
                                } catch (e: NumberFormatException) {
                                    Log.e("TAG", "onBindViewHolder: ${e.message}")
                                }
                            }
                            outlineDrawable.setGradientColors(colors)
                        } else {
                            outlineDrawable.setStrokeColor(modelStyle.colorPanelStroke)
                        }
                        holder.wideCardView?.foreground = outlineDrawable
                        holder.wideCardView?.elevation = 0f
                    }
                }
            } else {
                // Clears any stroke left on a reused holder by a previous bind, since RecyclerView
                // recycles holders between positions.
                holder.highlightView?.background = null
                holder.contentLayout?.background = null
                holder.wideCardView?.radius = this.getDefaultCornerRadius()
                // Position 18 always gets a 12 px ring in the background color, even with the
                // stroke setting off. The !! on colorBackground throws if modelStyle is null, and
                // the catch then ends the bind.
                if (panelPosition == 18) {
                    val strokeDrawable2 = StrokeDrawable()
                    if (modelStyle != null && modelStyle.isRadiusApplied) {
                        strokeDrawable2.setRadius(this.cornerRadius.toFloat())
                    } else {
                        strokeDrawable2.setRadius(this.getDefaultCornerRadius())
                    }
                    strokeDrawable2.setStrokeWidth(12.0f)
                    strokeDrawable2.setGradientEnabled(false)
                    strokeDrawable2.setStrokeColor(modelStyle?.colorBackground!!)
                    holder.highlightView?.background = strokeDrawable2
                }
            }
            // The card's params are captured here and changed in place in later stages. They are
            // reassigned at the end so the new size takes effect.
            layoutParams = holder.cardView?.layoutParams
            // Dispatch on panelPosition for the action button. 16, 18 and 21 hide it. 6 goes to
            // bindPanel, 8 to bindSecondaryViews, 15 to bindPowerButton, 22 to bindCloseButton, 19
            // to bindSpecialButton and 20 to bindCloseOrMenu. Every other layout shows a toggle
            // only on the first card.
            if (panelPosition != 16 && panelPosition != 18 && panelPosition != 21) {
                if (panelPosition != 6) {
                    if (panelPosition == 8) {
                        this.bindSecondaryViews(holder, position)
                    } else if (panelPosition == 15) {
                        this.bindPowerButton(holder, position)
                    } else if (panelPosition != 22) {
                        if (panelPosition != 19) {
                            if (panelPosition == 20) {
                                this.bindCloseOrMenu(holder, position)
                            } else if (position != 0) {
                                if (panelPosition == 7) {
                                    holder.selectedImage?.visibility = View.GONE
                                }
                                holder.divider?.visibility = View.GONE
                                holder.previewImage?.visibility = View.GONE
                            } else {
                                // Layout 7 shows the saved shortcut beside the toggle on the first
                                // card only.
                                if (panelPosition == 7) {
                                    holder.selectedImage?.visibility = View.VISIBLE
                                    this.bindShortcut(holder)
                                }
                                holder.previewImage?.visibility = View.VISIBLE
                                this.setIconForToggle(holder, this.isOn)
                                // Mode 0 tells ToggleClickListener which default-branch layout was
                                // clicked.
                                holder.previewImage?.setOnClickListener(
                                    ToggleClickListener(
                                        this,
                                        holder,
                                        0
                                    )
                                )
                            }
                        } else {
                            this.bindSpecialButton(holder, position)
                        }
                    } else {
                        this.bindCloseButton(holder, position)
                    }
                } else {
                    this.bindPanel(holder, position)
                }
            } else {
                holder.previewImage?.visibility = View.GONE
            }
            // Compact layouts always take the secondary icon update, whatever the levels are.
            // panelName must be non-null here, or the !! ends the bind.
            if (this.isCompactLayout) {
                val compactPanelName: String = panelData.panelName!!
                updateProgressTip(holder, compactPanelName)
                if (panelPosition == 10) {
                    // Layout 10 puts an oval gradient behind the icon image, running from the
                    // accent color to the background color at alpha 70 of 255, about 27 percent
                    // opaque.
                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                            this.colorProgress, ColorUtils.setAlphaComponent(this.colorBackground, 70)
                        )
                    )
                    gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                    gradientDrawable.shape = GradientDrawable.OVAL
                    gradientDrawable.gradientRadius = 140.0f
                    gradientDrawable.setGradientCenter(-1.0f, 1.0f)
                    holder.iconImage?.background = gradientDrawable
                    holder.previewImage?.imageTintList = ColorStateList.valueOf(this.colorProgress)
                }
            } else {
                // Non-compact layouts hide the icon image. All of them except 6 and 7 give the
                // preview and wide card matching corners and the accent tint. The !! on modelStyle
                // throws if the style is null.
                holder.iconImage?.visibility = View.GONE
                if (panelPosition != 6 && panelPosition != 7) {
                    val shapeModel: ShapeAppearanceModel?
                    if (!modelStyle!!.isRadiusApplied) {
                        // The shape is rebuilt from the preview's existing model so only the
                        // corner sizes change. A preview view that is not shape-aware is skipped.
                        shapeModel = holder.previewImage?.shapeAppearanceModel?.let {
                            val builder = it.toBuilder()
                            builder.setAllCornerSizes(this.getDefaultCornerRadius())
                            builder.build()
                        }
                        holder.wideCardView?.radius = this.getDefaultCornerRadius()
                    } else {
                        shapeModel = holder.previewImage?.shapeAppearanceModel?.let {
                            val builder = it.toBuilder()
                            builder.setAllCornerSizes(this.cornerRadius.toFloat())
                            builder.build()
                        }
                        holder.wideCardView?.radius = this.cornerRadius.toFloat()
                    }
                    if (shapeModel != null) {
                        holder.previewImage?.shapeAppearanceModel = shapeModel
                    }
                    holder.previewImage?.setBackgroundTintList(
                        ColorStateList.valueOf(
                            this.colorProgress
                        )
                    )
                    holder.wideCardView?.setBackgroundTintList(
                        ColorStateList.valueOf(
                            this.colorProgress
                        )
                    )
                }
                // Layouts outside this list get a preview sized from styleWidthPx. Layout 17
                // changes only the width. Layout 7 keeps its size. The rest become a square 7 px
                // smaller: a width of 137 gives 130 by 130.
                if (panelPosition != 2 && panelPosition != 5 && panelPosition != 6 && panelPosition != 15 && panelPosition != 16 && panelPosition != 11 && panelPosition != 12 && panelPosition != 13 && panelPosition != 14 && panelPosition != 20 && panelPosition != 25 && panelPosition != 29
                ) {
                    val previewParams = holder.previewImage?.layoutParams
                    if (panelPosition == 14 || panelPosition == 25) {
                        previewParams?.height = this.styleWidthPx - 5
                        previewParams?.width = this.styleWidthPx
                    } else if (panelPosition == 17) {
                        previewParams?.width = this.styleWidthPx
                    } else if (panelPosition != 7) {
                        previewParams?.height = this.styleWidthPx - 7
                        previewParams?.width = this.styleWidthPx - 7
                    }
                    holder.previewImage?.layoutParams = previewParams
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            // Layouts 5, 7, 14 and 25 make the first card taller by the _9sdp dimension. Layouts
            // 6, 15 and 16 swap the axes. For example, with styleWidthPx 137, styleHeightPx 400
            // and _9sdp at 25 px, layout 6 gives a card 137 tall and 425 wide.
            when (panelPosition) {
                5, 7, 14, 25 -> {
                    if (position == 0) {
                        layoutParams?.height =
                            (this.styleHeightPx + activity.resources.getDimension(R.dimen._9sdp)).toInt()
                    } else {
                        layoutParams?.height = this.styleHeightPx
                    }
                    layoutParams?.width = this.styleWidthPx
                }

                6, 15, 16 -> {
                    layoutParams?.height = this.styleWidthPx
                    layoutParams?.width =
                        (this.styleHeightPx + activity.resources.getDimension(R.dimen._9sdp)).toInt()
                }

                else -> {
                    layoutParams?.height = this.styleHeightPx
                    layoutParams?.width = this.styleWidthPx
                }
            }
            // Layout 26 colors the lines slider. Unselected lines use the secondary color at alpha
            // 70. The card, its tint and the icon background all take the style's background
            // color.
            if (panelPosition == 26) {
                val linePanel = holder.linesSlider
                linePanel?.setSelectedColorLines(modelStyle?.colorProgress!!)
                holder.linesSlider?.setUnselectedColorLines(
                    ColorUtils.setAlphaComponent(
                        modelStyle?.colorProgressSecondary!!,
                        70
                    )
                )
                holder.cardView?.setCardBackgroundColor(modelStyle?.colorBackground!!)
                holder.iconView?.backgroundTintList =
                    ColorStateList.valueOf(modelStyle?.colorBackground!!)
                holder.cardView?.backgroundTintList =
                    ColorStateList.valueOf(modelStyle?.colorBackground!!)
            } else if (panelPosition == 28) {
                // Layout 28 mirrors 26 on the rect panel but reads the adapter's cached colors,
                // and tints the icon background with the accent color.
                holder.rectPanel?.setSelectedColorLines(colorProgress)
                holder.rectPanel?.setUnselectedColorLines(
                    ColorUtils.setAlphaComponent(
                        modelStyle?.colorProgressSecondary!!,
                        70
                    )
                )
                holder.iconView?.backgroundTintList =
                    ColorStateList.valueOf(this.colorProgress)
                holder.cardView?.setCardBackgroundColor(this.colorBackground)
                holder.cardView?.backgroundTintList =
                    ColorStateList.valueOf(this.colorBackground)
            } else if (panelPosition == 24) {
                // Layout 24 uses the wave slider, with both of its colors set to the accent, and
                // full-screen mode on.
                holder.waveSlider?.closeColor = this.colorProgress
                holder.waveSlider?.startColor = this.colorProgress
                holder.cardView?.setCardBackgroundColor(this.colorBackground)
                holder.waveSlider?.setEnableFullScreen(true)
                holder.cardView?.setBackgroundTintList(ColorStateList.valueOf(this.colorBackground))
            } else {
                // Seek bar layouts: 25 keeps its thumb untouched, 7 and 27 use the layered
                // gradient thumb, and all others get a flat tinted thumb.
                if (panelPosition != 25) {
                    if (panelPosition != 7 && panelPosition != 27) {
                        holder.seekBar?.let { tintThumb(it, this.colorProgress) }
                    } else {
                        holder.seekBar?.let { tintGradientThumb(it) }
                    }
                }
                // Tint the progress, secondary progress and background layers of the seek bar track
                try {
                    // The track must be a LayerDrawable with a ScaleDrawable for each progress
                    // layer and a GradientDrawable background. A missing seek bar or a different
                    // structure throws, and only this inner catch handles it. mutate keeps the
                    // color filters from reaching other seek bars that share the same drawable
                    // resource.
                    val layerDrawable = holder.seekBar?.progressDrawable as LayerDrawable
                    val progressLayer =
                        layerDrawable.findDrawableByLayerId(R.id.progress) as ScaleDrawable
                    progressLayer.mutate().colorFilter = SimpleColorFilter(this.colorProgress)
                    val secondaryLayer =
                        layerDrawable.findDrawableByLayerId(R.id.secondary_progress) as ScaleDrawable
                    secondaryLayer.mutate().colorFilter = SimpleColorFilter(this.colorProgress)
                    val backgroundLayer =
                        layerDrawable.findDrawableByLayerId(R.id.background) as GradientDrawable
                    backgroundLayer.mutate().colorFilter = SimpleColorFilter(this.colorProgressSecondary)
                    holder.seekBar?.progressDrawable = layerDrawable
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Layout 13 keeps the card background from its layout file.
                if (panelPosition != 13) {
                    holder.cardView?.setCardBackgroundColor(this.colorBackground)
                    holder.cardView?.backgroundTintList =
                        ColorStateList.valueOf(this.colorBackground)
                }
            }
            // Layout 29 replaces the seek bar drawables per card and resizes the shared params
            // object, which is reapplied just below.
            if (panelPosition == 29 && layoutParams != null) {
                applyStyleDrawables(holder, position, layoutParams)
            }
            // Layout 27 uses the background tint on the wide card and shrinks the preview to 24 px
            // under the card width.
            if (panelPosition == 27) {
                holder.wideCardView?.backgroundTintList =
                    ColorStateList.valueOf(this.colorBackground)
                val previewParams = holder.previewImage?.layoutParams
                previewParams?.height = this.styleWidthPx - 24
                previewParams?.width = this.styleWidthPx - 24
                holder.previewImage?.layoutParams = previewParams
            }
            // A custom radius overrides whatever radius the layout file gave the card.
            if (modelStyle != null && modelStyle.isRadiusApplied) {
                holder.cardView?.radius = this.cornerRadius.toFloat()
            }
            // Setting the params back is what makes the in-place size changes above take effect,
            // because setLayoutParams requests a new layout.
            holder.cardView?.layoutParams = layoutParams

            // Posted to the item view, the setup task runs later on the UI thread after this bind
            // has returned. It receives the adapter, holder, position and data.
            holder.itemView.post(
                PanelSetupTask(
                    position,
                    holder,
                    this,
                    panelData
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Button binder for panelPosition 6. The first card shows the power toggle with the title and
     * value, and hides both texts while off. Other cards hide the value and button but force the
     * title visible again, undoing a hidden state left on a reused holder.
     */
    fun bindPanel(holder: PanelViewHolder, position: Int) {
        try {
            if (position != 0) {
                holder.valueText?.visibility = View.GONE
                holder.previewImage?.visibility = View.GONE
                holder.titleText?.visibility = View.VISIBLE
                return
            }
            holder.previewImage?.visibility = View.VISIBLE
            holder.valueText?.visibility = View.VISIBLE
            holder.titleText?.visibility = View.VISIBLE
            if (this.isOn) {
                holder.previewImage?.setImageDrawable(
                    activity.resources.getDrawable(
                        R.drawable.power,
                        null
                    )
                )
            } else {
                holder.previewImage?.setImageDrawable(
                    activity.resources.getDrawable(
                        R.drawable.off,
                        null
                    )
                )
                holder.valueText?.visibility = View.GONE
                holder.titleText?.visibility = View.GONE
            }
            // Mode 3 identifies this layout to ToggleClickListener.
            holder.previewImage?.setOnClickListener(ToggleClickListener(this, holder, 3))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Inflates the layout resource named by the style for every item, since the adapter has a
     * single view type. Ids missing from a given layout leave the matching holder fields null,
     * which is why binding reaches every view through a safe call.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PanelViewHolder {
        val itemView = LayoutInflater.from(activity).inflate(
            styles?.resourceId!!,
            parent, false
        )
        val holder = PanelViewHolder(itemView)
        // Bind views
        holder.containerLayout = itemView.findViewById(R.id.constraintLayout)
        holder.contentLayout = itemView.findViewById(R.id.content_layout)
        holder.highlightView = itemView.findViewById(R.id.highlight_layout)
        holder.wideCardView = itemView.findViewById(R.id.wideCardView)
        holder.frameLayout = itemView.findViewById(R.id.layout_backGround)
        holder.seekBar = itemView.findViewById(R.id.volume_seek_bar)
        holder.cardView = itemView.findViewById(R.id.cardView)
        holder.iconView = itemView.findViewById(R.id.icon_on)
        holder.previewImage = itemView.findViewById(R.id.icon_off)
        holder.iconImage = itemView.findViewById(R.id.id_icon)
        holder.selectedImage = itemView.findViewById(R.id.selected)
        holder.titleText = itemView.findViewById(R.id.icon_text)
        holder.subtitleText = itemView.findViewById(R.id.number)
        holder.divider = itemView.findViewById(R.id.divider)
        holder.valueText = itemView.findViewById(R.id.progress_tv)
        holder.waveSlider = itemView.findViewById(R.id.wave_slider)
        holder.linesSlider = itemView.findViewById(R.id.lines_panel)
        holder.rectPanel = itemView.findViewById(R.id.lines_rect_panel)

        // Set up focus effects
        itemView.setOnFocusChangeListener(FocusAlphaListener(itemView, 3))
        return holder
    }

    /**
     * Switches the style to a custom corner radius and rebinds every card. Layout 29 adds 15 px,
     * so 10 becomes 25. For layout 18, the stored styleCornerRadius becomes the style width plus
     * 20, while the field keeps the given radius.
     */
    fun postVisibilityChange(radius: Int) {
        this.styles?.isEditing = true
        this.styles?.isRadiusApplied = true
        this.cornerRadius = radius
        if (this.panelPosition == 29) {
            this.cornerRadius = radius + 15
        }
        if (this.panelPosition == 18 && this.styles != null) {
            this.styles.styleCornerRadius = this.styles.styleWidth + 20
        }
        notifyItemRangeChanged(0, panelList.size)
        notifyDataSetChanged()
    }

    /**
     * Stores the new height in dp, recomputes its pixel value, and rebinds. Layout 18 also turns
     * on the custom radius at style width plus 20: a width of 50 gives 70. Unlike init, that
     * radius has no 5 px added.
     */
    fun setStyleHeight(height: Int) {
        this.styles?.isEditing = true
        this.styleHeight = height
        this.styleHeightPx = TypedValue.applyDimension(
            1,
            styleHeight.toFloat(),
            this.activity.resources.displayMetrics
        ).toInt()
        if (this.panelPosition == 18) {
            this.styles?.isRadiusApplied = true
            if (this.styles != null) {
                this.styles.styleCornerRadius = this.styles.styleWidth + 20
            }
            // The !! throws if styles is null, in which case no rebind happens.
            this.cornerRadius = this.styles?.styleCornerRadius!!
        }
        this.notifyItemRangeChanged(0, panelList.size)
        this.notifyDataSetChanged()
    }

    /**
     * Setting a width also switches the stroke on, so the next bind takes the stroke path. Layout
     * 18 recomputes its radius as in setStyleHeight.
     */
    fun setPanelStrokeWidth(width: Int) {
        this.styles?.isEditing = true
        this.styles?.isPanelStroke = true
        this.styles?.panelStrokeWidth = width
        if (this.panelPosition == 18) {
            this.styles?.isRadiusApplied = true
            if (this.styles != null) {
                this.styles.styleCornerRadius = this.styles.styleWidth + 20
            }
            this.cornerRadius = this.styles?.styleCornerRadius!!
        }
        notifyItemRangeChanged(0, panelList.size)
        notifyDataSetChanged()
    }

    /**
     * Converts the new width from dp to pixels and rebinds. Layout 18 recomputes its radius from
     * the stored styles.styleWidth.
     */
    fun setStyleWidth(width: Int) {
        this.styles?.isEditing = true
        this.styleWidthPx = TypedValue.applyDimension(
            1,
            width.toFloat(),
            this.activity.resources.displayMetrics
        ).toInt()
        if (this.panelPosition == 18) {
            this.styles?.isRadiusApplied = true
            if (this.styles != null) {
                this.styles.styleCornerRadius = this.styles.styleWidth + 20
            }
            this.cornerRadius = this.styles?.styleCornerRadius!!
        }
        notifyItemRangeChanged(0, panelList.size)
        notifyDataSetChanged()
    }

    /**
     * Per-card drawables for layout 29. Positions 0 to 5 each get their own track and thumb pair,
     * and position 6 and beyond all share the last pair. The preview becomes a square 24 px wider
     * than the card. The card params are set to styleHeightPx tall and styleWidthPx plus _7sdp
     * wide.
     */
    fun applyStyleDrawables(holder: PanelViewHolder, position: Int, params: ViewGroup.LayoutParams) {

        val res = activity.resources
        // The icon tint comes from the string array entry at this position. A position past the
        // array's end, or an entry that Color.parseColor rejects, throws an exception that this
        // method does not catch, and onBindViewHolder's catch then ends the bind.
        val iconTintColor = Color.parseColor(res.getStringArray(R.array.screen_options_labels)[position])
        holder.previewImage?.backgroundTintList = ColorStateList.valueOf(this.colorBackground)
        holder.wideCardView?.backgroundTintList = ColorStateList.valueOf(this.colorBackground)
        holder.iconView?.backgroundTintList = ColorStateList.valueOf(this.colorBackground)
        holder.iconView?.setImageTintList(ColorStateList.valueOf(iconTintColor))
        val previewImage = holder.previewImage
        val previewParams = previewImage?.layoutParams
        previewParams?.height = styleWidthPx + 24
        previewParams?.width = styleWidthPx + 24
        previewImage?.layoutParams = previewParams
        val trackDrawable: Drawable?
        val thumbDrawable: Drawable?
        try {
            when (position) {
                0 -> {
                    trackDrawable = activity.resources.getDrawable(R.drawable.progress_drawable_2,null)
                    thumbDrawable = activity.resources.getDrawable(R.drawable.thum_drawable_2, null)
                }

                1 -> {
                    trackDrawable = activity.resources.getDrawable(R.drawable.progress_drawable_3,null)
                    thumbDrawable = activity.resources.getDrawable(R.drawable.thum_drawable_3, null)
                }

                2 -> {
                    trackDrawable = activity.resources.getDrawable(R.drawable.progress_drawable_4,null)
                    thumbDrawable = activity.resources.getDrawable(R.drawable.thum_drawable_4, null)
                }

                3 -> {
                    trackDrawable = activity.resources.getDrawable(R.drawable.progress_drawable_5,null)
                    thumbDrawable = activity.resources.getDrawable(R.drawable.thum_drawable_5, null)
                }

                4 -> {
                    trackDrawable = activity.resources.getDrawable(R.drawable.progress_drawable_6, null)
                    thumbDrawable = activity.resources.getDrawable(R.drawable.thum_drawable_6, null)
                }

                5 -> {
                    trackDrawable = activity.resources.getDrawable(R.drawable.progress_drawable_7,null)
                    thumbDrawable = activity.resources.getDrawable(R.drawable.thum_drawable_7, null)
                }

                else -> {
                    trackDrawable = activity.resources.getDrawable(R.drawable.progress_drawable_8,null)
                    thumbDrawable = activity.resources.getDrawable(R.drawable.thum_drawable_8, null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            // splitTrack false draws the track continuously under the thumb. The scale factors
            // shrink the bar mostly in width.
            holder.seekBar?.apply {
                progressDrawable = trackDrawable
                thumb = thumbDrawable
                thumbOffset = 5
                splitTrack = false
                scaleX = 0.8f
                scaleY = 0.98f
            }
            params.apply {
                height = styleHeightPx
                width =
                    styleWidthPx + activity.resources.getDimension(R.dimen._7sdp).roundToInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Primary icon update, which bindSliders calls when a level is at or below its threshold. The
     * helper and the slider it watches depend on the layout: 24 uses EventBuilderState, 26 the
     * lines slider, 28 the rect panel, and all others the seek bar.
     */
    fun showProgressTip(holder: PanelViewHolder, panelName: String) {
        when (panelPosition) {
            24 -> {
                EventBuilderState(
                    0, activity, holder.iconView, panelName
                ).updateIconPrimary()
            }

            26 -> {
                PanelIconStateHelper(
                    activity, panelPosition, holder.iconView, holder.linesSlider,
                    styleWidthPx, panelName
                ).updateIconPrimary()
            }

            28 -> {
                PanelIconStateHelper(
                    activity, panelPosition, holder.iconView, holder.rectPanel,
                    styleWidthPx, panelName
                ).updateIconPrimary()
            }

            else -> {
                PanelIconStateHelper(
                    activity, panelPosition, holder.iconView, holder.seekBar,
                    styleWidthPx, panelName
                ).updateIconPrimary()
            }
        }
    }

    /**
     * Tints the gradient thumb used by layouts 7 and 27, then sets it back on the bar so the
     * change redraws.
     */
    fun tintGradientThumb(bar: SeekBar) {
        // The thumb must be a LayerDrawable holding a GradientDrawable under background.
        // Otherwise this throws and the caller's catch ends the bind.
        val layerDrawable = bar.thumb as LayerDrawable
        val gradientDrawable = layerDrawable.findDrawableByLayerId(R.id.background) as GradientDrawable
        gradientDrawable.mutate().colorFilter = SimpleColorFilter(colorProgress)
        bar.thumb = layerDrawable
        // Layout 27 needs a thumb offset of 18 px so its larger thumb stays inside the track ends.
        if (panelPosition == 27) {
            bar.thumbOffset = 18
        }
    }

    /**
     * Secondary counterpart of showProgressTip, with the same choice of helper and slider per
     * layout. It is called from bindSliders above the threshold and from every compact bind.
     */
    fun updateProgressTip(holder: PanelViewHolder, panelName: String) {
        when (panelPosition) {
            24 -> {
                EventBuilderState(
                    0, activity, holder.iconView, panelName
                ).updateIconSecondary()
            }

            26 ->
                PanelIconStateHelper(
                    activity, panelPosition, holder.iconView, holder.linesSlider,
                    styleWidthPx, panelName
                ).updateIconSecondary()

            28 -> {
                PanelIconStateHelper(
                    activity, panelPosition, holder.iconView, holder.rectPanel,
                    styleWidthPx, panelName
                ).updateIconSecondary()
            }
            else -> {
                PanelIconStateHelper(
                    activity, panelPosition, holder.iconView, holder.seekBar,
                    styleWidthPx, panelName
                ).updateIconSecondary()
            }
        }
    }

    /**
     * Button binder for panelPosition 19. Unlike bindSecondaryViews, it shows mute while on and
     * bell while off. Only the last card shows the button. With a single item, position 0 is the
     * last and so shows it.
     */
    fun bindSpecialButton(holder: PanelViewHolder, position: Int) {
        try {
            if (this.isOn) {
                holder.previewImage?.setImageDrawable(
                    activity.resources.getDrawable(
                        R.drawable.mute, null
                    )
                )
            } else {
                holder.previewImage?.setImageDrawable(
                    activity.resources.getDrawable(
                        R.drawable.bell, null
                    )
                )
            }
            if (position == panelList.size - 1) {
                holder.previewImage?.visibility = View.VISIBLE
            } else {
                holder.divider?.visibility = View.GONE
                holder.previewImage?.visibility = View.GONE
            }
            // The constraint set is cloned from the holder's current layout and applied back. A
            // reused holder keeps these constraints, which is consistent only because showHandle
            // never changes within one adapter.
            if (!showHandle) {
                // Without the handle, move the card to the start and the button after it
                val constraintSet = ConstraintSet()
                constraintSet.clone(holder.containerLayout)
                constraintSet.clear(R.id.cardView, ConstraintSet.START)
                constraintSet.clear(R.id.cardView, ConstraintSet.END)
                constraintSet.connect(
                    R.id.cardView,
                    ConstraintSet.START,
                    R.id.constraintLayout,
                    ConstraintSet.START,
                    0
                )
                constraintSet.clear(R.id.icon_off, ConstraintSet.END)
                constraintSet.clear(R.id.icon_off, ConstraintSet.START)
                constraintSet.connect(
                    R.id.icon_off,
                    ConstraintSet.START,
                    R.id.cardView,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    R.id.icon_off,
                    ConstraintSet.END,
                    R.id.constraintLayout,
                    ConstraintSet.END,
                    0
                )
                constraintSet.applyTo(holder.containerLayout)
            }
            // The listener gets the position and mode 1 and is set on every card, including cards
            // where the button is hidden.
            holder.previewImage?.setOnClickListener(
                PreviewClickListener(
                    position,
                    this,
                    holder,
                    1
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Button binder for panelPosition 22. Only the first card shows the button. The listener with
     * mode 0 is still set on all cards.
     */
    fun bindCloseButton(holder: PanelViewHolder, position: Int) {
        if (position == 0) {
            holder.previewImage?.visibility = View.VISIBLE
        } else {
            holder.previewImage?.visibility = View.GONE
            holder.divider?.visibility = View.GONE
        }
        holder.previewImage?.setOnClickListener(PanelClickListener(this, 0))
    }

    /**
     * Button binder for panelPosition 20. The first card gets the toggle with mode 4, the last
     * card a settings icon filtered black, and every card in between hides the button. With one
     * item, the first-card branch wins.
     */
    fun bindCloseOrMenu(holder: PanelViewHolder, position: Int) {
        try {
            holder.previewImage?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        val previewImage = holder.previewImage
        try {
            if (position == 0) {
                if (this.isOn) {
                    previewImage?.setImageDrawable(
                        activity.resources.getDrawable(
                            R.drawable.ic_toggle_on,
                            null
                        )
                    )
                } else {
                    previewImage?.setImageDrawable(
                        activity.resources.getDrawable(
                            R.drawable.ic_toggle_off,
                            null
                        )
                    )
                }
                previewImage?.setOnClickListener(ToggleClickListener(this, holder, 4))
                return
            }
            if (position == panelList.size - 1) {
                previewImage?.setImageDrawable(
                    activity.resources.getDrawable(
                        R.drawable.ic_sett_icon_select, null
                    )
                )
                previewImage?.setColorFilter(Color.BLACK)
                return
            }
            previewImage?.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Button binder for panelPosition 8. The first card toggles between bell when on and mute when
     * off, with mode 2. The last card shows a fixed icon with no new listener. Middle cards hide
     * the button and divider.
     */
    fun bindSecondaryViews(holder: PanelViewHolder, position: Int) {
        try {
            if (position != 0) {
                if (position == panelList.size - 1) {
                    holder.previewImage?.visibility = View.VISIBLE
                    holder.previewImage?.setImageDrawable(
                        activity.resources.getDrawable(
                            R.drawable.ic_panel_last,
                            null
                        )
                    )
                    return
                }
                holder.divider?.visibility = View.GONE
                holder.previewImage?.visibility = View.GONE
                return
            }
            holder.previewImage?.visibility = View.VISIBLE
            if (this.isOn) {
                holder.previewImage?.setImageDrawable(
                    activity.resources.getDrawable(
                        R.drawable.bell,
                        null
                    )
                )
            } else {
                holder.previewImage?.setImageDrawable(
                    activity.resources.getDrawable(
                        R.drawable.mute,
                        null
                    )
                )
            }
            holder.previewImage?.setOnClickListener(ToggleClickListener(this, holder, 2))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * SRC_IN keeps the thumb's shape and alpha and replaces its color with the given color.
         * Setting the thumb again makes the bar redraw, and a bar without a thumb is left as it
         * is.
         */
        @JvmStatic
        fun tintThumb(bar: SeekBar, color: Int) {
            val thumb = bar.thumb
            if (thumb != null) {
                thumb.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                bar.thumb = thumb
            }
        }
    }

}
