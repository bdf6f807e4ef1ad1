/*
 * Runs one deferred UI step on a NewHomePagerActivity, for posting to a Handler or a view's
 * message queue, with the step chosen by a mode fixed at construction. Mode 0 shows the style
 * bottom sheet. Modes 1, 3 and 4 rebuild the view pager through setupViewPager. Mode 2 and every
 * other mode move the pager to currentStyleIndex without animation.
 */
package app.home.pager;

import stylelist.StyleBottomSheet;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.newHome.NewHomePagerActivity;

public final class DelayedAction implements Runnable {
    public final int mode;
    public final NewHomePagerActivity activity;

    public DelayedAction(NewHomePagerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        NewHomePagerActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                final int default_INDEX = NewHomePagerActivity.DEFAULT_INDEX;
                final StyleBottomSheet bottomSheet = new StyleBottomSheet();
                bottomSheet.listener = activity;
                // The activity becomes the sheet's listener; the string is the fragment tag the
                // sheet is added under.
                bottomSheet.show(activity.getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                return;
            }
            case 1: {
                final int default_INDEX = NewHomePagerActivity.DEFAULT_INDEX;
                activity.setupViewPager();
                return;
            }
            case 2: {
                final int default_INDEX = NewHomePagerActivity.DEFAULT_INDEX;
                // currentStyleIndex is read when the runnable runs, not when it was posted, so an
                // index updated in between is the one used.
                activity.getBinding().pagerStyles.setCurrentItem(activity.currentStyleIndex, false);
                return;
            }
            case 3: {
                final int default_INDEX = NewHomePagerActivity.DEFAULT_INDEX;
                activity.setupViewPager();
                return;
            }
            case 4: {
                final int default_INDEX = NewHomePagerActivity.DEFAULT_INDEX;
                activity.setupViewPager();
                return;
            }
            default: {
                final int default_INDEX = NewHomePagerActivity.DEFAULT_INDEX;
                // StylesUpdateCoroutine posts mode 5, which lands here after that coroutine has
                // set currentStyleIndex and notified the adapter.
                activity.getBinding().pagerStyles.setCurrentItem(activity.currentStyleIndex, false);
                return;
            }
        }
    }
}
