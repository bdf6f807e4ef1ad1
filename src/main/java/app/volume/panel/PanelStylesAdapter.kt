/*
 * Builds the preview rows for one volume panel style in a RecyclerView, one row per entry in the
 * panel list. Each row is inflated from the style's own layout, then shaped, tinted and resized
 * from the ModelStyles it was given. The constructor reads the style's sizes, colours and two
 * settings flags once, and converts the dp sizes to pixels. bindHolder mostly branches on the
 * style's panelPosition number, not on the row index, and hands style-specific work to the helper
 * methods. The row index mainly decides whether the first or last row shows a thumb icon, and
 * every bind ends by posting a PanelSetupTask to the row's view.
 */
package app.volume.panel

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.os.Handler
import android.os.Vibrator
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import androidx.core.graphics.ColorUtils
import com.airbnb.lottie.SimpleColorFilter
import drawables.StrokeDrawable
import app.indexed.CommonUtils
import app.volume.panel2.PanelColorHelper
import app.volume.panel2.PanelIconStateHelper
import app.volume.panel2.EventBuilderState

import kotlin.math.roundToInt

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PreviewApplyActivity

class PanelStylesAdapter(
    @JvmField
    val activity: PreviewApplyActivity,
    mDataList: ArrayList<ModelVolumePanels>,
    @JvmField
    val stylesModel: ModelStyles,
    @JvmField
    val recyclerView: RecyclerView

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the same list object passed to the constructor, not a copy, so getItemCount reports
     * whatever size that list has at the moment.
     */
    @JvmField
    val panelList: ArrayList<ModelVolumePanels>
    /**
     * Read from the "handle_show_type" setting, which defaults to true. When it is false,
     * bindStyleItem rearranges the row's constraints.
     */
    @JvmField
    val showTypeEnabled: Boolean
    /**
     * Read from the "Key_vibrate_on_max" setting, which defaults to true. The vibrator below is
     * only fetched when this is true, so otherwise it stays null.
     */
    @JvmField
    val vibrateOnMax: Boolean
    @JvmField
    var vibrator: Vibrator? = null

    /**
     * The style number taken from stylesModel. Nearly every branch in the binding code switches on
     * it, so the same number gives every row the same treatment apart from the row-index checks.
     */
    @JvmField
    val panelPosition: Int
    /**
     * Per-stream levels that all start at 10. bindPanelSliders compares each one with 0 (or with 3
     * for alarm) to pick the primary or secondary icon state, so with these defaults every stream
     * takes the secondary state.
     */
    @JvmField
    var ringVolumeLevel = 10
    @JvmField
    var callVolumeLevel = 10
    @JvmField
    var alarmVolumeLevel = 10
    @JvmField
    var musicVolumeLevel = 10
    @JvmField
    var notificationVolumeLevel = 10
    @JvmField
    var systemVolumeLevel = 10
    @JvmField
    var brightnessLevel = 10
    @JvmField
    var castVolumeLevel = 10
    /**
     * Chooses between two icons in bindPanelIcon and the per-style binding helpers. The listeners
     * built with a reference to this adapter can read it.
     */
    @JvmField
    var showActiveIcon = true
    @JvmField
    val animationDuration: Long = 200
    /**
     * Alpha on the 0 to 255 scale, passed to ColorUtils.setAlphaComponent for the unselected lines
     * of styles 26 and 28. 70 out of 255 is about 27 percent opacity.
     */
    @JvmField
    val unselectedAlpha = 70
    @JvmField
    val maxProgress = 100
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * adapter.
     */
    @JvmField
    val handler: Handler = Handler()
    /**
     * Empty placeholders. The constructor replaces both with RecyclerScrollRunnable instances,
     * using mode 0 for start and mode 1 for stop.
     */
    @JvmField
    var startRunnable: Runnable = Runnable {}
    @JvmField
    var stopRunnable: Runnable = Runnable {}
    /**
     * True only for styles 1, 10 and 16. For those, bindHolder shows the preview image instead of
     * resizing and reshaping the thumb.
     */
    @JvmField
    val isHorizontalPanel: Boolean
    /**
     * The list size at construction time. It does not follow later additions or removals, unlike
     * getItemCount.
     */
    @JvmField
    var initialItemCount: Int
    /**
     * Pixel height converted from the style's dp height. For example, 45 dp on a density 2.625
     * screen gives 118.125, which toInt truncates to 118.
     */
    @JvmField
    val panelHeightPx: Int
    @JvmField
    val panelWidthPx: Int
    /**
     * The style's raw corner radius. Where isRadiusApplied is set, it is used as a pixel value
     * with no dp conversion.
     */
    @JvmField
    val cornerRadius: Int

    /**
     * Copies of the style's progress and background colours, kept as fields so the color helpers
     * can reach them without going back to stylesModel.
     */
    @JvmField
    val progressColor: Int
    @JvmField
    val backgroundColor: Int
    @JvmField
    var hasPendingChange = false


    init {
        panelList = mDataList
        val styles = stylesModel
        panelPosition = styles.panelPosition
        // Only styles 1, 10 and 16 are laid out horizontally, and every other value, including
        // unknown ones, counts as vertical.
        when (panelPosition) {
            1, 10, 16 -> isHorizontalPanel = true
            else -> isHorizontalPanel = false
        }
        ArrayList(mDataList)
        // Snapshotted once. Later changes to mDataList move panelList but not this count.
        initialItemCount = mDataList.size
        // Stores the settings preferences into the shared CommonUtils field, so any other code
        // that reads settingsPrefs sees this activity's file. The == true check turns a null
        // preferences object into false.
        CommonUtils.settingsPrefs = activity.getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
        showTypeEnabled = CommonUtils.settingsPrefs?.getBoolean(
            "handle_show_type",
            true
        ) == true
        CommonUtils.settingsPrefs = activity.getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
        vibrateOnMax = CommonUtils.settingsPrefs?.getBoolean(
            "Key_vibrate_on_max",
            true
        ) == true
        // The cast holds because VIBRATOR_SERVICE returns a Vibrator. Skipping the lookup when the
        // setting is off leaves vibrator null.
        if (vibrateOnMax) {
            vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        var styleHeight = styles.styleHeight
        val styleWidth = styles.styleWidth
         // TypedValue.applyDimension multiplies dp by the display density. toInt then drops the
         // fraction, so the width and height can each come out up to one pixel short.
         panelWidthPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            styleWidth.toFloat(),
            activity.resources.displayMetrics
        ).toInt()
        panelHeightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            styleHeight.toFloat(),
            activity.resources.displayMetrics
        ).toInt()


         cornerRadius = styles.styleCornerRadius
         backgroundColor = styles.colorBackground
         progressColor = styles.colorProgress

        // Both runnables wrap the same RecyclerView. Mode 0 is used for start and mode 1 for stop,
        // and both are created after every other field is set, because they receive this adapter.
        startRunnable =
            RecyclerScrollRunnable(this, recyclerView, 0)
        stopRunnable =
            RecyclerScrollRunnable(this, recyclerView, 1)
    }


    override fun getItemCount(): Int {
        return panelList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates PanelViewHolder2.
        bindHolder(holder as PanelViewHolder2, position)
    }

    /**
     * Creates every row from the same layout, since the layout depends only on the style and not
     * on the view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        var layoutResId = R.layout.my_seek_bar_layout
        val styles = stylesModel
        val resourceId = styles.resourceId
        // A resourceId of 0 means the style names no layout, so the default seek bar layout stays
        // in use.
        if (resourceId != 0) {
            layoutResId = resourceId
        }
        // Passing the parent with attachToRoot false gives the row the parent's layout params.
        // RecyclerView attaches the row itself.
        val mItemView = inflater
            .inflate(layoutResId, parent, false)
        val holder = findViews(mItemView)
        // Registers a FocusAlphaListener in mode 2 on the whole row view.
        mItemView.setOnFocusChangeListener(FocusAlphaListener(mItemView, 2))
        return holder
    }

    /**
     * Binds one row in several passes: stroke outline, per-style icon handling, thumb shape and
     * size, icon card size, colours, then the style 27 and 29 extras. Each pass switches on
     * panelPosition. finalPosition is only used to look up the model and to tell the first and
     * last rows apart. A failure after the first try block is printed and stops the remaining
     * passes for that row.
     */
    fun bindHolder(holder: PanelViewHolder2, finalPosition: Int) {
        val styles = stylesModel
        val model = panelList[finalPosition]
        // Puts the first word of the panel name into the value text, so "Ring Volume" shows
        // "Ring". If this block throws, the method returns and the recycled row keeps whatever the
        // previous bind left on it.
        val isStroke = try {
            val panelName = model.panelName
            if (panelName != null) {
                val items: Array<String> = panelName.split(" ").toTypedArray()
                holder.getValueText()?.text = items[0]
            }
            styles.isPanelStroke
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // Starts as the style's corner radius in integer pixels, and is reused for every radius
        // that depends on isRadiusApplied.
        var isRadius = cornerRadius
        val position = panelPosition
        try {
            if (isStroke) {
                val strokeDrawable = StrokeDrawable()
                val isRadiusApply = styles.isRadiusApplied
                // With isRadiusApplied, both the outline and the seek card use the style's own
                // radius. Otherwise both use the per-style default from computeCornerRadius.
                if (isRadiusApply) {
                    strokeDrawable.setRadius(isRadius.toFloat())
                    holder.getSeekCard()?.radius = isRadius.toFloat()
                } else {
                    holder.getSeekCard()?.radius = computeCornerRadius()
                    strokeDrawable.setRadius(computeCornerRadius())
                }
                strokeDrawable.setStrokeWidth(styles.panelStrokeWidth)
                strokeDrawable.setGradientEnabled(styles.isGradientApplied)
                // colorsGradient must be a JSON array of strings, each a signed decimal ARGB
                // integer. For example, "-1" parses to opaque white. A null colorsGradient makes
                // the !! throw into the outer catch.
                if (styles.isGradientApplied) {
                    val gson = Gson()
                    val gradientList = gson
                        .fromJson(
                            styles.colorsGradient!!,
                            TypeToken.getParameterized(ArrayList::class.java, String::class.java).type
                        ) as ArrayList<String?>
                    // Each entry keeps its slot. The counter moves on even when parsing fails, so
                    // a bad entry stays 0, which is fully transparent, and later colours keep
                    // their order. A null entry throws a NullPointerException, which the inner
                    // catch does not handle, so it ends the bind.
                    val colors = IntArray(gradientList.size)
                    var i = 0
                    for (str in gradientList) {
                        try {
                            colors[i] = str!!.toInt()
                        } catch (e: NumberFormatException) {
                            Log.e("TAG", "onBindViewHolder: " + e.message)
                        }
                        i++
                    }
                    strokeDrawable.setGradientColors(colors)
                } else {
                    strokeDrawable.setStrokeColor(styles.colorPanelStroke)
                }


                // The styles in this list put the outline on the divider view, and draw none if
                // the layout has no divider. Every other style puts the outline on the slider
                // layout.
                when (position) {
                    0, 7, 9, 14, 18, 21, 26, 2, 3, 4, 23, 24 -> {
                        if (holder.getDivider() != null) {
                            holder.getDivider()!!.background = strokeDrawable
                        }
                    }
                    else -> holder.getSliderLayout()?.background = strokeDrawable
                }
                // These seven styles also put an outline over the seek card as its foreground. A
                // fresh drawable is built because one Drawable has a single set of bounds and
                // cannot fit two views at once. Elevation is set to 0 to remove the card's shadow
                // under the outline.
                if (position == 0 || position == 3 || position == 24  || position == 26 || position == 27 || position == 28 || position == 29) {
                    val strokeDrawable2 = StrokeDrawable()
                    val isRadiusApply2 = styles.isRadiusApplied
                    if (isRadiusApply2) {
                        strokeDrawable2.setRadius(isRadius.toFloat())
                    } else {
                        strokeDrawable2.setRadius(computeCornerRadius())
                    }
                    strokeDrawable2.setStrokeWidth(styles.panelStrokeWidth)
                    strokeDrawable2.setGradientEnabled(styles.isGradientApplied)
                    if (styles.isGradientApplied) {
                        val gson2 = Gson()
                        val gradientList2 = gson2
                            .fromJson(
                                styles.colorsGradient!!,
                                TypeToken.getParameterized(ArrayList::class.java, String::class.java).type
                            ) as ArrayList<String?>
                        val colors2 = IntArray(gradientList2.size)
                        var i2 = 0
                        for (str2 in gradientList2) {
                            try {
                                colors2[i2] = str2!!.toInt()
                            } catch (e: NumberFormatException) {
                                Log.e("TAG", "onBindViewHolder: " + e.message)
                            }
                            i2++
                        }
                        strokeDrawable2.setGradientColors(colors2)
                    } else {
                        strokeDrawable2.setStrokeColor(styles.colorPanelStroke)
                    }

                holder.getSeekCard()?.foreground = strokeDrawable2
                    holder.getSeekCard()?.elevation = 0.0f
                }

            } else {
                // Without a stroke, only style 18 gets an outline: 10 pixels wide in the
                // background colour on the divider, which is then scaled 2.2 percent wider and
                // 1.19 percent taller.
                holder.getSeekCard()?.radius = computeCornerRadius()
                if (position == 18) {
                    val strokeDrawable3 = StrokeDrawable()

                    val isRadiusApply2 = styles.isRadiusApplied
                    if (isRadiusApply2) {
                        strokeDrawable3.setRadius(isRadius.toFloat())
                    } else {
                        strokeDrawable3.setRadius(computeCornerRadius())
                    }
                    strokeDrawable3.setStrokeWidth(10f)
                    strokeDrawable3.setGradientEnabled(false)
                    strokeDrawable3.setStrokeColor(styles.colorBackground)
                    if (holder.getDivider() != null) {
                        holder.getDivider()!!.background = strokeDrawable3
                    }
                    holder.getDivider()?.scaleX = 1.022f
                    holder.getDivider()?.scaleY = 1.0119f
                }

            }
            // The !! throws if the row has no icon card, and the outer catch then ends the bind.
            // These params are changed in the passes below and written back once at the end.
            val cardLayoutParams =
                holder.getIconCard()?.layoutParams!!
            val cardHeight = panelHeightPx
            val cardWidth = panelWidthPx
            // Every branch yields cornerRadius, so isRadius ends equal to the style's radius. The
            // branches matter for their per-style calls and visibility changes.
            isRadius = when (position) {
                16, 18, 21 -> {
                    holder.getThumbImage()?.visibility = View.GONE
                    cornerRadius
                }
                8 ->  {
                    bindFirstItem(holder, finalPosition)
                    cornerRadius
                }
                19 -> {
                    bindStyleItem(holder, finalPosition)
                    cornerRadius
                }
                6 -> {
                    bindSwitchItem(holder, finalPosition)
                    cornerRadius
                }
                20 -> {
                    bindEdgeIcon(holder, finalPosition)
                    cornerRadius
                }
                15 -> {
                    bindToggleIcon(holder, finalPosition)
                    cornerRadius
                }
                22 -> {
                    bindOptionItem(holder, finalPosition)
                    cornerRadius
                }
                else -> if (finalPosition == 0) {
                    if (position == 7) {
                        holder.getIconImage()?.visibility = View.VISIBLE
                    }
                    holder.getThumbImage()?.visibility = View.VISIBLE
                    bindPanelIcon(holder, showActiveIcon)
                    holder.getThumbImage()?.setOnClickListener(ToggleClickListener(this, holder, 2))
                    cornerRadius
                } else {
                    if (position == 7) {
                        holder.getIconImage()?.visibility = View.GONE
                    }
                    holder.footer?.visibility = View.GONE
                    holder.getThumbImage()?.visibility = View.GONE
                    cornerRadius
                }
            }
            // Horizontal styles always start with the icon in its secondary state for this row's
            // panel name.
            if (isHorizontalPanel) {
                showPanelPreview(
                    holder,
                    model.panelName
                )
                // Style 10 paints the preview behind the thumb as a left-to-right oval gradient,
                // from the progress colour to the background colour at alpha 70, and tints the
                // thumb image in the progress colour.
                if (position == 10) {
                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            styles.colorProgress,
                            ColorUtils.setAlphaComponent(styles.colorBackground,70)
                        )
                    )
                    gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                    gradientDrawable.shape = GradientDrawable.OVAL
                    gradientDrawable.gradientRadius = 140.0f
                    gradientDrawable.setGradientCenter(-1.0f, 1.0f)
                    holder.previewImage?.background = gradientDrawable
                    holder.getThumbImage()?.imageTintList = ColorStateList.valueOf(styles.colorProgress)
                }
            } else {
                // Vertical styles hide the preview image. Every style except 6 and 7 rounds the
                // thumb's corners with the same radius as the seek card, then tints the thumb and
                // card in the progress colour.
                holder.previewImage?.visibility = View.GONE

                if (position != 7 && position != 6) {
                    val shapeAppearanceModel: ShapeAppearanceModel
                    if (styles.isRadiusApplied) {
                        shapeAppearanceModel = holder.getThumbImage()?.shapeAppearanceModel
                            ?.toBuilder()?.setAllCornerSizes(isRadius.toFloat())?.build()!!
                        holder.getSeekCard()?.radius = isRadius.toFloat()
                    } else {
                        shapeAppearanceModel = holder.getThumbImage()?.shapeAppearanceModel
                            ?.toBuilder()?.setAllCornerSizes(computeCornerRadius())?.build()!!
                        holder.getThumbImage()?.shapeAppearanceModel
                            ?.toBuilder()?.setAllCornerSizes(computeCornerRadius())?.build()
                        holder.getSeekCard()?.radius = computeCornerRadius()
                    }
                    holder.getThumbImage()?.shapeAppearanceModel = shapeAppearanceModel
                    holder.getThumbImage()?.backgroundTintList =
                        ColorStateList.valueOf(styles.colorProgress)
                    holder.getSeekCard()?.backgroundTintList =
                        ColorStateList.valueOf(progressColor)
                }
                // Thumb sizing is skipped for the listed styles and for style 7. Styles 14 and 25
                // make it cardWidth wide and 5 pixels shorter, for example 120 by 115. Style 17
                // takes the full width and makes the icon card taller by _8sdp. Other styles get a
                // square 10 pixels under cardWidth, for example 110 by 110.
                when (position) {
                    2, 5, 6, 15, 16, 11, 12, 13, 14, 20, 25 -> {
                    }
                    else -> {
                        val params =
                            holder.getThumbImage()?.layoutParams!!
                        when (position) {
                            14, 25 -> {
                                params.height = cardWidth - 5
                                params.width = cardWidth
                            }
                            17 -> {
                                params.width = cardWidth
                                cardLayoutParams.height = cardHeight + activity.resources.getDimension(
                                    R.dimen._8sdp
                                ).roundToInt()
                            }
                            7 -> {

                            }
                            else -> {
                                params.width = cardWidth - 10
                                params.height = cardWidth - 10
                            }
                        }
                        holder.getThumbImage()?.layoutParams = params
                    }
                }
            }
            // Styles 6, 15 and 16 swap the card's sides: its height becomes the panel width, and
            // its width becomes the panel height plus _5sdp, truncated. For styles 5, 7, 14 and
            // 25, only the first row grows by _5sdp, rounded, in height.
            when (position) {
                6, 15, 16 -> {
                    cardLayoutParams.height = cardWidth
                    cardLayoutParams.width =
                        (cardHeight + activity.resources.getDimension(R.dimen._5sdp)).toInt()
                }
                5, 7, 14, 25 -> if (finalPosition == 0) {
                    cardLayoutParams.height =
                        cardHeight + activity.resources.getDimension(R.dimen._5sdp).roundToInt()
                    cardLayoutParams.width = cardWidth
                } else {
                    cardLayoutParams.height = cardHeight
                    cardLayoutParams.width = cardWidth
                }
                else -> {
                    cardLayoutParams.height = cardHeight
                    cardLayoutParams.width = cardWidth
                }
            }
            // Styles 24, 26 and 28 colour their own wave or line sliders and the icon card. Every
            // other style tints the SeekBar thumb, the icon card and the progress layers.
            when (position) {
                24 -> {
                    holder.waveSlider?.setCloseColor(styles.colorProgress)
                    holder.waveSlider?.setStartColor(styles.colorProgress)
                    holder.getIconCard()?.setCardBackgroundColor(styles.colorBackground)
                    holder.getIconCard()?.backgroundTintList =
                        ColorStateList.valueOf(styles.colorBackground)
                }
                26 -> {
                    holder.linesSlider?.setSelectedColorLines(styles.colorProgress)
                    holder.linesSlider?.setUnselectedColorLines(
                        ColorUtils.setAlphaComponent(
                            styles.colorProgress,
                            unselectedAlpha
                        )
                    )
                    holder.getIconCard()?.setCardBackgroundColor(styles.colorBackground)
                    holder.iconView?.backgroundTintList =
                        ColorStateList.valueOf(styles.colorBackground)
                    holder.getIconCard()?.backgroundTintList =
                        ColorStateList.valueOf(styles.colorBackground)
                }
                28 -> {
                    holder.linesPanel?.setSelectedColorLines(styles.colorProgress)
                    holder.linesPanel?.setUnselectedColorLines(
                        ColorUtils.setAlphaComponent(
                            styles.colorProgress,
                            unselectedAlpha
                        )
                    )
                    holder.iconView?.backgroundTintList =
                        ColorStateList.valueOf(styles.colorProgress)
                    holder.getIconCard()?.setCardBackgroundColor(styles.colorBackground)
                    holder.getIconCard()?.backgroundTintList =
                        ColorStateList.valueOf(styles.colorBackground)
                }
                else -> {
                    // Style 25 keeps its thumb untinted. Styles 7 and 27 go through
                    // tintSeekBarThumb, whose unguarded casts can throw into bindHolder's outer
                    // catch.
                    if (position != 25) {
                        // Styles 7 and 27 use a layered thumb, tinted through its background
                        // layer. Every other style except 25 tints the whole thumb.
                        if (position == 7 || position == 27) {
                            holder.seekBar?.let { tintSeekBarThumb(it) }
                        } else {
                            holder.seekBar?.let { tintThumb(it, styles.colorProgress) }
                        }
                    }
                    // Style 13 leaves the icon card's colour as the layout defines it.
                    if (position != 13) {
                        holder.getIconCard()?.setCardBackgroundColor(styles.colorBackground)
                        holder.getIconCard()?.backgroundTintList =
                            ColorStateList.valueOf(styles.colorBackground)
                    }
                    // Reads the same number as position, so this tints the thumb image only for
                    // style 3.
                    if (styles.panelPosition == 3) {
                        holder.getThumbImage()?.backgroundTintList =
                            ColorStateList.valueOf(styles.colorProgress)
                    }
                    // The progress drawable must be a LayerDrawable with progress and
                    // secondary_progress as ScaleDrawables and background as a GradientDrawable.
                    // Any other shape throws a ClassCastException, which is printed here while
                    // binding carries on. mutate() keeps the colour filters from reaching other
                    // rows that share the same resource state.
                    try {
                        val drawableSeekColor =
                            holder.seekBar?.progressDrawable as LayerDrawable
                        val ld =
                            drawableSeekColor.findDrawableByLayerId(R.id.progress) as ScaleDrawable
                        ld.mutate().colorFilter = SimpleColorFilter(styles.colorProgress)
                        val sd =
                            drawableSeekColor.findDrawableByLayerId(R.id.secondary_progress) as ScaleDrawable
                        sd.mutate().colorFilter = SimpleColorFilter(styles.colorProgress)
                        val sd2 =
                            drawableSeekColor.findDrawableByLayerId(R.id.background) as GradientDrawable

                       sd2.mutate().colorFilter = SimpleColorFilter(styles.colorProgressSecondary)
                         holder.seekBar?.progressDrawable = drawableSeekColor


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Style 29 passes the row index, not the style number, so each row picks its own
            // colour and drawables.
            if(position==29){
                applyThemeSeekBar(holder, styles, finalPosition, cardLayoutParams)
                }
            // Style 27 tints the seek card in the background colour and squares the thumb at 24
            // pixels under cardWidth, for example 96 by 96 when cardWidth is 120.
            if(position==27){
                holder.getSeekCard()?.backgroundTintList = ColorStateList.valueOf(backgroundColor)
                val thumbParams = holder.getThumbImage()?.layoutParams!!
                thumbParams.width=cardWidth-24
                thumbParams.height=cardWidth-24
                holder.getThumbImage()?.layoutParams = thumbParams
            }
            // Style 6 never takes the style radius on its icon card. Other styles take it only
            // when isRadiusApplied is set.
            if (position != 6) {
                val isRadiusApply3 = styles.isRadiusApplied
                if (isRadiusApply3) {
                    holder.getIconCard()?.radius = isRadius.toFloat()
                }
            }
            // Setting layoutParams again is what makes the changed width and height take effect,
            // because View.setLayoutParams requests a new layout.
            holder.getIconCard()?.layoutParams = cardLayoutParams
            // View.post queues the PanelSetupTask, in mode 1, to run later on the UI thread, after
            // the rest of this bind has finished.
            holder.itemView.post(
                PanelSetupTask(
                    this,
                    model,
                    holder,
                    finalPosition,
                    1
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Used only for style 29, where position is the row index. The colour lookup and
     * Color.parseColor sit outside the try. A row index past the end of iconAndSeekColors, or an
     * entry that is not a valid colour string, throws into bindHolder's catch before anything is
     * changed here.
     */
    fun applyThemeSeekBar(
        holder: PanelViewHolder2,
        styles: ModelStyles,
        position: Int,
        cardLayoutParams: ViewGroup.LayoutParams
    ) {
        val colorsIcon =
            activity.resources.getStringArray(R.array.iconAndSeekColors)
        val iconColor =
            Color.parseColor(colorsIcon[position])

        holder.getThumbImage()?.backgroundTintList =
            ColorStateList.valueOf(styles.colorBackground)
        holder.seekCard?.backgroundTintList =
            ColorStateList.valueOf(backgroundColor)
        holder.iconView?.backgroundTintList = ColorStateList.valueOf(styles.colorBackground)
        holder.iconView?.imageTintList = ColorStateList.valueOf(iconColor)
        // The thumb image is made 24 pixels larger than the panel width on each side. The !!
        // throws if the row has no thumb image.
        val params = holder.getThumbImage()?.layoutParams!!
        params.width = panelWidthPx + 24
        params.height = panelWidthPx + 24
        holder.getThumbImage()?.layoutParams = params
        try {
            val progressIcon: Drawable?
            val thumbDrawable: Drawable?
            when (position) {
                0 -> {
                    progressIcon= CommonUtils.getDrawableFromRes(activity, R.drawable.icon_theme_mt32)
                    thumbDrawable = CommonUtils.getDrawableFromRes(activity, R.drawable.thumb_theme_mt32)
                }
                1 -> {
                    progressIcon = CommonUtils.getDrawableFromRes(activity, R.drawable.icon_theme_mt64)
                    thumbDrawable = CommonUtils.getDrawableFromRes(activity, R.drawable.thumb_theme_mt64)
                }
                2 -> {
                    progressIcon = CommonUtils.getDrawableFromRes(activity, R.drawable.icon_theme_mt128)
                    thumbDrawable = CommonUtils.getDrawableFromRes(activity, R.drawable.thumb_theme_mt128)
                }
                3 -> {
                    progressIcon = CommonUtils.getDrawableFromRes(activity, R.drawable.icon_theme_mt128p2)
                    thumbDrawable = CommonUtils.getDrawableFromRes(activity, R.drawable.thumb_theme_mt128p2)
                }
                4 -> {
                    progressIcon = CommonUtils.getDrawableFromRes(activity, R.drawable.icon_theme_mt128p3)
                    thumbDrawable = CommonUtils.getDrawableFromRes(activity, R.drawable.baseline_spoke_24)
                }
                5 -> {
                    progressIcon = CommonUtils.getDrawableFromRes(activity, R.drawable.icon_theme_mt128p4)
                    thumbDrawable = CommonUtils.getDrawableFromRes(activity, R.drawable.baseline_cookie_24)
                }
                7 -> {
                    progressIcon= CommonUtils.getDrawableFromRes(activity, R.drawable.icon_theme_mt128p2)
                    thumbDrawable = CommonUtils.getDrawableFromRes(activity, R.drawable.thumb_theme_mt128p2)
                }
                else -> {
                    progressIcon = CommonUtils.getDrawableFromRes(activity, R.drawable.icon_theme_except)
                    thumbDrawable = CommonUtils.getDrawableFromRes(activity, R.drawable.baseline_filter_hdr_24)
                }
            }
            holder.seekBar?.progressDrawable = progressIcon
            holder.seekBar?.thumb = thumbDrawable

            // splitTrack false stops the track being cut around the thumb. The thumb offset and
            // the 0.8 by 0.98 scale shrink the bar mostly across its width.
            holder.seekBar?.thumbOffset = 10
            holder.seekBar?.splitTrack = false
            holder.seekBar?.scaleX = 0.800f
            holder.seekBar?.scaleY = 0.980f
            // The icon card takes the panel height and the panel width plus _20sdp, rounded.
            // bindHolder writes these params back afterwards.
            cardLayoutParams.height = panelHeightPx
            cardLayoutParams.width =
                panelWidthPx + activity.resources.getDimension(R.dimen._20sdp).roundToInt()
        } catch (e: Exception) {
            Log.d("TAG", "onBindViewHolder: " + e.message)
        }

    }

    /**
     * Gives each style its default corner radius in dp, converted through
     * CommonUtils.dpToPixelsFloat. Styles not listed use 5 dp. It is used whenever isRadiusApplied
     * is false.
     */
    fun computeCornerRadius(): Float {
        val position = stylesModel.panelPosition
        val context = activity
        return when (position) {
            0 -> CommonUtils.dpToPixelsFloat(context, 12f)
            18, 4, 9, 10 -> CommonUtils.dpToPixelsFloat(context, 28f)
            21, 5, 24, 26 -> CommonUtils.dpToPixelsFloat(context, 8f)
            12 -> CommonUtils.dpToPixelsFloat(context, 7f)
            13 -> CommonUtils.dpToPixelsFloat(context, 22f)
            23 -> CommonUtils.dpToPixelsFloat(context, 18f)
            27, 29 -> CommonUtils.dpToPixelsFloat(context, 25f)
            // returned as is, without dp conversion
            28 -> 5f
            else -> CommonUtils.dpToPixelsFloat(context, 5f)
        }
    }

    /**
     * Picks the thumb icon from the style number alone. Styles 6, 15, 10 and 12, and every style
     * not listed, switch between two icons with showActiveIcon. Styles 1, 4, 11, 13, 17 and 23
     * always get one fixed icon, and 4, 11, 13 and 23 share the same one. For unlisted styles,
     * true gives sports_mma and false gives nightlife, while bindStyleItem maps the flag the other
     * way round.
     */
    fun bindPanelIcon(holder: PanelViewHolder2, showActiveIcon: Boolean) {
        val context = activity
        val position = panelPosition

        when (position) {
            1 -> holder.thumbImage?.setImageDrawable(
                CommonUtils.getDrawableFromRes(
                    context,
                    R.drawable.baseline_call_24
                )
            )
            4 -> holder.thumbImage?.setImageDrawable(
                CommonUtils.getDrawableFromRes(
                    context,
                    R.drawable.baseline_circle_notifications_24
                )
            )
            6, 15 -> if (showActiveIcon) {
                holder.thumbImage?.setImageDrawable(
                    CommonUtils.getDrawableFromRes(
                        context,
                        R.drawable.baseline_headphones_24
                    )
                )
            } else {
                holder.thumbImage?.setImageDrawable(
                    CommonUtils.getDrawableFromRes(
                        context,
                        R.drawable.baseline_music_note_24
                    )
                )
            }
            17 -> holder.thumbImage?.setImageDrawable(
                CommonUtils.getDrawableFromRes(
                    context,
                    R.drawable.youtube_seek_background
                )
            )
            10 -> if (showActiveIcon) {
                holder.thumbImage?.setImageDrawable(
                    CommonUtils.getDrawableFromRes(
                        context,
                        R.drawable.baseline_brightness_5_24
                    )
                )
            } else {
                holder.thumbImage?.setImageDrawable(
                    CommonUtils.getDrawableFromRes(
                        context,
                        R.drawable.baseline_brightness_6_24
                    )
                )
            }
            12 -> if (showActiveIcon) {
                holder.thumbImage?.setImageDrawable(
                    CommonUtils.getDrawableFromRes(
                        context,
                        R.drawable.baseline_add_to_home_screen_24
                    )
                )
            } else {
                holder.thumbImage?.setImageDrawable(
                    CommonUtils.getDrawableFromRes(
                        context,
                        R.drawable.baseline_apps_24
                    )
                )
            }
            23 -> holder.thumbImage?.setImageDrawable(
                CommonUtils.getDrawableFromRes(
                    context,
                    R.drawable.baseline_circle_notifications_24
                )
            )
            11, 13 -> holder.thumbImage?.setImageDrawable(
                CommonUtils.getDrawableFromRes(
                    context,
                    R.drawable.baseline_circle_notifications_24
                )
            )
            else -> if (showActiveIcon) {
                holder.thumbImage?.setImageDrawable(
                    CommonUtils.getDrawableFromRes(
                        context,
                        R.drawable.baseline_sports_mma_24
                    )
                )
            } else {
                holder.thumbImage?.setImageDrawable(
                    CommonUtils.getDrawableFromRes(
                        context,
                        R.drawable.baseline_nightlife_24
                    )
                )
            }
        }
    }

    /**
     * Both line views start with a maximum of 100. A panel name that matches one of the eight
     * known strings exactly sets the icon state from that stream's level, a fixed starting
     * progress and 10 lines. Any other name, including a different letter case, changes nothing
     * but the maximum.
     */
    fun bindPanelSliders(holder: PanelViewHolder2, model: ModelVolumePanels) {
        holder.linesSlider?.setMax(100)
        holder.linesPanel?.setMax(100)
        val panelName = model.panelName
        val linesSlider = holder.linesSlider
        // Starts true, so the secondary icon state is shown unless the matching level is at or
        // below its threshold.
        var z = true
        when (panelName) {
            "Ring Volume" -> {
                if (ringVolumeLevel <= 0) {
                    z = false
                }
                if (!z) {
                    hidePanelPreview(holder, "Ring Volume")
                } else {
                    showPanelPreview(holder, "Ring Volume")
                }
                linesSlider?.setInitialProgress(65)
                linesSlider?.setNumOfLines(10)
                holder.linesPanel?.setInitialProgress(65)
                holder.linesPanel?.setNumOfLines(10)
            }
            "System Volume" -> {
                if (systemVolumeLevel <= 0) {
                    z = false
                }
                if (!z) {
                    hidePanelPreview(holder, "System Volume")
                } else {
                    showPanelPreview(holder, "System Volume")
                }
                linesSlider?.setInitialProgress(45)
                linesSlider?.setNumOfLines(10)
                holder.linesPanel?.setInitialProgress(45)
                holder.linesPanel?.setNumOfLines(10)
            }
            "Notification Volume" -> {
                if (notificationVolumeLevel <= 0) {
                    z = false
                }
                if (!z) {
                    hidePanelPreview(holder, "Notification Volume")
                } else {
                    showPanelPreview(holder, "Notification Volume")
                }
                linesSlider?.setInitialProgress(20)
                linesSlider?.setNumOfLines(10)
                holder.linesPanel?.setInitialProgress(20)
                holder.linesPanel?.setNumOfLines(10)
            }
            "Music Volume" -> {
                if (musicVolumeLevel <= 0) {
                    z = false
                }
                if (!z) {
                    hidePanelPreview(holder, "Music Volume")
                } else {
                    showPanelPreview(holder, "Music Volume")
                }
                linesSlider?.setInitialProgress(60)
                linesSlider?.setNumOfLines(10)
                holder.linesPanel?.setInitialProgress(60)
                holder.linesPanel?.setNumOfLines(10)
            }
            "Call Volume" -> {
                if (callVolumeLevel <= 0) {
                    z = false
                }
                if (!z) {
                    hidePanelPreview(holder, "Call Volume")
                } else {
                    showPanelPreview(holder, "Call Volume")
                }
                linesSlider?.setInitialProgress(50)
                linesSlider?.setNumOfLines(10)
                holder.linesPanel?.setInitialProgress(50)
                holder.linesPanel?.setNumOfLines(10)

            }
            "Alarm Volume" -> {
                // Alarm alone uses a threshold of 3, so level 3 hides the preview and level 4
                // shows it. Every other stream only hides at 0 or below.
                if (alarmVolumeLevel <= 3) {
                    z = false
                }
                if (!z) {
                    hidePanelPreview(holder, "Alarm Volume")
                } else {
                    showPanelPreview(holder, "Alarm Volume")
                }
                linesSlider?.setInitialProgress(70)
                linesSlider?.setNumOfLines(10)
                holder.linesPanel?.setInitialProgress(70)
                holder.linesPanel?.setNumOfLines(10)

            }
            "Brightness" -> {
                if (brightnessLevel <= 0) {
                    z = false
                }
                if (!z) {
                    hidePanelPreview(holder, "Brightness")
                } else {
                    showPanelPreview(holder, "Brightness")
                }
                // Brightness switches both line views to a 0 to 255 range, so its starting value
                // of 90 is about 35 percent, not 90 percent.
                linesSlider?.setMax(255)
                linesSlider?.setInitialProgress(90)
                linesSlider?.setNumOfLines(10)
                holder.linesPanel?.setMax(255)
                holder.linesPanel?.setInitialProgress(90)
                holder.linesPanel?.setNumOfLines(10)

            }
            "Cast Volume" -> {
                if (castVolumeLevel <= 0) {
                    z = false
                }
                if (!z) {
                    hidePanelPreview(holder, "Cast Volume")
                } else {
                    showPanelPreview(holder, "Cast Volume")
                }
                linesSlider?.setInitialProgress(70)
                linesSlider?.setNumOfLines(10)
                holder.linesPanel?.setInitialProgress(70)
                holder.linesPanel?.setNumOfLines(10)
            }
        }
        // Colours are applied once per line view that exists. When a row has both, the linesPanel
        // call runs last and decides the shared icon and thumb colours.
        if (linesSlider != null) {
            applyColorsToHolder(holder, linesSlider.getProgress())
        }
        holder.linesPanel?.let { applyColorsToHolder(holder, it.getProgress()) }
    }

    /**
     * Delegates the icon and thumb colouring to PanelColorHelper, using the style number and this
     * progress. Styles 0 and 3 also flip the title text colour: progress 7 gives the progress
     * colour and 8 gives the background colour.
     */
    fun applyColorsToHolder(holder: PanelViewHolder2, progress: Int) {
        PanelColorHelper(
            activity,
            panelPosition,
            holder.iconView,
            holder.getThumbImage(),
            progress,
            progressColor,
            backgroundColor
        ).applyColors()
        val position = panelPosition
        if (position == 0 || position == 3) {
            if (progress <= 7) {
                holder.titleText?.setTextColor(progressColor)
            } else {
                holder.titleText?.setTextColor(backgroundColor)
            }
        }
    }

    /**
     * Switches the icon to its secondary state. The style number decides which slider view the
     * helper is given: style 24 uses EventBuilderState with mode 0, 26 uses linesSlider, 28 uses
     * linesPanel, and every other style uses the SeekBar.
     */
    fun showPanelPreview(holder: PanelViewHolder2, panelName: String) {
        val panelPosition = panelPosition
        when (panelPosition) {
            24 -> EventBuilderState(0, activity, holder.iconView, panelName).updateIconSecondary()
            26 -> PanelIconStateHelper(activity, panelPosition, holder.iconView, holder.linesSlider, panelWidthPx, panelName).updateIconSecondary()
            28 -> PanelIconStateHelper(activity, panelPosition, holder.iconView, holder.linesPanel, panelWidthPx, panelName).updateIconSecondary()
            else -> PanelIconStateHelper(activity, panelPosition, holder.iconView, holder.seekBar, panelWidthPx, panelName).updateIconSecondary()
        }
    }

    /**
     * Same style-to-view mapping as showPanelPreview, but switches the icon to its primary state,
     * so the two methods must stay in step when a style is added.
     */
    fun hidePanelPreview(holder: PanelViewHolder2, panelName: String) {
        val panelPosition = panelPosition
        when (panelPosition) {
            24 -> EventBuilderState(0, activity, holder.iconView, panelName).updateIconPrimary()
            26 -> PanelIconStateHelper(activity, panelPosition, holder.iconView, holder.linesSlider, panelWidthPx, panelName).updateIconPrimary()
            28 -> PanelIconStateHelper(activity, panelPosition, holder.iconView, holder.linesPanel, panelWidthPx, panelName).updateIconPrimary()
            else -> PanelIconStateHelper(activity, panelPosition, holder.iconView, holder.seekBar, panelWidthPx, panelName).updateIconPrimary()
        }
    }
    /**
     * SRC_IN keeps the thumb's own shape and alpha and replaces its colour. Setting the thumb
     * again makes the SeekBar pick up the filtered drawable, and a null thumb is left alone.
     */
    fun tintThumb(seekBar: SeekBar, color: Int) {
        try {
            val thumb = seekBar.thumb
            if (thumb != null) {
                thumb.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                seekBar.thumb = thumb
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * These casts are unguarded. The thumb must be a LayerDrawable holding a GradientDrawable with
     * id background, or this throws to the caller.
     */
    fun tintSeekBarThumb(seekBar: SeekBar) {
        val thumbDrawable = seekBar.thumb as LayerDrawable
        val layerId = R.id.background
        val gd = thumbDrawable.findDrawableByLayerId(layerId) as GradientDrawable

        val styles = stylesModel
        // mutate() keeps this colour from reaching other thumbs inflated from the same resource.
        gd.mutate().colorFilter = SimpleColorFilter(styles.colorProgress)

        seekBar.thumb = thumbDrawable
        // Style 13 also colours the cornerThumb layer in the secondary progress colour, and that
        // cast is just as unguarded. Style 27 only moves the thumb offset to 18 pixels.
        when (panelPosition) {
            13 -> {
                seekBar.setScaleY(1.0f)
                seekBar.splitTrack = false
                val backgroundId = R.id.cornerThumb
                val gd2 = thumbDrawable.findDrawableByLayerId(backgroundId) as GradientDrawable
                gd2.mutate().colorFilter = SimpleColorFilter(styles.colorProgressSecondary)
            }
            27 -> {
                seekBar.thumbOffset = 18
            }
        }
    }
    /**
     * Only the first row gets the icon and layout switch. In ConstraintSet, side 3 is TOP and side
     * 4 is BOTTOM. When active, the thumb is centred vertically on the percent text, and both
     * texts are shown. Otherwise it is centred on the icon card, and the texts are hidden. The
     * return keeps the first row from falling into the hiding steps below.
     */
    fun bindSwitchItem(holder: PanelViewHolder2, finalPosition: Int) {
        try {
            if (finalPosition == 0) {
                // The set is cloned from the row's root layout, changed, then applied back.
                // Without the clone, applyTo would drop every constraint the layout defines.
                val cSet = ConstraintSet()
                cSet.clone(holder.panelLayout)
                val titleText = holder.valueText
                val percent = holder.percentText
                val thumbImage = holder.thumbImage
                if (showActiveIcon) {
                    thumbImage?.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            activity,
                            R.drawable.baseline_headphones_24
                        )
                    )
                    cSet.clear(R.id.icon_off, 3)
                    cSet.clear(R.id.icon_off, 4)
                    cSet.connect(R.id.icon_off, 3, R.id.progress_tv, 3, 0)
                    cSet.connect(R.id.icon_off, 4, R.id.progress_tv, 4, 0)
                    percent!!.visibility = View.VISIBLE
                    titleText?.visibility = View.VISIBLE
                } else {
                    thumbImage?.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            activity,
                            R.drawable.baseline_music_note_24
                        )
                    )
                    cSet.clear(R.id.icon_off, 3)
                    cSet.clear(R.id.icon_off, 4)

                    cSet.connect(R.id.icon_off, 3, R.id.cardView, 3, 0)
                    cSet.connect(R.id.icon_off, 4, R.id.cardView, 4, 0)
                    percent!!.visibility = View.GONE
                    titleText?.visibility = View.GONE
                }
                cSet.applyTo(holder.panelLayout)
                thumbImage?.setOnClickListener(ToggleAnimationClickListener(this, 1))
                return
            }
            // Later rows hide the percent text and thumb and show the value text. A null percent
            // text throws here, and the catch prints it.
            holder.percentText!!.visibility = View.GONE
            holder.thumbImage?.visibility = View.GONE
            holder.valueText?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Only the first row shows the thumb, with an icon chosen by showActiveIcon and a
     * ToggleClickListener in mode 3. Every other row hides it.
     */
    fun bindToggleIcon(holder: PanelViewHolder2, finalPosition: Int) {
        try {
            if (finalPosition == 0) {
                holder.getThumbImage()?.visibility = View.VISIBLE
                if (showActiveIcon) {
                    holder.getThumbImage()?.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            activity,
                            R.drawable.baseline_headphones_24
                        )
                    )
                } else {
                    holder.getThumbImage()?.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            activity,
                            R.drawable.baseline_music_note_24
                        )
                    )
                }
                holder.getThumbImage()
                    ?.setOnClickListener(ToggleClickListener(this, holder, 3))
            } else {
                holder.getThumbImage()?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Unlike the other helpers, this one shows the thumb on the last row. In a list of 8, that is
     * index 7. Every row, including rows whose thumb is hidden, gets a PreviewClickListener
     * carrying its own index.
     */
    fun bindStyleItem(holder: PanelViewHolder2, finalPosition: Int) {
       try {
        if (showActiveIcon) {
            holder.getThumbImage()?.setImageDrawable(
                CommonUtils.getDrawableFromRes(
                    activity,
                    R.drawable.baseline_nightlife_24
                )
            )
        } else {
            holder.getThumbImage()?.setImageDrawable(
                CommonUtils.getDrawableFromRes(
                    activity,
                    R.drawable.baseline_sports_mma_24
                )
            )
        }
        if (finalPosition == panelList.size - 1) {
            holder.getThumbImage()?.visibility = View.VISIBLE
        } else {
            holder.footer?.visibility = View.GONE
            holder.getThumbImage()?.visibility = View.GONE
        }
        // In ConstraintSet, side 6 is START and side 7 is END. With the type display off, the icon
        // card's start is pinned to the root start, and the thumb sits between the card's end and
        // the root end.
        if (!showTypeEnabled) {
            val cSet2 = ConstraintSet()
            cSet2.clone(holder.panelLayout)
            cSet2.clear(R.id.cardView, 6)
            cSet2.clear(R.id.cardView, 7)
            cSet2.connect(R.id.cardView, 6, R.id.constraintLayout, 6, 0)
            cSet2.clear(R.id.icon_off, 7)
            cSet2.clear(R.id.icon_off, 6)
            cSet2.connect(R.id.icon_off, 6, R.id.cardView, 7, 0)
            cSet2.connect(R.id.icon_off, 7, R.id.constraintLayout, 7, 0)
            cSet2.applyTo(holder.panelLayout)
        }
        holder.getThumbImage()?.setOnClickListener(PreviewClickListener(finalPosition, this, holder, 0))
       } catch (e: Exception) {
           e.printStackTrace()
       }
    }
    /**
     * The first row shows the thumb. Every later row hides both the thumb and the footer, but
     * every row still gets a mode 0 ToggleAnimationClickListener.
     */
    fun bindOptionItem(holder: PanelViewHolder2, finalPosition: Int) {
       try {
        if (finalPosition == 0) {
            holder.getThumbImage()?.visibility = View.VISIBLE
        } else {
            holder.getThumbImage()?.visibility = View.GONE
            holder.footer?.visibility = View.GONE
        }
           holder.getThumbImage()?.setOnClickListener(ToggleAnimationClickListener(this, 0))
       } catch (e: Exception) {
           e.printStackTrace()
       }
    }

    /**
     * The thumb is made visible first and hidden again only on middle rows. The first row gets an
     * icon chosen by showActiveIcon and a mode 1 toggle listener, then returns. So in a one-row
     * list, that row gets the first-row treatment, not the last-row one.
     */
    fun bindEdgeIcon(holder: PanelViewHolder2, finalPosition: Int) {
        try {
            holder.getThumbImage()?.visibility = View.VISIBLE
            if (finalPosition == 0) {
                if (showActiveIcon) {
                    holder.getThumbImage()?.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            activity,
                            R.drawable.baseline_add_to_home_screen_24
                        )
                    )
                } else {
                    holder.getThumbImage()?.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            activity,
                            R.drawable.baseline_apps_24
                        )
                    )
                }
                holder.getThumbImage()
                    ?.setOnClickListener(ToggleClickListener(this, holder, 1))
                return
            }
            if (finalPosition == panelList.size - 1) {
                holder.getThumbImage()?.setImageDrawable(
                    CommonUtils.getDrawableFromRes(
                        activity,
                        R.drawable.settings
                    )
                )
                // ImageView.setColorFilter with a colour uses SRC_ATOP, so the settings icon is
                // drawn in black on the last row.
                holder.getThumbImage()?.setColorFilter(Color.BLACK)
            } else {
                holder.getThumbImage()?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The first row gets an icon chosen by showActiveIcon and a mode 0 toggle listener. The last
     * row shows the round_add icon, and rows in between hide the thumb and footer. In a one-row
     * list, the single row takes the first-row branch.
     */
    fun bindFirstItem(holder: PanelViewHolder2, finalPosition: Int) {
        try {
            if (finalPosition == 0) {
                holder.getThumbImage()?.visibility = View.VISIBLE
                if (showActiveIcon) {
                    holder.getThumbImage()?.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            activity,
                            R.drawable.baseline_sports_mma_24
                        )
                    )
                } else {
                    holder.getThumbImage()?.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            activity,
                            R.drawable.baseline_nightlife_24
                        )
                    )
                }
                holder.getThumbImage()
                    ?.setOnClickListener(ToggleClickListener(this, holder, 0))
            } else {
                if (finalPosition == panelList.size - 1) {
                    holder.getThumbImage()?.visibility = View.VISIBLE
                    holder.getThumbImage()?.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            activity,
                            R.drawable.round_add_24
                        )
                    )
                } else {
                    holder.footer?.visibility = View.GONE
                    holder.getThumbImage()?.visibility = View.GONE
                }
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /** The row's views by id, for this adapter and the gallery's SliderPanelManager, which inflate the same row layouts. */
        fun findViews(mItemView: View): PanelViewHolder2 {
            // findViewById returns null for any id missing from the inflated layout, so rows from
            // different style layouts leave different fields null. bindHolder reaches most of them
            // through safe calls, but the !! uses there throw for a missing view.
            val holder = PanelViewHolder2(mItemView)
            holder.panelLayout = mItemView.findViewById(R.id.constraintLayout)
            holder.sliderLayout = mItemView.findViewById(R.id.content_layout)
            holder.divider = mItemView.findViewById(R.id.highlight_layout)
            holder.seekCard = mItemView.findViewById(R.id.wideCardView)
            holder.seekBar = mItemView.findViewById(R.id.volume_seek_bar)
            holder.iconCard = mItemView.findViewById(R.id.cardView)
            holder.iconView = mItemView.findViewById(R.id.icon_on)
            holder.thumbImage = mItemView.findViewById(R.id.icon_off)
            holder.previewImage = mItemView.findViewById(R.id.id_icon)
            holder.iconImage = mItemView.findViewById(R.id.selected)
            holder.valueText = mItemView.findViewById(R.id.icon_text)
            holder.titleText = mItemView.findViewById(R.id.number)
            holder.percentText = mItemView.findViewById(R.id.progress_tv)
            holder.footer = mItemView.findViewById(R.id.divider)
            holder.linesSlider = mItemView.findViewById(R.id.lines_panel)
            holder.waveSlider = mItemView.findViewById(R.id.wave_slider)
            holder.linesPanel = mItemView.findViewById(R.id.lines_rect_panel)
            return holder
        }
    }
}
