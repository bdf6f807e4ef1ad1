/*
 * Shows a theme setting with two radio buttons and saves the choice in shared preferences.
 * onCreate builds the binding by hand, then reads the extras: isFromShortcut, and a "from" value
 * that decides whether the done button is shown. It reads the saved theme flag, writes it back,
 * and applies it through CommonUtils.setStatusBarMode. It then checks the matching radio button.
 * Click listeners get this activity, and the radio listeners also get the binding, so later
 * changes go through those listener classes.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens;

import binding.AppThemeBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.callbacks.ThemeChoiceListener;
import app.ui.callbacks.ThemeRadioListener;

import app.billing.BaseAccessibilityActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import app.indexed.CommonUtils;

public final class AppThemeActivity extends BaseAccessibilityActivity {
    /**
     * Set once in onCreate after every required view is found. Read it through requireBinding,
     * which fails loudly if it is still unset.
     */
    public AppThemeBinding binding;
    /**
     * True whenever the launching intent carries an isFromShortcut extra, whatever its value.
     */
    public boolean isFromShortcut;
    /**
     * Mirrors the saved Key_current_theme_mode value as read in onCreate.
     */
    public boolean themeModeEnabled;

    /**
     * Returns the binding, or throws Kotlin's UninitializedPropertyAccessException if onCreate has
     * not assigned it yet. The throw null after it is never reached.
     */
    public final AppThemeBinding requireBinding() {
        AppThemeBinding current = this.binding;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * The lookups are nested so that the first missing view jumps to the throw at the end with its
     * resource name. The theme setup after the binding runs only when all views exist.
     */
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SharedPreferences.Editor editor = null;
        View inflate = getLayoutInflater().inflate(2131558434, null, false);
        // missingId is updated before each lookup, so at the throw it names the first view that
        // was not found.
        int missingId = 2131362099;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362099);
        if (textView != null) {
            missingId = 2131362100;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362100);
            if (textView2 != null) {
                missingId = 2131362138;
                // Some views, such as these layouts, the guideline and one text view, are only
                // checked for presence and are not kept in the binding.
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362138)) != null) {
                    missingId = 2131362154;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362154);
                    if (imageView != null) {
                        missingId = 2131362155;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362155);
                        if (imageView2 != null) {
                            missingId = 2131362166;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362166);
                            if (appCompatImageView != null) {
                                missingId = 2131362276;
                                if (((Guideline) ViewBindings.findChildViewById(inflate, 2131362276)) != null) {
                                    missingId = 2131362326;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362326);
                                    if (appCompatImageView2 != null) {
                                        missingId = 2131362379;
                                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362379)) != null) {
                                            missingId = 2131362795;
                                            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, 2131362795);
                                            if (radioButton != null) {
                                                missingId = 2131362796;
                                                RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(inflate, 2131362796);
                                                if (radioButton2 != null) {
                                                    missingId = 2131362962;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131362962)) != null) {
                                                        missingId = 2131363028;
                                                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131363028)) != null) {
                                                            missingId = 2131363161;
                                                            View dividerView = ViewBindings.findChildViewById(inflate, 2131363161);
                                                            if (dividerView != null) {
                                                                // The binding keeps the root, two image views, two
                                                                // radio buttons and the divider view. The other
                                                                // views found above are only checked for presence.
                                                                this.binding = new AppThemeBinding((ConstraintLayout) inflate, appCompatImageView, appCompatImageView2, radioButton, radioButton2, dividerView);
                                                                setContentView((ConstraintLayout) requireBinding().root);
                                                                // Only the presence of the extra is tested, so an
                                                                // extra set to false still sets the flag.
                                                                if (getIntent().hasExtra("isFromShortcut")) {
                                                                    this.isFromShortcut = true;
                                                                }
                                                                // String.valueOf turns a missing extra into the text
                                                                // "null", so the comparison never throws. Visibility
                                                                // 0 is VISIBLE and 8 is GONE, which means the done
                                                                // button appears only for "fromPremium".
                                                                if (String.valueOf(getIntent().getStringExtra("from")).equals("fromPremium")) {
                                                                    ((AppCompatImageView) requireBinding().doneButton).setVisibility(0);
                                                                } else {
                                                                    ((AppCompatImageView) requireBinding().doneButton).setVisibility(8);
                                                                }
                                                                // The preferences handle is kept in a static field
                                                                // of CommonUtils, so other code reading that field
                                                                // shares this instance.
                                                                CommonUtils.settingsPrefs = getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
                                                                SharedPreferences sharedPreferences = CommonUtils.settingsPrefs;
                                                                boolean themeMode;
                                                                // A missing handle or a missing key both count as
                                                                // false, so a first launch starts with the mode off.
                                                                if (sharedPreferences == null || !sharedPreferences.getBoolean("Key_current_theme_mode", false)) {
                                                                    themeMode = false;
                                                                } else {
                                                                    themeMode = true;
                                                                }
                                                                this.themeModeEnabled = themeMode;
                                                                // Writing back the value just read stores the key
                                                                // explicitly. A first launch therefore saves false
                                                                // instead of leaving the key absent.
                                                                CommonUtils.settingsPrefs = getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
                                                                SharedPreferences sharedPreferences2 = CommonUtils.settingsPrefs;
                                                                if (sharedPreferences2 != null) {
                                                                    editor = sharedPreferences2.edit();
                                                                }
                                                                // Two separate null checks cover the case where the
                                                                // preferences handle was null and no editor exists.
                                                                // apply then saves asynchronously.
                                                                if (editor != null) {
                                                                    editor.putBoolean("Key_current_theme_mode", themeMode);
                                                                }
                                                                if (editor != null) {
                                                                    editor.apply();
                                                                }
                                                                // The saved flag is passed on before the radio
                                                                // buttons are set, so the status bar matches the
                                                                // current mode.
                                                                CommonUtils.setStatusBarMode(this.themeModeEnabled);
                                                                // Exactly one radio button ends up checked, set in
                                                                // both directions so no earlier state is left
                                                                // behind.
                                                                if (this.themeModeEnabled) {
                                                                    ((RadioButton) requireBinding().themeModeOnRadio).setChecked(true);
                                                                    ((RadioButton) requireBinding().themeModeOffRadio).setChecked(false);
                                                                } else {
                                                                    ((RadioButton) requireBinding().themeModeOffRadio).setChecked(true);
                                                                    ((RadioButton) requireBinding().themeModeOnRadio).setChecked(false);
                                                                }
                                                                // The back and done buttons share one listener
                                                                // class, told apart by index 0 or 1. The radio
                                                                // listeners also get the binding so that one click
                                                                // can update both buttons.
                                                                AppThemeBinding themeBinding = requireBinding();
                                                                ((AppCompatImageView) themeBinding.backButton).setOnClickListener(new ThemeChoiceListener(this, 0));
                                                                ((AppCompatImageView) themeBinding.doneButton).setOnClickListener(new ThemeChoiceListener(this, 1));
                                                                ((RadioButton) themeBinding.themeModeOffRadio).setOnClickListener(new ThemeRadioListener(themeBinding, this, 0));
                                                                ((RadioButton) themeBinding.themeModeOnRadio).setOnClickListener(new ThemeRadioListener(themeBinding, this, 1));
                                                                return;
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
        // Reached only when a lookup returned null. The NullPointerException message carries the
        // resource name of the first missing view.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
