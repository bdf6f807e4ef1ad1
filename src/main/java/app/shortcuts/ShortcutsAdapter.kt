/*
 * Binds the shortcut row shown inside the volume panel overlay, styling each card and icon from a
 * ModelStyles value and picking each built-in icon from the current state of the setting it refers
 * to. Style colors and radius, the pixel item width, the start-expanded flag and the installed
 * package list are read once in init, so later changes to styles or settings need a new adapter.
 * onBindViewHolder hides every item after the first unless the panel starts expanded or uses
 * position 16. It then applies the card radius, an optional stroke or gradient border, and the
 * icon size and shape, and attaches a ClickActionListener holding the adapter, model, position and
 * holder.
 */
package app.shortcuts

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.AudioManager
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import app.volume.flash.FlashControl
import drawables.StrokeDrawable
import app.indexed.CommonUtils
import com.google.gson.Gson
import app.volume.panel.ClickActionListener
import overlay.VolumePanelOverlay
import com.google.gson.reflect.TypeToken
import databinding.ShortcutItemBinding
import java.lang.reflect.Type
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelShortcuts
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService

/**
 * Takes the accessibility service itself as context; its resources, package manager, audio service
 * and content resolver serve every lookup made here.
 */
class ShortcutsAdapter(
    mDataList: ArrayList<ModelShortcuts>,
    mChildDataBk: ArrayList<ModelShortcuts>,
    mContext: VolumeAccessibilityService,
    stylesModel: ModelStyles
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Same list instance as passed in; items are read by position, so changes to it must be
     * followed by a notify call on the adapter.
     */
    val dataList: ArrayList<ModelShortcuts> = mDataList
    val context: VolumeAccessibilityService = mContext
    val styles: ModelStyles = stylesModel
    /**
     * Queried at bind time for the alarm, music and notification volumes that pick the mute icons.
     */
    val audioManager: AudioManager
    /**
     * Fixed at construction; decided in init from the panel position and a stored setting.
     */
    val startExpanded: Boolean
    val installedPackages: List<PackageInfo>
    /**
     * styleWidth converted from dp to pixels once; every icon size is derived from it.
     */
    val itemWidth: Int
    /**
     * Copied from styles at construction, like progressColor and cornerRadius below.
     */
    val backgroundColor: Int
    val progressColor: Int
    val cornerRadius: Int
    private val TAG: String = "TAG"

    init {
        val mIntStyleWidth: Int = styles.styleWidth
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        cornerRadius = styles.styleCornerRadius
        backgroundColor = styles.colorBackground
        progressColor = styles.colorProgress
        // Positions 23 and 16 never start expanded; every other position reads Key_start_expanded,
        // default false, from KEY_SETTINGS_PREF_NAME, which is also stored in
        // CommonUtils.settingsPrefs.
        startExpanded = if (styles.panelPosition != 23 && styles.panelPosition != 16) {
            val prefs: SharedPreferences? = context.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0)
            CommonUtils.settingsPrefs = prefs
            prefs != null && prefs.getBoolean("Key_start_expanded", false)
        } else {
            false
        }
        // Example: styleWidth 40 on a density of 2.75 gives 110.0, and toInt() truncates any
        // fraction, so itemWidth is 110.
        itemWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, mIntStyleWidth.toFloat(),
            context.getResources().displayMetrics
        ).toInt()
        // Flag 0 requests no extra package details; the list is captured once when the adapter is
        // created.
        installedPackages = context.packageManager.getInstalledPackages(0)
    }

    /**
     * Radius used when the style has no custom radius: listed positions map to a dp value
     * converted to pixels, position 28 returns 5 without conversion, and any unlisted position
     * falls back to 5 dp.
     */
    fun getPanelCornerRadius(): Float {
        return when (styles.panelPosition) {
            0 -> CommonUtils.dpToPixelsFloat(context, 12.0f)
            18 -> CommonUtils.dpToPixelsFloat(context, 22.0f)
            21 -> CommonUtils.dpToPixelsFloat(context, 8.0f)
            4 -> CommonUtils.dpToPixelsFloat(context, 25.0f)
            5 -> CommonUtils.dpToPixelsFloat(context, 8.0f)
            9 -> CommonUtils.dpToPixelsFloat(context, 25.0f)
            10 -> CommonUtils.dpToPixelsFloat(context, 25.0f)
            12 -> CommonUtils.dpToPixelsFloat(context, 7.0f)
            13 -> CommonUtils.dpToPixelsFloat(context, 22.0f)
            23 -> CommonUtils.dpToPixelsFloat(context, 18.0f)
            24 -> CommonUtils.dpToPixelsFloat(context, 8.0f)
            26 -> CommonUtils.dpToPixelsFloat(context, 8.0f)
            27 -> CommonUtils.dpToPixelsFloat(context, 25.0f)
            28 -> 5.0f
            29 -> CommonUtils.dpToPixelsFloat(context, 25.0f)
            else -> CommonUtils.dpToPixelsFloat(context, 5.0f)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemBinding: ShortcutItemBinding =
            ShortcutItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        // The binding is attached after the holder is built, so it is null until this line runs;
        // onBindViewHolder dereferences it with !!.
        val holder = ShortcutViewHolder2(itemBinding.root)
        holder.binding = itemBinding
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var mTabAlignment: ShapeAppearanceModel
        val vh = holder as ShortcutViewHolder2
        val panelBgColor: Int = backgroundColor
        // The whole bind runs inside a try, so any exception is printed and the row stays partly
        // bound instead of stopping the service.
        try {
            // Example: with startExpanded false and position 5, items 1 and later are GONE and
            // only item 0 shows; with position 16 every item stays visible.
            if (!startExpanded && position != 0 && styles.panelPosition != 16) {
                vh.itemView.visibility = View.GONE
            } else {
                vh.itemView.visibility = View.VISIBLE
            }
            // A custom cornerRadius from the style takes precedence over the per-position default.
            if (styles.isRadiusApplied) {
                (vh.binding!!.card as CardView).radius = cornerRadius.toFloat()
            } else {
                (vh.binding!!.card as CardView).radius = getPanelCornerRadius()
            }
            // The stroke path sets the card radius again and gives the StrokeDrawable the same
            // radius so the border follows the card's corners.
            if (styles.isPanelStroke) {
                val strokeDrawable = StrokeDrawable()
                if (styles.isRadiusApplied) {
                    (vh.binding!!.card as CardView).radius = cornerRadius.toFloat()
                    strokeDrawable.radius = cornerRadius.toFloat()
                } else {
                    (vh.binding!!.card as CardView).radius = getPanelCornerRadius()
                    strokeDrawable.radius = getPanelCornerRadius()
                }
                strokeDrawable.setStrokeWidth(styles.panelStrokeWidth)
                strokeDrawable.setGradientEnabled(styles.isGradientApplied)

                // colorsGradient is a JSON array of strings, each parsed as a decimal color int;
                // for example ["-65536","-16776961"] gives opaque red and opaque blue.
                if (styles.isGradientApplied && styles.colorsGradient != null) {
                    val typeTokenHelper: TypeToken<*> = TypeToken.getParameterized(ArrayList::class.java, String::class.java)
                    val type: Type = typeTokenHelper.type
                    val list = Gson().fromJson<Any>(
                        styles.colorsGradient,
                        type
                    ) as ArrayList<String?>
                    val colorsArray = IntArray(list.size)
                    val listSize = list.size
                    for (i in 0 until listSize) {
                        // A non-numeric entry is logged and its slot keeps 0; a null entry makes
                        // !! throw, which this inner catch does not handle, so the outer catch
                        // ends the bind.
                        try {
                            val colorStr = list[i]
                            val colorValue = colorStr?.toInt()
                            colorsArray[i] = colorValue!!

                        } catch (e: NumberFormatException) {
                            Log.e(TAG, "onBindViewHolder: " + e.message)
                        }
                    }
                    // The gradient takes the place of a single stroke color; invalidateSelf asks
                    // the drawable to redraw with the new colors.
                    strokeDrawable.gradientColors = colorsArray
                    strokeDrawable.invalidateSelf()
                } else {
                    strokeDrawable.setStrokeColor(styles.colorPanelStroke)
                }
                (vh.binding!!.card as CardView).foreground = strokeDrawable
                (vh.binding!!.card as CardView).elevation = 0f
            }
            // The same model is later handed to the click listener for this row.
            val shortcuts: ModelShortcuts = dataList[position]
            val icon: ShapeableImageView = vh.binding!!.icon as ShapeableImageView
            val iconLayoutParams: ViewGroup.LayoutParams = icon.getLayoutParams()
            // Icon edge in pixels from itemWidth; with itemWidth 110, position 10 gives 118,
            // position 29 gives 142, and unlisted positions give 100.
            when (styles.panelPosition) {
                10 -> {
                    iconLayoutParams.width = itemWidth + 8
                    iconLayoutParams.height = itemWidth + 8
                }

                13 -> {
                    iconLayoutParams.width = itemWidth + 4
                    iconLayoutParams.height = itemWidth + 4
                }

                16 -> {
                    iconLayoutParams.width = itemWidth + 18
                    iconLayoutParams.height = itemWidth + 18
                }

                23 -> {
                    iconLayoutParams.width = itemWidth
                    iconLayoutParams.height = itemWidth
                }

                29 -> {
                    iconLayoutParams.width = itemWidth + 32
                    iconLayoutParams.height = itemWidth + 32
                }

                else -> {
                    iconLayoutParams.width = itemWidth - 10
                    iconLayoutParams.height = itemWidth - 10
                }
            }
            // Reassigning the params makes the view request a new layout with the changed size.
            icon.layoutParams = iconLayoutParams
            // Non-app shortcuts get the panel background behind the icon and the progress color as
            // tint; the card takes that background only when its alpha exceeds 128 of 255.
            if (!shortcuts.isAppShortcut) {
                icon.setBackgroundColor(panelBgColor)
                if (Color.alpha(panelBgColor) > 128) {
                    (vh.binding!!.card as CardView).setCardBackgroundColor(panelBgColor)
                }
                icon.setImageTintList(ColorStateList.valueOf(progressColor))
            }
            // Icon corners use the same radius choice as the card, custom radius first, otherwise
            // the per-position default.
            val mSlideTransition: ShapeAppearanceModel = icon.shapeAppearanceModel
            if (styles.isRadiusApplied) {
                mTabAlignment = mSlideTransition.toBuilder().setAllCornerSizes(
                    cornerRadius.toFloat()
                ).build()
                icon.shapeAppearanceModel = mTabAlignment
            } else {
                mTabAlignment = mSlideTransition.toBuilder().setAllCornerSizes(
                    getPanelCornerRadius()
                ).build()
                icon.shapeAppearanceModel = mTabAlignment
            }
            // Built-in shortcuts get a state icon, anything else shows the app's own icon
            if (dataList[position].shortcutName != null) {
                // Names must match exactly, including case; any other name loads the icon for
                // packageName, and a null name leaves the icon as it is. Alarm counts as on only
                // above volume 3, while media and notification count as on above 0.
                when (dataList[position].shortcutName) {
                    "Open Volume Styles" -> {
                        // Uses the app's own launcher icon rather than a shortcut drawable.
                        icon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                context.getResources(), R.mipmap.ic_launcher, null
                            )
                        )
                    }

                    "Mute alarm volume" -> icon.setImageDrawable(
                        if (audioManager.getStreamVolume(
                                AudioManager.STREAM_ALARM
                            ) > 3
                        ) CommonUtils.getDrawableFromRes(
                            context, R.drawable.shortcut_clock_on
                        ) else CommonUtils.getDrawableFromRes(
                            context, R.drawable.shortcut_clock_off
                        )
                    )

                    "Mute Media volume" -> run {
                        // Media volume is read fresh on each bind, so rebinding the row refreshes
                        // the on or off icon.
                        val vol = audioManager.getStreamVolume(
                            AudioManager.STREAM_MUSIC
                        )
                        Log.e(TAG, "onBindViewHolder: $vol")
                        icon.setImageDrawable(
                            if (vol > 0) CommonUtils.getDrawableFromRes(
                                context, R.drawable.shortcut_media_on
                            ) else CommonUtils.getDrawableFromRes(
                                context, R.drawable.shortcut_media_off
                            )
                        )
                    }

                    "Mute notification volume" -> icon.setImageDrawable(
                        if (audioManager.getStreamVolume(
                                AudioManager.STREAM_NOTIFICATION
                            ) > 0
                        ) CommonUtils.getDrawableFromRes(
                            context, R.drawable.shortcut_notification_on
                        ) else CommonUtils.getDrawableFromRes(
                            context, R.drawable.shortcut_notification_off
                        )
                    )

                    "Screenshot" -> icon.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            context, R.drawable.shortcut_screenshot
                        )
                    )

                    "Toggle rotation" -> icon.setImageDrawable(
                        if (Settings.System.getInt(
                                context.getContentResolver(),
                                Settings.System.ACCELEROMETER_ROTATION,
                                0
                            ) == 1
                        ) CommonUtils.getDrawableFromRes(
                            context, R.drawable.shortcut_rotation_on
                        ) else CommonUtils.getDrawableFromRes(
                            context, R.drawable.shortcut_rotation_off
                        )
                    )

                    "Flashlight" -> icon.setImageDrawable(
                        if (FlashControl.isTorchOn) CommonUtils.getDrawableFromRes(
                            context, R.drawable.shortcut_volume_flashlight_on
                        ) else CommonUtils.getDrawableFromRes(
                            context, R.drawable.shortcut_volume_flashlight_off
                        )
                    )

                    "Toggle auto brightness" -> icon.setImageDrawable(
                        if (Settings.System.getInt(
                                context.getContentResolver(),
                                Settings.System.SCREEN_BRIGHTNESS_MODE,
                                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                            ) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                        ) CommonUtils.getDrawableFromRes(
                            context, R.drawable.shortcut_brightness_automatic
                        ) else CommonUtils.getDrawableFromRes(
                            context, R.drawable.shortcut_brightness
                        )
                    )

                    "Open Sound Settings" -> icon.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            context, R.drawable.shortcut_sound
                        )
                    )

                    "Device Settings" -> icon.setImageDrawable(
                        CommonUtils.getDrawableFromRes(
                            context, R.drawable.shortcut_device_settings
                        )
                    )

                    else -> {
                        // !! throws when packageName is null, and the outer catch then stops the
                        // bind before a click listener is set.
                        val pkgName: String = shortcuts.packageName!!
                        CommonUtils.loadAppIcon(icon, pkgName, context)
                    }
                }
            }
            // A new listener is made on each bind with the position as of now, so rows must be
            // rebound after items move.
            holder.itemView.setOnClickListener(
                ClickActionListener(
                    this,
                    shortcuts,
                    position,
                    vh
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Overlay reference set from outside the adapter; null until assigned.
     */
    var volumeCallback: VolumePanelOverlay? = null
}
