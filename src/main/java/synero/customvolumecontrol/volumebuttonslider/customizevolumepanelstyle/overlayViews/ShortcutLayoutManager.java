/*
 * A one-column vertical grid layout manager whose layout direction follows the overlay controller
 * rather than the view's own direction. The context is taken out of a Kotlin ObjectRef, so the ref
 * must already hold a context when the manager is built.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.overlayViews;

import kotlin.jvm.internal.Ref;

import overlay.VolumePanelOverlay;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ShortcutLayoutManager extends GridLayoutManager {
    public final VolumePanelOverlay controller;

    public ShortcutLayoutManager(Ref.ObjectRef<Context> contextRef, VolumePanelOverlay volumePanelOverlay, boolean reverseLayout) {
        // A span count of 1 gives one item per row; reverseLayout is passed through as given.
        super(contextRef.element, 1, RecyclerView.VERTICAL, reverseLayout);
        this.controller = volumePanelOverlay;
    }

    /**
     * Reads isRtl from the controller on every call instead of copying it when the layout manager
     * is built.
     */
    @Override
    public final boolean isLayoutRTL() {
        return this.controller.isRtl;
    }
}
