/*
 * Puts three walkthrough tasks behind a single Function0, so the activity can use one class for
 * several deferred steps. invoke switches on action each time it is called and returns either the
 * built object or Unit.
 */
package app.walkthrough;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;
import databinding.MediaViewHolder;
import includes.IncludedBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.ChooseThemeActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.walkThrough.WalkThroughActivity;

/**
 * WalkThroughActivity's lazies and continuation, picked by action: 0 inflates and binds the
 * walkthrough layout, 1 creates the screen's AdManager, and any other value (run after the help
 * interstitial on the onboarding path) opens the theme chooser and closes the walkthrough.
 */
public final class PageAction implements Function0 {
    public final WalkThroughActivity activity;
    /**
     * Values 0 and 1 return a new object on every invoke; any other value performs the navigation
     * and returns Unit.
     */
    public final int action;

    public PageAction(WalkThroughActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        WalkThroughActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                // Inflated with no parent and without attaching, so the root gets no layout params
                // from a container.
                View inflate = activity.getLayoutInflater().inflate(R.layout.activity_walk_through, null, false);
                // id holds the view being looked up, so the exception names the first missing one.
                int id = R.id.walk_through_pager;
                // Each look-up is nested inside the previous one. The first null drops straight to
                // the throw below with id still naming that view, and later views are not
                // searched.
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(inflate, id);
                if (viewPager != null) {
                    id = R.id.walk_through_dots;
                    LinearLayout dotsLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                    if (dotsLayout != null) {
                        id = R.id.walk_through_next;
                        TextView nextButton = (TextView) ViewBindings.findChildViewById(inflate, id);
                        if (nextButton != null) {
                            id = R.id.walk_through_skip;
                            TextView skipButton = (TextView) ViewBindings.findChildViewById(inflate, id);
                            if (skipButton != null) {
                                id = R.id.walk_through_native_ad;
                                FrameLayout nativeAdContainer = (FrameLayout) ViewBindings.findChildViewById(inflate, id);
                                if (nativeAdContainer != null) {
                                    id = R.id.ad_loading_layout;
                                    View loadingView = ViewBindings.findChildViewById(inflate, id);
                                    if (loadingView != null) {
                                        // Reached only when all six views exist. The root is cast
                                        // to ConstraintLayout, and the loading view is wrapped
                                        // through IncludedBinding.bind rather than passed raw.
                                        return new MediaViewHolder((ConstraintLayout) inflate, viewPager, dotsLayout, nextButton,
                                                skipButton, nativeAdContainer, IncludedBinding.bind(loadingView));
                                    }
                                }
                            }
                        }
                    }
                }
                // Every missing-view path ends here, so case 0 never returns null. For example, a
                // layout without walk_through_skip reports that name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
            }
            case 1:
                // Each invoke builds a new AdManager tied to this activity, so any reuse has to
                // come from the caller.
                return new AdManager(activity);
            default: {
                // 805306368 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP, as the other
                // first-run steps use.
                Intent intent = new Intent(activity, ChooseThemeActivity.class);
                intent.addFlags(805306368);
                // finish comes after startActivity, so the theme chooser is launched before the
                // walkthrough leaves the back stack, and going back from the chooser does not
                // return here.
                activity.startActivity(intent);
                activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
