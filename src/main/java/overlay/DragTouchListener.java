/*
 * Routes touches for the volume panel overlay and for reorderable panel rows, choosing the
 * behaviour by kind. Kinds 0 and 1 treat a press on empty list space as a tap outside and may hide
 * the overlay, while presses on visible rows pass through to the row. Other kinds start an
 * ItemTouchHelper drag as soon as a row is pressed.
 */
package overlay;

import binding.PanelViews;
import app.volume.panel.PanelViewHolder3;
import app.volume.panel.PanelsAdapter;
import app.volume.panel.VolumeController;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class DragTouchListener implements View.OnTouchListener {
    /**
     * Kinds 0 and 1 run identical dismiss logic; any other value selects the drag start.
     */
    public final int kind;
    /**
     * PanelViews for the dismiss kinds, PanelsAdapter for the drag kind.
     */
    public final Object holder;
    /**
     * The VolumePanelOverlay, or the PanelViewHolder3 to drag, matching holder.
     */
    public final Object payload;

    public DragTouchListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.holder = obj;
        this.payload = obj2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean z;
        Object obj = this.payload;
        Object obj2 = this.holder;
        switch (this.kind) {
            case 0:
                PanelViews panelViews = (PanelViews) obj2;
                final VolumePanelOverlay volumePanelOverlay = (VolumePanelOverlay) obj;
                // Only ACTION_DOWN (0) is handled; later events of the gesture fall through and
                // return false.
                if (motionEvent.getAction() == 0) {
                    try {
                        View touchedChild = panelViews.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                        // A visible row under the finger keeps the touch, so returning false lets
                        // the row handle it.
                        if (touchedChild != null && touchedChild.getVisibility() == 0) {
                            return false;
                        }
                        VolumeController volumePanelAdapter = volumePanelOverlay.panelAdapter;
                        // With an adapter present, the overlay hides only if the adapter is not
                        // destroyed and isShowing is false; with no adapter, it always hides.
                        if (volumePanelAdapter != null) {
                            if (!volumePanelAdapter.isDestroyed && !volumePanelOverlay.isShowing) {
                                volumePanelOverlay.animateHide();
                            }
                        } else {
                            volumePanelOverlay.animateHide();
                        }
                        // Consuming the down event marks the outside tap as handled even when no
                        // hide ran.
                        return true;
                    } catch (Exception e) {
                        // Any failure is printed, and the event is then treated as unhandled.
                        e.printStackTrace();
                    }
                }
                return false;
            // Same logic as kind 0.
            case 1:
                PanelViews panelViews2 = (PanelViews) obj2;
                final VolumePanelOverlay volumePanelOverlay2 = (VolumePanelOverlay) obj;
                if (motionEvent.getAction() == 0) {
                    try {
                        View touchedChild2 = panelViews2.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                        if (touchedChild2 != null && touchedChild2.getVisibility() == 0) {
                            return false;
                        }
                        VolumeController volumePanelAdapter2 = volumePanelOverlay2.panelAdapter;
                        if (volumePanelAdapter2 != null) {
                            if (!volumePanelAdapter2.isDestroyed && !volumePanelOverlay2.isShowing) {
                                volumePanelOverlay2.animateHide();
                            }
                        } else {
                            volumePanelOverlay2.animateHide();
                        }
                        return true;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                return false;
            default:
                // Masked ACTION_DOWN starts the drag the moment the finger lands, with no long
                // press.
                if (motionEvent.getActionMasked() != 0) {
                    return false;
                }
                // The ItemTouchHelper is read from the adapter's loadingView field; while it is
                // null, presses do nothing.
                ItemTouchHelper touchHelper = ((PanelsAdapter) obj2).loadingView;
                if (touchHelper == null) {
                    return false;
                }
                touchHelper.startDrag((PanelViewHolder3) obj);
                // Returns false even after starting the drag, so the view still receives the
                // event.
                return false;
        }
    }
}
