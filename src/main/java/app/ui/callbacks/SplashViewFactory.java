/*
 * Creates one of three objects for the splash activity when invoked, with the choice fixed by the
 * type given at construction. Type 0 inflates the splash layout and builds a SplashBinding from
 * it. Every required child view is looked up in a fixed order, and construction fails with the
 * resource name of the first one that is absent. Type 1 yields a new ad manager, and any other
 * type yields a TaskRunnable created with value 0. Each call to invoke builds a fresh object, so a
 * caller that needs one shared instance must keep the result itself.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.SplashBinding;
import androidx.viewbinding.ViewBindings;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.SplashActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.NormalVerticalSlider;

public final class SplashViewFactory implements kotlin.jvm.functions.Function0 {
    public final SplashActivity activity;
    public final int type; // selects which object invoke() creates

    public SplashViewFactory(SplashActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SplashActivity activity = this.activity;
        // Only 0 and 1 are matched exactly, so a type of 2, -1 or any other value falls through to
        // the default branch.
        switch (type) {
            case 0:
                int i = SplashActivity.DEFAULT_FLAG;
                // Inflating with a null parent and attachToRoot false returns an unattached view
                // tree, so the caller must set it as the content view itself.
                View view = activity.getLayoutInflater().inflate(2131558448, null, false);
                // id of the first required view that could not be found
                int missingId;
                // Each step stores an ID in missingId before looking that view up, so a break
                // leaves missingId set to the first absent view. For example, if the three
                // CardViews exist but 2131362243 does not, the block exits with missingId equal to
                // 2131362243 and no later lookups run.
                lookup:
                {
                    missingId = 2131362069;
                    // The CardViews, ImageViews, most ConstraintLayouts and three TextViews are
                    // only checked for presence; they are not passed to the binding.
                    if ((CardView) ViewBindings.findChildViewById(view, 2131362069) == null) break lookup;
                    missingId = 2131362070;
                    if ((CardView) ViewBindings.findChildViewById(view, 2131362070) == null) break lookup;
                    missingId = 2131362071;
                    if ((CardView) ViewBindings.findChildViewById(view, 2131362071) == null) break lookup;
                    missingId = 2131362243;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362243);
                    if (frameLayout == null) break lookup;
                    missingId = 2131362303;
                    if ((ImageView) ViewBindings.findChildViewById(view, 2131362303) == null) break lookup;
                    missingId = 2131362304;
                    if ((ImageView) ViewBindings.findChildViewById(view, 2131362304) == null) break lookup;
                    missingId = 2131362305;
                    if ((ImageView) ViewBindings.findChildViewById(view, 2131362305) == null) break lookup;
                    missingId = 2131362394;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, 2131362394);
                    if (frameLayout2 == null) break lookup;
                    missingId = 2131362395;
                    FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, 2131362395);
                    if (frameLayout3 == null) break lookup;
                    missingId = 2131362396;
                    FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(view, 2131362396);
                    if (frameLayout4 == null) break lookup;
                    missingId = 2131362435;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362435) == null) break lookup;
                    missingId = 2131362437;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362437) == null) break lookup;
                    missingId = 2131362438;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362438) == null) break lookup;
                    missingId = 2131362439;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362439) == null) break lookup;
                    missingId = 2131362768;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362768);
                    if (progressBar == null) break lookup;
                    missingId = 2131362867;
                    NormalVerticalSlider slider = (NormalVerticalSlider) ViewBindings.findChildViewById(view, 2131362867);
                    if (slider == null) break lookup;
                    missingId = 2131362868;
                    NormalVerticalSlider slider2 = (NormalVerticalSlider) ViewBindings.findChildViewById(view, 2131362868);
                    if (slider2 == null) break lookup;
                    missingId = 2131362869;
                    NormalVerticalSlider slider3 = (NormalVerticalSlider) ViewBindings.findChildViewById(view, 2131362869);
                    if (slider3 == null) break lookup;
                    missingId = 2131362990;
                    if ((TextView) ViewBindings.findChildViewById(view, 2131362990) == null) break lookup;
                    missingId = 2131362996;
                    if ((TextView) ViewBindings.findChildViewById(view, 2131362996) == null) break lookup;
                    missingId = 2131363083;
                    if ((TextView) ViewBindings.findChildViewById(view, 2131363083) == null) break lookup;
                    missingId = 2131363098;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363098);
                    if (textView == null) break lookup;
                    missingId = 2131363145;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363145);
                    if (textView2 == null) break lookup;
                    // The root is cast to ConstraintLayout, so a layout whose root is another type
                    // makes this throw ClassCastException rather than the missing-view error.
                    return new SplashBinding((ConstraintLayout) view, frameLayout, frameLayout2, frameLayout3,
                            frameLayout4, progressBar, slider, slider2, slider3, textView, textView2);
                }
                // This point is reached only through a break. getResourceName throws
                // Resources.NotFoundException if the stored ID is not a known resource.
                String resourceName = view.getResources().getResourceName(missingId);
                // The message ends in the full resource name, in package:type/entry form, which
                // tells the maintainer which view is absent.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                int i2 = SplashActivity.DEFAULT_FLAG;
                return new app.ads.AdManager(activity);
            default:
                int i3 = SplashActivity.DEFAULT_FLAG;
                // The runnable is only constructed here, not run; the caller decides when to
                // execute it.
                return new TaskRunnable(activity, 0);
        }
    }
}
