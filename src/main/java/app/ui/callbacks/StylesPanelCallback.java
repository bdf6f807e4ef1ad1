/*
 * Records a stroke colour picked for the volume panel: the colour goes into the activity's
 * colorPanelStroke, and strokeColorChanged is set to true. Nothing is redrawn or saved in this
 * call.
 */
package app.ui.callbacks;

import colorpicker.ColorListener;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;

public final class StylesPanelCallback implements ColorListener {
    public final CustomizeStylesActivity activity;

    public StylesPanelCallback(CustomizeStylesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int color) {
        CustomizeStylesActivity activity = this.activity;
        activity.colorPanelStroke = color;
        activity.strokeColorChanged = true;
    }
}
