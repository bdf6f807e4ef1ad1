/*
 * Lets StylesAdapter hand style taps to its owner without knowing who that owner is.
 */
package app.home.pager;

import android.view.View;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;

/** Receives a tap on a style row of StylesAdapter (the gallery pager and the all-styles tabs). */
public interface ItemCallback {
    /**
     * position is the one captured when the row's touch listener was built, and view is the
     * touched view.
     */
    void onStyleClicked(ModelStyles style, int position, View view);
}
