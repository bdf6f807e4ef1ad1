/*
 * Bundles several no-argument callbacks used around purchases and style previews, chosen by the
 * action code. target and payload are untyped, and each branch casts them to the pair it expects,
 * such as a binding and activity, a fragment and style, or a billing holder and callback. The
 * branches hide a progress view and query products, open a style preview or show a toast, fade in
 * a text view, clear a stored subscription, or query three subscription products.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;
import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;

import app.indexed.CommonUtils;
import app.styles.ui.StylesFragment;
import app.styles.ui.StyleListFragment;
import app.styles.ui.StylesViewModel;
import app.volume.panel.DispatchLambda;
import app.volume.panel.DispatchRunnable;
import databinding.ActivityPurchasePremiumBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import appstate.AppThemeBinding;
import kotlin.Unit;
import purchaseflow.ProductDetailsCallback;
import helpers.MathUtils;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PurchasePremiumActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.newHome.NewHomePagerActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;

public final class PurchaseActions implements Function0 {

    /**
     * Picks the branch in invoke and so fixes which types target and payload must have; a
     * mismatched pair throws ClassCastException at run time.
     */
    public final int action;
    public final Object target;
    public final Object payload;

    public PurchaseActions(int i2, Object obj, Object obj2) {
        this.action = i2;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        Object obj = payload;
        Object obj2 = target;
        switch (action) {
            case 0:
                int i2 = PurchasePremiumActivity.DEFAULT_INDEX;
                ActivityPurchasePremiumBinding binding = (ActivityPurchasePremiumBinding) obj2;
                // The progress layout is hidden before the query starts, so it is gone even while
                // product details are still loading.
                binding.progressLayout.setVisibility(View.GONE);
                DispatchLambda task = new DispatchLambda(binding, 2);
                ((PurchasePremiumActivity) obj).queryForProductDetail(task);
                return unitValue;
            case 1:
                StylesFragment _this = (StylesFragment) obj2;
                StylesViewModel styleViewModel = _this.viewModel;
                String str = "viewModel";
                // viewModel is read through a lateinit check: if it was never set, the call throws
                // UninitializedPropertyAccessException naming viewModel, and the check is repeated
                // before the second read.
                if (styleViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    throw null;
                }
                // A preview opens only when the view model has current styles; otherwise the user
                // gets a toast asking them to purchase before previewing.
                if (styleViewModel.getCurrentStyles() != null) {
                    ModelStyles model = (ModelStyles) obj;
                    Intrinsics.checkNotNull(model);
                    StylesViewModel styleViewModel1 = _this.viewModel;
                    if (styleViewModel1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                    _this.openPreview(model, styleViewModel1.getCurrentStyles());
                } else {
                    Context requireContext = _this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    String string = _this.getString(R.string.purchase_to_show_preview_text);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    CommonUtils.showToast(requireContext, string);
                }
                return unitValue;
            case 2:
                StyleListFragment fragment = (StyleListFragment) obj2;
                // Same rule as action 1, but the styles are read straight from the fragment field
                // with no initialization check.
                if (fragment.currentStyles != null) {
                    ModelStyles model2 = (ModelStyles) obj;
                    Intrinsics.checkNotNull(model2);
                    fragment.openPreview(model2, fragment.currentStyles);
                } else {
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.purchase_to_show_preview_text), 0).show();
                }
                return unitValue;
            case 3:
                int i3 = NewHomePagerActivity.DEFAULT_INDEX;
                // The premium flag is set before the preview opens, so the preview sees it as
                // active.
                VolumeStyleApplication.premiumActive = true;
                ((NewHomePagerActivity) obj2).openPreview((ModelStyles) obj);
                return unitValue;
            case 4:
                TextView textView = (TextView) obj2;
                textView.setText((String) obj);
                ObjectFactory objectFactory = new ObjectFactory(8);
                // Alpha is set to zero before the view becomes visible so the new text does not
                // flash at full opacity; it then fades in over 180 ms, and the end action runs
                // once the fade completes.
                textView.setAlpha(0.0f);
                textView.setVisibility(View.VISIBLE);
                textView.animate().alpha(1.0f).setDuration(180).withEndAction(new DispatchRunnable(objectFactory, 13));
                return unitValue;
            case 5:
                // Clear the stored subscription and notify both callbacks
                AppThemeBinding appThemeBinding = (AppThemeBinding) obj2;
                MathUtils.saveString((Context) appThemeBinding.context, "SUBSCRIBED_ID", "");
                ((Function0) obj).invoke();
                ((Function0) appThemeBinding.onAcknowledgeFailure).invoke();
                // The subscribed flag is cleared last, after both callbacks have run.
                MathUtils.setSubscribed((Context) appThemeBinding.context, false);
                return unitValue;
            default:
                // Query details for the three subscription products
                Object[] objArr = new Object[3];
                // All three products use type "subs" and are listed in a fixed order: weekly,
                // monthly, yearly. Each entry is built the same way.
                QueryProductDetailsParams.Product.Builder weekly = QueryProductDetailsParams.Product.newBuilder();
                weekly.setProductId("volume_style_weeklysubscription");
                weekly.setProductType("subs");
                objArr[0] = weekly.build();
                QueryProductDetailsParams.Product.Builder monthly = QueryProductDetailsParams.Product.newBuilder();
                monthly.setProductId("synero_1month_subscriptions");
                monthly.setProductType("subs");
                objArr[1] = monthly.build();
                QueryProductDetailsParams.Product.Builder yearly = QueryProductDetailsParams.Product.newBuilder();
                yearly.setProductId("synero_1year_subscription");
                yearly.setProductType("subs");
                objArr[2] = yearly.build();
                List products = Arrays.asList(objArr);
                QueryProductDetailsParams.Builder queryBuilder = QueryProductDetailsParams.newBuilder();
                queryBuilder.setProductList(products);
                // build() throws only when the product list is null. It cannot be null here,
                // because three entries were just set.
                QueryProductDetailsParams query = queryBuilder.build();
                BillingClient storeClient = (BillingClient) ((AppThemeBinding) obj2).billingClient;
                // With no billing client set, no query is made and the callback passed in payload
                // is never called.
                if (storeClient != null) {
                    storeClient.queryProductDetailsAsync(query, new ProductDetailsCallback((CodePointFormatter) obj, 20));
                }
                return unitValue;
        }
    }
}
