package app.ui.callbacks;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import app.ads.AdManager;
import databinding.ActivityAddNewPanelsBinding;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AddNewPanelsActivity;

/**
 * Supplies either the bound panels screen (type 0) or a new AdManager (any other type) for
 * AddNewPanelsActivity.
 */
public final class AddNewPanelsViewFactory implements H5.a_2 {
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
                View inflate = addNewPanelsActivity.getLayoutInflater().inflate(2131558429, null, false);
                // Binds the panels screen, remembering the first view that is missing
                int missingId = 2131361951;
                if (((ConstraintLayout) t6.l_2.S(2131361951, inflate)) != null) {
                    missingId = 2131362243;
                    FrameLayout frameLayout = (FrameLayout) t6.l_2.S(2131362243, inflate);
                    if (frameLayout != null) {
                        missingId = 2131362326;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) t6.l_2.S(2131362326, inflate);
                        if (shapeableImageView != null) {
                            missingId = 2131362386;
                            RecyclerView recyclerView = (RecyclerView) t6.l_2.S(2131362386, inflate);
                            if (recyclerView != null) {
                                missingId = 2131363075;
                                // This view and the next are only checked for presence and never
                                // stored. Removing either from the layout still makes binding
                                // throw.
                                if (((TextView) t6.l_2.S(2131363075, inflate)) != null) {
                                    missingId = 2131363083;
                                    if (((TextView) t6.l_2.S(2131363083, inflate)) != null) {
                                        // A root that is not a ConstraintLayout fails here with a
                                        // ClassCastException, after all the checks have passed.
                                        return new ActivityAddNewPanelsBinding((ConstraintLayout) inflate, frameLayout, shapeableImageView, recyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                int defaultPosition = AddNewPanelsActivity.DEFAULT_POSITION;
                // Every call returns a new AdManager, with no instance shared between calls.
                return new AdManager(addNewPanelsActivity);
            }
        }
    }
}
