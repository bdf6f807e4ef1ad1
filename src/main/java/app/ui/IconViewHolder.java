/*
 * Row holder for an icon grid that looks up its image, badge, card and root views once, at
 * construction, so binding code can use the fields without repeated findViewById calls.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;

public final class IconViewHolder extends RecyclerView.ViewHolder {

    public final ImageView iconImage;
    public final ImageView badgeImage;
    public final CardView cardView;
    public final ConstraintLayout rootLayout;

    /**
     * findViewById returns null for an id missing from the inflated layout, and the matching final
     * field then stays null.
     */
    public IconViewHolder(View view) {
        super(view);
        this.iconImage = view.findViewById(R.id.iconImg);
        this.badgeImage = view.findViewById(R.id.badgeImg);
        this.cardView = view.findViewById(R.id.innerViewCard);
        this.rootLayout = view.findViewById(R.id.mainView);
    }
}
