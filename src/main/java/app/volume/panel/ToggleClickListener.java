/*
 * Reacts to a toggle click on a panel row by posting the adapter's startRunnable or stopRunnable,
 * chosen by showActiveIcon, and updating the holder's thumb image to match. Modes 0 and 1 and any
 * other mode set one of two fixed drawables on thumbImage, each with its own pair. Mode 2
 * delegates to bindPanelIcon instead. Every branch inverts showActiveIcon after acting, so
 * consecutive clicks alternate, and every branch does nothing while hasPendingChange is set.
 */
package app.volume.panel;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.indexed.CommonUtils;

/**
 * Toggles the adapter's item animation and swaps the toggle button's icon.
 */
public final class ToggleClickListener implements View.OnClickListener {

    public final PanelStylesAdapter controller;
    public final PanelViewHolder2 holder;
    /**
     * Chooses which icon pair, or bindPanelIcon, onClick uses.
     */
    public final int mode;

    public ToggleClickListener(PanelStylesAdapter controller, PanelViewHolder2 holder, int i) {
        this.mode = i;
        this.controller = controller;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        PanelStylesAdapter adapter = this.controller;
        switch (mode) {
            case 0: {
                // A click while hasPendingChange is set changes neither the icon nor
                // showActiveIcon.
                if (!adapter.hasPendingChange) {
                    // When showActiveIcon is true, the start step is posted with the first
                    // drawable of the pair; otherwise the stop step is posted with the second. The
                    // image is set in this call, while the posted step runs later from the
                    // handler's queue.
                    if (adapter.showActiveIcon) {
                        adapter.handler.post(adapter.startRunnable);
                        AppCompatImageView appCompatImageView = holder.thumbImage;
                        // A holder without a thumb image only posts the step.
                        if (appCompatImageView != null) {
                            appCompatImageView.setImageDrawable(CommonUtils.getDrawableFromRes(adapter.activity, 2131231221));
                        }
                    } else {
                        adapter.handler.post(adapter.stopRunnable);
                        AppCompatImageView appCompatImageView2 = holder.thumbImage;
                        if (appCompatImageView2 != null) {
                            appCompatImageView2.setImageDrawable(CommonUtils.getDrawableFromRes(adapter.activity, 2131231222));
                        }
                    }
                    // Flipping after the post means the next click takes the other branch.
                    adapter.showActiveIcon = !adapter.showActiveIcon;
                    return;
                }
                return;
            }
            case 1: {
                if (!adapter.hasPendingChange) {
                    if (adapter.showActiveIcon) {
                        adapter.handler.post(adapter.startRunnable);
                        AppCompatImageView appCompatImageView = this.holder.thumbImage;
                        if (appCompatImageView != null) {
                            appCompatImageView.setImageDrawable(CommonUtils.getDrawableFromRes(adapter.activity, 2131231214));
                        }
                    } else {
                        adapter.handler.post(adapter.stopRunnable);
                        AppCompatImageView appCompatImageView2 = this.holder.thumbImage;
                        if (appCompatImageView2 != null) {
                            appCompatImageView2.setImageDrawable(CommonUtils.getDrawableFromRes(adapter.activity, 2131231215));
                        }
                    }
                    adapter.showActiveIcon = !adapter.showActiveIcon;
                    return;
                }
                return;
            }
            case 2: {
                if (!adapter.hasPendingChange) {
                    if (adapter.showActiveIcon) {
                        adapter.handler.post(adapter.startRunnable);
                        // bindPanelIcon receives false on the start path and true on the stop
                        // path, the opposite of showActiveIcon before it flips.
                        adapter.bindPanelIcon(this.holder, false);
                    } else {
                        adapter.handler.post(adapter.stopRunnable);
                        adapter.bindPanelIcon(this.holder, true);
                    }
                    adapter.showActiveIcon = !adapter.showActiveIcon;
                    return;
                }
                return;
            }
            default: {
                if (!adapter.hasPendingChange) {
                    if (adapter.showActiveIcon) {
                        // Here the image is set before the post, unlike in modes 0 and 1; the
                        // visible result is the same, because the post only queues the step.
                        AppCompatImageView appCompatImageView = this.holder.thumbImage;
                        if (appCompatImageView != null) {
                            appCompatImageView.setImageDrawable(CommonUtils.getDrawableFromRes(adapter.activity, 2131231220));
                        }
                        adapter.handler.post(adapter.startRunnable);
                    } else {
                        AppCompatImageView appCompatImageView2 = this.holder.thumbImage;
                        if (appCompatImageView2 != null) {
                            appCompatImageView2.setImageDrawable(CommonUtils.getDrawableFromRes(adapter.activity, 2131231223));
                        }
                        adapter.handler.post(adapter.stopRunnable);
                    }
                    adapter.showActiveIcon = !adapter.showActiveIcon;
                    return;
                }
                return;
            }
        }
    }
}
