/*
 * Moves the styles pager of NewHomePagerActivity when a view is clicked; which move happens
 * depends on which constructor built the listener.
 */
package app.home.pager;

import android.view.View;

import databinding.ActivityNewHomePagerBinding;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.newHome.NewHomePagerActivity;

public final class PageNavClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityNewHomePagerBinding pagerBinding;
    public final NewHomePagerActivity activity;

    /**
     * Both constructors take the same parameters in opposite order. This order selects mode 0,
     * which goes to the next page; the other order selects mode 1, which goes to the end of the
     * list.
     */
    public PageNavClickListener(ActivityNewHomePagerBinding pagerBinding, NewHomePagerActivity activity) {
        this.mode = 0;
        this.pagerBinding = pagerBinding;
        this.activity = activity;
    }

    public PageNavClickListener(NewHomePagerActivity activity, ActivityNewHomePagerBinding pagerBinding) {
        this.mode = 1;
        this.activity = activity;
        this.pagerBinding = pagerBinding;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                final int default_INDEX = NewHomePagerActivity.DEFAULT_INDEX;
                // The current page is read from pagerBinding but set on the activity's current
                // binding. ViewPager2 clamps an index past the end to the last page, so a click on
                // the last page stays there.
                final int currentItem = pagerBinding.pagerStyles.getCurrentItem();
                try {
                    activity.getBinding().pagerStyles.setCurrentItem(currentItem + 1);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            default: {
                if (activity.adapter != null) {
                    // Example: with 10 styles the target is 10, one past the last index, so
                    // ViewPager2 clamps it to page 9 when its adapter holds those 10 items.
                    pagerBinding.pagerStyles.setCurrentItem(activity.styleList.size(), true);
                }
                return;
            }
        }
    }
}
