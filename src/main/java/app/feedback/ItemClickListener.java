/*
 * Shared row click handler for three adapter types, chosen by mode. Mode 0 forwards the position
 * to a GalleryAdapter's click callback, and mode 1 moves a ColorAdapter's single selection. Any
 * other mode records a ColorListAdapter selection and notifies its listener. The adapter must
 * match the mode, or the cast throws.
 */
package app.feedback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.volume.panel.GalleryAdapter;
import app.volume.panel.ResultDispatcher;
import colors.ColorAdapter;
import colors.ColorListAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Row index captured when the listener is created, not read from the view at click time.
     */
    public final int position;
    public final RecyclerView.Adapter holder;

    public ItemClickListener(RecyclerView.Adapter holder, int position, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int position = this.position;
        RecyclerView.Adapter adapter = this.holder;
        switch (mode) {
            case 0:
                ((ResultDispatcher) ((GalleryAdapter) adapter).itemClickListener).invoke(Integer.valueOf(position));
                return;
            case 1:
                ColorAdapter colorAdapter = (ColorAdapter) adapter;
                Intrinsics.checkNotNullParameter(colorAdapter, "this$0");
                // The old row is redrawn before selectedIndex is overwritten; in the reverse order
                // only the new row would be redrawn, and the old one would still look selected.
                colorAdapter.notifyItemChanged(colorAdapter.selectedIndex);
                colorAdapter.selectedIndex = position;
                colorAdapter.notifyItemChanged(position);
                colorAdapter.onSelectListener.invoke(Integer.valueOf(position));
                return;
            default:
                ColorListAdapter colorListAdapter = (ColorListAdapter) adapter;
                Intrinsics.checkNotNullParameter(colorListAdapter, "this$0");
                colorListAdapter.selectedPosition = Integer.valueOf(position);
                ((Function2) colorListAdapter.onColorSelected).invoke(Integer.valueOf(position), Boolean.FALSE);
                return;
        }
    }
}
