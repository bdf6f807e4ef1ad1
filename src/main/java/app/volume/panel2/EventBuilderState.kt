/*
 * Sets the wave panel's icon for its two level states by handing the view and label to a
 * PanelIconStateHelper fixed at position 24.
 */
package app.volume.panel2

import android.content.Context
import android.widget.ImageView

/**
 * Icon helper for the wave panel (style 24), which has no SeekBar to pass to
 * PanelIconStateHelper. Kind 0 is the panel icon: the primary icon is the state at level 0 and the
 * secondary one the state above it, from the same icon set as the other styles of position 24.
 */
class EventBuilderState(
    val kind: Int,
    val context: Context?,
    val imageView: ImageView?,
    val label: String?
) {

    /**
     * Each call builds a fresh helper from the current fields, so nothing carries over between the
     * primary and secondary updates.
     */
    fun updateIconPrimary() {
        PanelIconStateHelper(context, WAVE_POSITION, imageView, null, 0, label).updateIconPrimary()
    }

    fun updateIconSecondary() {
        PanelIconStateHelper(context, WAVE_POSITION, imageView, null, 0, label).updateIconSecondary()
    }

    companion object {
        // The panel position whose rows use the wave slider
        const val WAVE_POSITION = 24
    }
}
