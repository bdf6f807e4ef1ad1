package app.ui.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import kotlin.Unit;
import databinding.AboutAppBinding;
import kotlin.jvm.functions.Function0;
import viewutils.ViewFinder;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AboutAppActivity;

/**
 * Zero-argument callback whose index picks the action. Index 0 builds the About screen binding.
 * Any other index clears isLoaded and returns the unit value.
 */
public final class AboutAppViewFactory implements Function0 {

    public final int index;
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
                // Inflated with no parent and not attached, so the inflated view itself becomes
                // the binding's root.
                View inflate = aboutAppActivity.getLayoutInflater().inflate(2131558428, null, false);
                // i2 always holds the ID being looked up, so the exception names the first view
                // that is missing.
                int i2 = 2131361951;
                // Several views are only checked for presence and not stored in the binding.
                // Removing any of them from the layout still makes inflation fail here.
                if (((ConstraintLayout) ViewFinder.findChildViewById(2131361951, inflate)) != null) {
                    i2 = 2131362045;
                    TextView textView = (TextView) ViewFinder.findChildViewById(2131362045, inflate);
                    if (textView != null) {
                        i2 = 2131362326;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(2131362326, inflate);
                        if (shapeableImageView != null) {
                            i2 = 2131362327;
                            if (((ImageView) ViewFinder.findChildViewById(2131362327, inflate)) != null) {
                                i2 = 2131362331;
                                ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131362331, inflate);
                                if (imageView != null) {
                                    i2 = 2131362332;
                                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(2131362332, inflate);
                                    if (imageView2 != null) {
                                        i2 = 2131362333;
                                        ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(2131362333, inflate);
                                        if (imageView3 != null) {
                                            // The layout's root must be a ConstraintLayout, or
                                            // this cast throws ClassCastException.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                            i2 = 2131362993;
                                            if (((TextView) ViewFinder.findChildViewById(2131362993, inflate)) != null) {
                                                i2 = 2131363002;
                                                if (((TextView) ViewFinder.findChildViewById(2131363002, inflate)) != null) {
                                                    i2 = 2131363004;
                                                    if (((TextView) ViewFinder.findChildViewById(2131363004, inflate)) != null) {
                                                        i2 = 2131363005;
                                                        TextView textView2 = (TextView) ViewFinder.findChildViewById(2131363005, inflate);
                                                        if (textView2 != null) {
                                                            i2 = 2131363007;
                                                            if (((TextView) ViewFinder.findChildViewById(2131363007, inflate)) != null) {
                                                                i2 = 2131363008;
                                                                if (((TextView) ViewFinder.findChildViewById(2131363008, inflate)) != null) {
                                                                    i2 = 2131363009;
                                                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(2131363009, inflate);
                                                                    if (textView3 != null) {
                                                                        // The binding holds only the views needed later:
                                                                        // root, one text view, the shaped image, three icons
                                                                        // and two more text views.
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
                // Reached only when a lookup returned null. The message uses the resource name of
                // the ID left in i2.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            default:
                // Only the isLoaded flag changes here. No view is touched.
                aboutAppActivity.isLoaded = false;
                Unit unit = Unit.INSTANCE;
                return unit;
        }
    }
}
