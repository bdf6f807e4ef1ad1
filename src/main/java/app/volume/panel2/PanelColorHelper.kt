/*
 * Picks icon and thumb tints from one level and two colours, chosen per panel position in a single
 * applyColors pass. Nothing is kept between calls: each call reads the fields and writes the
 * views' tint lists, skipping any view that is null.
 */
package app.volume.panel2

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.content.ContextCompat
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R

/**
 * Tints a panel row's icon and thumb image for a level, the way each panel position shows it. A
 * level below 15 counts as the quiet state. Positions 26 and 28 swap the progress and background
 * colours between the icon's fill and its image; positions 10 and 29 keep their tints.
 */
class PanelColorHelper(
    val context: Context,
    val stylePosition: Int,
    val iconView: ImageView?,
    val thumbImage: ImageView?,
    val level: Int,
    val progressColor: Int,
    val backgroundColor: Int
) {

    fun applyColors() {
        // Example: level 14 is quiet and 15 is not. The threshold is fixed and does not depend on
        // any slider maximum.
        val isQuiet = level < 15
        try {
            when (stylePosition) {
                // Here the thumb always takes the background colour, whatever the level.
                26, 28 -> {
                    if (isQuiet) {
                        iconView?.backgroundTintList = ColorStateList.valueOf(progressColor)
                        iconView?.imageTintList = ColorStateList.valueOf(backgroundColor)
                    } else {
                        iconView?.backgroundTintList = ColorStateList.valueOf(backgroundColor)
                        iconView?.imageTintList = ColorStateList.valueOf(progressColor)
                    }
                    thumbImage?.imageTintList = ColorStateList.valueOf(backgroundColor)
                }

                // These positions colour only the icon's glyph: the progress colour when quiet and
                // the background colour otherwise, the reverse of what 26 and 28 give their glyph.
                0, 2, 3, 4, 9, 18, 21, 23, 24 -> {
                    if (isQuiet) {
                        iconView?.imageTintList = ColorStateList.valueOf(progressColor)
                    } else {
                        iconView?.imageTintList = ColorStateList.valueOf(backgroundColor)
                    }
                    // Positions 4 and 23 always show the thumb in grey.
                    if (stylePosition == 4 || stylePosition == 23) {
                        thumbImage?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.Grey))
                    } else {
                        thumbImage?.imageTintList = ColorStateList.valueOf(backgroundColor)
                        thumbImage?.backgroundTintList = ColorStateList.valueOf(progressColor)
                    }
                }

                10, 29 -> {
                    // these positions keep their current tints
                }

                else -> {
                    // Any position not listed gets the progress colour on both views at every
                    // level, so isQuiet has no effect here.
                    iconView?.imageTintList = ColorStateList.valueOf(progressColor)
                    thumbImage?.imageTintList = ColorStateList.valueOf(progressColor)
                }
            }
        } catch (e: Exception) {
            // A throw partway leaves the tints already set in place, since each assignment applies
            // at once.
            e.printStackTrace()
        }
    }
}
