/*
 * Looks up a row's preview, selected-mark and delete images once at construction, so binding code
 * can reach them without searching the view again.
 */
package app.volume.panel;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final ImageView previewView;
    public final ImageView checkIcon;
    public final ImageView deleteIcon;

    public IconViewHolder(View view) {
        super(view);
        // Each id must exist in the inflated row; a missing one fails the null check here with an
        // exception instead of failing later when the view is used.
        View findViewById = view.findViewById(R.id.preview_img);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.previewView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.selected_img);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.checkIcon = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.cross_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.deleteIcon = (ImageView) findViewById3;
    }
}
