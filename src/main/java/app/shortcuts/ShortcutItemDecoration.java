/*
 * Pads every cell of the editor's shortcut row equally on all four sides.
 */
package app.shortcuts;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing around each cell of the editor's shortcut row, which position 29 adds: the given number
 * of dp on every side.
 */
public final class ShortcutItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacingDp;

    public ShortcutItemDecoration(int spacingDp) {
        this.spacingDp = spacingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converts dp to px with the view's current density on every call. Example: 4 dp at
        // density 2.75 gives 11 px per side, so two adjacent cells sit 22 px apart.
        int spacing = Math.round(spacingDp * view.getResources().getDisplayMetrics().density);
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
