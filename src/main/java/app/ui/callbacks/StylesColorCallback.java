/*
 * Applies a colour picked for the progress bar in the style editor. A colour equal to the
 * background or the secondary progress colour is refused with a toast. Any other colour becomes
 * colorProgress on the activity, on its currentStyle and on the main adapter's style. The preview
 * swatch, shortcut list and adapter rows are then refreshed. postVisibilityChange posts one of two
 * activity runnables to the activity's handler.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import colorpicker.ColorListener;
import app.indexed.CommonUtils;
import app.ui.VolumePanelsAdapter;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;

public final class StylesColorCallback implements ColorListener {
    public final CustomizeStylesActivity activity;

    public StylesColorCallback(CustomizeStylesActivity activity) {
        this.activity = activity;
    }

    /**
     * true posts hideShortcutsRunnable and false posts showShortcutsRunnable. Any exception from
     * getHandler or post is printed and dropped, so the caller never sees it.
     */
    public void postVisibilityChange(boolean visible) {
        CustomizeStylesActivity activity = this.activity;
        try {
            if (visible) {
                int defaultValue = CustomizeStylesActivity.defaultValue;
                activity.getHandler().post(activity.hideShortcutsRunnable);
            } else {
                int defaultValue2 = CustomizeStylesActivity.defaultValue;
                activity.getHandler().post(activity.showShortcutsRunnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onColorSelected(int color) {
        CustomizeStylesActivity activity = this.activity;
        // Example: with colorBackground 0xFF000000, picking 0xFF000000 shows the toast and changes
        // nothing else.
        if (color != activity.colorBackground && color != activity.colorProgressSecondary) {
            activity.colorProgress = color;
            activity.enableSaveButton();
            ModelStyles styles = activity.currentStyle;
            if (styles != null) {
                styles.setCustomColored(true);
            }
            ModelStyles colorStyles = activity.currentStyle;
            if (colorStyles != null) {
                colorStyles.setColorProgress(color);
            }
            CustomizeStylesActivity.setLayoutBackgroundTint(activity.getBinding().progressColorPreview, color);
            activity.setupShortcutList();
            VolumePanelsAdapter adapter = activity.mainAdapter;
            if (adapter != null) {
                // The adapter's own styles object is updated separately from currentStyle. Each
                // setter is guarded, since styles can be null even when the adapter exists.
                ModelStyles adapterStyles = adapter.styles;
                if (adapterStyles != null) {
                    adapterStyles.setEditing(true);
                }
                if (adapterStyles != null) {
                    adapterStyles.setCustomColored(true);
                }
                if (adapterStyles != null) {
                    adapterStyles.setColorProgress(color);
                }
                adapter.colorProgress = color;
                // Rows 0 to panelList.size()-1 are marked changed, and then the whole data set is
                // invalidated as well.
                adapter.notifyItemRangeChanged(0, adapter.panelList.size());
                adapter.notifyDataSetChanged();
            }
        } else {
            // The refusal message comes from a string resource by numeric id.
            String message = activity.getString(2131952244);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            CommonUtils.showToast(activity, message);
        }
    }
}
