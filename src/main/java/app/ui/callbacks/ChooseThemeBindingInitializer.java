/*
 * Builds objects on demand for the theme-choice screen, choosing what to build from the action
 * code set at construction. Action 0 inflates the choose_theme_ac layout, looks up every required
 * child view, and wraps them in a ChooseThemeBinding. Any other code returns a new AdManager for
 * the activity. The binding path checks views one at a time and keeps the id being checked in a
 * local. A lookup that returns null therefore falls through every nested block to one shared throw
 * that names that id.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.AdManager;
import bindings.ChooseThemeBinding;
import kotlin.jvm.functions.Function0;
import includes.IncludedBinding;
import androidx.viewbinding.ViewBindings;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.ChooseThemeActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.views.checkableRB.GravityImageRadioButton;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.views.checkableRB.GravityRadioGroup;

public final class ChooseThemeBindingInitializer implements Function0 {
    /**
     * Selects the branch in invoke: 0 builds the view binding, and every other value builds the ad
     * manager.
     */
    public final int action;
    public final ChooseThemeActivity activity;

    public ChooseThemeBindingInitializer(ChooseThemeActivity chooseThemeActivity, int i2) {
        this.action = i2;
        this.activity = chooseThemeActivity;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        switch (action) {
            case 0:
                int i2 = ChooseThemeActivity.DEFAULT_VALUE;
                // No parent is passed and attachToRoot is false, so the inflated root comes back
                // detached; the returned binding holds it as its root view.
                View inflate = activity.getLayoutInflater().inflate(R.layout.choose_theme_ac, null, false);
                // i always holds the id being looked up, so the error after the nested blocks
                // names exactly the missing view; for example, R.id.rbLight if the dark button was
                // found but the light one was not.
                int i = R.id.ad_container;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.ad_container);
                if (linearLayoutCompat != null) {
                    i = R.id.fragment_container1;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fragment_container1);
                    if (frameLayout != null) {
                        i = R.id.fragment_container_view_tag;
                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fragment_container_view_tag);
                        if (frameLayout2 != null) {
                            i = R.id.layoutChooseScreen;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layoutChooseScreen);
                            if (constraintLayout != null) {
                                i = R.id.rbDark;
                                GravityImageRadioButton gravityImageRadioButton = (GravityImageRadioButton) ViewBindings.findChildViewById(inflate, R.id.rbDark);
                                if (gravityImageRadioButton != null) {
                                    i = R.id.rbLight;
                                    GravityImageRadioButton gravityImageRadioButton2 = (GravityImageRadioButton) ViewBindings.findChildViewById(inflate, R.id.rbLight);
                                    if (gravityImageRadioButton2 != null) {
                                        i = R.id.rgThemeBgs;
                                        GravityRadioGroup gravityRadioGroup = (GravityRadioGroup) ViewBindings.findChildViewById(inflate, R.id.rgThemeBgs);
                                        if (gravityRadioGroup != null) {
                                            // The root is cast to ConstraintLayout and passed
                                            // twice to the binding constructor, once as the root
                                            // and once as a named view, so a layout whose root is
                                            // another type makes this cast throw
                                            // ClassCastException.
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                            i = R.id.toolbar;
                                            View toolbarView = ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                            if (toolbarView != null) {
                                                // The toolbar include is checked by binding it, but
                                                // the returned binding is not kept.
                                                IncludedBinding.bind(toolbarView);
                                                i = R.id.tvDarkTitle;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDarkTitle);
                                                if (textView != null) {
                                                    i = R.id.tvLightTitle;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvLightTitle);
                                                    if (textView2 != null) {
                                                        i = R.id.tvNextBtn;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNextBtn);
                                                        if (textView3 != null) {
                                                            i = R.id.tvToolbarTitle;
                                                            // The toolbar title must exist, yet it is not passed
                                                            // to ChooseThemeBinding.
                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvToolbarTitle)) != null) {
                                                                return new ChooseThemeBinding(constraintLayout2, linearLayoutCompat, frameLayout, frameLayout2, constraintLayout, gravityImageRadioButton, gravityImageRadioButton2, gravityRadioGroup, constraintLayout2, textView, textView2, textView3);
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
                // Reached only when some lookup returned null; getResourceName turns the id into
                // its full package:type/name form for the message.
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                int i3 = ChooseThemeActivity.DEFAULT_VALUE;
                // Every action other than 0 lands here, and each call builds a fresh AdManager
                // rather than reusing one.
                return new AdManager(activity);
        }
    }
}
