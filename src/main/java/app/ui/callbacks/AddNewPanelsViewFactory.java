/*
 * Builds objects for AddNewPanelsActivity on demand as a Function0 whose type code chooses the
 * result. Type 0 inflates the panels layout and checks, one view at a time, that each required
 * child exists. It then wraps the kept views in ActivityAddNewPanelsBinding. Any other type
 * returns a new AdManager for the activity. Each invoke call creates a fresh object, so a caller
 * that needs a single instance must keep the first result.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

import app.ads.AdManager;
import databinding.ActivityAddNewPanelsBinding;

import kotlin.jvm.functions.Function0;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AddNewPanelsActivity;

public final class AddNewPanelsViewFactory implements Function0 {
    /**
     * A value of 0 gives the screen binding; every other value gives an AdManager.
     */
    public final int type;
    public final AddNewPanelsActivity activity;

    public AddNewPanelsViewFactory(AddNewPanelsActivity addNewPanelsActivity, int type) {
        this.type = type;
        this.activity = addNewPanelsActivity;
    }

    @Override
    public final Object invoke() {
        Activity addNewPanelsActivity = this.activity;
        switch (this.type) {
            case 0: {
                int defaultPosition = AddNewPanelsActivity.DEFAULT_POSITION;
                // Inflated with a null parent and attachToRoot false, so the returned tree is not
                // attached to any parent yet.
                View inflate = addNewPanelsActivity.getLayoutInflater().inflate(2131558429, null, false);
                // Binds the panels screen, remembering the first view that is missing
                int missingId = 2131361951;
                // missingId is set to each ID before its lookup, so when a check fails the
                // variable already names the absent view. This first ConstraintLayout and the two
                // TextViews further down are only checked for presence; they are not kept in the
                // binding.
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131361951)) != null) {
                    missingId = 2131362243;
                    // Worked case: if this FrameLayout is absent, missingId is already 2131362243
                    // when the check fails. Every enclosing if is then skipped, and the exception
                    // names that resource.
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362243);
                    if (frameLayout != null) {
                        missingId = 2131362326;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, 2131362326);
                        if (shapeableImageView != null) {
                            missingId = 2131362386;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362386);
                            if (recyclerView != null) {
                                missingId = 2131363075;
                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131363075)) != null) {
                                    missingId = 2131363083;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131363083)) != null) {
                                        // The inflated root is cast to ConstraintLayout here. A
                                        // layout with a different root type would fail with
                                        // ClassCastException rather than the missing-view error.
                                        return new ActivityAddNewPanelsBinding((ConstraintLayout) inflate, frameLayout, shapeableImageView, recyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns the ID into its
                // package:type/entry name for the message.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                int defaultPosition = AddNewPanelsActivity.DEFAULT_POSITION;
                // Each call makes a new AdManager bound to this activity; nothing is inflated on
                // this path.
                return new AdManager(addNewPanelsActivity);
            }
        }
    }
}
