/*
 * One click listener shared by several preview lists. The adapter and target are typed as Object
 * and cast in the branch for kind, so a mismatched pair throws ClassCastException on the first
 * click. The two toggle kinds post the adapter's runnable for the current state, set the icon and
 * then invert the adapter's flag. Kind 3 passes the tap on to the gallery adapter's callback.
 */
package app.volume.panel;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.indexed.CommonUtils;
import app.ui.VolumePanelsAdapter;
import app.ui.callbacks.StylesColorCallback;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;

/**
 * Click listener merged over several style previews; kind picks the branch and the types of
 * adapter and target. Kinds 0 and 1 are the toggle on the last row of style 19, which collapses
 * and expands the preview rows like the other styles' toggles do on row 0:
 * kind 0 in the PreviewApply preview (adapter is a PanelStylesAdapter, target its PanelViewHolder2),
 * kind 1 in the CustomizeStyles preview (adapter is a VolumePanelsAdapter, target its
 * app.ui.PanelViewHolder). Taps while a collapse or expand is running are ignored.
 * Kind 3 is a style row of the gallery list (adapter is a StylesAdapter, target its ModelStyles).
 * Kind 2 (PreviewApplyActivity's icon action) is built by no screen.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final int position;
    public final Object adapter;
    public final Object target;
    public final int kind;

    public PreviewClickListener(int position, Object adapter, Object target, int kind) {
        this.position = position;
        this.adapter = adapter;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PanelStylesAdapter styles = (PanelStylesAdapter) adapter;
                if (styles.hasPendingChange) {
                    return;
                }
                AppCompatImageView thumb = ((PanelViewHolder2) target).thumbImage;
                // The icon shows the state after this tap, the pair bindStyleItem uses.
                if (styles.showActiveIcon) {
                    styles.handler.post(styles.startRunnable);
                    // A missing thumbnail skips only the icon; the runnable is still posted and
                    // the flag still flips.
                    if (thumb != null) {
                        thumb.setImageDrawable(CommonUtils.getDrawableFromRes(styles.activity, R.drawable.baseline_sports_mma_24));
                    }
                } else {
                    styles.handler.post(styles.stopRunnable);
                    if (thumb != null) {
                        thumb.setImageDrawable(CommonUtils.getDrawableFromRes(styles.activity, R.drawable.baseline_nightlife_24));
                    }
                }
                // The flag flips before the posted runnable runs, so that runnable sees the
                // inverted value.
                styles.showActiveIcon = !styles.showActiveIcon;
                return;
            }
            case 1: {
                VolumePanelsAdapter panels = (VolumePanelsAdapter) adapter;
                if (panels.isEditing) {
                    return;
                }
                AppCompatImageView image = ((app.ui.PanelViewHolder) target).previewImage;
                // The icon shows the state after this tap, the pair bindSpecialButton uses.
                if (panels.isOn) {
                    panels.handler.post(panels.firstRunnable);
                    if (image != null) {
                        // Passing a null theme loads the drawable without theme attributes.
                        image.setImageDrawable(panels.activity.getResources().getDrawable(R.drawable.bell, null));
                    }
                } else {
                    panels.handler.post(panels.secondRunnable);
                    if (image != null) {
                        image.setImageDrawable(panels.activity.getResources().getDrawable(R.drawable.mute, null));
                    }
                }
                StylesColorCallback callback = panels.touchHelper;
                if (callback != null) {
                    // The callback receives the state before the tap.
                    callback.postVisibilityChange(panels.isOn);
                }
                // For example, when isOn is true the callback gets true and isOn then becomes
                // false.
                panels.isOn = !panels.isOn;
                return;
            }
            case 3: {
                // A tap on a gallery row: the same as lifting the finger on its thumbnails.
                app.home.pager.ItemCallback callback = ((app.home.pager.StylesAdapter) adapter).callback;
                if (callback != null) {
                    // position is the value fixed at construction, the row index when the listener
                    // was built.
                    callback.onStyleClicked((synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles) target, position, view);
                }
                return;
            }
            default:
                return;
        }
    }
}
