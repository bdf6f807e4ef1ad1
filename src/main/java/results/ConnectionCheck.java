/*
 * Routes activity results to their owner by kind. Only kind 14 acts: it reads a style stored as
 * JSON, plus its list position, from the returned intent into the preview activity's fields. Every
 * other kind ignores the result.
 */
package results;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.gson.Gson;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PreviewApplyActivity;

/**
 * Activity results of the style screens. Kind 14: the customize screen returns the edited style
 * ("StylesModel", "position"), which the preview shows from then on. Kind 15 (all styles) has
 * nothing to take.
 */
public final class ConnectionCheck implements ActivityResultCallback<ActivityResult> {
    public final Object owner;
    public final int kind;

    public ConnectionCheck(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (this.kind) {
            case 14: {
                // Kind 14 must be built with a PreviewApplyActivity as owner; any other owner
                // fails this cast.
                PreviewApplyActivity activity = (PreviewApplyActivity) this.owner;
                Intent data = result.getData();
                // -1 is RESULT_OK; a cancelled customize screen leaves the preview as it was.
                if (result.getResultCode() == -1 && data != null && data.getStringExtra("StylesModel") != null) {
                    // Gson builds a new ModelStyles from the JSON, so the old selectedStyle object
                    // is replaced rather than updated.
                    activity.selectedStyle = new Gson().fromJson(data.getStringExtra("StylesModel"), ModelStyles.class);
                    // Without a "position" extra the current stylePosition is kept, so a position
                    // of 3 stays 3.
                    activity.stylePosition = data.getIntExtra("position", activity.stylePosition);
                }
                return;
            }
            // Every other kind, such as 15, returns without reading the result.
            default:
                return;
        }
    }
}
