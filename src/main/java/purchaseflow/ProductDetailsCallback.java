/*
 * Takes the result of a billing product-details query and does one of two things: it forwards the
 * raw list to a function, or it turns the first product into a purchase flow. The constructor
 * decides the mode. The first constructor fills binding and activity and leaves function null, and
 * the second fills only function. So kind 20 needs the second constructor, and every other kind
 * needs the first.
 */
package purchaseflow;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.Collections;
import java.util.List;

import appstate.AppThemeBinding;
import kotlin.jvm.functions.Function1;

/**
 * Product details of the chosen subscription (kind 6, from BillingActionRunner mode 1; kind 20,
 * PurchaseActions' plan query, only hands the list to its function): opens Play's purchase screen
 * for the product's first offer. The purchase result then reaches the binding's
 * PurchaseUpdateHandler. Nothing happens when the query failed, found no product or the product
 * has no offer.
 */
public final class ProductDetailsCallback implements ProductDetailsResponseListener {
    public final int kind;
    public final AppThemeBinding binding;
    public final Activity activity;
    public final Function1 function;

    public ProductDetailsCallback(int kind, AppThemeBinding binding, Activity activity) {
        this.kind = kind;
        this.binding = binding;
        this.activity = activity;
        this.function = null;
    }

    /** Kind 20 (PurchaseActions' default case): hands the product list to the function. */
    public ProductDetailsCallback(Function1 function, int kind) {
        this.kind = kind;
        this.binding = null;
        this.activity = null;
        this.function = function;
    }

    @Override // com.android.billingclient.api.ProductDetailsResponseListener
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // Kind 20 skips every check below. The function gets the list even when the response code
        // is an error or the list is null or empty, so it has to handle those cases itself.
        if (this.kind == 20) {
            this.function.invoke(productDetailsList);
            return;
        }
        // Response code 0 is the billing library's OK code. Any other code, or an empty result, is
        // only logged under the tag "TAG".
        if (billingResult.getResponseCode() != 0 || productDetailsList == null || productDetailsList.isEmpty()) {
            Log.d("TAG", "onProductDetailsResponse: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
            return;
        }
        // Only the first product is used; if the query asked for several, the rest are ignored.
        ProductDetails productDetails = productDetailsList.get(0);
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return;
        }
        // The offer token of the first subscription offer picks the plan and price that the
        // purchase screen shows.
        BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offers.get(0).getOfferToken())
                .build();
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(productParams))
                .build();
        // The client is read from the binding when the response arrives, not when the callback is
        // built. If it is null by then, no purchase screen opens.
        BillingClient billingClient = this.binding.billingClient;
        if (billingClient != null) {
            billingClient.launchBillingFlow(this.activity, flowParams);
        }
    }
}
