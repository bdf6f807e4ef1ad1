/*
 * Runs whenever a direct child enters or leaves the group. Only CheckableChild views are tracked;
 * every event, tracked or not, still reaches delegate afterwards.
 */
package hierarchy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import radio.CheckableChild;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.views.checkableRB.GravityRadioGroup;

/**
 * The group's own hierarchy listener: every checkable child added to the group gets an id (when it
 * has none), is kept in the group's viewCache under that id (selectTheme reads the checked child
 * from there) and gets the group's ChildTracker; removed children leave the cache and lose the
 * tracker. Afterwards the event is passed on to delegate, the listener set on the group from
 * outside.
 */
public final class HierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final GravityRadioGroup group;
    public ViewGroup.OnHierarchyChangeListener delegate;

    public HierarchyListener(GravityRadioGroup group) {
        this.group = group;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // The parent check skips events whose parent is not this group, and non-checkable children
        // are neither cached nor wired.
        if (parent == this.group && child instanceof CheckableChild) {
            // The cache is keyed by id, so a child with NO_ID first gets a generated id that is
            // unique within the process.
            if (child.getId() == View.NO_ID) {
                child.setId(View.generateViewId());
            }
            this.group.getViewCache().put(child.getId(), child);
            // Only CompoundButton children can take the tracker; other CheckableChild views are
            // cached but report no check changes.
            if (child instanceof CompoundButton) {
                ((CompoundButton) child).setOnCheckedChangeListener(this.group.getChildTracker());
            }
        }
        // Copied to a local so that the null check and the call use the same value.
        ViewGroup.OnHierarchyChangeListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        if (parent == this.group && child instanceof CheckableChild) {
            this.group.getViewCache().remove(child.getId());
            // Clearing the listener stops a removed button from reporting check changes to the
            // group.
            if (child instanceof CompoundButton) {
                ((CompoundButton) child).setOnCheckedChangeListener(null);
            }
        }
        ViewGroup.OnHierarchyChangeListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onChildViewRemoved(parent, child);
        }
    }
}
