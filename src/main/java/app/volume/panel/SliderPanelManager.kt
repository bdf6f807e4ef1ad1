/*
 * Fills RecyclerView rows with volume and brightness panels and styles every row from one
 * ModelStyles object, choosing layout, corner radii, colors, stroke, thumb and slider drawables by
 * the style's panelPosition number. The constructor turns the style's dp width and height into
 * pixels once, and onCreateViewHolder inflates the style's layout, falling back to a default.
 * onBindViewHolder does all of a row's styling inside one try block and then posts a
 * PanelSetupTask on the row view. configureSliders, showPanel, updatePanel and updateTints act on
 * a single holder, while getCornerRadiusForPosition, tintThumb and applyThumbStyle are helpers
 * that the bind calls. The adapter never changes panelList itself.
 */
package app.volume.panel

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.indexed.CommonUtils
import app.volume.panel2.PanelIconStateHelper
import com.airbnb.lottie.SimpleColorFilter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.volume.panel2.EventBuilderState
import drawables.StrokeDrawable
import kotlin.math.roundToInt
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels

class SliderPanelManager(
    @JvmField
    val context: Context,
    @JvmField
    val panelList: ArrayList<ModelVolumePanels>,
    @JvmField
    val styles: ModelStyles
) : RecyclerView.Adapter<PanelViewHolder2>() {

    /**
     * Starts from the style's corner radius and is used as a raw float for stroke radius, thumb
     * corners and card radius; init adds 24 to it for positions 27 and 29, so a stored 20 becomes
     * 44.
     */
    @JvmField
    var cornerRadius = styles.styleCornerRadius
    @JvmField
    val panelPosition: Int = styles.panelPosition
    /**
     * Rows at positions 1, 10 and 16 are bound through updatePanel and keep their preview image,
     * while every other position hides the preview image and reshapes the thumb instead.
     */
    @JvmField
    val isSpecialPosition = (panelPosition == 1 || panelPosition == 10 || panelPosition == 16)

    /**
     * Both sizes are set once in init from dp values and are shared by all rows; onBindViewHolder
     * swaps them for positions 6, 15 and 16.
     */
    @JvmField
    val styleWidthPx: Int
    @JvmField
    val styleHeightPx: Int

    /**
     * All eight thresholds are fixed at 10, and configureSliders compares each against 0 (alarm
     * against 3), so with these values every named panel goes through updatePanel, never
     * showPanel.
     */
    @JvmField
    val ringThreshold = 10
    @JvmField
    val callThreshold = 10
    @JvmField
    val alarmThreshold = 10
    @JvmField
    val musicThreshold = 10
    @JvmField
    val notificationThreshold = 10
    @JvmField
    val castThreshold = 10
    @JvmField
    val systemThreshold = 10
    @JvmField
    val brightnessThreshold = 10

    init {
        // This has to run before any row is bound, because onBindViewHolder reads cornerRadius
        // into a local copy.
        if (panelPosition == 29 || panelPosition == 27) cornerRadius += 24

        val styleWidth = styles.styleWidth
        val styleHeight = styles.styleHeight
        // applyDimension multiplies dp by the display density and toInt truncates the result, so
        // 48 dp at density 2.75 gives 132.0 and then 132 px, and 45 dp at 2.625 gives 118.125 and
        // then 118 px.
        styleWidthPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            styleWidth.toFloat(),
            context.resources.displayMetrics
        ).toInt()
        styleHeightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            styleHeight.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PanelViewHolder2 {
        val panelStyles = styles
        val contextInner = context
        // A resourceId of -1 selects the default layout. Any failure to inflate the style's layout
        // also falls back to item_panels_1. viewType is not used. The row finds its views as the
        // preview adapter's rows do (PanelStylesAdapter.findViews).
        return try {
            if (panelStyles.resourceId == -1) {
                val from = LayoutInflater.from(contextInner)
                val view = from.inflate(R.layout.item_panels_1, parent, false)
                PanelStylesAdapter.findViews(view)
            } else {
                val from = LayoutInflater.from(contextInner)
                val view = from.inflate(panelStyles.resourceId, parent, false)
                PanelStylesAdapter.findViews(view)
            }
        } catch (e: Exception) {
            val from = LayoutInflater.from(contextInner)
            val view = from.inflate(R.layout.item_panels_1, parent, false)
            PanelStylesAdapter.findViews(view)
        }
    }

    override fun getItemCount(): Int = panelList.size

    /**
     * Everything runs in one try block, so the first exception stops the styling where it is and
     * skips the PanelSetupTask post at the end, leaving that row half styled.
     */
    override fun onBindViewHolder(holder: PanelViewHolder2, position: Int) {
        val styles = styles
        val volumePanels = panelList[position]

        try {
            volumePanels.panelName?.let { pName ->
                val pArray = pName.split(" ").toTypedArray()
                // Only the first space-separated word is shown, so "Music Volume" becomes "Music".
                // A name with no spaces is shown whole.
                holder.titleText?.setText(pArray[0])
            }

            val isPanelStroke = styles.isPanelStroke
            val divider = holder.divider
            val cornerRadius = cornerRadius
            val panelPosition = panelPosition
            val thumbnail: ImageView?


            if (isPanelStroke) {
                val strokeDrawable = StrokeDrawable()
                // When the style has no explicit radius, the per-position default from
                // getCornerRadiusForPosition is used instead.
                val radius = if (styles.isRadiusApplied) cornerRadius.toFloat() else getCornerRadiusForPosition()
                strokeDrawable.setRadius(radius)
                strokeDrawable.setStrokeWidth(styles.panelStrokeWidth)
                strokeDrawable.setGradientEnabled(styles.isGradientApplied)
                if (styles.isGradientApplied && styles.colorsGradient != null) {
                    val json = Gson()
                    // Gradient colors are stored as a JSON array of strings, and each string is
                    // parsed as a decimal int color.
                    val any = json.fromJson<Any>(styles.colorsGradient, TypeToken.getParameterized(ArrayList::class.java, String::class.java).type) as ArrayList<String?>
                    val colorsArray = IntArray(any.size)
                    val s = any.size
                    var i = 0
                    while (i < s) {
                        try {
                            // A non-numeric entry is logged and leaves 0 in its slot. A null entry
                            // throws NullPointerException, which this inner catch does not handle,
                            // so it reaches the outer catch and ends the whole bind.
                            val value = any[i]?.toInt() ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Int")
                            colorsArray[i] = value

                        } catch (e: NumberFormatException) {
                            Log.e("TAG", "onBindViewHolder: ${e.message}")
                        }
                        i++
                    }
                    strokeDrawable.gradientColors = colorsArray
                    strokeDrawable.invalidateSelf()
                } else {
                    strokeDrawable.setStrokeColor(styles.colorPanelStroke)
                }


                // At these twelve positions the stroke goes on the divider view; at all other
                // positions it becomes the slider layout's background.
                if (panelPosition == 0 || panelPosition == 7 || panelPosition == 9 || panelPosition == 14 || panelPosition == 18 ||
                    panelPosition == 21 || panelPosition == 26 || panelPosition == 2 || panelPosition == 3 || panelPosition == 4 ||
                    panelPosition == 23 || panelPosition == 24
                ) divider?.background = strokeDrawable
                else holder.sliderLayout?.background = strokeDrawable
            } else if (panelPosition == 18) holder.divider?.background =
                StrokeDrawable().apply { setRadius(if (styles.isRadiusApplied) cornerRadius.toFloat() else getCornerRadiusForPosition()); setStrokeWidth(10f); setGradientEnabled(false); setStrokeColor(styles.colorBackground) }

            // Disabling the bars stops touches from moving the sliders in these rows.
            holder.seekBar?.isEnabled = false
            holder.linesSlider?.isEnabled = false
            holder.linesPanel?.isEnabled = false
            holder.waveSlider?.isEnabled = false

            val card = holder.iconCard
            // A missing icon card or layout params throws here, and the outer catch then ends the
            // bind before any sizing or coloring is done.
            val layoutParams = card?.layoutParams ?: throw NullPointerException()

            val thumbnail2 = holder.thumbImage
            if (panelPosition == 16 || panelPosition == 18 || panelPosition == 21) {
                thumbnail = holder.thumbImage
                thumbnail?.visibility = View.GONE
            } else {
                val cornerImage = holder.iconImage
                // The corner image is shown only on the first row of position 7; every other row
                // and position hides it.
                if (panelPosition == 7 && position == 0) cornerImage?.visibility = View.VISIBLE else cornerImage?.visibility = View.GONE
                if (panelPosition == 6) holder.valueText?.visibility = View.GONE
                thumbnail = holder.thumbImage
                thumbnail?.visibility = View.GONE
            }


            // Note that thumbnail and thumbnail2 both refer to holder.thumbImage; the thumb is
            // hidden in both branches above.
            if (isSpecialPosition) {
                updatePanel(holder, volumePanels.panelName)
                if (panelPosition == 10) {
                    // At position 10 the preview fades left to right from the progress color to
                    // the background color at alpha 70 of 255, about 27 percent opacity.
                    // gradientType 0 is a linear gradient and shape 1 is an oval.
                    val drawable = GradientDrawable((GradientDrawable.Orientation.LEFT_RIGHT), intArrayOf(styles.colorProgress, ColorUtils.setAlphaComponent(styles.colorBackground, 70)))
                    drawable.gradientType = 0
                    drawable.shape = 1
                    drawable.setGradientRadius(140f)
                    drawable.setGradientCenter(-1f, 1f)
                    holder.previewImage?.background = drawable
                    holder.thumbImage?.imageTintList = ColorStateList.valueOf(styles.colorProgress)
                }
            } else {
                holder.previewImage?.visibility = View.GONE
                if (panelPosition != 6 && panelPosition != 7) {
                    if (styles.isRadiusApplied) {
                        // If thumbImage is null, the !! throws and the outer catch ends the bind.
                        val thumbnailShapeAppearanceModel = thumbnail2?.shapeAppearanceModel
                            ?.toBuilder()?.setAllCornerSizes(cornerRadius.toFloat())?.build()!!
                        thumbnail2?.shapeAppearanceModel = (thumbnailShapeAppearanceModel)
                    } else {
                        val thumbnailShapeAppearanceModel = thumbnail2?.shapeAppearanceModel
                            ?.toBuilder()?.setAllCornerSizes(getCornerRadiusForPosition())?.build()!!
                        thumbnail2?.shapeAppearanceModel = (thumbnailShapeAppearanceModel)
                    }
                    // Positions 6 and 7 keep the layout's own thumb shape and tint.
                    thumbnail?.backgroundTintList = ColorStateList.valueOf(styles.colorProgress)
                }
            }

            val heightPx = styleHeightPx
            val widthPx = styleWidthPx
            // Most positions take width and height straight from the style. Positions 6, 15 and 16
            // swap them, so a 60x200 px style gives a card 200 px wide and 60 px high.
            if (panelPosition != 6 && panelPosition != 15 && panelPosition != 16) {
                if ((panelPosition == 5 || panelPosition == 7 || panelPosition == 14 || panelPosition == 25) && position == 0) {
                    layoutParams.height = heightPx
                    layoutParams.width = widthPx
                } else {
                    layoutParams.height = heightPx
                    layoutParams.width = widthPx
                }
            } else {
                val fifteenDp = heightPx
                layoutParams.height = widthPx
                layoutParams.width = fifteenDp
            }

            if (panelPosition == 24) {
                // Position 24 colors its wave slider with the progress color at both ends.
                holder.waveSlider?.closeColor = styles.colorProgress
                holder.waveSlider?.startColor = styles.colorProgress
                card?.setCardBackgroundColor  (styles.colorBackground)
                card?.backgroundTintList = ColorStateList.valueOf(styles.colorBackground)
            } else {
                if (panelPosition == 26) {
                    val progressColor = styles.colorProgress
                    holder.linesSlider?.selectedColorLines = progressColor
                    // Unselected lines use the progress color at alpha 70, so they read as a faded
                    // version of the selected lines.
                    holder.linesSlider?.unselectedColorLines = ColorUtils.setAlphaComponent(progressColor, 70)
                    val backgroundColor = styles.colorBackground
                    card?.setCardBackgroundColor(backgroundColor)
                    holder.iconView?.backgroundTintList = ColorStateList.valueOf(backgroundColor)
                    card?.backgroundTintList = ColorStateList.valueOf(backgroundColor)
                } else if (panelPosition == 28) {
                    val colorProgress2 = styles.colorProgress
                    holder.linesPanel?.selectedColorLines = colorProgress2
                    holder.linesPanel?.unselectedColorLines = ColorUtils.setAlphaComponent(colorProgress2, 70)
                    // Unlike position 26, position 28 fills the icon background with the progress
                    // color rather than the background color.
                    holder.iconView?.backgroundTintList = ColorStateList.valueOf(colorProgress2)
                    val backgroundColor = styles.colorBackground
                    card?.setCardBackgroundColor(backgroundColor)
                    card?.backgroundTintList = ColorStateList.valueOf(backgroundColor)
                } else {
                    // Position 25 leaves the thumb untouched. Positions 7 and 27 tint only the
                    // thumb's background layer, and every other position filters the whole thumb
                    // with SRC_IN.
                    if (panelPosition != 25) {
                        if (panelPosition != 7 && panelPosition != 27) {
                            val seekBar = holder.seekBar
                            if (seekBar != null) {
                                val colorProgress = styles.colorProgress
                                try {
                                    val thumb = seekBar.thumb
                                    if (thumb != null) {
                                        thumb.setColorFilter(colorProgress, PorterDuff.Mode.SRC_IN)
                                        seekBar.thumb = thumb
                                    }
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }
                        } else {
                            holder.seekBar?.let { tintThumb(it) }
                        }
                    }

                    // Position 13 keeps the card background from its layout.
                    if (panelPosition != 13) {
                        val backgroundColor = styles.colorBackground
                        card?.setCardBackgroundColor(backgroundColor)
                        card?.backgroundTintList = ColorStateList.valueOf(backgroundColor)
                    }

                    // Position 3 also fills the thumb image's background with the progress color.
                    if (styles.panelPosition == 3) thumbnail2?.backgroundTintList = ColorStateList.valueOf(styles.colorProgress)
                    // progressDrawable must be a LayerDrawable whose secondary_progress and
                    // progress layers are ScaleDrawables and whose background layer is a
                    // GradientDrawable. Any mismatch, or a null seek bar, throws here and leaves
                    // the earlier layers already tinted. mutate() keeps the filter from reaching
                    // other drawables built from the same resource.
                    try {
                        val seekBar2 = holder.seekBar
                        val inflate = seekBar2?.progressDrawable as LayerDrawable
                        val scaleDrawable = inflate.findDrawableByLayerId(R.id.secondary_progress) as ScaleDrawable
                        val tintColorFilter = SimpleColorFilter(styles.colorProgress)
                        // The filled and secondary layers both take the progress color, and the
                        // track background takes colorProgressSecondary.
                        scaleDrawable.mutate().colorFilter = tintColorFilter
                        val scaleDrawable2 = inflate.findDrawableByLayerId(R.id.progress) as ScaleDrawable
                        val tintColorFilter2 = SimpleColorFilter(styles.colorProgress)
                        scaleDrawable2.mutate().colorFilter = tintColorFilter2
                        val gradientDrawable = inflate.findDrawableByLayerId(R.id.background) as GradientDrawable
                        val tintColorFilter3 = SimpleColorFilter(styles.colorProgressSecondary)
                        gradientDrawable.mutate().colorFilter = tintColorFilter3
                        holder.seekBar?.progressDrawable = (inflate)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            // The footer is hidden only at position 17.
            if (panelPosition == 17) holder.footer?.visibility = View.GONE
            when (panelPosition) {
                27 -> {
                    val layoutParams2 = holder.thumbImage?.layoutParams
                    // At position 27 the thumb image is 24 px smaller than the style width on each
                    // side, so a 132 px width gives a 108x108 thumb.
                    layoutParams2?.height = widthPx - 24
                    layoutParams2?.width = widthPx - 24
                    holder.thumbImage?.layoutParams = layoutParams2
                }
                29 -> {
                    // Position 29 loads index-specific drawables and also rewrites layoutParams;
                    // those new values take effect through the card?.layoutParams assignment
                    // below.
                    applyThumbStyle(holder, styles, position, layoutParams)
                }
            }
            // Position 6 keeps its layout's card radius even when the style applies one.
            if (panelPosition != 6 && styles.isRadiusApplied) card?.radius = cornerRadius.toFloat()
            // The width and height changes above apply only once the params are set back on the
            // card.
            card?.layoutParams = layoutParams
            // The rest of the row setup is deferred to the row view's message queue, so it runs
            // after this bind returns, once the view has been attached.
            holder.itemView.post(PanelSetupTask(this, volumePanels, holder, position, 0))
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
    }

    /**
     * A bar that does not match any case below only gets a max of 100. For a known name, the icon
     * state is chosen by threshold and both line sliders get the same start value and 10 lines.
     */
    fun configureSliders(holder: PanelViewHolder2, volumePanel: ModelVolumePanels) {

        val slider = holder.linesSlider
        slider?.setMax(100)
        val panel = holder.linesPanel
        panel?.setMax(100)

        when (volumePanel.panelName) {
            "Call Volume" -> {
                if (callThreshold <= 0) showPanel(holder, "Call Volume") else updatePanel(holder, "Call Volume")
                slider?.initialProgress = 50
                slider?.numOfLines = 10
                panel?.initialProgress = 50
                panel?.numOfLines = 10
            }

            "Music Volume" -> {
                if (musicThreshold <= 0) showPanel(holder, "Music Volume") else updatePanel(holder, "Music Volume")
                slider?.initialProgress = 60
                slider?.numOfLines = 10
                panel?.initialProgress = 60
                panel?.numOfLines = 10
            }

            "Ring Volume" -> {
                if (ringThreshold <= 0) showPanel(holder, "Ring Volume") else updatePanel(holder, "Ring Volume")
                slider?.initialProgress = 65
                slider?.numOfLines = 10
                panel?.initialProgress = 65
                panel?.numOfLines = 10

            }

            "Notification Volume" -> {
                if (notificationThreshold <= 0) showPanel(holder, "Notification Volume") else updatePanel(holder, "Notification Volume")
                slider?.initialProgress = 20
                slider?.numOfLines = 10
                panel?.initialProgress = 20
                panel?.numOfLines = 10
            }

            "Cast Volume" -> {
                if (castThreshold <= 0) showPanel(holder, "Cast Volume") else updatePanel(holder, "Cast Volume")
                slider?.initialProgress = 70
                slider?.numOfLines = 10
                panel?.initialProgress = 70
                panel?.numOfLines = 10
            }

            "Alarm Volume" -> {
                if (alarmThreshold <= 3) showPanel(holder, "Alarm Volume") else updatePanel(holder, "Alarm Volume")
                slider?.initialProgress = 70
                slider?.numOfLines = 10
                panel?.initialProgress = 70
                panel?.numOfLines = 10
            }

            "System Volume" -> {
                if (systemThreshold <= 0) showPanel(holder, "System Volume") else updatePanel(holder, "System Volume")
                slider?.initialProgress = 45
                slider?.numOfLines = 10
                panel?.initialProgress = 45
                panel?.numOfLines = 10
            }

            "Brightness" -> {
                if (brightnessThreshold <= 0) showPanel(holder, "Brightness") else updatePanel(holder, "Brightness")
                // Brightness is the only panel with a 255 range, so its start value of 90 is about
                // 35 percent of full, while the volume values are percentages of 100.
                slider?.max = 255
                slider?.initialProgress = 90
                slider?.numOfLines = 10
                panel?.max = 255
                panel?.initialProgress = 90
                panel?.numOfLines = 10
            }
        }
        // Below 5 counts as inactive, so a progress of 60 calls updateTints(holder, true) and 3
        // calls updateTints(holder, false). If both bars exist, the linesPanel call runs last and
        // its tint wins.
        slider?.let {
            when (it.progress < 5) {
                true -> {
                    updateTints(holder, false)
                }

                false -> {
                    updateTints(holder, true)
                }
            }
        }
        panel?.let {
            when (it.progress < 5) {
                true -> {
                    updateTints(holder, false)
                }

                false -> {
                    updateTints(holder, true)
                }
            }
        }
    }

    /**
     * The icon helper depends on position: 24 uses EventBuilderState, 26 passes linesSlider, 28
     * passes linesPanel, and every other position passes the plain seekBar. The helper's width is
     * always styleWidthPx.
     */
    fun showPanel(holder: PanelViewHolder2, panelName: String) {
        val position = panelPosition
        if (position == 24) {
            EventBuilderState(0, context, holder.iconView, panelName).updateIconPrimary()
        } else if (position == 26) {
            PanelIconStateHelper(
                context,
                position,
                holder.iconView,
                holder.linesSlider,
                styleWidthPx,
                panelName
            ).updateIconPrimary()
        } else if (position == 28) {
            PanelIconStateHelper(
                context,
                position,
                holder.iconView,
                holder.linesPanel,
                styleWidthPx,
                panelName
            ).updateIconPrimary()
        } else {
            PanelIconStateHelper(
                context,
                position,
                holder.iconView,
                holder.seekBar,
                styleWidthPx,
                panelName
            ).updateIconPrimary()
        }
    }

    /**
     * Uses the same position-to-helper mapping as showPanel, but calls updateIconSecondary instead
     * of updateIconPrimary.
     */
    fun updatePanel(holder: PanelViewHolder2, panelName: String) {
        val position = panelPosition
        if (position == 24) {
            EventBuilderState(0, context, holder.iconView, panelName).updateIconSecondary()
        } else if (position == 26) {
            PanelIconStateHelper(
                context,
                position,
                holder.iconView,
                holder.linesSlider,
                styleWidthPx,
                panelName
            ).updateIconSecondary()
        } else if (position == 28) {
            PanelIconStateHelper(
                context,
                position,
                holder.iconView,
                holder.linesPanel,
                styleWidthPx,
                panelName
            ).updateIconSecondary()
        } else {
            PanelIconStateHelper(
                context,
                position,
                holder.iconView,
                holder.seekBar,
                styleWidthPx,
                panelName
            ).updateIconSecondary()
        }
    }

    /**
     * Exceptions are caught and printed here, so a failed tint does not reach the caller.
     */
    fun updateTints(holder: PanelViewHolder2, isActive: Boolean) {
        val position = panelPosition
        val styles = styles
        try {
            // At 26 and 28 the active state swaps the icon's background and image tints, so the
            // icon looks inverted against the card.
            if (position == 26 || position == 28) {
                if (isActive) {
                    holder.iconView?.backgroundTintList = (ColorStateList.valueOf(styles.colorProgress))
                    holder.iconView?.imageTintList = (ColorStateList.valueOf(styles.colorBackground))
                } else {
                    holder.iconView?.backgroundTintList = (ColorStateList.valueOf(styles.colorBackground))
                    holder.iconView?.imageTintList = (ColorStateList.valueOf(styles.colorProgress))
                }
                holder.thumbImage?.imageTintList = (ColorStateList.valueOf(styles.colorBackground))
            } else if (position == 0 || position == 9 || position == 18 || position == 21 || position == 2 || position == 3 || position == 4 || position == 23 || position == 24) {
                if (isActive) {
                    holder.iconView?.imageTintList = (ColorStateList.valueOf(styles.colorProgress))
                    holder.titleText?.setTextColor(styles.colorProgress)
                } else {
                    holder.iconView?.imageTintList = (ColorStateList.valueOf(styles.colorBackground))
                    holder.titleText?.setTextColor(styles.colorBackground)
                }
                // Positions 4 and 23 show a grey thumb whatever the state; the other positions in
                // this group use the style colors.
                if (position == 4 || position == 23) holder.thumbImage?.imageTintList = (ColorStateList.valueOf(ContextCompat.getColor(context, R.color.Grey))) else {
                    holder.thumbImage?.imageTintList = (ColorStateList.valueOf(styles.colorBackground))
                    holder.thumbImage?.backgroundTintList = (ColorStateList.valueOf(styles.colorProgress))
                }
            } else if (position == 10 || position == 29) {
                // these positions keep their current tints
            } else {
                holder.iconView?.imageTintList = (ColorStateList.valueOf(styles.colorProgress))
                holder.thumbImage?.imageTintList = (ColorStateList.valueOf(styles.colorProgress))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This is the fallback radius when the style has no explicit radius. Positions not listed get
     * 5 dp, and 4, 9, 10, 18, 27 and 29 share 28 dp.
     */
    fun getCornerRadiusForPosition(): Float = when (styles.panelPosition) {
        0 -> CommonUtils.dpToPixelsFloat(context, 12f)
        4, 9, 10, 18 -> CommonUtils.dpToPixelsFloat(context, 28f)
        13 -> CommonUtils.dpToPixelsFloat(context, 22f)
        5, 21 -> CommonUtils.dpToPixelsFloat(context, 8f)
        23 -> CommonUtils.dpToPixelsFloat(context, 18f)
        24 -> CommonUtils.dpToPixelsFloat(context, 8f)
        12 -> CommonUtils.dpToPixelsFloat(context, 7f)
        26 -> CommonUtils.dpToPixelsFloat(context, 8f)
        // plain pixel value, not converted from dp
        28 -> 5f
        27, 29 -> CommonUtils.dpToPixelsFloat(context, 28f)
        else -> CommonUtils.dpToPixelsFloat(context, 5f)
    }

    /**
     * The parameter shadows the panelPosition field, so the animator counts from 0 up to the given
     * value over 500 ms and reports each step to ProgressAnimationListener.
     */
    fun animateProgress(holder: PanelViewHolder2, panelPosition: Int) {
        val animator = ValueAnimator.ofInt(0, panelPosition)
        animator.duration = 500
        animator.addUpdateListener(ProgressAnimationListener(0, holder, this))
        animator.start()
    }

    /**
     * The thumb must be a LayerDrawable with a background GradientDrawable layer. Nothing here
     * catches a mismatch, so it surfaces in the caller's try.
     */
    fun tintThumb(bar: SeekBar) {
        val thumb = bar.thumb
        val layerDrawable = thumb as LayerDrawable
        val findDrawableByLayerId = layerDrawable.findDrawableByLayerId(R.id.background)
        val gradientDrawable = findDrawableByLayerId as GradientDrawable
        val tintColorFilter = SimpleColorFilter(styles.colorProgress)

        // mutate() keeps the filter from spreading to other thumbs built from the same resource.
        // The thumb is assigned again afterwards so the bar uses the filtered drawable.
        gradientDrawable.mutate().colorFilter = tintColorFilter
        bar.thumb = layerDrawable
        if (panelPosition == 13) {
            bar.scaleY = 1.0f
            bar.splitTrack = false
        } else if (panelPosition == 27) {
            bar.thumbOffset = 0
        }
    }


    /**
     * index is the row's adapter position. It picks both a color from the custom_wave_states_
     * string array and the track and thumb drawables.
     */
    fun applyThumbStyle(holder: PanelViewHolder2, styles: ModelStyles, index: Int, layoutParams: ViewGroup.LayoutParams) {
        val customWaveStatesArray = context.resources.getStringArray(R.array.custom_wave_states_)
        // This lookup and parse run outside the local try, so an index past the array's end or a
        // string parseColor rejects is thrown to onBindViewHolder's catch.
        val visualizerColor = Color.parseColor(customWaveStatesArray[index])
        val background = holder.seekBar
        holder.thumbImage?.backgroundTintList = ColorStateList.valueOf(styles.colorBackground)
        holder.iconView?.backgroundTintList = ColorStateList.valueOf(styles.colorBackground)
        holder.iconView?.imageTintList = ColorStateList.valueOf(visualizerColor)

        val layoutParams2: ViewGroup.LayoutParams? = (holder.thumbImage)?.layoutParams
        val widthPx = styleWidthPx
        // At position 29 the thumb image is 24 px bigger than the style width, the opposite of
        // position 27's 24 px reduction.
        val int = widthPx + 24
        layoutParams2?.height = (int)
        layoutParams2?.width = (int)
        holder.thumbImage?.layoutParams = layoutParams2

        try {
            val drawable: Drawable?
            val drawable2: Drawable?
            when (index) {
                // Indexes 3 and 7 share the same alternate drawables, and 6 and anything above 7
                // use the sixth style.
                0 -> {
                    drawable = CommonUtils.getDrawableFromRes(context, R.drawable.seek_bar_style_1)
                    drawable2 = CommonUtils.getDrawableFromRes(context, R.drawable.seekbar_thumb_1)


                }

                1 -> {
                    drawable = CommonUtils.getDrawableFromRes(context, R.drawable.seek_bar_style_2)
                    drawable2 = CommonUtils.getDrawableFromRes(context, R.drawable.seekbar_thumb_2)

                }

                2 -> {
                    drawable = CommonUtils.getDrawableFromRes(context, R.drawable.seek_bar_style_3)
                    drawable2 = CommonUtils.getDrawableFromRes(context, R.drawable.seekbar_thumb_3)

                }

                3 -> {
                    drawable = CommonUtils.getDrawableFromRes(context, R.drawable.seek_bar_style_3_alt)
                    drawable2 = CommonUtils.getDrawableFromRes(context, R.drawable.seekbar_thumb_3_alt)

                }

                4 -> {
                    drawable = CommonUtils.getDrawableFromRes(context, R.drawable.seek_bar_style_4)
                    drawable2 = CommonUtils.getDrawableFromRes(context, R.drawable.seekbar_thumb_4)

                }

                5 -> {
                    drawable = CommonUtils.getDrawableFromRes(context, R.drawable.seek_bar_style_5)
                    drawable2 = CommonUtils.getDrawableFromRes(context, R.drawable.seekbar_thumb_5)

                }

                7 -> {
                    drawable = CommonUtils.getDrawableFromRes(context, R.drawable.seek_bar_style_3_alt)
                    drawable2 = CommonUtils.getDrawableFromRes(context, R.drawable.seekbar_thumb_3_alt)

                }

                else -> {
                    drawable = CommonUtils.getDrawableFromRes(context, R.drawable.seek_bar_style_6)
                    drawable2 = CommonUtils.getDrawableFromRes(context, R.drawable.seekbar_thumb_6)

                }
            }

            // The seek bar is squeezed to 80 percent width and 98 percent height around its
            // center, and its thumb is inset by 10 px.
            background?.let {background ->
                background.progressDrawable=(drawable)
                background.thumb = (drawable2)
                background.thumbOffset = (10)
                background.splitTrack = (false)
                background.scaleX = (0.8f)
                background.scaleY = (0.98f)
            }
            layoutParams.height = (styleHeightPx)
            // This writes the caller's card params: the style height, and the width plus dp_5
            // rounded to whole pixels, so 132 px plus a 13.125 px dimen gives 145 px.
            layoutParams.width = (widthPx + context.resources.getDimension(R.dimen.dp_5).roundToInt())

        } catch (e: Exception) {
            Log.d("TAG", "onBindViewHolder: " + e.message)
        }
    }
}
