/*
 * Supplies one of two objects for the FAQ activity on demand. Kind 0 inflates the FAQ screen
 * layout and returns a FaqsBinding once every required child view is present; any other kind
 * returns a new AdManager for the activity. The binding path throws, naming the missing view, as
 * soon as one lookup fails.
 */
package app.feedback;

import app.ads.AdManager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import databinding.FaqsBinding;

import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBindings;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.feedback.FAQsActivity;

public final class FaqLayoutProvider implements Function0 {
    public final FAQsActivity activity;

    public final int kind;

    public FaqLayoutProvider(FAQsActivity activity, int param) {
        this.kind = param;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        FAQsActivity faQsActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = FAQsActivity.DEFAULT_FLAG;
                // A null parent with attachToRoot false inflates the screen detached. The root is
                // returned inside the binding for the caller to attach.
                View inflate = faQsActivity.getLayoutInflater().inflate(2131558438, (ViewGroup) null, false);
                // i2 is set before each lookup so the error below reports the id that failed.
                int i2 = R.id.Rlt_title_card;
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.Rlt_title_card)) != null) {
                    i2 = R.id.faq_rc_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.faq_rc_view);
                    if (recyclerView != null) {
                        i2 = R.id.frameLayoutBanner;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frameLayoutBanner);
                        if (frameLayout != null) {
                            i2 = R.id.frameLayoutNativeAd;
                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frameLayoutNativeAd);
                            if (frameLayout2 != null) {
                                i2 = R.id.img_back;
                                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.img_back);
                                if (shapeableImageView != null) {
                                    i2 = R.id.text_heading;
                                    // The heading, info and title views are only checked for
                                    // presence. The binding keeps the root, the list, both ad
                                    // frames and the back image.
                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.text_heading)) != null) {
                                        i2 = R.id.tv_info;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_info)) != null) {
                                            i2 = R.id.tv_title;
                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title)) != null) {
                                                return new FaqsBinding((ConstraintLayout) inflate, recyclerView, frameLayout, frameLayout2, shapeableImageView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null, with i2 still holding that view's id.
                String resourceName = inflate.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                int i3 = FAQsActivity.DEFAULT_FLAG;
                // Each call builds a fresh AdManager; nothing here caches it.
                return new AdManager(faQsActivity);
        }
    }
}
