/*
 * Handles three clicks on the theme chooser, selected by the mode given at construction. Mode 0
 * builds the colour-choice dialog, stores it in the activity's themeDialog field, shows it and
 * starts ThemeDialogTask on the main thread. Mode 1 applies the light theme and any other mode
 * applies dark. Both of those log a Firebase Analytics event whose name depends on whether the
 * activity's source is "fromPremium". They also save the choice under "Key_current_theme_mode" and
 * refresh the activity's mode indicators.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import kotlin.jvm.internal.Intrinsics;
import app.indexed.CommonUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.ChooseThemeActivity;

public final class ThemeChoiceClickListener implements View.OnClickListener {
    public final ChooseThemeActivity activity;
    public final int mode;

    public ThemeChoiceClickListener(ChooseThemeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences.Editor editor;
        ChooseThemeActivity activity = this.activity;
        // Only 0 and 1 are matched exactly, so any other mode value applies the dark theme.
        switch (mode) {
            case 0:
                int i = ChooseThemeActivity.DEFAULT_VALUE;
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setCancelable(false);
                // The dialog is not cancelable, so it closes only when code dismisses it.
                alertDialogBuilder.setView(activity.getLayoutInflater().inflate(R.layout.dialog_colors, null));
                activity.themeDialog = alertDialogBuilder.create();
                // getWindow can return null, so the transparent background is applied only when a
                // window exists.
                Window window = activity.themeDialog.getWindow();
                if (window != null) {
                    // A colour of 0 is fully transparent, so only the inflated layout's own
                    // background is visible.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                // Any exception from show() is printed and swallowed, so ThemeDialogTask is still
                // launched even if the dialog did not appear.
                try {
                    Dialog dialog = activity.themeDialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // The task runs in a new main-thread scope that is not tied to the activity's
                // lifecycle, so finishing the activity does not cancel it.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeDialogTask(activity, null));
                return;
            case 1:
                int i2 = ChooseThemeActivity.DEFAULT_VALUE;
                activity.isLocked = true;
                // Intrinsics.areEqual treats a null source as unequal, so a null source logs the
                // non-premium event.
                if (Intrinsics.areEqual(activity.source, "fromPremium")) {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                    Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
                    CommonUtils.logAnalyticsEvent(firebaseAnalytics, "retrng_ThemModAply_light");
                } else {
                    FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(activity);
                    Intrinsics.checkNotNullExpressionValue(firebaseAnalytics2, "getInstance(...)");
                    CommonUtils.logAnalyticsEvent(firebaseAnalytics2, "setngDarkLigthBak_Actn");
                }
                // Mode 0 makes the preferences private to the app. Storing them in
                // CommonUtils.settingsPrefs means other code using that field reads the same file.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
                CommonUtils.settingsPrefs = sharedPreferences;
                // These null guards mean that a null preferences object, or a null editor, skips
                // saving but still switches the theme.
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                } else {
                    editor = null;
                }
                if (editor != null) {
                    // False records light and true records dark, and the same boolean is passed to
                    // updateModeIndicators.
                    editor.putBoolean("Key_current_theme_mode", false);
                }
                if (editor != null) {
                    // apply() updates the in-memory values at once and writes to disk in the
                    // background, so the new value can be read right away.
                    editor.apply();
                }
                // A value of 1 is AppCompatDelegate.MODE_NIGHT_NO. Changing the default night mode
                // recreates started AppCompat activities.
                AppCompatDelegate.setDefaultNightMode(1);
                activity.updateModeIndicators(false);
                return;
            default:
                int i3 = ChooseThemeActivity.DEFAULT_VALUE;
                activity.isLocked = true;
                if (Intrinsics.areEqual(activity.source, "fromPremium")) {
                    FirebaseAnalytics firebaseAnalytics3 = FirebaseAnalytics.getInstance(activity);
                    Intrinsics.checkNotNullExpressionValue(firebaseAnalytics3, "getInstance(...)");
                    CommonUtils.logAnalyticsEvent(firebaseAnalytics3, "retrng_ThemModAply_dark");
                } else {
                    FirebaseAnalytics firebaseAnalytics4 = FirebaseAnalytics.getInstance(activity);
                    Intrinsics.checkNotNullExpressionValue(firebaseAnalytics4, "getInstance(...)");
                    CommonUtils.logAnalyticsEvent(firebaseAnalytics4, "setngDarkModBak_aply");
                }
                SharedPreferences sharedPreferences2 = activity.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
                CommonUtils.settingsPrefs = sharedPreferences2;
                if (sharedPreferences2 != null) {
                    editor = sharedPreferences2.edit();
                } else {
                    editor = null;
                }
                if (editor != null) {
                    editor.putBoolean("Key_current_theme_mode", true);
                }
                if (editor != null) {
                    editor.apply();
                }
                // This branch does not call setDefaultNightMode; the dark choice goes through
                // CommonUtils.setStatusBarMode with true instead.
                CommonUtils.setStatusBarMode(true);
                activity.updateModeIndicators(true);
                return;
        }
    }
}
