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
import viewutils.ViewFinder;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.ChooseThemeActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.views.checkableRB.GravityImageRadioButton;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.views.checkableRB.GravityRadioGroup;

/**
 * action 0 inflates and binds the theme-choice layout. Any other value creates a new AdManager for
 * the activity on each call.
 */
public final class ChooseThemeBindingInitializer implements Function0 {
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
                // The view is inflated with no parent and not attached. The caller must set the
                // returned root as content.
                View inflate = activity.getLayoutInflater().inflate(R.layout.choose_theme_ac, null, false);
                // i always holds the ID currently being looked up. When a lookup returns null, the
                // exception below names exactly that view.
                int i = R.id.ad_container;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findChildById(R.id.ad_container, inflate);
                if (linearLayoutCompat != null) {
                    i = R.id.fragment_container1;
                    FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildById(R.id.fragment_container1, inflate);
                    if (frameLayout != null) {
                        i = R.id.fragment_container_view_tag;
                        FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findChildById(R.id.fragment_container_view_tag, inflate);
                        if (frameLayout2 != null) {
                            i = R.id.layoutChooseScreen;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildById(R.id.layoutChooseScreen, inflate);
                            if (constraintLayout != null) {
                                i = R.id.rbDark;
                                GravityImageRadioButton gravityImageRadioButton = (GravityImageRadioButton) ViewFinder.findChildById(R.id.rbDark, inflate);
                                if (gravityImageRadioButton != null) {
                                    i = R.id.rbLight;
                                    GravityImageRadioButton gravityImageRadioButton2 = (GravityImageRadioButton) ViewFinder.findChildById(R.id.rbLight, inflate);
                                    if (gravityImageRadioButton2 != null) {
                                        i = R.id.rgThemeBgs;
                                        GravityRadioGroup gravityRadioGroup = (GravityRadioGroup) ViewFinder.findChildById(R.id.rgThemeBgs, inflate);
                                        if (gravityRadioGroup != null) {
                                            // The root is cast to ConstraintLayout with no check.
                                            // It is passed twice to the binding, once as the root
                                            // and once as a layout field.
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                            i = R.id.toolbar;
                                            View toolbarView = ViewFinder.findChildById(R.id.toolbar, inflate);
                                            if (toolbarView != null) {
                                                // The toolbar is only checked and bound here. Its
                                                // binding is not kept in ChooseThemeBinding.
                                                IncludedBinding.bind(toolbarView);
                                                i = R.id.tvDarkTitle;
                                                TextView textView = (TextView) ViewFinder.findChildById(R.id.tvDarkTitle, inflate);
                                                if (textView != null) {
                                                    i = R.id.tvLightTitle;
                                                    TextView textView2 = (TextView) ViewFinder.findChildById(R.id.tvLightTitle, inflate);
                                                    if (textView2 != null) {
                                                        i = R.id.tvNextBtn;
                                                        TextView textView3 = (TextView) ViewFinder.findChildById(R.id.tvNextBtn, inflate);
                                                        if (textView3 != null) {
                                                            i = R.id.tvToolbarTitle;
                                                            // tvToolbarTitle must exist, but it is not stored in
                                                            // the binding.
                                                            if (((TextView) ViewFinder.findChildById(R.id.tvToolbarTitle, inflate)) != null) {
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
                // Reached only when a required child is missing. getResourceName turns the failed
                // ID into a readable name for the message.
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                int i3 = ChooseThemeActivity.DEFAULT_VALUE;
                return new AdManager(activity);
        }
    }
}
