/*
 * Turns a tab selection on the all-styles screen into a page change: the view pager jumps to the
 * tab's index, and then the activity restyles its tabs for that index. Unselecting or reselecting
 * a tab changes nothing.
 */
package app.styles.pager;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.volume.scheduling.AllStylesBinding;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.allStyles.AllStylesActivity;

/** Tab clicks of the all-styles screen: kind 0 moves the pager to the tab and restyles the tabs. */
public final class StylesTabListener implements TabLayout.OnTabSelectedListener {
    public final AllStylesActivity activity;
    public final int kind;

    public StylesTabListener(AllStylesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        AllStylesBinding binding = this.activity.binding;
        // The binding is null until the activity has inflated it. The pager move is then skipped,
        // but the tab highlight below still runs, so the tab strip's styling follows the tabs even
        // without a pager.
        if (binding != null) {
            ((ViewPager) binding.viewPager).setCurrentItem(tab.getPosition());
        }
        this.activity.highlightSelectedTab(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
