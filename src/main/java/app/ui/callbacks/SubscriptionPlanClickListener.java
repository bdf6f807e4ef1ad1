/*
 * Handles a click on one plan on the purchase screen: kind 0 is weekly, kind 1 is monthly and any
 * other kind is yearly. Each click stores that plan's product ID in selectedSubscriptionId,
 * highlights its layout through selectedBG, and checks its radio button while unchecking the other
 * two. PremiumActionCallback kind 12 reads selectedSubscriptionId when billing starts, and kinds
 * 10 and 11 save it.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ActivityPurchasePremiumBinding;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PurchasePremiumActivity;

public final class SubscriptionPlanClickListener implements View.OnClickListener {
    public final PurchasePremiumActivity activity;
    /**
     * The purchase screen's binding, used to reach the three plan layouts and the three radio
     * buttons.
     */
    public final ActivityPurchasePremiumBinding binding;
    public final int kind;

    public SubscriptionPlanClickListener(PurchasePremiumActivity purchasePremiumActivity, ActivityPurchasePremiumBinding binding, int kind) {
        this.kind = kind;
        this.activity = purchasePremiumActivity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The product ID string must match the ID that billing expects for the weekly
                // plan.
                this.activity.selectedSubscriptionId = "volume_style_weeklysubscription";
                ActivityPurchasePremiumBinding planBinding = this.binding;
                ConstraintLayout selectedLayout = planBinding.weeklyMbrInOff;
                CompoundButton yearlyButton = planBinding.yearlyPlanRadioBtn;
                CompoundButton weeklyButton = planBinding.weeklyPlanRadioBtn;
                // selectedBG takes the selected layout first and then the other two.
                this.activity.selectedBG(selectedLayout, planBinding.monthlyMbrInOff, planBinding.yearlyMbrInOff);
                // The three radio buttons are set one by one on every click, so exactly one stays
                // checked after each click.
                weeklyButton.setChecked(true);
                yearlyButton.setChecked(false);
                planBinding.monthlyPlanRadioBtn.setChecked(false);
                return;
            }
            case 1: {
                // Monthly passes the yearly layout and then the weekly layout as the two
                // unselected ones. The other kinds pass their pair in a different order.
                this.activity.selectedSubscriptionId = "synero_1month_subscriptions";
                ActivityPurchasePremiumBinding planBinding = this.binding;
                ConstraintLayout selectedLayout = planBinding.monthlyMbrInOff;
                CompoundButton monthlyButton = planBinding.monthlyPlanRadioBtn;
                CompoundButton yearlyButton = planBinding.yearlyPlanRadioBtn;
                this.activity.selectedBG(selectedLayout, planBinding.yearlyMbrInOff, planBinding.weeklyMbrInOff);
                monthlyButton.setChecked(true);
                yearlyButton.setChecked(false);
                planBinding.weeklyPlanRadioBtn.setChecked(false);
                return;
            }
            default: {
                // The yearly branch is the fallback for any kind other than 0 or 1.
                this.activity.selectedSubscriptionId = "synero_1year_subscription";
                ActivityPurchasePremiumBinding planBinding = this.binding;
                ConstraintLayout selectedLayout = planBinding.yearlyMbrInOff;
                CompoundButton monthlyButton = planBinding.monthlyPlanRadioBtn;
                CompoundButton weeklyButton = planBinding.weeklyPlanRadioBtn;
                this.activity.selectedBG(selectedLayout, planBinding.monthlyMbrInOff, planBinding.weeklyMbrInOff);
                // This click checks the yearly button and clears monthly and weekly, so exactly
                // one stays checked.
                planBinding.yearlyPlanRadioBtn.setChecked(true);
                monthlyButton.setChecked(false);
                weeklyButton.setChecked(false);
                return;
            }
        }
    }
}
