/*
 * Holds one palette swatch's views; the constructor stores them as given, and getRoot returns the
 * row layout.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.custom.colorpicker.custom.CircleView;

/**
 * View binding of row_color_circle, one swatch of the preset palette (ColorAdapter builds it):
 * the colour circle and the frame shown around the selected swatch.
 */
public final class RowColorCircleBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * A CircleView, so calling setBackgroundColor on it paints only the circle, not the whole
     * cell.
     */
    public final CircleView circleView;
    /**
     * The binding keeps no selection state; a caller shows or hides this frame for each swatch.
     */
    public final FrameLayout selectedFrame;

    public RowColorCircleBinding(ConstraintLayout root, CircleView circleView, FrameLayout selectedFrame) {
        this.root = root;
        this.circleView = circleView;
        this.selectedFrame = selectedFrame;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
