/*
 * Handles button clicks from a dialog on the style-customization screen; the action code picks the
 * path. Action 0 saves the activity's savedShortcuts list, logs an analytics event that depends on
 * hasChanges, dismisses the dialog and closes the activity. Any other action marks the screen as
 * changed, clears the current style's edit flags, disables the reset button, saves the same list
 * and reloads the screen with loadValues. Both paths encode the list with Gson into the
 * "MyShortcutPref" key of the KEY_SHORTCUTS_PREF_NAME preferences and keep that preferences object
 * in the static ViewFinder.shortcutPrefs.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import app.indexed.CommonUtils;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import helpers.ViewFinder;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;

public final class StylesClickListener implements View.OnClickListener {
    /**
     * Zero selects the save-and-exit path; every other value falls to the default reset path.
     */
    public final int action;
    public final CustomizeStylesActivity activity;
    public final AlertDialog dialog;

    /**
     * The action code is the last argument, after the activity and the dialog the click should
     * dismiss.
     */
    public StylesClickListener(CustomizeStylesActivity customizeStylesActivity, AlertDialog alertDialogWrapper, int i) {
        this.action = i;
        this.activity = customizeStylesActivity;
        this.dialog = alertDialogWrapper;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SharedPreferences.Editor fallbackEditor;
        SharedPreferences.Editor shortcutsEditor;
        // Only this editor starts as null, because the default branch assigns it just when the
        // preferences object is non-null.
        SharedPreferences.Editor editor = null;
        int i = this.action;
        CustomizeStylesActivity customizeStylesActivity = this.activity;
        AppCompatDialog loadingDialog = this.dialog;
        switch (i) {
            case 0:
                int backDefault = CustomizeStylesActivity.defaultValue;
                try {
                    // A null savedShortcuts list throws here, so the catch block runs instead of
                    // the save.
                    Log.e("TAG", "mShortCutListToReset.size: " + customizeStylesActivity.savedShortcuts.size());
                    ArrayList arrayList = customizeStylesActivity.savedShortcuts;
                    // Kotlin's check throws if the list is null, before any preference is touched.
                    Intrinsics.checkNotNullParameter(arrayList, "arrayList");
                    // The list is encoded by Gson and stored under MyShortcutPref in
                    // KEY_SHORTCUTS_PREF_NAME. apply() writes asynchronously. The prefs object is
                    // also kept in ViewFinder.sharedPrefs.
                    SharedPreferences sharedPreferences = customizeStylesActivity.getSharedPreferences("KEY_SHORTCUTS_PREF_NAME", 0);
                    // Other code can read the shortcut preferences through this static field.
                    ViewFinder.shortcutPrefs = sharedPreferences;
                    if (sharedPreferences != null) {
                        shortcutsEditor = sharedPreferences.edit();
                    } else {
                        shortcutsEditor = null;
                    }
                    Gson gradientEncoder = new Gson();
                    if (shortcutsEditor != null) {
                        // In a single edit, the later putString replaces this removal, so the key
                        // ends up holding only the new JSON.
                        shortcutsEditor.remove("MyShortcutPref");
                    }
                    // For an empty list, Gson produces "[]", so an empty list is stored rather
                    // than no value.
                    String encoded = gradientEncoder.toJson(arrayList);
                    if (shortcutsEditor != null) {
                        shortcutsEditor.putString("MyShortcutPref", encoded);
                    }
                    if (shortcutsEditor != null) {
                        shortcutsEditor.apply();
                    }
                    // hasChanges picks the event name: "homThmeEditBak_NoActn" when nothing was
                    // changed, "homThmeEditBak_Actn" after a reset.
                    if (!customizeStylesActivity.hasChanges) {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(customizeStylesActivity);
                        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
                        CommonUtils.logAnalyticsEvent(firebaseAnalytics, "homThmeEditBak_NoActn");
                    } else {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(customizeStylesActivity);
                        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
                        CommonUtils.logAnalyticsEvent(firebaseAnalytics, "homThmeEditBak_Actn");
                    }
                    // The dialog is dismissed before finish() so its window is closed before the
                    // activity goes away.
                    loadingDialog.dismiss();
                    customizeStylesActivity.finish();
                    return;
                } catch (Exception exception) {
                    ArrayList arrayList = customizeStylesActivity.savedShortcuts;
                    Intrinsics.checkNotNullParameter(arrayList, "arrayList");
                    SharedPreferences sharedPreferences = customizeStylesActivity.getSharedPreferences("KEY_SHORTCUTS_PREF_NAME", 0);
                    ViewFinder.shortcutPrefs = sharedPreferences;
                    if (sharedPreferences != null) {
                        fallbackEditor = sharedPreferences.edit();
                    } else {
                        fallbackEditor = null;
                    }
                    Gson gradientEncoder = new Gson();
                    if (fallbackEditor != null) {
                        fallbackEditor.remove("MyShortcutPref");
                    }
                    String encoded = gradientEncoder.toJson(arrayList);
                    if (fallbackEditor != null) {
                        fallbackEditor.putString("MyShortcutPref", encoded);
                    }
                    if (fallbackEditor != null) {
                        fallbackEditor.apply();
                    }
                    loadingDialog.dismiss();
                    exception.printStackTrace();
                    return;
                }
            default:
                int resetDefault = CustomizeStylesActivity.defaultValue;
                // Set before the try, so even a failed reset makes a later action-0 click log the
                // "_Actn" event.
                customizeStylesActivity.hasChanges = true;
                try {
                    loadingDialog.dismiss();
                    customizeStylesActivity.isEditing = false;
                    // The button is disabled and dimmed to half opacity after a reset, leaving
                    // nothing to reset until it is enabled again.
                    customizeStylesActivity.getBinding().resetButton.setEnabled(false);
                    customizeStylesActivity.getBinding().resetButton.setAlpha(0.5f);
                    // currentStyle may be null; each of the three flag updates is guarded on its
                    // own.
                    ModelStyles modelStyles = customizeStylesActivity.currentStyle;
                    if (modelStyles != null) {
                        modelStyles.setCustomColored(false);
                    }
                    ModelStyles modelStyles2 = customizeStylesActivity.currentStyle;
                    if (modelStyles2 != null) {
                        modelStyles2.setRadiusApplied(false);
                    }
                    ModelStyles modelStyles3 = customizeStylesActivity.currentStyle;
                    if (modelStyles3 != null) {
                        modelStyles3.setEditing(false);
                    }
                    Log.e("TAG", "mShortCutListToReset.size: " + customizeStylesActivity.savedShortcuts.size());
                    ArrayList arrayList = customizeStylesActivity.savedShortcuts;
                    Intrinsics.checkNotNullParameter(arrayList, "arrayList");
                    SharedPreferences sharedPreferences = customizeStylesActivity.getSharedPreferences("KEY_SHORTCUTS_PREF_NAME", 0);
                    ViewFinder.shortcutPrefs = sharedPreferences;
                    if (sharedPreferences != null) {
                        editor = sharedPreferences.edit();
                    }
                    Gson gradientEncoder = new Gson();
                    if (editor != null) {
                        editor.remove("MyShortcutPref");
                    }
                    String encoded = gradientEncoder.toJson(arrayList);
                    if (editor != null) {
                        editor.putString("MyShortcutPref", encoded);
                    }
                    if (editor != null) {
                        editor.apply();
                    }
                    // apply() updates the in-memory preferences at once, so values read back here
                    // already include the list just saved.
                    customizeStylesActivity.loadValues();
                    return;
                } catch (Exception exception) {
                    loadingDialog.dismiss();
                    exception.printStackTrace();
                    return;
                }
        }
    }
}
