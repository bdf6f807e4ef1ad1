/*
 * Runs one home-screen action or builds one home-screen dependency, chosen by an index fixed at
 * construction. Indices 0 to 4 raise HomeActivity.isLocked and start another screen, which
 * HomeItemSelectHandler uses for its five menu labels. Index 5 inflates the home layout into a
 * HomeBinding, and throws if any required child view is missing. Indices 6 and 7 return a new
 * AdManager and the ConnectivityManager service, and every other index returns a
 * ServiceProviderFactory. Navigation branches return Unit, while the rest return the object they
 * build.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import app.ads.AdManager;
import kotlin.Unit;
import databinding.HomeBinding;
import kotlin.jvm.functions.Function0;
import includes.IncludedBinding;
import providers.ServiceProviderFactory;
import com.google.gson.Gson;
import androidx.viewbinding.ViewBindings;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AddNewPanelsActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.HomeActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.newHome.NewHomePagerActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.AppSettingsActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.PreferencesSettingsActivity;

public final class HomeMenuAction implements Function0 {

    /**
     * Chooses the branch in invoke; every value above 7, and any negative value, falls to the
     * default ServiceProviderFactory branch.
     */
    public final int index;
    /**
     * Activity used to start screens, inflate layouts, look up system services and construct the
     * returned helpers.
     */
    public final HomeActivity activity;

    public HomeMenuAction(HomeActivity homeActivity, int i) {
        index = i;
        activity = homeActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                int i = HomeActivity.DEFAULT_FLAG;
                HomeActivity homeActivity = this.activity;
                // Each navigation branch sets isLocked before startActivity, so the flag is raised
                // even when the next screen is already launching.
                homeActivity.isLocked = true;
                homeActivity.startActivity(new Intent(homeActivity, NewHomePagerActivity.class));
                return unit;
            case 1:
                int i2 = HomeActivity.DEFAULT_FLAG;
                HomeActivity homeActivity2 = this.activity;
                homeActivity2.isLocked = true;
                // A fixed style description, named "iOS" with layout 2131558746 and position 0, is
                // serialized with Gson so it can travel as a String extra.
                String stylesJson =
                        new Gson()
                                .toJson(
                                        new ModelStyles(
                                                "iOS",
                                                2131558746,
                                                0,
                                                false,
                                                false,
                                                false,
                                                homeActivity2));
                // The receiving screen gets the JSON under "StylesModel" and the matching index 0
                // under "position"; both key names must match what it reads.
                homeActivity2.startActivity(
                        new Intent(
                                        homeActivity2,
                                        CustomizeStylesActivity.class)
                                .putExtra("StylesModel", stylesJson)
                                .putExtra("position", 0));
                return unit;
            case 2:
                int i3 = HomeActivity.DEFAULT_FLAG;
                HomeActivity homeActivity3 = this.activity;
                homeActivity3.isLocked = true;
                homeActivity3.startActivity(new Intent(homeActivity3, AddNewPanelsActivity.class));
                return unit;
            case 3:
                int i4 = HomeActivity.DEFAULT_FLAG;
                HomeActivity homeActivity4 = this.activity;
                homeActivity4.isLocked = true;
                homeActivity4.startActivity(
                        new Intent(homeActivity4, PreferencesSettingsActivity.class));
                return unit;
            case 4:
                int i5 = HomeActivity.DEFAULT_FLAG;
                HomeActivity homeActivity5 = this.activity;
                homeActivity5.isLocked = true;
                homeActivity5.startActivity(new Intent(homeActivity5, AppSettingsActivity.class));
                return unit;
            case 5:
                int i6 = HomeActivity.DEFAULT_FLAG;
                // A null parent with attachToRoot false returns the home layout unattached, ready
                // to serve as the activity's content.
                View inflate = this.activity.getLayoutInflater().inflate(2131558440, null, false);
                // i7 tracks the ID under test, so the exception names the first missing view.
                int i7 = 2131361805;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131361805);
                if (constraintLayout != null) {
                    i7 = 2131361892;
                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131361892)) != null) {
                        i7 = 2131362243;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362243);
                        if (frameLayout != null) {
                            i7 = 2131362278;
                            // This layout and the text views at 2131361892, 2131362993 and
                            // 2131363083 are only required to exist; they are not kept in the
                            // binding.
                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362278)) != null) {
                                i7 = 2131362286;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362286);
                                if (recyclerView != null) {
                                    i7 = 2131362779;
                                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, 2131362779);
                                    if (shapeableImageView != null) {
                                        i7 = 2131362789;
                                        ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(inflate, 2131362789);
                                        if (shapeableImageView2 != null) {
                                            i7 = 2131362787;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362787);
                                            if (textView != null) {
                                                // The inflated root must be a ConstraintLayout,
                                                // otherwise this cast throws ClassCastException.
                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                                i7 = 2131362897;
                                                View sidebarView = ViewBindings.findChildViewById(inflate, 2131362897);
                                                if (sidebarView != null) {
                                                    // The sidebar is an included layout, so its children
                                                    // are bound by IncludedBinding.bind on the included
                                                    // root rather than looked up here.
                                                    IncludedBinding sidebarBinding = IncludedBinding.bind(sidebarView);
                                                    i7 = 2131362993;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131362993)) != null) {
                                                        i7 = 2131363083;
                                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131363083)) != null) {
                                                            // Reached only after all eleven lookups succeed,
                                                            // with the root first and the sidebar binding last,
                                                            // as the HomeBinding constructor takes them.
                                                            return new HomeBinding(constraintLayout2, constraintLayout, frameLayout, recyclerView, shapeableImageView, shapeableImageView2, textView, sidebarBinding);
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
                // For example, if the RecyclerView at 2131362286 is absent, i7 is 2131362286 and
                // the message carries that ID's resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i7)));
            case 6:
                int i8 = HomeActivity.DEFAULT_FLAG;
                // Returns a new AdManager on every call; this branch does not cache it.
                return new AdManager(this.activity);
            case 7:
                int i9 = HomeActivity.DEFAULT_FLAG;
                // Looks up the service by class, which avoids a string-name lookup and a separate
                // cast.
                return (ConnectivityManager) this.activity.getSystemService(ConnectivityManager.class);
            default:
                int i10 = HomeActivity.DEFAULT_FLAG;
                // Catch-all branch, passing 1 as the second constructor argument.
                return new ServiceProviderFactory(this.activity, 1);
        }
    }
}
