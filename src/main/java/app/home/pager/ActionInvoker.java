/*
 * Runs one of four actions on a NewHomePagerActivity through the Kotlin Function0 interface, so
 * one class can serve wherever a no-argument callback is expected. A mode fixed at construction
 * picks the action. Mode 0 opens AllStylesActivity. Mode 1 inflates a layout and returns a view
 * binding. Mode 2 returns a new AdManager. Any other mode saves the activity's last style as a
 * rewarded entry, refreshes that row, and shortly after shows the style bottom sheet through
 * DelayedAction. PromoClickListener hands mode 0 to showInterstitial as its callback.
 */
package app.home.pager;

import app.ads.AdManager;
import rewards.RewardedAdItem;
import app.databinding.ActivityNewHomePagerBinding;
import app.databinding.IncludedBinding;
import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.allStyles.AllStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.newHome.NewHomePagerActivity;

/**
 * The mode never changes after construction. invoke returns Unit for mode 0 and the default
 * branch, but a binding for mode 1 and an AdManager for mode 2, so callers must cast the result to
 * what their mode yields.
 */
public final class ActionInvoker implements Function0 {
    public final int mode;
    public final NewHomePagerActivity activity;

    public ActionInvoker(NewHomePagerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        // Stays null unless lastStyle is set and has a panel position; in that case the
        // checkNotNull in the default branch throws.
        Integer panelPosition = null;
        NewHomePagerActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                final int default_INDEX = NewHomePagerActivity.DEFAULT_INDEX;
                activity.startActivity(new Intent(activity, AllStylesActivity.class));
                return result;
            }
            case 1: {
                final int default_INDEX = NewHomePagerActivity.DEFAULT_INDEX;
                // Inflated with no parent and attachToParent false, so whoever uses the returned
                // binding must attach its root view itself.
                final View inflate = activity.getLayoutInflater().inflate(R.layout.redeem_dialog_pager, null, false);
                // i always holds the ID being looked up. When a lookup fails, the nesting falls
                // through with i still naming that view, so the exception at the end reports the
                // first missing child.
                int i = R.id.activateView;
                // activateView is only checked for presence; its view is not passed to the
                // binding.
                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.activateView) != null) {
                    i = R.id.closeImage;
                    final AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.closeImage);
                    if (appCompatImageView != null) {
                        i = R.id.descriptionText;
                        final AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.descriptionText);
                        if (appCompatTextView != null) {
                            i = R.id.dismissImage;
                            final AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.dismissImage);
                            if (appCompatImageView2 != null) {
                                i = R.id.fragmentContainerView;
                                final FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fragmentContainerView);
                                if (frameLayout != null) {
                                    i = R.id.goneLayout;
                                    final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.goneLayout);
                                    if (constraintLayout != null) {
                                        i = R.id.inputLayout;
                                        final ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.inputLayout);
                                        if (constraintLayout2 != null) {
                                            i = R.id.iv;
                                            final ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.iv);
                                            if (shapeableImageView != null) {
                                                final ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate;
                                                i = R.id.nativeAdContainer;
                                                final View viewById = ViewBindings.findChildViewById(inflate, R.id.nativeAdContainer);
                                                if (viewById != null) {
                                                    // The included native ad container is wrapped in its
                                                    // own IncludedBinding before being stored in the
                                                    // outer binding.
                                                    final IncludedBinding bind = IncludedBinding.bind(viewById);
                                                    i = R.id.title2;
                                                    // title2, like activateView, is required but not
                                                    // kept.
                                                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.title2) != null) {
                                                        i = R.id.title4;
                                                        final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title4);
                                                        if (textView != null) {
                                                            i = R.id.title5;
                                                            final TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title5);
                                                            if (textView2 != null) {
                                                                i = R.id.title6;
                                                                final TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title6);
                                                                if (textView3 != null) {
                                                                    i = R.id.validTill;
                                                                    final ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.validTill);
                                                                    if (viewPager2 != null) {
                                                                        // Reached only when every required child exists. The
                                                                        // root ConstraintLayout is passed both as the
                                                                        // binding's root and as a second field.
                                                                        return new ActivityNewHomePagerBinding(constraintLayout3, appCompatImageView, appCompatTextView, appCompatImageView2, frameLayout, constraintLayout, constraintLayout2, shapeableImageView, constraintLayout3, bind, textView, textView2, textView3, viewPager2);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if closeImage is absent, i was set to R.id.closeImage just before the
                // failed lookup, so the message ends with that view's full resource name.
                final String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 2: {
                final int default_INDEX = NewHomePagerActivity.DEFAULT_INDEX;
                // A new AdManager is built on every call; nothing is cached in this class.
                return new AdManager(activity);
            }
            default: {
                final int default_INDEX = NewHomePagerActivity.DEFAULT_INDEX;
                final RewardedAdItem rewardedAdItem = new RewardedAdItem();
                final ModelStyles lastStyle = activity.lastStyle;
                // The entry records the last style's name, or null when no style was last chosen.
                rewardedAdItem.styleName = (lastStyle != null) ? lastStyle.getStyleName() : null;
                final ModelStyles lastStyle2 = activity.lastStyle;
                if (lastStyle2 != null) {
                    panelPosition = lastStyle2.getPanelPosition();
                }
                // Throws a NullPointerException when lastStyle is null or has no panel position,
                // before anything is saved or refreshed.
                Intrinsics.checkNotNull(panelPosition);
                rewardedAdItem.panelPosition = panelPosition;
                rewardedAdItem.favorite = true;
                // The timestamp is the current time in epoch milliseconds, written as a decimal
                // string.
                rewardedAdItem.timestamp = String.valueOf(System.currentTimeMillis());
                // Saved before the row at lastPosition is refreshed, so the rebind triggered next
                // can already read the new entry.
                activity.getAdHelper().saveRewardedAd(rewardedAdItem);
                final RecyclerView.Adapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(activity.lastPosition);
                }
                try {
                    // DelayedAction mode 0 shows the style bottom sheet about 50 ms later on the
                    // main thread rather than inside this call. An exception from posting is only
                    // printed, and invoke still returns Unit.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(activity, 0), 50L);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                return result;
            }
        }
    }
}
