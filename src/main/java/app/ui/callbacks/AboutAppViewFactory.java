/*
 * Builds view bindings for the about screen and flips that screen's loaded flag, choosing the job
 * by an index fixed at construction. Index 0 inflates the about layout and checks every required
 * child view by resource ID before it wraps the root and seven views in an AboutAppBinding. If any
 * child is missing it throws a NullPointerException that names the missing ID. Any other index
 * clears AboutAppActivity.isLoaded and returns Unit.INSTANCE. Nothing is cached, so each invoke on
 * index 0 inflates a fresh view tree.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import kotlin.Unit;
import databinding.AboutAppBinding;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AboutAppActivity;

public final class AboutAppViewFactory implements Function0 {

    /**
     * Picks the branch in invoke: 0 builds the binding and every other value, negatives included,
     * takes the default branch.
     */
    public final int index;
    /**
     * Activity whose layout inflater builds the views and whose isLoaded field the default branch
     * writes.
     */
    public final AboutAppActivity activity;

    public AboutAppViewFactory(AboutAppActivity aboutAppActivity, int i) {
        index = i;
        activity = aboutAppActivity;
    }

    @Override
    public final Object invoke() {
        AboutAppActivity aboutAppActivity = this.activity;
        switch (index) {
            case 0:
                int i = AboutAppActivity.DEFAULT_FLAG;
                // A null parent with attachToRoot false returns the inflated tree unattached, so
                // the caller decides where the root view goes.
                View inflate = aboutAppActivity.getLayoutInflater().inflate(2131558428, null, false);
                // i2 always holds the ID being checked, so the exception below can name exactly
                // the view that was not found.
                int i2 = 2131361951;
                // Some views, like this one, are only checked for presence and are not passed to
                // the binding; the layout must still contain them or inflation fails.
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131361951)) != null) {
                    i2 = 2131362045;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362045);
                    if (textView != null) {
                        i2 = 2131362326;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, 2131362326);
                        if (shapeableImageView != null) {
                            i2 = 2131362327;
                            if (((ImageView) ViewBindings.findChildViewById(inflate, 2131362327)) != null) {
                                i2 = 2131362331;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362331);
                                if (imageView != null) {
                                    i2 = 2131362332;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362332);
                                    if (imageView2 != null) {
                                        i2 = 2131362333;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362333);
                                        if (imageView3 != null) {
                                            // The root of the inflated layout must itself be a
                                            // ConstraintLayout, otherwise this cast throws
                                            // ClassCastException before any later check runs.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                            i2 = 2131362993;
                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131362993)) != null) {
                                                i2 = 2131363002;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131363002)) != null) {
                                                    i2 = 2131363004;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131363004)) != null) {
                                                        i2 = 2131363005;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363005);
                                                        if (textView2 != null) {
                                                            i2 = 2131363007;
                                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131363007)) != null) {
                                                                i2 = 2131363008;
                                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131363008)) != null) {
                                                                    i2 = 2131363009;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131363009);
                                                                    if (textView3 != null) {
                                                                        // Reached only when all twelve lookups succeeded;
                                                                        // the binding keeps the root plus the eight views
                                                                        // captured in locals along the way.
                                                                        return new AboutAppBinding(constraintLayout, textView, shapeableImageView, imageView, imageView2, imageView3, textView2, textView3);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if the view with ID 2131362045 is absent, i2 still holds 2131362045
                // and the message ends with that ID's full resource name from getResourceName.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            default:
                // Every non-zero index lands here, so the only side effect is clearing the
                // activity's isLoaded flag.
                aboutAppActivity.isLoaded = false;
                Unit unit = Unit.INSTANCE;
                return unit;
        }
    }
}
