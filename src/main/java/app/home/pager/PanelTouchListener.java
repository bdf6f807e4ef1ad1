/*
 * Turns touches on style thumbnails into style taps for StylesAdapter rows and stays out of the
 * seek bar's way. One class serves several uses, selected by kind. The adapter, item and position
 * are fixed when the listener is built, so a tap reports the values captured at bind time.
 */
package app.home.pager;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;

/**
 * Touches on the panel thumbnails. Kinds 0 and 1 (StylesAdapter rows of the home pager and of the
 * all-styles list): the thumbnail list takes the touch, and lifting the finger counts as a tap on
 * the style. Kind 2 (the preview rows' seek bar) leaves the touch to the seek bar.
 */
public final class PanelTouchListener implements View.OnTouchListener {
    /**
     * Typed as Object so that every kind fits. Kinds 0 and 1 cast it to StylesAdapter and the item
     * to ModelStyles, so other types throw ClassCastException on the first ACTION_UP.
     */
    public final Object adapter;
    public final Object item;
    public final int position;
    public final int kind;

    public PanelTouchListener(Object adapter, Object item, int position, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
            case 1: {
                // Every event returns true, but only ACTION_UP reports. Example: a tap sends DOWN
                // then UP, both are consumed, and onStyleClicked runs once. A drag that ends on
                // the view also ends with UP, so it counts as a tap too.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    ItemCallback callback = ((StylesAdapter) this.adapter).callback;
                    // With no callback set the tap is dropped, but the touch is still consumed.
                    if (callback != null) {
                        callback.onStyleClicked((ModelStyles) this.item, this.position, view);
                    }
                }
                return true;
            }
            default:
                // Returning false lets the view's own touch handling, here the seek bar's, receive
                // the event.
                return false;
        }
    }
}
