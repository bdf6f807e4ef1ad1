/*
 * Forwards page selections from the walkthrough pager to the activity's dot display.
 */
package app.walkthrough;

import androidx.viewpager.widget.ViewPager;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.walkThrough.WalkThroughActivity;

/**
 * Moves the walkthrough's highlighted dot to the page the pager settles on.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final WalkThroughActivity activity;

    public PageChangeListener(WalkThroughActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll progress and scroll state are ignored, so the dot jumps when a page is selected
     * rather than following a drag.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        this.activity.updateDots(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
