/*
 * Feeds the walkthrough pager from an array of layout ids. A page is inflated only when the pager
 * asks for it and removed when the pager lets it go.
 */
package app.walkthrough;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.walkThrough.WalkThroughActivity;

/**
 * Pager adapter of the walkthrough: one page per entry of the activity's pageLayoutIds, each the
 * inflated layout of that entry.
 */
public final class PageAdapter extends PagerAdapter {
    public final WalkThroughActivity activity;

    public PageAdapter(WalkThroughActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return this.activity.pageLayoutIds.length;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The page is added to the container here and returned as its own key, which is why
        // isViewFromObject can compare by identity.
        View page = LayoutInflater.from(this.activity).inflate(this.activity.pageLayoutIds[position], container, false);
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
