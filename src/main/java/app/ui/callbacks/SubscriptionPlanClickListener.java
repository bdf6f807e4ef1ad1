package app.ui.callbacks;

import android.view.View;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.PurchasePremiumBinding;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PurchasePremiumActivity;

/**
 * Click handler for the three plan rows. Kind 0 selects weekly, kind 1 monthly, and any other
 * value yearly.
 */
public final class SubscriptionPlanClickListener implements View.OnClickListener {
    public final PurchasePremiumActivity activity;
    public final PurchasePremiumBinding binding;
    public final int kind;

    public SubscriptionPlanClickListener(PurchasePremiumActivity purchasePremiumActivity, PurchasePremiumBinding binding, int kind) {
        this.kind = kind;
        this.activity = purchasePremiumActivity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // This id is what PremiumActionCallback kind 12 bills and what kinds 10 and 11
                // save as SUBSCRIBED_ID, so each string here is passed on unchanged.
                this.activity.selectedSubscriptionId = "volume_style_weeklysubscription";
                PurchasePremiumBinding planBinding = this.binding;
                ConstraintLayout selectedLayout = planBinding.weeklyPlanLayout;
                CompoundButton yearlyButton = planBinding.yearlyPlanButton;
                CompoundButton weeklyButton = planBinding.weeklyPlanButton;
                // applyPlanBackgrounds takes the selected layout first and then the other two.
                this.activity.applyPlanBackgrounds(selectedLayout, planBinding.monthlyPlanLayout, planBinding.yearlyPlanLayout);
                // The radio buttons are set by hand, so exactly one of the three is checked after
                // any click.
                weeklyButton.setChecked(true);
                yearlyButton.setChecked(false);
                planBinding.monthlyPlanButton.setChecked(false);
                return;
            }
            case 1: {
                this.activity.selectedSubscriptionId = "synero_1month_subscriptions";
                PurchasePremiumBinding planBinding = this.binding;
                ConstraintLayout selectedLayout = planBinding.monthlyPlanLayout;
                CompoundButton monthlyButton = planBinding.monthlyPlanButton;
                CompoundButton yearlyButton = planBinding.yearlyPlanButton;
                this.activity.applyPlanBackgrounds(selectedLayout, planBinding.yearlyPlanLayout, planBinding.weeklyPlanLayout);
                monthlyButton.setChecked(true);
                yearlyButton.setChecked(false);
                planBinding.weeklyPlanButton.setChecked(false);
                return;
            }
            default: {
                this.activity.selectedSubscriptionId = "synero_1year_subscription";
                PurchasePremiumBinding planBinding = this.binding;
                ConstraintLayout selectedLayout = planBinding.yearlyPlanLayout;
                CompoundButton monthlyButton = planBinding.monthlyPlanButton;
                CompoundButton weeklyButton = planBinding.weeklyPlanButton;
                this.activity.applyPlanBackgrounds(selectedLayout, planBinding.monthlyPlanLayout, planBinding.weeklyPlanLayout);
                planBinding.yearlyPlanButton.setChecked(true);
                monthlyButton.setChecked(false);
                weeklyButton.setChecked(false);
                return;
            }
        }
    }
}
