/*
 * Builds the fragments behind the all-styles tabs. getCount returns the tab count given by the
 * caller. getItem picks the custom list when the caller asked for tab 1 or for page 1, and the
 * built-in list otherwise.
 */
package app.styles.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.styles.ui.StyleListFragment;
import app.styles.ui.StylesFragment;

/**
 * The pages of the all-styles tabs: the built-in styles (StylesFragment) and, when the database
 * holds saved styles, the custom styles (StyleListFragment). Opened from the exit screen with tab
 * 1, the custom styles are the only page.
 */
public final class StylesPagerAdapter extends FragmentStatePagerAdapter {
    public final int tabCount;
    public final int selectedTab;

    public StylesPagerAdapter(FragmentManager fragmentManager, int tabCount, int selectedTab) {
        // Only the visible page is resumed; the other pages stay started but not resumed.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
        this.selectedTab = selectedTab;
    }

    @Override
    public int getCount() {
        return this.tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Example: selectedTab 1 with tabCount 1 gives page 0 the custom list. selectedTab 0 with
        // tabCount 2 gives page 0 the built-in list and page 1 the custom list. Each call returns
        // a new fragment, and FragmentStatePagerAdapter calls getItem only when no instance for
        // that page exists.
        if (this.selectedTab == 1 || position == 1) {
            return new StyleListFragment();
        }
        return new StylesFragment();
    }
}
