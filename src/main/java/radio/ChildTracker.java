/*
 * A checked-change listener that makes the group allow only one choice. It uses a suppress flag on
 * the group so that the group's own unchecking does not run this listener again.
 */
package radio;

import android.widget.CompoundButton;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.views.checkableRB.GravityRadioGroup;

/**
 * Set on each checkable child of the group: when a child becomes checked, the previously checked
 * child is unchecked and the group selects the new one. Changes the group makes itself are ignored.
 */
public final class ChildTracker implements CompoundButton.OnCheckedChangeListener {
    public final GravityRadioGroup group;

    public ChildTracker(GravityRadioGroup group) {
        this.group = group;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        GravityRadioGroup group = this.group;
        if (group.getSuppressCheckedChangeListener()) {
            return;
        }
        // The flag is raised before the old child is unchecked, because that uncheck fires this
        // listener again. The nested call then returns at the check above.
        group.setSuppressCheckedChangeListener(true);
        // A checked id of -1 means no child is checked yet, so the first selection has nothing to
        // clear.
        if (group.getCheckedId() != -1) {
            group.setChildChecked(group.getCheckedId(), false);
        }
        group.setSuppressCheckedChangeListener(false);
        // selectTheme runs only after the flag is lowered, and it gets the id of the button that
        // changed.
        group.selectTheme(buttonView.getId());
    }
}
