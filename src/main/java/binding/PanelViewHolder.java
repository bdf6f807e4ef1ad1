/*
 * Groups the views of the panel preferences screen into one immutable holder. The constructor
 * takes every view in a fixed order and stores each in a final field, and getRoot returns the
 * coordinator layout. Nothing here reads or changes a view: listeners and values are applied by
 * whoever holds the binding. Because the fields are final, the set of views cannot be swapped
 * later; only the views' own state can change.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * View binding of activity_preferences_settings, the panel preferences screen. SettingsBindingFactory
 * kind 0 inflates the layout and looks the views up. includeBrightnessSwitch is the open-animation
 * switch, animationTypeLayout opens the animation-type sheet and resetSettingsLayout the reset
 * dialog.
 */
public final class PanelViewHolder implements ViewBinding {
    /**
     * The outermost view and the one getRoot returns, so this is the view to attach or set as
     * content.
     */
    public final CoordinatorLayout rootView;
    public final ImageView firstOptionButton;
    public final ImageView secondOptionButton;
    public final FrameLayout prefsFrameLayout;
    public final FrameLayout nativeAdContainer;
    public final ShapeableImageView backButton;
    public final ConstraintLayout accessibilityOptionsLayout;
    public final ConstraintLayout highlightTargetLayout;
    public final ConstraintLayout startExpandedLayout;
    /**
     * Nothing here links the two handle-side radio buttons, so keeping them mutually exclusive is
     * up to the code that sets their checked state.
     */
    public final RadioButton leftHandleRadio;
    public final RadioButton rightHandleRadio;
    public final NestedScrollView scrollView;
    /**
     * Both seek bars take their ranges from the layout, and their listeners from the owner, never
     * from this class.
     */
    public final AppCompatSeekBar singleUiPositionSeekBar;
    public final AppCompatSeekBar triggerWidthSeekBar;
    /**
     * A PowerSpinnerView dropdown from the skydoves library; this binding sets none of its items.
     */
    public final PowerSpinnerView visibilityTimeSpinner;
    /**
     * Eight separate SwitchCompat views; toggling one never affects another through this class.
     */
    public final SwitchCompat dimBehindSwitch;
    public final SwitchCompat firstPressSwitch;
    public final SwitchCompat includeBrightnessSwitch;
    public final SwitchCompat openOnSwipeSwitch;
    public final SwitchCompat playSoundSwitch;
    public final SwitchCompat showTriggerSwitch;
    public final SwitchCompat startExpandedSwitch;
    public final SwitchCompat vibrateOnMaxSwitch;
    public final TextView triggerWidthText;
    public final ConstraintLayout triggerSettingsLayout;
    public final ConstraintLayout animationTypeLayout;
    public final TextView valueLabelText;
    public final ConstraintLayout resetSettingsLayout;
    /**
     * The dividers are held as plain View, so only View methods such as setVisibility are
     * available on them without a cast.
     */
    public final View prefsDivider1;
    public final View prefsDivider2;
    public final View prefsDivider3;
    public final View prefsDivider4;
    public final View startExpandedDivider;

    /**
     * The arguments are positional and many share a type, for example eight SwitchCompat, six
     * ConstraintLayout and five plain View. Swapping two of the same type still compiles but binds
     * the wrong view, so this order must match the caller's. No argument is checked for null.
     */
    public PanelViewHolder(CoordinatorLayout rootView, ImageView firstOptionButton, ImageView secondOptionButton, FrameLayout prefsFrameLayout, FrameLayout nativeAdContainer, ShapeableImageView backButton, ConstraintLayout accessibilityOptionsLayout, ConstraintLayout highlightTargetLayout, ConstraintLayout startExpandedLayout, RadioButton leftHandleRadio, RadioButton rightHandleRadio, NestedScrollView scrollView, AppCompatSeekBar singleUiPositionSeekBar, AppCompatSeekBar triggerWidthSeekBar, PowerSpinnerView visibilityTimeSpinner, SwitchCompat dimBehindSwitch, SwitchCompat firstPressSwitch, SwitchCompat includeBrightnessSwitch, SwitchCompat openOnSwipeSwitch, SwitchCompat playSoundSwitch, SwitchCompat showTriggerSwitch, SwitchCompat startExpandedSwitch, SwitchCompat vibrateOnMaxSwitch, TextView triggerWidthText, ConstraintLayout triggerSettingsLayout, ConstraintLayout animationTypeLayout, TextView valueLabelText, ConstraintLayout resetSettingsLayout, View prefsDivider1, View prefsDivider2, View prefsDivider3, View prefsDivider4, View startExpandedDivider) {
        this.rootView = rootView;
        this.firstOptionButton = firstOptionButton;
        this.secondOptionButton = secondOptionButton;
        this.prefsFrameLayout = prefsFrameLayout;
        this.nativeAdContainer = nativeAdContainer;
        this.backButton = backButton;
        this.accessibilityOptionsLayout = accessibilityOptionsLayout;
        this.highlightTargetLayout = highlightTargetLayout;
        this.startExpandedLayout = startExpandedLayout;
        this.leftHandleRadio = leftHandleRadio;
        this.rightHandleRadio = rightHandleRadio;
        this.scrollView = scrollView;
        this.singleUiPositionSeekBar = singleUiPositionSeekBar;
        this.triggerWidthSeekBar = triggerWidthSeekBar;
        this.visibilityTimeSpinner = visibilityTimeSpinner;
        this.dimBehindSwitch = dimBehindSwitch;
        this.firstPressSwitch = firstPressSwitch;
        this.includeBrightnessSwitch = includeBrightnessSwitch;
        this.openOnSwipeSwitch = openOnSwipeSwitch;
        this.playSoundSwitch = playSoundSwitch;
        this.showTriggerSwitch = showTriggerSwitch;
        this.startExpandedSwitch = startExpandedSwitch;
        this.vibrateOnMaxSwitch = vibrateOnMaxSwitch;
        this.triggerWidthText = triggerWidthText;
        this.triggerSettingsLayout = triggerSettingsLayout;
        this.animationTypeLayout = animationTypeLayout;
        this.valueLabelText = valueLabelText;
        this.resetSettingsLayout = resetSettingsLayout;
        this.prefsDivider1 = prefsDivider1;
        this.prefsDivider2 = prefsDivider2;
        this.prefsDivider3 = prefsDivider3;
        this.prefsDivider4 = prefsDivider4;
        this.startExpandedDivider = startExpandedDivider;
    }

    /**
     * Returns the root stored at construction, the same object on every call.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
