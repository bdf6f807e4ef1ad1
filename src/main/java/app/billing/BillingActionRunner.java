package app.billing;

import appstate.AppThemeBinding;

import app.volume.scheduling.ScheduleEventTask;

import functions.ZeroArgFunction;

import products.ProductEntry;

import actions.CompositeAction;

import queryparams.ProductQuery;

import purchaseflow.ProductDetailsCallback;

import queries.QueryCallable;

import timeouts.TimeoutRunnable;

import billingcore.BillingResponse;
import billingcore.BillingResponses;
import billingcore.PlayBillingClient;

import units.UnitValue;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;

import java.util.ArrayList;

/**
 * Runs one of two billing actions chosen by mode. Mode 0 runs an asynchronous subscription query
 * that reports to a ScheduleEventTask. Mode 1 looks up product details for one subscription id.
 */
public final class BillingActionRunner implements ZeroArgFunction {
    public final int mode;
    public final AppThemeBinding holder;
    public final Object primaryArg;
    public final Object secondaryArg;

    public BillingActionRunner(AppThemeBinding holder, ZeroArgFunction zeroArgFunction, ZeroArgFunction zeroArgFunction2) {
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
                // Both modes do nothing when the holder has no billing client yet.
                PlayBillingClient billingClient = (PlayBillingClient) holder.billingClient;
                if (billingClient != null) {
                    ScheduleEventTask callback = new ScheduleEventTask(5, holder, (ZeroArgFunction) this.primaryArg, (ZeroArgFunction) this.secondaryArg);
                    // Each path where the query never starts logs the result and passes it to the
                    // same callback, with zzco.zzl() as the list, so the callback still hears
                    // back.
                    if (!billingClient.isReady()) {
                        BillingResponse notReady = BillingResponses.NOT_READY;
                        billingClient.logResult(2, 9, notReady);
                        callback.onResult(notReady, zzco.zzl());
                    } else if (TextUtils.isEmpty("subs")) {
                        zze.zzl("BillingClient", "Please provide a valid product type.");
                        BillingResponse invalidType = BillingResponses.INVALID_PRODUCT_TYPE;
                        billingClient.logResult(50, 9, invalidType);
                        callback.onResult(invalidType, zzco.zzl());
                    } else if (PlayBillingClient.runAsync(new QueryCallable(1, billingClient, callback), 30000L, new TimeoutRunnable(21, billingClient, callback), billingClient.getHandler(), billingClient.getExecutor()) == null) {
                        BillingResponse failure = billingClient.currentResult();
                        billingClient.logResult(25, 9, failure);
                        callback.onResult(failure, zzco.zzl());
                    }
                }
                return UnitValue.INSTANCE;
            default:
                ArrayList arrayList = new ArrayList();
                // Builds a single-entry product list for the subscription id held in primaryArg.
                ProductEntry productEntry = new ProductEntry(2);
                productEntry.productId = (String) this.primaryArg;
                productEntry.productType = "subs";
                arrayList.add(productEntry.build());
                CompositeAction paramsBuilder = new CompositeAction(24);
                paramsBuilder.setProductList(arrayList);
                if (((zzco) paramsBuilder.productList) == null) {
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");
                }
                ProductQuery querySkuParams = new ProductQuery(paramsBuilder);
                AppThemeBinding holder2 = this.holder;
                PlayBillingClient billingClient2 = (PlayBillingClient) holder2.billingClient;
                if (billingClient2 != null) {
                    // The holder and activity travel with the details callback; nothing happens
                    // without a billing client.
                    billingClient2.queryProductDetails(querySkuParams, new ProductDetailsCallback(6, holder2, (Activity) this.secondaryArg));
                }
                return UnitValue.INSTANCE;
        }
    }
}
