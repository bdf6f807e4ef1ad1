/*
 * Checks that the premium layout holds every required view, then wraps the found views in typed
 * fields. inflate works in two passes: it walks the required id list and throws on the first
 * absent id, then looks each stored view up again and casts it to its field type. Only the
 * constructor fills progressLayout and contentLayout, with a plain findViewById on the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import includes.IncludedBinding;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;

/**
 * View binding of activity_purchase_premium, the premium screen. PurchasePremiumActivity builds it
 * with inflate; PremiumActionCallback's default kind looks the same views up itself. progressLayout
 * and contentLayout are the progress overlay and the plan area that the restore action
 * (PurchaseActions kind 0, DispatchLambda kind 2) switches.
 */
public final class ActivityPurchasePremiumBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView backFromSubscriptionBtn;
    public final TextView btnWatch;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references.
     */
    public final Group watchAdLayout;
    public final ConstraintLayout monthlyMbrInOff;
    public final ConstraintLayout weeklyMbrInOff;
    public final ConstraintLayout yearlyMbrInOff;
    public final TextView monthlyTxt;
    public final AppCompatRadioButton monthlyPlanRadioBtn;
    public final AppCompatRadioButton weeklyPlanRadioBtn;
    public final AppCompatRadioButton yearlyPlanRadioBtn;
    public final TextView statusText;
    public final TextView btnRestore;
    public final TextView subscribeBtn;
    public final TextView tvMonthlyPrice;
    public final TextView tvPrivacyPolicy;
    public final TextView tvWeeklyPrice;
    public final TextView tvYearlyPrice;
    /**
     * Typed as a plain View, so any view type with this id is accepted.
     */
    public final View greenTick;
    public final TextView weeklyTxt;
    public final TextView yearlyTxt;
    /**
     * Neither view is a constructor argument or on inflate's required list; findViewById returns
     * null when the layout lacks the id.
     */
    public final View progressLayout;
    public final View contentLayout;

    public ActivityPurchasePremiumBinding(ConstraintLayout root, ImageView backFromSubscriptionBtn, TextView btnWatch, Group watchAdLayout, ConstraintLayout monthlyMbrInOff, ConstraintLayout weeklyMbrInOff, ConstraintLayout yearlyMbrInOff, TextView monthlyTxt, AppCompatRadioButton monthlyPlanRadioBtn, AppCompatRadioButton weeklyPlanRadioBtn, AppCompatRadioButton yearlyPlanRadioBtn, TextView statusText, TextView btnRestore, TextView subscribeBtn, TextView tvMonthlyPrice, TextView tvPrivacyPolicy, TextView tvWeeklyPrice, TextView tvYearlyPrice, View greenTick, TextView weeklyTxt, TextView yearlyTxt) {
        this.root = root;
        this.backFromSubscriptionBtn = backFromSubscriptionBtn;
        this.btnWatch = btnWatch;
        this.watchAdLayout = watchAdLayout;
        this.monthlyMbrInOff = monthlyMbrInOff;
        this.weeklyMbrInOff = weeklyMbrInOff;
        this.yearlyMbrInOff = yearlyMbrInOff;
        this.monthlyTxt = monthlyTxt;
        this.monthlyPlanRadioBtn = monthlyPlanRadioBtn;
        this.weeklyPlanRadioBtn = weeklyPlanRadioBtn;
        this.yearlyPlanRadioBtn = yearlyPlanRadioBtn;
        this.statusText = statusText;
        this.btnRestore = btnRestore;
        this.subscribeBtn = subscribeBtn;
        this.tvMonthlyPrice = tvMonthlyPrice;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvWeeklyPrice = tvWeeklyPrice;
        this.tvYearlyPrice = tvYearlyPrice;
        this.greenTick = greenTick;
        this.weeklyTxt = weeklyTxt;
        this.yearlyTxt = yearlyTxt;
        // findViewById also checks root itself and searches its whole subtree.
        this.progressLayout = root.findViewById(R.id.progress_layout);
        this.contentLayout = root.findViewById(R.id.content_layout);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ActivityPurchasePremiumBinding inflate(LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are dropped and the view is not attached.
        View root = inflater.inflate(R.layout.activity_purchase_premium, null, false);
        // Includes ids with no field, such as toolbar_title and the premium_label entries; those
        // are only checked for presence.
        int[] required = {R.id.back_from_subscription_btn, R.id.btn_watch, R.id.watch_ad_layout, R.id.monthly_mbr_in_off, R.id.weekly_mbr_in_off, R.id.yearly_mbr_in_off, R.id.monthly_txt, R.id.monthly_plan_radio_btn, R.id.weekly_plan_radio_btn, R.id.yearly_plan_radio_btn, R.id.status_text, R.id.btn_restore, R.id.subscribe_btn, R.id.tv_monthly_price, R.id.tv_privacy_policy, R.id.tv_weekly_price, R.id.tv_yearly_price, R.id.green_tick, R.id.weekly_txt, R.id.yearly_txt, R.id.ad_loading_layout, R.id.premium_feature_icon_1, R.id.premium_feature_icon_2, R.id.toolbar_title, R.id.premium_label_1, R.id.premium_label_2, R.id.premium_label_3, R.id.premium_label_4, R.id.premium_label_5, R.id.premium_label_6, R.id.premium_label_7, R.id.premium_label_8};
        // Order sets the message: if btn_watch and green_tick are both missing, the exception
        // names btn_watch, which comes first.
        for (int id : required) {
            if (ViewBindings.findChildViewById(root, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
        }
        IncludedBinding.bind(ViewBindings.findChildViewById(root, R.id.ad_loading_layout));
        // Each view is found a second time and cast to its field's type; a view of another type
        // throws ClassCastException here, not a missing-view error.
        return new ActivityPurchasePremiumBinding((ConstraintLayout) root,
                (ImageView) ViewBindings.findChildViewById(root, R.id.back_from_subscription_btn),
                (TextView) ViewBindings.findChildViewById(root, R.id.btn_watch),
                (Group) ViewBindings.findChildViewById(root, R.id.watch_ad_layout),
                (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.monthly_mbr_in_off),
                (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.weekly_mbr_in_off),
                (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.yearly_mbr_in_off),
                (TextView) ViewBindings.findChildViewById(root, R.id.monthly_txt),
                (AppCompatRadioButton) ViewBindings.findChildViewById(root, R.id.monthly_plan_radio_btn),
                (AppCompatRadioButton) ViewBindings.findChildViewById(root, R.id.weekly_plan_radio_btn),
                (AppCompatRadioButton) ViewBindings.findChildViewById(root, R.id.yearly_plan_radio_btn),
                (TextView) ViewBindings.findChildViewById(root, R.id.status_text),
                (TextView) ViewBindings.findChildViewById(root, R.id.btn_restore),
                (TextView) ViewBindings.findChildViewById(root, R.id.subscribe_btn),
                (TextView) ViewBindings.findChildViewById(root, R.id.tv_monthly_price),
                (TextView) ViewBindings.findChildViewById(root, R.id.tv_privacy_policy),
                (TextView) ViewBindings.findChildViewById(root, R.id.tv_weekly_price),
                (TextView) ViewBindings.findChildViewById(root, R.id.tv_yearly_price),
                (View) ViewBindings.findChildViewById(root, R.id.green_tick),
                (TextView) ViewBindings.findChildViewById(root, R.id.weekly_txt),
                (TextView) ViewBindings.findChildViewById(root, R.id.yearly_txt));
    }
}
