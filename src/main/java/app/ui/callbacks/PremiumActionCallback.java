package app.ui.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.ads.AdManager;
import app.billing.BillingActionRunner;
import core.UnitValue;
import databinding.PurchasePremiumBinding;
import functions.ZeroArgFunction;
import helpers.ViewFinder;
import androidx.viewbinding.ViewBindings;
import includes.IncludedBinding;
import appstate.AppThemeBinding;
import runtime.Checks;
import helpers.MathUtils;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.HomeActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PurchasePremiumActivity;

/**
 * One zero-argument action per value of kind, all acting on the same purchase screen. Kinds 10 and
 * 11 are built here as the success callbacks of the checks in kinds 2 and 7, and kind 12 hands
 * kind 7 to the billing binding. Renumbering a branch changes what every caller that passes that
 * number gets, so call sites and this switch must change together.
 */
public final class PremiumActionCallback implements ZeroArgFunction {
    public final PurchasePremiumActivity activity;
    public final int kind;

    public PremiumActionCallback(PurchasePremiumActivity purchasePremiumActivity, int kind) {
        this.kind = kind;
        this.activity = purchasePremiumActivity;
    }

    /**
     * Most kinds return UnitValue.INSTANCE after a side effect. Kind 0 returns a new AdManager and
     * the default branch returns a bound PurchasePremiumBinding, so a caller must know which kind
     * it built before using the result.
     */
    @Override
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        PurchasePremiumActivity purchasePremiumActivity = this.activity;
        switch (this.kind) {
            // A new AdManager is created on every call; nothing here caches it.
            case 0: {
                int defaultIndex = PurchasePremiumActivity.DEFAULT_INDEX;
                return new AdManager(purchasePremiumActivity);
            }
            case 1: {
                int defaultIndex = PurchasePremiumActivity.DEFAULT_INDEX;
                purchasePremiumActivity.restoreSubscribedPlan();
                return unitValue;
            }
            case 2: {
                int defaultIndex = PurchasePremiumActivity.DEFAULT_INDEX;
                Log.d("TAG", "onPurchasedSuccessfulApp");
                // The subscriptionChecked flag lets the purchase check start at most once per
                // activity instance. It is set before the check begins, so a repeated call only
                // logs. Kind 7 shares the same flag, so whichever of the two runs first is the
                // only one that checks.
                if (!purchasePremiumActivity.subscriptionChecked) {
                    purchasePremiumActivity.subscriptionChecked = true;
                    // On success the binding runs kind 10, which saves the selected plan and moves
                    // on to HomeActivity.
                    AppThemeBinding appThemeBinding = new AppThemeBinding(purchasePremiumActivity, new PremiumActionCallback(purchasePremiumActivity, 10), new PanelViewHolder2(2));
                    PanelViewHolder2 resultCallback = new PanelViewHolder2(2);
                    appThemeBinding.checkPurchases(new PanelViewHolder2(2), resultCallback);
                }
                return unitValue;
            }
            case 3: {
                int defaultIndex = PurchasePremiumActivity.DEFAULT_INDEX;
                purchasePremiumActivity.setupSubscriptionState();
                return unitValue;
            }
            case 4: {
                int defaultIndex = PurchasePremiumActivity.DEFAULT_INDEX;
                purchasePremiumActivity.setupSubscriptionState();
                return unitValue;
            }
            // Kinds 5 and 6 both close the screen with result -1, which is Activity.RESULT_OK.
            // Kind 5 catches any exception from setResult or finish and only prints it; kind 6
            // lets it propagate.
            case 5: {
                int defaultIndex = PurchasePremiumActivity.DEFAULT_INDEX;
                try {
                    purchasePremiumActivity.setResult(-1);
                    purchasePremiumActivity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return unitValue;
            }
            case 6: {
                int defaultIndex = PurchasePremiumActivity.DEFAULT_INDEX;
                purchasePremiumActivity.setResult(-1);
                purchasePremiumActivity.finish();
                return unitValue;
            }
            // Same flow as kind 2, but success runs kind 11 instead of kind 10.
            case 7: {
                int defaultIndex = PurchasePremiumActivity.DEFAULT_INDEX;
                Log.d("TAG", "onPurchasedSuccessfulApp");
                if (!purchasePremiumActivity.subscriptionChecked) {
                    purchasePremiumActivity.subscriptionChecked = true;
                    AppThemeBinding appThemeBinding = new AppThemeBinding(purchasePremiumActivity, new PremiumActionCallback(purchasePremiumActivity, 11), new PanelViewHolder2(2));
                    PanelViewHolder2 resultCallback = new PanelViewHolder2(2);
                    appThemeBinding.checkPurchases(new PanelViewHolder2(2), resultCallback);
                }
                return unitValue;
            }
            // Marks a successful purchase by setting KEY_REMOVE_ADS to true in the default
            // preferences. The same preferences object is first stored in the static
            // MathUtils.preferences field.
            case 8: {
                int defaultIndex = PurchasePremiumActivity.DEFAULT_INDEX;
                Log.d("TAG", "onPurchasedSuccessfulApp");
                Checks.checkNotNull(purchasePremiumActivity);
                SharedPreferences preferences = ViewFinder.getDefaultPreferences(purchasePremiumActivity);
                Checks.checkParameterNotNull(preferences, "<set-?>");
                MathUtils.preferences = preferences;
                SharedPreferences.Editor editor = preferences.edit();
                // Checks.throwUninitialized is expected to throw. If it returns, throw null raises
                // a NullPointerException, so execution never continues with a null editor.
                if (editor == null) {
                    Checks.throwUninitialized("editor");
                    throw null;
                }
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, and it reports no failure.
                editor.putBoolean("KEY_REMOVE_ADS", true).apply();
                return unitValue;
            }
            // Failure path: resets KEY_REMOVE_ADS to false, then logs. The log line comes after
            // the write.
            case 9: {
                int defaultIndex = PurchasePremiumActivity.DEFAULT_INDEX;
                Checks.checkNotNull(purchasePremiumActivity);
                SharedPreferences preferences = ViewFinder.getDefaultPreferences(purchasePremiumActivity);
                Checks.checkParameterNotNull(preferences, "<set-?>");
                MathUtils.preferences = preferences;
                SharedPreferences.Editor editor = preferences.edit();
                if (editor == null) {
                    Checks.throwUninitialized("editor");
                    throw null;
                }
                editor.putBoolean("KEY_REMOVE_ADS", false).apply();
                Log.d("TAG", "onPurchasedFailedApp ");
                return unitValue;
            }
            // Success path of the check started in kind 2. subscribedId is assigned before the
            // null check, so a null selectedSubscriptionId still overwrites subscribedId but
            // throws before anything reaches SUBSCRIBED_ID in preferences.
            case 10: {
                String subscriptionId = purchasePremiumActivity.selectedSubscriptionId;
                purchasePremiumActivity.subscribedId = subscriptionId;
                Checks.checkParameterNotNull(subscriptionId, "value");
                SharedPreferences preferences = ViewFinder.getDefaultPreferences(purchasePremiumActivity);
                Checks.checkParameterNotNull(preferences, "<set-?>");
                MathUtils.preferences = preferences;
                SharedPreferences.Editor editor = preferences.edit();
                if (editor == null) {
                    Checks.throwUninitialized("editor");
                    throw null;
                }
                editor.putString("SUBSCRIBED_ID", subscriptionId).apply();
                // The plan id is saved before HomeActivity starts and this screen finishes. Kind
                // 11 uses the same flag value.
                Intent intent = new Intent(purchasePremiumActivity, HomeActivity.class);
                intent.addFlags(268468224);
                purchasePremiumActivity.startActivity(intent);
                purchasePremiumActivity.finish();
                return unitValue;
            }
            // Identical to kind 10; this is the success path of the check started in kind 7.
            case 11: {
                String subscriptionId = purchasePremiumActivity.selectedSubscriptionId;
                purchasePremiumActivity.subscribedId = subscriptionId;
                Checks.checkParameterNotNull(subscriptionId, "value");
                SharedPreferences preferences = ViewFinder.getDefaultPreferences(purchasePremiumActivity);
                Checks.checkParameterNotNull(preferences, "<set-?>");
                MathUtils.preferences = preferences;
                SharedPreferences.Editor editor = preferences.edit();
                if (editor == null) {
                    Checks.throwUninitialized("editor");
                    throw null;
                }
                editor.putString("SUBSCRIBED_ID", subscriptionId).apply();
                Intent intent = new Intent(purchasePremiumActivity, HomeActivity.class);
                intent.addFlags(268468224);
                purchasePremiumActivity.startActivity(intent);
                purchasePremiumActivity.finish();
                return unitValue;
            }
            // Starts billing for whatever plan id is in selectedSubscriptionId, which
            // SubscriptionPlanClickListener sets. Kind 7 is given to the binding as its callback.
            // A null id fails checkParameterNotNull before billing starts.
            case 12: {
                int defaultIndex = PurchasePremiumActivity.DEFAULT_INDEX;
                AppThemeBinding appThemeBinding = new AppThemeBinding(purchasePremiumActivity, new PremiumActionCallback(purchasePremiumActivity, 7), new PanelViewHolder2(4));
                String subscriptionId = purchasePremiumActivity.selectedSubscriptionId;
                Checks.checkParameterNotNull(subscriptionId, "subscriptionId");
                appThemeBinding.startBilling(new BillingActionRunner(subscriptionId, appThemeBinding, purchasePremiumActivity), new PanelViewHolder2(9));
                return unitValue;
            }
            // Any other kind inflates the purchase layout and binds each required child by id.
            // Before each lookup its id is stored in missingId, so when a child is absent the
            // exception at the end names that exact id. Several views are only checked and never
            // passed to the binding, so removing any of them from the layout still makes this
            // branch throw.
            default: {
                int defaultIndex = PurchasePremiumActivity.DEFAULT_INDEX;
                // The layout is inflated with no parent and is not attached. The root is later
                // cast to ConstraintLayout, so the top-level view of this layout must stay a
                // ConstraintLayout.
                View inflate = purchasePremiumActivity.getLayoutInflater().inflate(2131558447, null, false);
                int missingId = 2131362022;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362022);
                if (iconView != null) {
                    missingId = 2131362039;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(inflate, 2131362039);
                    if (titleText != null) {
                        missingId = 2131362271;
                        Group group = (Group) ViewBindings.findChildViewById(inflate, 2131362271);
                        if (group != null) {
                            missingId = 2131362355;
                            if (((ImageView) ViewBindings.findChildViewById(inflate, 2131362355)) != null) {
                                missingId = 2131362362;
                                if (((ImageView) ViewBindings.findChildViewById(inflate, 2131362362)) != null) {
                                    missingId = 2131362422;
                                    ConstraintLayout monthlyPlanLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362422);
                                    if (monthlyPlanLayout != null) {
                                        missingId = 2131362423;
                                        ConstraintLayout weeklyPlanLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362423);
                                        if (weeklyPlanLayout != null) {
                                            missingId = 2131362424;
                                            ConstraintLayout yearlyPlanLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362424);
                                            if (yearlyPlanLayout != null) {
                                                missingId = 2131362666;
                                                TextView captionText = (TextView) ViewBindings.findChildViewById(inflate, 2131362666);
                                                if (captionText != null) {
                                                    missingId = 2131362806;
                                                    AppCompatRadioButton monthlyPlanButton = (AppCompatRadioButton) ViewBindings.findChildViewById(inflate, 2131362806);
                                                    if (monthlyPlanButton != null) {
                                                        missingId = 2131362807;
                                                        AppCompatRadioButton weeklyPlanButton = (AppCompatRadioButton) ViewBindings.findChildViewById(inflate, 2131362807);
                                                        if (weeklyPlanButton != null) {
                                                            missingId = 2131362808;
                                                            AppCompatRadioButton yearlyPlanButton = (AppCompatRadioButton) ViewBindings.findChildViewById(inflate, 2131362808);
                                                            if (yearlyPlanButton != null) {
                                                                missingId = 2131362822;
                                                                TextView statusText = (TextView) ViewBindings.findChildViewById(inflate, 2131362822);
                                                                if (statusText != null) {
                                                                    missingId = 2131362897;
                                                                    View includedView = ViewBindings.findChildViewById(inflate, 2131362897);
                                                                    if (includedView != null) {
                                                                        // The IncludedBinding result is discarded. Any
                                                                        // exception it throws propagates before the
                                                                        // remaining lookups run.
                                                                        IncludedBinding.bind(includedView);
                                                                        missingId = 2131362978;
                                                                        TextView detailText1 = (TextView) ViewBindings.findChildViewById(inflate, 2131362978);
                                                                        if (detailText1 != null) {
                                                                            missingId = 2131362993;
                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131362993)) != null) {
                                                                                missingId = 2131362995;
                                                                                TextView detailText2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362995);
                                                                                if (detailText2 != null) {
                                                                                    missingId = 2131363086;
                                                                                    TextView detailText3 = (TextView) ViewBindings.findChildViewById(inflate, 2131363086);
                                                                                    if (detailText3 != null) {
                                                                                        missingId = 2131363087;
                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131363087)) != null) {
                                                                                            missingId = 2131363106;
                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131363106)) != null) {
                                                                                                missingId = 2131363108;
                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131363108)) != null) {
                                                                                                    missingId = 2131363109;
                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131363109)) != null) {
                                                                                                        missingId = 2131363127;
                                                                                                        TextView detailText4 = (TextView) ViewBindings.findChildViewById(inflate, 2131363127);
                                                                                                        if (detailText4 != null) {
                                                                                                            missingId = 2131363128;
                                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131363128)) != null) {
                                                                                                                missingId = 2131363131;
                                                                                                                TextView detailText5 = (TextView) ViewBindings.findChildViewById(inflate, 2131363131);
                                                                                                                if (detailText5 != null) {
                                                                                                                    missingId = 2131363132;
                                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131363132)) != null) {
                                                                                                                        missingId = 2131363139;
                                                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131363139)) != null) {
                                                                                                                            missingId = 2131363146;
                                                                                                                            TextView detailText6 = (TextView) ViewBindings.findChildViewById(inflate, 2131363146);
                                                                                                                            if (detailText6 != null) {
                                                                                                                                missingId = 2131363142;
                                                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131363142)) != null) {
                                                                                                                                    missingId = 2131363161;
                                                                                                                                    View footerView = ViewBindings.findChildViewById(inflate, 2131363161);
                                                                                                                                    if (footerView != null) {
                                                                                                                                        missingId = 2131363182;
                                                                                                                                        TextView footerText1 = (TextView) ViewBindings.findChildViewById(inflate, 2131363182);
                                                                                                                                        if (footerText1 != null) {
                                                                                                                                            missingId = 2131363194;
                                                                                                                                            TextView footerText2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363194);
                                                                                                                                            if (footerText2 != null) {
                                                                                                                                                // The argument order must match the
                                                                                                                                                // PurchasePremiumBinding constructor. Checked-only
                                                                                                                                                // views are left out.
                                                                                                                                                return new PurchasePremiumBinding((ConstraintLayout) inflate, iconView, titleText, group, monthlyPlanLayout, weeklyPlanLayout, yearlyPlanLayout, captionText, monthlyPlanButton, weeklyPlanButton, yearlyPlanButton, statusText, detailText1, detailText2, detailText3, detailText4, detailText5, detailText6, footerView, footerText1, footerText2);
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
                            }
                        }
                    }
                }
                // This line is reached only when some lookup returned null. getResourceName turns
                // missingId into the resource name shown in the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
        }
    }
}
