package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.overlayViews;

import I5.p_2;

import overlay.VolumePanelOverlay;

import androidx.recyclerview.widget.GridLayoutManager;

public final class OverlayVolumeController$attachShortCutAdapter$1 extends GridLayoutManager {
    public final VolumePanelOverlay controller;

    public OverlayVolumeController$attachShortCutAdapter$1(p_2 contextRef, VolumePanelOverlay volumePanelOverlay, boolean reverseLayout) {
        this.controller = volumePanelOverlay;
        super(contextRef.b, 1, reverseLayout);
    }

    /**
     * Reads isRtl from the controller on every call instead of copying it when the layout manager
     * is built.
     */
    @Override
    public final boolean a1() {
        return this.controller.isRtl;
    }
}
