/*
 * Reuses all of LinesSlider's drawing, touch and animation code and changes only the four hooks it
 * calls. With a 0.2 gap share and full-height bars, a content height of 300 with 15 lines gives
 * 20-pixel slots, 16-pixel bars and 4-pixel corners.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders;

import android.content.Context;
import android.util.AttributeSet;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.linesPanel.LinesSlider;

/**
 * Upright panel drawn as numOfLines equal rectangles stacked with small gaps (panel style 28): a
 * LinesSlider whose bars all take the whole slot less the gap, with slightly rounded corners.
 * The level runs from 0 at the bottom to max at the top; the rectangles up to the level take
 * selectedColorLines and the rest unselectedColorLines. Only a drag reports a level to the
 * listener; levels set in code do not.
 */
public final class LinesRectPanel extends LinesSlider {

    public LinesRectPanel(Context context) {
        super(context);
    }

    public LinesRectPanel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** SliderAnimatorListener kind 4 sets the volume on each frame of the move to the initial level. */
    @Override
    protected int animatorKind() {
        return 4;
    }

    @Override
    protected float gapShare() {
        // Smaller than the base share of 0.25, so the rectangles sit closer together.
        return 0.2f;
    }

    @Override
    protected float barHeight(float room, int index, int count) {
        // Ignores index and count, so every bar gets the same height.
        return room;
    }

    @Override
    protected float barCorner(float room, float height) {
        // A quarter of the room, so a room of 16 gives a 4-pixel radius.
        return room / 4f;
    }
}
