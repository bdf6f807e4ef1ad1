/*
 * Holds the splash screen's views in final fields; the constructor stores each argument as given,
 * and getRoot returns the outer layout. The three bars come as parallel pairs (bgFirst with
 * sliderFirst, and so on), so code that animates them can treat all three alike.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.NormalVerticalSlider;

/**
 * View binding of activity_splash. SplashViewFactory (type 0) inflates the layout and looks the
 * views up: three animated bars (a background frame and a slider each), the progress bar with its
 * percent text, and the loading layout that is hidden once the shortcuts are set up.
 */
public final class SplashBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout loadingLayout;
    public final FrameLayout bgFirst;
    public final FrameLayout bgSecond;
    public final FrameLayout bgThird;
    public final ProgressBar progressBar;
    /**
     * The binding sets nothing on these sliders; their values and animation come from the owner.
     */
    public final NormalVerticalSlider sliderFirst;
    public final NormalVerticalSlider sliderSecond;
    public final NormalVerticalSlider sliderThird;
    /**
     * progressText is separate from progressBar, so a caller that updates the bar must also update
     * the text to keep the two in step.
     */
    public final TextView progressText;
    public final TextView loadingView;

    /**
     * Eleven positional arguments, with four FrameLayout, three sliders and two TextView among
     * them. A swapped pair of the same type still compiles but binds the wrong view.
     */
    public SplashBinding(ConstraintLayout root, FrameLayout loadingLayout, FrameLayout bgFirst, FrameLayout bgSecond,
            FrameLayout bgThird, ProgressBar progressBar, NormalVerticalSlider sliderFirst,
            NormalVerticalSlider sliderSecond, NormalVerticalSlider sliderThird, TextView progressText,
            TextView loadingView) {
        this.root = root;
        this.loadingLayout = loadingLayout;
        this.bgFirst = bgFirst;
        this.bgSecond = bgSecond;
        this.bgThird = bgThird;
        this.progressBar = progressBar;
        this.sliderFirst = sliderFirst;
        this.sliderSecond = sliderSecond;
        this.sliderThird = sliderThird;
        this.progressText = progressText;
        this.loadingView = loadingView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
