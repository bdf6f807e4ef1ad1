/*
 * Runs one of two deferred subscription billing queries against the client held by an
 * AppThemeBinding. Which query runs depends on the constructor that built the runner. The first
 * form lists existing subscription purchases and hands the result to a ScheduleEventTask along
 * with both callbacks. The second form looks up product details for one subscription id and hands
 * them, with the activity, to a ProductDetailsCallback. In both forms nothing is queried while the
 * holder has no client, and invoke returns Unit.
 */
package app.billing;

import appstate.AppThemeBinding;

import app.volume.scheduling.ScheduleEventTask;

import kotlin.jvm.functions.Function0;

import com.android.billingclient.api.QueryProductDetailsParams;

import com.android.billingclient.api.QueryPurchasesParams;

import purchaseflow.ProductDetailsCallback;

import com.android.billingclient.api.BillingClient;

import kotlin.Unit;

import android.app.Activity;


import java.util.ArrayList;

public final class BillingActionRunner implements Function0 {
    /**
     * 0 selects the purchases query and 1 selects the product-details query. invoke treats any
     * value other than 0 as the second form.
     */
    public final int mode;
    public final AppThemeBinding holder;
    /**
     * In mode 0 these hold two Function0 callbacks. In mode 1 they hold the product id string and
     * the Activity. invoke casts them according to mode, so the two must match the constructor
     * used.
     */
    public final Object primaryArg;
    public final Object secondaryArg;

    public BillingActionRunner(AppThemeBinding holder, Function0 zeroArgFunction, Function0 zeroArgFunction2) {
        this.mode = 0;
        this.holder = holder;
        this.primaryArg = zeroArgFunction;
        this.secondaryArg = zeroArgFunction2;
    }

    public BillingActionRunner(String str, AppThemeBinding holder, Activity activity) {
        this.mode = 1;
        this.primaryArg = str;
        this.holder = holder;
        this.secondaryArg = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                AppThemeBinding holder = this.holder;
                // The client is read when invoke runs, not at construction, so a client set on the
                // holder after this runner was made is still used.
                BillingClient billingClient = (BillingClient) holder.billingClient;
                if (billingClient != null) {
                    ScheduleEventTask callback = new ScheduleEventTask(5, holder, (Function0) this.primaryArg, (Function0) this.secondaryArg);
                    // Every path where the query never starts (client not ready, no product type,
                    // no async slot) still reports to the same callback, with an empty list.
                    billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), callback);
                }
                return Unit.INSTANCE;
            default:
                // The list holds exactly one product entry, with product type subs.
                ArrayList arrayList = new ArrayList();
                QueryProductDetailsParams.Product.Builder productEntry = QueryProductDetailsParams.Product.newBuilder();
                productEntry.setProductId((String) this.primaryArg);
                productEntry.setProductType("subs");
                arrayList.add(productEntry.build());
                QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
                paramsBuilder.setProductList(arrayList);
                // build() throws IllegalArgumentException("Product list must be set to a non empty
                // list.") when no list was set.
                QueryProductDetailsParams querySkuParams = paramsBuilder.build();
                // Unlike mode 0, the parameters are built before the client check, so a missing
                // client still builds them and then drops them.
                AppThemeBinding holder2 = this.holder;
                BillingClient billingClient2 = (BillingClient) holder2.billingClient;
                if (billingClient2 != null) {
                    billingClient2.queryProductDetailsAsync(querySkuParams, new ProductDetailsCallback(6, holder2, (Activity) this.secondaryArg));
                }
                return Unit.INSTANCE;
        }
    }
}
