/*
 * Holds four small one-argument callbacks picked by the action code: a no-op on a boolean, a
 * code-point-to-string converter, a read of a style's custom flag, and a handler for a list of
 * billing product details. That handler logs the products and posts work for each subscription
 * product to the main thread. Each branch casts its argument to the type it expects, so a value of
 * another type throws ClassCastException.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;

import app.volume.panel.DispatchRunnable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.Unit;
import helpers.MathUtils;
import com.android.billingclient.api.ProductDetails;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.SplashActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;

public final class CodePointFormatter implements Function1 {

    public final int action;

    public CodePointFormatter(int i2) {
        this.action = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        switch (action) {
            case 0:
                ((Boolean) obj).getClass();
                int i = SplashActivity.DEFAULT_FLAG;
                return unitValue;
            case 1:
                // A code point above the Basic Multilingual Plane yields a surrogate pair, so
                // 0x1F600 gives a two-char string while 65 gives "A"; an invalid code point makes
                // toChars throw IllegalArgumentException.
                char[] chars = Character.toChars(((Integer) obj).intValue());
                Intrinsics.checkNotNullExpressionValue(chars, "toChars(...)");
                return new String(chars);
            case 2:
                ModelStyles modelStyles = (ModelStyles) obj;
                Boolean isCustomStyle = modelStyles != null ? modelStyles.isCustomStyle() : null;
                // A null style makes isCustomStyle null, and this check then throws instead of
                // returning null.
                Intrinsics.checkNotNull(isCustomStyle);
                return isCustomStyle;
            default:
                List<ProductDetails> productDetailsList = (List<ProductDetails>) obj;
                Lazy lazyValue = VolumeStyleApplication.lazyValue;
                Intrinsics.checkNotNullParameter(productDetailsList, "productDetailsList");
                Log.e("TAG", "checkProSubscription: " + productDetailsList.size());
                for (ProductDetails productDetails : productDetailsList) {
                    Log.e("TAG", "checkProSubscription: " + productDetails.getProductId());
                    // Products without subscription offers are skipped and get no posted runnable.
                    if (productDetails.getSubscriptionOfferDetails() != null) {
                        new Handler(Looper.getMainLooper()).post(
                                new DispatchRunnable(productDetails, 14)
                        );
                        String KEY_PRICE_WEEKLY = MathUtils.weeklyPrice;
                        String KEY_PRICE_MONTHLY = MathUtils.monthlyPrice;
                        String KEY_PRICE_YEARLY = MathUtils.yearlyPrice;
                        // These prices are read right after post returns, so the log does not
                        // reflect anything the posted runnable has yet to do.
                        Log.e("TAG", "KEY_PRICE_WEEKLY: " + KEY_PRICE_WEEKLY + " KEY_PRICE_MONTHLY: " + KEY_PRICE_MONTHLY + " KEY_PRICE_YEARLY: " + KEY_PRICE_YEARLY);
                    }
                }
                return unitValue;
        }
    }
}
