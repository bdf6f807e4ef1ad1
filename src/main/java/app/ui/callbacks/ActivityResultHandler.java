/*
 * Handles the result of a screen launched from CustomizeStylesActivity, and mode picks the branch.
 * Mode 0 reloads the settings preferences and rebuilds the views and shortcut list. Any other mode
 * reads a ModelShortcuts from the returned intent and updates one preview. Only result code -1
 * (Activity.RESULT_OK) does anything; a cancel or any other code returns with no change.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import app.indexed.CommonUtils;
import app.compat.CompatHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelShortcuts;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int mode;
    public final CustomizeStylesActivity activity;

    public ActivityResultHandler(CustomizeStylesActivity customizeStylesActivity, int mode) {
        this.mode = mode;
        this.activity = customizeStylesActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        CustomizeStylesActivity activity = this.activity;
        boolean showHandle = false;
        int mode = this.mode;
        ActivityResult result = (ActivityResult) obj;
        // Mode 0 is the settings branch; every other value, not just 1, takes the shortcut branch.
        switch (mode) {
            case 0: {
                int defaultValue = CustomizeStylesActivity.defaultValue;
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Context self = activity.self;
                    Intrinsics.checkNotNull(self);
                    // Reopens the private preferences file and stores it in the static
                    // CommonUtils.settingsPrefs, so other readers of that field get this instance.
                    SharedPreferences pref = self.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
                    CommonUtils.settingsPrefs = pref;
                    // A missing key counts as true, so only a stored false leaves showHandle
                    // false.
                    if (pref != null && pref.getBoolean("handle_show_type", true)) {
                        showHandle = true;
                    }
                    // Set before the two setup calls, so anything they read from handleShowType
                    // already holds the new value.
                    activity.handleShowType = showHandle;
                    activity.setupViews();
                    activity.setupShortcutList();
                    return;
                }
                return;
            }
            default: {
                int defaultValue = CustomizeStylesActivity.defaultValue;
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    // A null intent or a missing extra both leave modelShortcuts null, and the
                    // branch returns without touching any view.
                    ModelShortcuts modelShortcuts = intent != null ? (ModelShortcuts) intent.getParcelableExtra("model") : null;
                    if (modelShortcuts != null) {
                        // Each marker extra must equal its own key name, case-sensitively; a
                        // missing extra is null and never matches.
                        if (StringsKt.equals(intent != null ? intent.getStringExtra("isColorOsExtra") : null, "isColorOsExtra", false)) {
                            ImageView ivColorStylePreview = (ImageView) activity.getBinding().colorOsPanel.previewImage;
                            AudioManager audioManager = activity.audioManager;
                            // Throws NullPointerException if the activity's audioManager is unset,
                            // before any view changes.
                            Intrinsics.checkNotNull(audioManager);
                            CompatHelper.setShortcutIcon(activity, audioManager, ivColorStylePreview, modelShortcuts);
                            return;
                        }
                        // For this marker the returned model is not applied. Only row 0 of
                        // mainAdapter is redrawn, and nothing happens if the adapter is null.
                        // Example: model m with isEMUI="isEMUI" leaves shortcutIcon and
                        // shortcutName as they were.
                        if (StringsKt.equals(intent != null ? intent.getStringExtra("isEMUI") : null, "isEMUI", false)) {
                            RecyclerView.Adapter mainAdapter = activity.mainAdapter;
                            if (mainAdapter != null) {
                                mainAdapter.notifyItemChanged(0);
                                return;
                            }
                            return;
                        }
                        // With neither marker, the main preview gets both icon and name; the
                        // ColorOS branch above sets only the icon.
                        ImageView ivStylePreview = activity.getBinding().shortcutIcon;
                        AudioManager audioManager2 = activity.audioManager;
                        Intrinsics.checkNotNull(audioManager2);
                        CompatHelper.setShortcutIcon(activity, audioManager2, ivStylePreview, modelShortcuts);
                        activity.getBinding().shortcutName.setText(modelShortcuts.getShortcutName());
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
