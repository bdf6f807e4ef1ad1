/*
 * Applies a picked colour to one of two editor colours after checking it against the other two
 * panel colours. An accepted colour is written to the activity field, the activity's current
 * style, the small preview swatch, the shortcut list, and the main adapter's style and fields, and
 * then every row of the main list is redrawn. A refused colour changes nothing and does not enable
 * saving.
 */
package app.ui.callbacks;

import app.indexed.CommonUtils;
import app.ui.VolumePanelsAdapter;
import colorpicker.ColorListener;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;

/**
 * Colour-picker listener of the editor for the background colour (kind 8) and the secondary
 * progress colour (kind 11); StylesColorCallback does the same for the progress colour. A colour
 * equal to one of the other two panel colours is refused with a toast.
 */
public final class StyleColorListener implements ColorListener {
    public final CustomizeStylesActivity activity;
    public final int kind;

    public StyleColorListener(CustomizeStylesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onColorSelected(int color) {
        CustomizeStylesActivity activity = this.activity;
        // Every kind other than 8 edits the secondary progress colour.
        boolean background = this.kind == 8;
        // For the background, the colour is compared with progress and secondary progress; for the
        // secondary colour, with background and progress. For example, picking a background equal
        // to the current progress colour shows the toast and returns.
        int first = background ? activity.colorProgress : activity.colorBackground;
        if (color == first || color == (background ? activity.colorProgressSecondary : activity.colorProgress)) {
            CommonUtils.showToast(activity, activity.getString(R.string.same_color_not_allowed));
            return;
        }
        if (background) {
            activity.colorBackground = color;
        } else {
            activity.colorProgressSecondary = color;
        }
        // Saving is enabled only after the colour has passed the check.
        activity.enableSaveButton();
        ModelStyles style = activity.currentStyle;
        if (style != null) {
            // The custom flag is set here on the activity's style and again below on the adapter's
            // style, since the two references may be different objects.
            style.setCustomColored(true);
            if (background) {
                style.setColorBackground(color);
            } else {
                style.setColorProgressSecondary(color);
            }
        }
        CustomizeStylesActivity.setLayoutBackgroundTint(background ? activity.getBinding().backgroundColorPreview : activity.getBinding().secondaryColorPreview, color);
        // Runs after the activity field has been set, so a rebuild that reads it sees the new
        // colour.
        activity.setupShortcutList();
        VolumePanelsAdapter adapter = activity.mainAdapter;
        if (adapter != null) {
            ModelStyles adapterStyles = adapter.styles;
            if (adapterStyles != null) {
                adapterStyles.setEditing(true);
                adapterStyles.setCustomColored(true);
                if (background) {
                    adapterStyles.setColorBackground(color);
                } else {
                    adapterStyles.setColorProgressSecondary(color);
                }
            }
            if (background) {
                adapter.colorBackground = color;
            } else {
                adapter.colorProgressSecondary = color;
            }
            // Both calls redraw every row; the range covers indices 0 to panelList.size() - 1.
            adapter.notifyItemRangeChanged(0, adapter.panelList.size());
            adapter.notifyDataSetChanged();
        }
    }
}
