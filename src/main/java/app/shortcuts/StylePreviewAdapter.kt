/*
 * Shows a live preview of a volume-panel style in a RecyclerView: position 0 is the panel item and
 * every later position is a shortcut tile. Tile size comes from the style width in dp, converted
 * once to pixels. Each card's corner radius is either a preset chosen by panelPosition or the
 * user's chosen radius once isRadiusApplied is set. The apply* methods change both adapter fields
 * and flags on the shared ModelStyles object, then rebind every item so onBindViewHolder reads the
 * new values. onCreateViewHolder sets colours and icon shape once per view, while binding sets
 * sizes, the optional stroke overlay and an icon that follows current system state.
 */
package app.shortcuts

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.AudioManager
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.compat.CompatHelper
import app.indexed.CommonUtils
import app.volume.flash.FlashControl
import app.ui.callbacks.StylesPanelCallback
import bindings.PreviewPanelBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import drawables.StrokeDrawable
import databinding.ShortcutItemBinding
import androidx.viewbinding.ViewBindings
import android.view.View
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelShortcuts
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity

/**
 * The styles object is held by reference, so the flags and values the apply* methods write into it
 * are visible to whoever passed it in.
 */
class StylePreviewAdapter(
    val dataList: ArrayList<ModelShortcuts>,
    val context: CustomizeStylesActivity,
    val styles: ModelStyles
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Corner radius in pixels that is used once styles.isRadiusApplied is true; it starts as
     * styles.styleCornerRadius.
     */
    var cornerRadius: Int
    /**
     * Tile edge in pixels, converted from the style width in dp. For example, 50 dp at density 2.0
     * gives 100.
     */
    var styleWidthPx: Int
    /**
     * Nullable and stays null until something outside this adapter assigns it.
     */
    var callback: StylesPanelCallback? = null
    /**
     * A separate list built from the entries dataList holds at construction, so later changes to
     * dataList do not reach it.
     */
    private val tempList = ArrayList<ModelShortcuts>(dataList)
    /**
     * Used during binding to read the media, notification and alarm stream volumes that choose the
     * mute icons.
     */
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager


    /**
     * Gives the preset card radius for the current panelPosition, used whenever the user has not
     * applied a radius. Most cases pass a dp value to CommonUtils.dpToPixelsFloat; position 28
     * returns 5 as it stands. Any position not listed falls to the 5 dp default.
     */
    fun computeCornerRadius(): Float {
        return when (styles.panelPosition) {
            0 -> CommonUtils.dpToPixelsFloat(context, 12f)
            // fixed pixel value, not converted from dp
            28 -> 5.0f
            // Positions 27 and 29 share a 25 dp radius.
            27,
            29 -> CommonUtils.dpToPixelsFloat(context, 25f)

            // Positions 4, 9 and 10 share the largest preset, 26 dp.
            4,
            9,
            10 -> CommonUtils.dpToPixelsFloat(context, 26f)

            12 -> CommonUtils.dpToPixelsFloat(context, 7f)
            23 -> CommonUtils.dpToPixelsFloat(context, 18f)

            // Positions 13 and 18 use 22 dp; for position 18 applyStyleWidth later replaces this
            // with a radius tied to the width.
            13,
            18 -> CommonUtils.dpToPixelsFloat(context, 22f)

            // Positions 5, 21, 24 and 26 share an 8 dp radius.
            5,
            21,
            24,
            26 -> {
                CommonUtils.dpToPixelsFloat(context, 8f)
            }

            else -> CommonUtils.dpToPixelsFloat(context, 5f)

        }
    }

    init {

        // The stored radius is taken as it is, with no dp conversion, so it is later used directly
        // as pixels.
        cornerRadius = styles.styleCornerRadius
        // TypedValue.applyDimension multiplies dp by the display density; toInt truncates, so 33
        // dp at density 2.625 gives 86.625 and becomes 86.
        styleWidthPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            styles.styleWidth.toFloat(),
            context.resources.displayMetrics
        ).toInt()

        // Replaces the shared settings preferences on CommonUtils with the private file named
        // here, so other code reading CommonUtils.settingsPrefs sees this instance after the
        // adapter is built.
        CommonUtils.settingsPrefs =
            context.getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)

        CommonUtils.settingsPrefs?.getBoolean("handle_show_type", true)
    }

    /**
     * Switches every card from the preset radius to the given pixel radius. The isRadiusApplied
     * flag stays set, so presets are not used again for this styles object.
     */
    fun applyCornerRadius(radius: Int) {

        cornerRadius = radius
        styles.isEditing = true
        styles.isRadiusApplied = true
        // Rebinds every item so onBindViewHolder applies the new radius to each card and stroke.
        notifyItemRangeChanged(0, dataList.size)
        notifyDataSetChanged()
    }

    /**
     * Turns on the stroke overlay and stores its width on the styles object; each bind then builds
     * a fresh StrokeDrawable from that width.
     */
    fun applyPanelStrokeWidth(width: Int) {

        styles.isEditing = true
        styles.isPanelStroke = true

        styles.panelStrokeWidth = width
        notifyItemRangeChanged(0, dataList.size)
        notifyDataSetChanged()
    }

    /**
     * The width argument updates only styleWidthPx; styles.styleWidth is not changed here.
     */
    fun applyStyleWidth(width: Int) {
        styles.isEditing = true
        // Same dp-to-pixel conversion as in init, so the next bind resizes every icon.
        styleWidthPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            width.toFloat(),
            context.resources.displayMetrics
        ).toInt()
        // Panel position 18 ties its corner radius to the width: the radius becomes
        // styles.styleWidth plus 20 and is marked as applied.
        if (styles.panelPosition == 18) {
            styles.isRadiusApplied = true
            styles.styleCornerRadius = styles.styleWidth + 20
            cornerRadius = styles.styleCornerRadius
        }
        notifyItemRangeChanged(0, dataList.size)
        notifyDataSetChanged()
    }


    /**
     * Every entry in dataList, including the panel item at position 0, counts as one row.
     */
    override fun getItemCount(): Int {

        return dataList.size
    }

    /**
     * Only position 0 uses view type 0 (the panel item); every other position uses 1.
     * onCreateViewHolder and onBindViewHolder both branch on these two values.
     */
    override fun getItemViewType(position: Int): Int {

        return if (position == 0) {
            0
        } else {
            1
        }
    }

    /**
     * Binding resizes the icon, sets the card radius and, when enabled, lays a stroke over the
     * card. Shortcut tiles also get colours, an icon chosen from shortcutName and system state,
     * and a click listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]

        if (holder.itemViewType == 0) {
            // The cast holds because onCreateViewHolder builds a PanelItemViewHolder for type 0.
            val panelViewHolder = holder as PanelItemViewHolder
            val panelItemBinding = panelViewHolder.binding
            val layoutParams =
                (panelItemBinding.image as ShapeableImageView).layoutParams
            // Icon edge in pixels by panel position: with styleWidthPx 100, position 16 gives 118,
            // position 29 gives 132 and every other position gives 85.
            when (styles.panelPosition) {
                16 -> {
                    layoutParams.height = styleWidthPx + 18
                    layoutParams.width = styleWidthPx + 18
                }

                29 -> {
                    layoutParams.height = styleWidthPx + 32
                    layoutParams.width = styleWidthPx + 32
                }

                else -> {
                    layoutParams.height = styleWidthPx - 15
                    layoutParams.width = styleWidthPx - 15
                }
            }
            (panelItemBinding.image as ShapeableImageView).layoutParams = layoutParams

            // The preset radius from computeCornerRadius applies until the user has applied a
            // radius; after that the stored pixel value is used.
            if (!styles.isRadiusApplied) {

                (panelItemBinding.card as CardView).radius = computeCornerRadius()
            } else {

                (panelItemBinding.card as CardView).radius = cornerRadius.toFloat()

            }
            // A new StrokeDrawable is made on every bind and set as the card foreground, so the
            // stroke draws over the card content. The drawable's radius matches the card radius so
            // the outline follows the rounded corners.
            if (styles.isPanelStroke) {
                val strokeDrawable = StrokeDrawable()
                if (!styles.isRadiusApplied) {
                    strokeDrawable.radius = computeCornerRadius()
                    (panelItemBinding.card as CardView).radius = computeCornerRadius()
                } else {
                    strokeDrawable.radius = cornerRadius.toFloat()
                    (panelItemBinding.card as CardView).radius = cornerRadius.toFloat()

                }
                strokeDrawable.setStrokeWidth(styles.panelStrokeWidth)
                // Gradient mode is enabled on the drawable before the colours are chosen, so it
                // knows which of the two colour sources below to use.
                strokeDrawable.isGradientEnabled = styles.isGradientApplied

                if (styles.isGradientApplied) {
                    // colorsGradient holds a JSON array of strings; Gson reads it into an
                    // ArrayList of strings.
                    val decoded = Gson().fromJson<Any>(
                        styles.colorsGradient!!,
                        TypeToken.getParameterized(ArrayList::class.java,
                            String::class.java
                        ).type
                    )
                            as ArrayList<String?>
                    // One int slot per decoded entry; an entry that fails to parse keeps its
                    // default of 0.
                    val colorsArray = IntArray(decoded.size)


                    for (i in decoded.indices) {
                        try {
                            // Each string is parsed as a decimal int, so "-16777216" becomes the
                            // int -16777216.
                            colorsArray[i] = decoded[i]?.toInt()!!
                        } catch (e: NumberFormatException) {
                            Log.e("TAG", "onBindViewHolder: " + e.message)
                        }
                    }
                    strokeDrawable.gradientColors = colorsArray
                    // Asks the drawable to redraw with the new gradient colours.
                    strokeDrawable.invalidateSelf()
                } else {
                    // Without a gradient, the stroke uses the single stroke colour.
                    strokeDrawable.setStrokeColor(styles.colorPanelStroke)
                }

                (panelItemBinding.card as CardView).foreground = strokeDrawable
                (panelItemBinding.card as CardView).elevation = 0f

            }

        } else {
            // Shortcut tiles use the same sizing, radius and stroke rules as the panel item, and
            // then set colours, the icon and a click handler.
            val plainViewHolder = holder as PlainViewHolder
            val itemBinding = plainViewHolder.binding
            val layoutParams =
                (itemBinding.icon as ShapeableImageView).layoutParams
            when (styles.panelPosition) {
                16 -> {
                    layoutParams.height = styleWidthPx + 18
                    layoutParams.width = styleWidthPx + 18
                }

                29 -> {
                    layoutParams.height = styleWidthPx + 32
                    layoutParams.width = styleWidthPx + 32
                }

                else -> {
                    layoutParams.height = styleWidthPx - 15
                    layoutParams.width = styleWidthPx - 15
                }

            }

            (itemBinding.icon as ShapeableImageView).layoutParams = layoutParams
            if (!styles.isRadiusApplied) {

                (itemBinding.card as CardView).radius = computeCornerRadius()
            } else {

                (itemBinding.card as CardView).radius = cornerRadius.toFloat()

            }
            // Same stroke construction as for the panel item, rebuilt on each bind from the
            // current styles values.
            if (styles.isPanelStroke) {
                val strokeDrawable = StrokeDrawable()
                if (!styles.isRadiusApplied) {
                    strokeDrawable.radius = computeCornerRadius()
                    (itemBinding.card as CardView).radius = computeCornerRadius()
                } else {
                    strokeDrawable.radius = cornerRadius.toFloat()
                    (itemBinding.card as CardView).radius = cornerRadius.toFloat()

                }

                strokeDrawable.setStrokeWidth(styles.panelStrokeWidth)
                strokeDrawable.isGradientEnabled = styles.isGradientApplied
                val colorsGradient = styles.colorsGradient
                // When the gradient string is null, this falls to the solid stroke colour even if
                // isGradientApplied is true.
                if (styles.isGradientApplied && colorsGradient != null) {
                    val decoded = Gson().fromJson<Any>(
                        colorsGradient,
                        TypeToken.getParameterized(ArrayList::class.java,
                            String::class.java
                        ).type
                    )
                            as ArrayList<String?>
                    val colorsArray = IntArray(decoded.size)

                    for (i in decoded.indices) {

                        try {
                            colorsArray[i] = decoded[i]?.toInt()!!
                        } catch (e: NumberFormatException) {
                            Log.e("TAG", "onBindViewHolder: " + e.message)
                        }
                    }
                    strokeDrawable.gradientColors = colorsArray
                    strokeDrawable.invalidateSelf()
                } else {
                    strokeDrawable.setStrokeColor(styles.colorPanelStroke)
                }

                (itemBinding.card as CardView).foreground = strokeDrawable
                (itemBinding.card as CardView).elevation = 0f

            }

            (itemBinding.icon as ShapeableImageView).setBackgroundColor(styles.colorBackground)

            // Built-in shortcuts are tinted with the progress colour. App shortcuts have the tint
            // cleared so their own icon colours show.
            if (!data.isAppShortcut) {
                (itemBinding.icon as ShapeableImageView).imageTintList = ColorStateList.valueOf(
                    styles.colorProgress
                )

                // Color.alpha ranges from 0 to 255, so only a background more than half opaque is
                // painted; at exactly 128 the tile becomes transparent and loses its elevation
                // shadow.
                if (Color.alpha(styles.colorBackground) > 128) {
                    (itemBinding.icon as ShapeableImageView).setBackgroundColor(styles.colorBackground)
                    (itemBinding.card as CardView).setCardBackgroundColor(styles.colorBackground)
                } else {
                    (itemBinding.icon as ShapeableImageView).setBackgroundColor(0)
                    (itemBinding.card as CardView).setCardBackgroundColor(null)
                    (itemBinding.icon as ShapeableImageView).elevation = 0f
                    (itemBinding.card as CardView).cardElevation = 0f
                }
            } else {
                (itemBinding.icon as ShapeableImageView).imageTintList = null
            }

            // When shortcutName is null, no icon is set here.
            if (data.shortcutName != null) {
                // Known shortcut names map to fixed drawables or to drawables chosen by live
                // system state; any other name is treated as an app shortcut.
                when (data.shortcutName) {
                    "Screenshot" -> {
                        (itemBinding.icon as ShapeableImageView).setImageDrawable(
                            CommonUtils.getDrawableFromRes(
                                context, R.drawable.ic_screenshot
                            )
                        )
                    }

                    "Toggle auto brightness" -> {
                        // If the brightness-mode setting cannot be read, it defaults to automatic,
                        // so the auto-brightness icon is shown.
                        val tempValue = Settings.System.getInt(
                            context.contentResolver,
                            Settings.System.SCREEN_BRIGHTNESS_MODE,
                            Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                        )
                        (itemBinding.icon as ShapeableImageView).setImageDrawable(
                            if (tempValue == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                                CommonUtils.getDrawableFromRes(context, R.drawable.ic_round_brightness_auto)
                            } else {
                                CommonUtils.getDrawableFromRes(context, R.drawable.ic_brightness_manual)
                            }
                        )
                    }

                    "Toggle rotation" -> {
                        // Rotation counts as on only when the setting reads 1; if it is missing,
                        // it defaults to 0 and the rotate-off icon is shown.
                        val tempValue = Settings.System.getInt(
                            context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0
                        )
                        (itemBinding.icon as ShapeableImageView).setImageDrawable(
                            if (tempValue == 1) {
                                CommonUtils.getDrawableFromRes(context, R.drawable.ic_rotate)
                            } else {
                                CommonUtils.getDrawableFromRes(context, R.drawable.ic_rotate_off)
                            }
                        )
                    }

                    "Open Sound Settings" -> {
                        (itemBinding.icon as ShapeableImageView).setImageDrawable(
                            CommonUtils.getDrawableFromRes(
                                context, R.drawable.ic_sound3
                            )
                        )
                    }

                    "Open Volume Styles" -> {
                        (itemBinding.icon as ShapeableImageView).setImageDrawable(
                            context.resources.getDrawable(R.mipmap.ic_launcher, null)
                        )
                    }

                    "Mute Media volume" -> {
                        // When media volume is above 0, the music-off icon is shown; at 0, the
                        // music-note icon is shown.
                        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0) (itemBinding.icon as ShapeableImageView).setImageDrawable(
                            CommonUtils.getDrawableFromRes(context, R.drawable.ic_music_off)
                        ) else (itemBinding.icon as ShapeableImageView).setImageDrawable(
                            CommonUtils.getDrawableFromRes(
                                context, R.drawable.ic_music_note
                            )
                        )
                    }

                    "Device Settings" -> {
                        (itemBinding.icon as ShapeableImageView).setImageDrawable(
                            CommonUtils.getDrawableFromRes(
                                context, R.drawable.ic_settings
                            )
                        )
                    }

                    "Flashlight" -> {
                        // Reads the torch state from FlashControl rather than from the camera.
                        if (FlashControl.isTorchOn) {
                            (itemBinding.icon as ShapeableImageView).setImageDrawable(
                                CommonUtils.getDrawableFromRes(
                                    context, R.drawable.ic_flashlight_on
                                )
                            )
                        } else {
                            (itemBinding.icon as ShapeableImageView).setImageDrawable(
                                CommonUtils.getDrawableFromRes(
                                    context, R.drawable.ic_flashlight
                                )
                            )
                        }
                    }

                    "Mute notification volume" -> {
                        // Notification volume above 0 shows the active-notifications icon; 0 shows
                        // the off icon.
                        if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) > 0) (itemBinding.icon as ShapeableImageView).setImageDrawable(
                            CommonUtils.getDrawableFromRes(context, R.drawable.ic_round_notifications_active)
                        ) else (itemBinding.icon as ShapeableImageView).setImageDrawable(
                            CommonUtils.getDrawableFromRes(
                                context, R.drawable.ic_round_notifications_off
                            )
                        )
                    }

                    "Mute alarm volume" -> {
                        // The alarm-clock icon appears only when alarm volume is above 3; volumes
                        // 0 to 3 show the alarm-off icon.
                        if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) > 3) (itemBinding.icon as ShapeableImageView).setImageDrawable(
                            CommonUtils.getDrawableFromRes(context, R.drawable.ic_alarm_clock)
                        ) else (itemBinding.icon as ShapeableImageView).setImageDrawable(
                            CommonUtils.getDrawableFromRes(
                                context, R.drawable.ic_alarm_off
                            )
                        )
                    }


                    else -> {
                        // Any other name loads the icon of the app in packageName, so app shortcut
                        // entries must carry a non-null package name.
                        val path = data.packageName
                        CommonUtils.loadAppIcon(itemBinding.icon as ShapeableImageView, path!!, context)
                    }
                }
            }

            // A new listener is attached on every bind and holds this adapter, the item, its bound
            // position and the holder.
            plainViewHolder.itemView.setOnClickListener(
                ClickDispatcher(this, data, position, plainViewHolder)
            )
        }
    }


    /**
     * Both layouts are inflated on every call, whichever view type is requested; only the one that
     * matches viewType is used.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {

        val shortcutItemBinding =
            ShortcutItemBinding.inflate(LayoutInflater.from(parent.context), parent)


        // The panel binding is built by hand: the image child is looked up by id and the root
        // itself serves as the card.
        var stylesPanelBinding: PreviewPanelBinding? = null
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_preview_panel, parent, false)
        var viewHolder: RecyclerView.ViewHolder? = null


        // The id is kept in a variable so the exception below can report its resource name.
        val i = R.id.image
        val image = ViewBindings.findChildViewById<View>(rootView, i) as ShapeableImageView?

        if (image != null) {

            stylesPanelBinding = PreviewPanelBinding(
                rootView as CardView,
                image,
                rootView
            )
            // Refers to the activity passed to the adapter, not to parent.context.
            val context = this.context


            when (viewType) {
                // The panel item's size, colours, tint and corner shape are set once here; binding
                // later resizes it again by panel position.
                0 -> {
                    val panelItemViewHolder = PanelItemViewHolder(rootView)
                    viewHolder = panelItemViewHolder
                    panelItemViewHolder.binding = stylesPanelBinding

                    val layoutParams = image.layoutParams
                    // Only position 29 gets the larger size here; binding also enlarges position
                    // 16.
                    if (styles.panelPosition != 29) {

                        layoutParams.height = styleWidthPx - 15
                        layoutParams.width = styleWidthPx - 15
                    } else {

                        layoutParams.height = styleWidthPx + 32
                        layoutParams.width = styleWidthPx + 32
                    }
                    image.layoutParams = layoutParams
                    // Same opacity rule as in binding: a background alpha above 128 is painted on
                    // both image and card; otherwise both are cleared and flattened.
                    if (Color.alpha(styles.colorBackground) > 128) {
                        image.setBackgroundColor(styles.colorBackground)
                        rootView.setCardBackgroundColor(
                            ColorStateList.valueOf(styles.colorBackground)
                        )
                    } else {
                        image.setBackgroundColor(0)
                        rootView.setCardBackgroundColor(null)
                        image.elevation = 0f
                        rootView.cardElevation = 0f
                    }
                    image.imageTintList = ColorStateList.valueOf(styles.colorProgress)
                    var builder: ShapeAppearanceModel.Builder
                    // The image's corner sizes are in pixels. An applied radius is used when set;
                    // otherwise the preset is chosen from the panelPosition that
                    // CompatHelper.loadStyles returns, not from the styles passed to this adapter.
                    val model = if (styles.isRadiusApplied) {

                        builder = image.shapeAppearanceModel.toBuilder()
                        builder.setAllCornerSizes(cornerRadius.toFloat())
                        builder.build()
                    } else {
                        // Preset image corners: position 0 gets 32, position 28 gets 5 and any
                        // other position gets 12.
                        when (CompatHelper.loadStyles(context).panelPosition) {
                            0 -> {
                                builder = image.shapeAppearanceModel.toBuilder()
                                builder.setAllCornerSizes(32f)
                                builder.build()
                            }

                            28 -> {
                                builder = image.shapeAppearanceModel.toBuilder()
                                builder.setAllCornerSizes(5f)
                                builder.build()
                            }

                            else -> {
                                builder = image.shapeAppearanceModel.toBuilder()
                                builder.setAllCornerSizes(12f)
                                builder.build()
                            }
                        }
                    }

                    image.shapeAppearanceModel = model
                    // The panel image sends its clicks to ClickRouter with 0 as its second
                    // argument.
                    image.setOnClickListener(ClickRouter(this, 0))


                }

                else -> {

                    // Shortcut tiles use the card-rooted item layout, and its binding is kept on
                    // the holder for later binds.
                    val shortcutViewHolder = PlainViewHolder(shortcutItemBinding.root as CardView)
                    viewHolder = shortcutViewHolder
                    shortcutViewHolder.binding = shortcutItemBinding
                    val shape: ShapeAppearanceModel
                    var builder: ShapeAppearanceModel.Builder
                    // The background colour is applied here without the opacity check; binding
                    // applies that check each time the tile is bound.
                    val color = styles.colorBackground
                    (shortcutItemBinding.icon as ShapeableImageView).setBackgroundColor(color)

                    val bgColor = styles.colorBackground
                    (shortcutItemBinding.card as CardView).setCardBackgroundColor(
                        ColorStateList.valueOf(bgColor)
                    )

                    (shortcutItemBinding.icon as ShapeableImageView).imageTintList =
                        ColorStateList.valueOf(styles.colorProgress)


                    // Same corner rule as for the panel image: an applied radius first, otherwise
                    // the 32, 5 or 12 preset from the loaded panelPosition.
                    shape = if (styles.isRadiusApplied) {

                        builder = (shortcutItemBinding.icon as ShapeableImageView).shapeAppearanceModel.toBuilder()
                        builder.setAllCornerSizes(cornerRadius.toFloat())
                        builder.build()
                    } else {
                        when (CompatHelper.loadStyles(context).panelPosition) {
                            0 -> {
                                builder = (shortcutItemBinding.icon as ShapeableImageView).shapeAppearanceModel.toBuilder()
                                builder.setAllCornerSizes(32f)
                                builder.build()
                            }

                            28 -> {
                                builder = (shortcutItemBinding.icon as ShapeableImageView).shapeAppearanceModel.toBuilder()
                                builder.setAllCornerSizes(5f)
                                builder.build()
                            }

                            else -> {
                                builder = (shortcutItemBinding.icon as ShapeableImageView).shapeAppearanceModel.toBuilder()
                                builder.setAllCornerSizes(12f)
                                builder.build()
                            }
                        }
                    }
                    (shortcutItemBinding.icon as ShapeableImageView).shapeAppearanceModel = shape
                }
            }
            // Each branch of the when assigns viewHolder, so it is non-null here.
            return viewHolder!!
        }
        // Reached only when the preview layout has no view with the image id; the message gives
        // that id's resource name.
        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(i)}")
    }
}
