/*
 * Holds the views of the theme chooser in final fields so the screen can use them without repeated
 * lookups. The constructor stores each argument as given, and getRoot returns the outer layout.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.views.checkableRB.GravityImageRadioButton;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.views.checkableRB.GravityRadioGroup;

/**
 * View binding of choose_theme_ac, the light/dark theme chooser. ChooseThemeBindingInitializer
 * (action 0) inflates the layout and looks the views up; the root is passed twice, as the root and
 * as the header layout whose colour the screen resets. backButton is the "next" text under the
 * choices.
 */
public final class ChooseThemeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayoutCompat adContainer;
    public final FrameLayout nativeAdContainer;
    public final FrameLayout fragmentContainerViewTag;
    public final ConstraintLayout contentLayout;
    /**
     * Each of the two GravityImageRadioButton views, from the app's checkableRB package, is paired
     * by name with the TextView of the same mode below.
     */
    public final GravityImageRadioButton darkModeRadio;
    public final GravityImageRadioButton lightModeRadio;
    public final GravityRadioGroup themeRadioGroup;
    /**
     * headerLayout can be the same object as rootView, in which case a change made through one
     * field shows through the other.
     */
    public final ConstraintLayout headerLayout;
    public final TextView darkModeText;
    public final TextView lightModeText;
    /**
     * Held as a TextView, so it accepts a click listener like any view but gets no button styling
     * from its type.
     */
    public final TextView backButton;

    /**
     * The arguments are positional and types repeat: three ConstraintLayout including the root,
     * two FrameLayout, two radio buttons and three TextView. A swapped pair still compiles but
     * binds the wrong view. No argument is null-checked.
     */
    public ChooseThemeBinding(ConstraintLayout rootView, LinearLayoutCompat adContainer, FrameLayout nativeAdContainer,
            FrameLayout fragmentContainerViewTag, ConstraintLayout contentLayout, GravityImageRadioButton darkModeRadio,
            GravityImageRadioButton lightModeRadio, GravityRadioGroup themeRadioGroup, ConstraintLayout headerLayout,
            TextView darkModeText, TextView lightModeText, TextView backButton) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.nativeAdContainer = nativeAdContainer;
        this.fragmentContainerViewTag = fragmentContainerViewTag;
        this.contentLayout = contentLayout;
        this.darkModeRadio = darkModeRadio;
        this.lightModeRadio = lightModeRadio;
        this.themeRadioGroup = themeRadioGroup;
        this.headerLayout = headerLayout;
        this.darkModeText = darkModeText;
        this.lightModeText = lightModeText;
        this.backButton = backButton;
    }

    /**
     * Always returns the rootView passed to the constructor.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
