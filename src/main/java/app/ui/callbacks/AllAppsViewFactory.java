/*
 * Builds one of two objects for the all-apps screen, chosen by kind. Kind 0 inflates the screen
 * layout, checks that each required child view exists, and wraps the found views in an
 * AllAppsBinding. Any other kind returns a new AdManager for the activity.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import app.ads.AdManager;
import databinding.AllAppsBinding;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AllAppsActivity;

public final class AllAppsViewFactory implements Function0 {
    public final AllAppsActivity activity;
    public final int kind;

    public AllAppsViewFactory(AllAppsActivity allAppsActivity, int kind) {
        this.kind = kind;
        this.activity = allAppsActivity;
    }

    @Override
    public final Object invoke() {
        int defaultFlag = AllAppsActivity.DEFAULT_FLAG;
        AllAppsActivity allAppsActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The layout is inflated with no parent and is not attached, so the caller must
                // set the binding's root as the content view itself.
                View inflate = allAppsActivity.getLayoutInflater().inflate(2131558431, null, false);
                // missingId is set to each ID just before that ID is looked up. If a lookup
                // returns null, the exception below names the first child that is absent.
                int missingId = 2131361951;
                // Some children, such as this layout and the two text views, are checked for
                // presence only and are not passed to AllAppsBinding.
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131361951)) != null) {
                    missingId = 2131362243;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362243);
                    if (frameLayout != null) {
                        missingId = 2131362326;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, 2131362326);
                        if (shapeableImageView != null) {
                            missingId = 2131362813;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362813);
                            if (recyclerView != null) {
                                missingId = 2131362993;
                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131362993)) != null) {
                                    missingId = 2131363083;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131363083)) != null) {
                                        return new AllAppsBinding((ConstraintLayout) inflate, frameLayout, shapeableImageView, recyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
                // This line is reached only when one of the nested lookups returned null. The
                // message uses the resource name of missingId, not its number.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            default:
                return new AdManager(allAppsActivity);
        }
    }
}
