/*
 * Chooses a drawable for a volume or brightness panel slider from its icon type and label text,
 * and shows it in an image view. For type 13 it also puts a drawable into a layer of the seek
 * bar's thumb. Both update methods read the fields the constructor sets and share one flow,
 * differing only in the resource ids they pick. Only type 13 calls applySeekBarThumb, which
 * resizes the thumb's first layer from currentSize and re-installs the thumb. Each step catches
 * and prints its own exceptions, so a failure leaves the slider partly updated rather than
 * crashing.
 */
package app.volume.panel2

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.Log
import android.widget.ImageView
import android.widget.SeekBar
import app.indexed.CommonUtils
import java.util.ArrayDeque
import java.util.HashMap
import java.util.NavigableMap
import java.util.TreeMap

/**
 * Slider icon helper. R8 had merged a copy of Glide's array pool (its own constructor, fields and
 * methods) into this class; no code of the app built that role, so it is removed.
 */
class PanelIconStateHelper {

    final var context: Context? = null
    // Icon type for the panel slider, or the maximum pool size in bytes for the array pool
    final var iconType: Int = 0
    /**
     * Target of both update methods; when null, the image step is skipped but the thumb step for
     * type 13 still runs.
     */
    final var imageView: ImageView? = null
    /**
     * Only applySeekBarThumb uses it; a null seek bar makes that method log and return before
     * anything changes.
     */
    final var seekBar: SeekBar? = null
    /**
     * Must match one of the eight slider names exactly, case included; any other text yields a
     * null drawable.
     */
    final var label: String? = null

    /**
     * Thumb edge length in pixels before the 15 pixel inset applied in applySeekBarThumb.
     */
    var currentSize: Int = 0

    // Sets up the helper for the icon of a panel slider
    constructor(ctx: Context?, type: Int, imgView: ImageView?, skBar: SeekBar?, curSize: Int, lbl: String?) {
        this.context = ctx
        this.iconType = type
        this.imageView = imgView
        this.seekBar = skBar
        this.currentSize = curSize
        this.label = lbl
    }



    /**
     * Puts the given drawable into the thumb's LayerDrawable at a fixed layer id, then re-applies
     * the thumb. A thumb that is not a LayerDrawable throws ClassCastException, which is printed,
     * and the method returns with the seek bar untouched.
     */
    fun applySeekBarThumb(drawable: Drawable) {
        // The run block returns from the whole method, so a null seek bar means no later step
        // runs.
        var currentSeekBar: SeekBar? = this.seekBar ?: run {
            Log.e("PanelIconStateHelper", "seekBarReactLines is null!")
            return
        }

        val layerDrawable: LayerDrawable?

        try {
            val thumbDrawable = currentSeekBar?.thumb
            layerDrawable = thumbDrawable as LayerDrawable
            // If no layer in the thumb has this id, the call returns false and changes nothing,
            // without throwing.
            layerDrawable.setDrawableByLayerId(2131362295, drawable)
            // Example: currentSize 60 gives 45, so layer 0 becomes 45 by 45 pixels; currentSize 15
            // gives 0.
            val adjustedSize = currentSize - 15
            // Layer 0 is resized by index, independent of which layer the id above replaced.
            layerDrawable.setLayerSize(0, adjustedSize, adjustedSize)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        // ProgressBar's setMaxWidth and setMinHeight exist only from API 29, so older devices skip
        // this sizing step.
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                // Both bounds come from the same dimension, read in pixels and truncated to Int. A
                // null context makes the !! throw; the return then keeps the new layer but skips
                // re-installing the thumb.
                val maxWidth = context?.resources?.getDimension(2131165956)?.toInt()
                currentSeekBar?.maxWidth = maxWidth!!
                val minHeight = context?.resources?.getDimension(2131165956)?.toInt()
                currentSeekBar?.minHeight = minHeight!!
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }
        try {
            currentSeekBar?.scaleY = 1.0f
            currentSeekBar?.splitTrack = false
            // Assigning the thumb again makes the seek bar lay it out anew with the changed layer
            // size.
            currentSeekBar?.thumb = layerDrawable
            // setThumb resets the offset from the thumb's intrinsic width, so the offset must be
            // cleared after it, not before.
            currentSeekBar?.thumbOffset = 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Picks the primary icon: the icon type selects one of two image sets, then the label selects
     * the drawable. For example, type 4 with "Music Volume" uses the first set and type 5 the
     * second. Brightness and Cast Volume resolve to the same id in both sets.
     */
    fun updateIconPrimary() {
        try {
            val drawableToSet: Drawable? = when (this.iconType) {
                0, 1, 4, 6, 9, 10, 15, 16, 21, 22, 23, 24, 26, 27 -> {
                    when (this.label) {
                        "Ring Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231295) }
                        "Brightness" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231307) }
                        "Alarm Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231299) }
                        "Call Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231290) }
                        "Music Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231317) }
                        "Notification Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231293) }
                        "Cast Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231313) }
                        "System Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231297) }
                        else -> null
                    }
                }
                2, 3, 5, 7, 8, 11, 12, 14, 17, 18, 19, 20, 25, 28, 29 -> {
                    when (this.label) {
                        "Ring Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231325) }
                        "Brightness" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231307) }
                        "Alarm Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231301) }
                        "Call Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231309) }
                        "Music Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231350) }
                        "Notification Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231321) }
                        "Cast Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231313) }
                        "System Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231329) }
                        else -> null
                    }
                }
                else -> null
            }
            // Runs for every type. Types outside both lists (13 among them), unknown labels and a
            // null context all pass null, which clears the image view.
            this.imageView?.setImageDrawable(drawableToSet)

            // Only type 13 also puts a label-matched drawable into the thumb.
            if (this.iconType == 13) {
                val progressDrawable: Drawable? = when (this.label) {
                    "Ring Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231326) }
                    "Brightness" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231308) }
                    "Alarm Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231302) }
                    "Call Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231310) }
                    "Music Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231318) }
                    "Notification Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231322) }
                    "Cast Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231314) }
                    "System Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231330) }
                    else -> null
                }
                // With an unknown label or a null context, the !! throws NullPointerException. The
                // outer catch prints it, and the thumb stays as it was, although the image view
                // was already cleared.
                applySeekBarThumb(progressDrawable!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same flow as updateIconPrimary, with a second resource id for each label. Brightness shares
     * one id across both type groups, while Cast Volume uses a different id in each group here.
     */
    fun updateIconSecondary() {
        try {
            val drawableToSet: Drawable? = when (this.iconType) {
                0, 1, 4, 6, 9, 10, 15, 16, 21, 22, 23, 24, 26, 27 -> {
                    when (this.label) {
                        "Ring Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231296) }
                        "Brightness" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231305) }
                        "Alarm Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231289) }
                        "Call Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231291) }
                        "Music Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231319) }
                        "Notification Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231294) }
                        "Cast Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231292) }
                        "System Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231298) }
                        else -> null
                    }
                }
                2, 3, 5, 7, 8, 11, 12, 14, 17, 18, 19, 20, 25, 28, 29 -> {
                    when (this.label) {
                        "Ring Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231327) }
                        "Brightness" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231305) }
                        "Alarm Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231303) }
                        "Call Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231311) }
                        "Music Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231351) }
                        "Notification Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231323) }
                        "Cast Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231315) }
                        "System Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231331) }
                        else -> null
                    }
                }
                else -> null
            }
            // As in the primary method, null clears the image for type 13, for unlisted types and
            // for unknown labels.
            this.imageView?.setImageDrawable(drawableToSet)

            if (this.iconType == 13) {
                val progressDrawable: Drawable? = when (this.label) {
                    "Ring Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231328) }
                    "Brightness" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231306) }
                    "Alarm Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231304) }
                    "Call Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231312) }
                    "Music Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231320) }
                    "Notification Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231324) }
                    "Cast Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231316) }
                    "System Volume" -> context?.let { CommonUtils.getDrawableFromRes(it, 2131231332) }
                    else -> null
                }
                // Fails the same way as the primary method when no label matches: the exception is
                // printed and the thumb is left unchanged.
                applySeekBarThumb(progressDrawable!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
