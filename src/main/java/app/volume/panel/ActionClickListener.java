/*
 * Click handler bound to one PanelViewHolder and a VolumeController, with a mode fixed at
 * construction that picks the action taken on each click. Modes 0 to 3 call togglePanelArrow on
 * the holder, and mode 2 first hides the holder's preview image when one exists. Any other mode
 * calls expandPanels on the same holder instead.
 */
package app.volume.panel;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final PanelViewHolder item;
    public final VolumeController handler;

    public ActionClickListener(PanelViewHolder panelViewHolder, VolumeController volumePanelAdapter) {
        // The two-argument constructor always fixes mode 2, the branch that hides the preview
        // before toggling.
        this.mode = 2;
        this.item = panelViewHolder;
        this.handler = volumePanelAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.handler.togglePanelArrow(this.item);
                break;
            case 1:
                this.handler.togglePanelArrow(this.item);
                break;
            case 2:
                View preview = this.item.previewImage;
                // previewImage may be null; the hide is then skipped but the toggle below still
                // runs.
                if (preview != null) {
                    preview.setVisibility(8);
                }
                this.handler.togglePanelArrow(this.item);
                break;
            case 3:
                this.handler.togglePanelArrow(this.item);
                break;
            default:
                this.handler.expandPanels(this.item);
                break;
        }
    }

    /**
     * Takes the mode explicitly; a value outside 0 to 3 routes every click to expandPanels.
     */
    public ActionClickListener(VolumeController volumePanelAdapter, PanelViewHolder panelViewHolder, int i) {
        this.mode = i;
        this.handler = volumePanelAdapter;
        this.item = panelViewHolder;
    }
}
