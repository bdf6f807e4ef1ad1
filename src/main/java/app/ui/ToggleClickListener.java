/*
 * Turns a tap on a toggle into a state change on the shared VolumePanelsAdapter. The adapter's
 * current isOn decides whether firstRunnable (when on) or secondRunnable (when off) is posted to
 * its handler, and the view is updated to match. Because isOn lives on the adapter, all listeners
 * built with the same adapter share one on/off state. Flipping it last means every step in a
 * branch sees the value from before the tap. Kind 0 updates through setIconForToggle, while the
 * other kinds swap holder.previewImage for a drawable resource chosen by kind and state.
 */
package app.ui;

import androidx.core.content.res.ResourcesCompat;

import app.ui.callbacks.StylesColorCallback;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Handles taps on a panel's toggle. kind picks which icons change and whether touchHelper is
 * notified. Every branch ignores taps while owner.isEditing, and otherwise flips owner.isOn
 * exactly once.
 */
public final class ToggleClickListener implements View.OnClickListener {
    /**
     * 0 uses setIconForToggle, 1 and 3 share one drawable pair, and 2 and every other value each
     * use their own pair.
     */
    public final int kind;
    /**
     * Holds the shared state the branches read and write: isEditing, isOn, handler, both
     * runnables, touchHelper and activity.
     */
    public final VolumePanelsAdapter owner;
    /**
     * Only kinds other than 0 read its previewImage directly; kind 0 passes the whole holder to
     * setIconForToggle.
     */
    public final PanelViewHolder holder;

    public ToggleClickListener(VolumePanelsAdapter owner, PanelViewHolder holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    /**
     * v is unused: the target comes from holder, so the listener acts the same whichever view
     * dispatched the click.
     */
    @Override
    public final void onClick(View v) {
        PanelViewHolder holder = this.holder;
        VolumePanelsAdapter owner = this.owner;
        switch (kind) {
            case 0:
                if (!owner.isEditing) {
                    if (owner.isOn) {
                        owner.handler.post(owner.firstRunnable);
                        // The icon shows the state after the tap: isOn true leads to
                        // setIconForToggle(holder, false), matching the flip at the end.
                        owner.setIconForToggle(holder, false);
                    } else {
                        owner.handler.post(owner.secondRunnable);
                        owner.setIconForToggle(holder, true);
                    }
                    // When touchHelper is set, it receives isOn as it was before the tap, since
                    // the flip happens afterwards; for example, tapping while on posts
                    // firstRunnable, shows the off icon, reports true, then stores false.
                    StylesColorCallback stylesCallback = owner.touchHelper;
                    if (stylesCallback != null) {
                        stylesCallback.postVisibilityChange(owner.isOn);
                    }
                    owner.isOn = !owner.isOn;
                    return;
                }
                return;
            case 1:
                if (!owner.isEditing) {
                    Handler handler = owner.handler;
                    CustomizeStylesActivity activity = owner.activity;
                    if (owner.isOn) {
                        AppCompatImageView image = holder.previewImage;
                        // The null check lets a holder without a preview image still post the
                        // runnable and flip the state.
                        if (image != null) {
                            image.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), 2131231220, null));
                        }
                        // In kind 1 the image changes before the post, and the post only queues
                        // the runnable on handler rather than running it here.
                        handler.post(owner.firstRunnable);
                    } else {
                        AppCompatImageView image = holder.previewImage;
                        if (image != null) {
                            image.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), 2131231223, null));
                        }
                        handler.post(owner.secondRunnable);
                    }
                    StylesColorCallback iconCallback = owner.touchHelper;
                    if (iconCallback != null) {
                        iconCallback.postVisibilityChange(owner.isOn);
                    }
                    owner.isOn = !owner.isOn;
                    return;
                }
                return;
            case 2:
                if (!owner.isEditing) {
                    Handler handler = owner.handler;
                    CustomizeStylesActivity activity = owner.activity;
                    // Kind 2 posts before changing the image and never notifies touchHelper.
                    if (owner.isOn) {
                        handler.post(owner.firstRunnable);
                        AppCompatImageView image = holder.previewImage;
                        if (image != null) {
                            image.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), 2131231221, null));
                        }
                    } else {
                        handler.post(owner.secondRunnable);
                        AppCompatImageView image = holder.previewImage;
                        if (image != null) {
                            image.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), 2131231222, null));
                        }
                    }
                    owner.isOn = !owner.isOn;
                    return;
                }
                return;
            // Kind 3 shows the same two drawables as kind 1 and also notifies touchHelper, but
            // like kind 2 it posts before setting the image.
            case 3:
                if (!owner.isEditing) {
                    Handler handler = owner.handler;
                    CustomizeStylesActivity activity = owner.activity;
                    if (owner.isOn) {
                        handler.post(owner.firstRunnable);
                        AppCompatImageView image = holder.previewImage;
                        if (image != null) {
                            image.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), 2131231220, null));
                        }
                    } else {
                        handler.post(owner.secondRunnable);
                        AppCompatImageView image = holder.previewImage;
                        if (image != null) {
                            image.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), 2131231223, null));
                        }
                    }
                    StylesColorCallback iconCallback = owner.touchHelper;
                    if (iconCallback != null) {
                        iconCallback.postVisibilityChange(owner.isOn);
                    }
                    owner.isOn = !owner.isOn;
                    return;
                }
                return;
            // Any other kind, including negative values, uses its own drawable pair and notifies
            // touchHelper as kind 3 does.
            default:
                if (!owner.isEditing) {
                    Handler handler = owner.handler;
                    CustomizeStylesActivity activity = owner.activity;
                    if (owner.isOn) {
                        handler.post(owner.firstRunnable);
                        AppCompatImageView image = holder.previewImage;
                        if (image != null) {
                            image.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), 2131231214, null));
                        }
                    } else {
                        handler.post(owner.secondRunnable);
                        AppCompatImageView image = holder.previewImage;
                        if (image != null) {
                            image.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), 2131231215, null));
                        }
                    }
                    StylesColorCallback iconCallback = owner.touchHelper;
                    if (iconCallback != null) {
                        iconCallback.postVisibilityChange(owner.isOn);
                    }
                    owner.isOn = !owner.isOn;
                    return;
                }
                return;
        }
    }
}
