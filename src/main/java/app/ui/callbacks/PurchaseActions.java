package app.ui.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.play_billing.zzco;

import app.indexed.CommonUtils;
import app.styles.ui.StylesFragment;
import app.styles.ui.StylesPageFragment;
import app.styles.ui.StylesViewModel;
import app.volume.panel.DispatchLambda;
import app.volume.panel.DispatchRunnable;
import billingparams.ProductEntryBuilder;
import bindings.PurchasePremiumBinding;
import checks.Intrinsics;
import functions.ZeroArgFunction;
import appstate.AppThemeBinding;
import lang.UnitValue;
import listeners.ConnectionCheck;
import lists.ArrayBackedList;
import lists.ListCursor;
import lists.ReadOnlyList;
import helpers.MathUtils;
import queries.ProductQueryBuilder;
import requests.ProductQuery;
import store.StoreClient;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PurchasePremiumActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.newHome.NewHomePagerActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;

/**
 * One callback whose behaviour depends on action, values 0 to 5 plus a default. target and payload
 * are cast to different types in each case, so a caller must pair them with the action it passes.
 */
public final class PurchaseActions implements ZeroArgFunction {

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
        UnitValue unitValue = UnitValue.unit;
        Object obj = payload;
        Object obj2 = target;
        switch (action) {
            case 0:
                int i2 = PurchasePremiumActivity.DEFAULT_INDEX;
                PurchasePremiumBinding binding = (PurchasePremiumBinding) obj2;
                // The progress layout is hidden before the billing query starts. DispatchLambda
                // action 2 is the follow-up handed to queryBilling.
                binding.progressLayout.setVisibility(View.GONE);
                DispatchLambda task = new DispatchLambda(binding, 2);
                ((PurchasePremiumActivity) obj).queryBilling(task);
                return unitValue;
            case 1:
                StylesFragment _this = (StylesFragment) obj2;
                StylesViewModel styleViewModel = _this.viewModel;
                String str = "viewModel";
                if (styleViewModel == null) {
                    // throwUninitialized never returns. The throw null after it only satisfies the
                    // compiler.
                    Intrinsics.throwUninitialized(str);
                    throw null;
                }
                // Previews need currentStyles. When it is null, the user gets a toast asking to
                // purchase, and no preview opens.
                if (styleViewModel.currentStyles != null) {
                    ModelStyles model = (ModelStyles) obj;
                    Intrinsics.checkValue(model);
                    StylesViewModel styleViewModel1 = _this.viewModel;
                    if (styleViewModel1 == null) {
                        Intrinsics.throwUninitialized(str);
                        throw null;
                    }
                    _this.openPreview(model, styleViewModel1.currentStyles);
                } else {
                    Context requireContext = _this.requireContext();
                    Intrinsics.checkExpression(requireContext, "requireContext(...)");
                    String string = _this.getString(R.string.purchase_to_show_preview_text);
                    Intrinsics.checkExpression(string, "getString(...)");
                    CommonUtils.showToast(requireContext, string);
                }
                return unitValue;
            case 2:
                StylesPageFragment fragment = (StylesPageFragment) obj2;
                if (fragment.currentStyles != null) {
                    ModelStyles model2 = (ModelStyles) obj;
                    Intrinsics.checkValue(model2);
                    fragment.openPreview(model2, fragment.currentStyles);
                } else {
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.purchase_to_show_preview_text), 0).show();
                }
                return unitValue;
            case 3:
                int i3 = NewHomePagerActivity.DEFAULT_INDEX;
                // Set before openPreview so the preview already sees premium as active. This runs
                // whenever action 3 fires.
                VolumeStyleApplication.premiumActive = true;
                ((NewHomePagerActivity) obj2).openPreview((ModelStyles) obj);
                return unitValue;
            case 4:
                TextView textView = (TextView) obj2;
                textView.setText((String) obj);
                ObjectFactory objectFactory = new ObjectFactory(8);
                // Alpha is 0 before the view becomes visible, so it fades in over 180 ms and never
                // flashes at full opacity.
                textView.setAlpha(0.0f);
                textView.setVisibility(View.VISIBLE);
                textView.animate().alpha(1.0f).setDuration(180).withEndAction(new DispatchRunnable(objectFactory, 13));
                return unitValue;
            case 5:
                // Clear the stored subscription and notify both callbacks
                AppThemeBinding appThemeBinding = (AppThemeBinding) obj2;
                MathUtils.saveString((Context) appThemeBinding.context, "SUBSCRIBED_ID", "");
                ((ZeroArgFunction) obj).invoke();
                ((ZeroArgFunction) appThemeBinding.onAcknowledgeFailure).invoke();
                // Order: the stored ID is cleared before both callbacks run, but the subscribed
                // flag is only saved as false after them. Callbacks therefore see an empty ID
                // while the flag still holds its earlier value.
                MathUtils.setSubscribed((Context) appThemeBinding.context, false);
                return unitValue;
            default:
                // Query details for the three subscription products
                Object[] objArr = new Object[3];
                // All three products use type "subs" and are listed in a fixed order: weekly,
                // monthly, yearly. ProductEntryBuilder is built with 2 in each case.
                ProductEntryBuilder weekly = new ProductEntryBuilder(2);
                weekly.productId = "volume_style_weeklysubscription";
                weekly.productType = "subs";
                objArr[0] = weekly.build();
                ProductEntryBuilder monthly = new ProductEntryBuilder(2);
                monthly.productId = "synero_1month_subscriptions";
                monthly.productType = "subs";
                objArr[1] = monthly.build();
                ProductEntryBuilder yearly = new ProductEntryBuilder(2);
                yearly.productId = "synero_1year_subscription";
                yearly.productType = "subs";
                objArr[2] = yearly.build();
                ListCursor cursor = ReadOnlyList.emptyCursor;
                MathUtils.checkElements(3, objArr);
                ArrayBackedList products = ReadOnlyList.ofArray(3, objArr);
                ProductQueryBuilder queryBuilder = new ProductQueryBuilder(24);
                queryBuilder.setProductList(products);
                // This throws only when the product list is null. It cannot be null here, because
                // three entries were just set.
                if (((zzco) queryBuilder.productList) == null) {
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");
                }
                ProductQuery query = new ProductQuery(queryBuilder);
                StoreClient storeClient = (StoreClient) ((AppThemeBinding) obj2).billingClient;
                // If the store client is null, the query is skipped with no callback. payload must
                // be a CodePointFormatter, which receives the results.
                if (storeClient != null) {
                    storeClient.queryProductDetails(query, new ConnectionCheck((CodePointFormatter) obj, 20));
                }
                return unitValue;
        }
    }
}
