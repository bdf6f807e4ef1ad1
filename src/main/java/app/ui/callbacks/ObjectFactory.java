/*
 * Builds an object, or runs a small logging step, on demand as a Kotlin Function0 keyed by id. For
 * ids 0, 1, 5, 6, 7 and 10, and for any id outside 0 to 17, invoke returns a new instance on each
 * call. The rest return the shared Unit.INSTANCE, and some of them first log a purchase or
 * subscription event under the tag TAG. Nothing is cached, so a caller that needs one shared
 * object must keep the first result.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;

import app.ads.LoadingDialog;
import app.ads.RewardedAdManager;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PurchasePremiumActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.language.LanguageActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.newHome.NewHomePagerActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;

public final class ObjectFactory implements Function0 {
    public final int id;

    public ObjectFactory(int id) {
        this.id = id;
    }

    /**
     * Keeps only id from its arguments, so it behaves exactly as ObjectFactory(id).
     */
    public ObjectFactory(ObjectFactory objectFactory, int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids that only log or do nothing return the shared Unit.INSTANCE, so invoke never
        // returns null.
        Unit unitValue = Unit.INSTANCE;
        switch (this.id) {
            case 0: {
                int defaultValue = CustomizeStylesActivity.defaultValue;
                // Bound to the main looper, so work posted through this Handler runs on the UI
                // thread whatever thread called invoke.
                return new Handler(Looper.getMainLooper());
            }
            case 1: {
                int defaultIndex = PurchasePremiumActivity.DEFAULT_INDEX;
                return new LoadingDialog();
            }
            case 2: {
                int defaultIndex = PurchasePremiumActivity.DEFAULT_INDEX;
                return unitValue;
            }
            case 3: {
                int defaultIndex = PurchasePremiumActivity.DEFAULT_INDEX;
                Log.d("TAG", "onPurchasedFailedApp ");
                return unitValue;
            }
            case 4: {
                int defaultIndex = PurchasePremiumActivity.DEFAULT_INDEX;
                Log.d("TAG", "onPurchasedFailedApp ");
                return unitValue;
            }
            case 5:
                // Ids 1, 5, 7 and any id outside 0 to 17 each give a fresh LoadingDialog. Example:
                // id 42 reaches default and returns a new LoadingDialog.
                return new LoadingDialog();
            case 6: {
                int defaultValue = LanguageActivity.DEFAULT_VALUE;
                // A new, empty, untyped list on each call.
                return new ArrayList();
            }
            case 7: {
                int defaultIndex = NewHomePagerActivity.DEFAULT_INDEX;
                return new LoadingDialog();
            }
            // Ids 2, 8, 9 and 11 return Unit without logging anything.
            case 8:
            case 9:
                return unitValue;
            case 10: {
                Lazy lazyValue = VolumeStyleApplication.lazyValue;
                // A new RewardedAdManager on each call, so two calls give two separate managers.
                return new RewardedAdManager();
            }
            case 11: {
                Lazy lazyValue = VolumeStyleApplication.lazyValue;
                return unitValue;
            }
            case 12: {
                Lazy lazyValue = VolumeStyleApplication.lazyValue;
                // Ids 12 and 16 log the same success line, and ids 3, 4, 13 and 17 the same
                // failure line, so the log alone does not show which id ran.
                Log.d("TAG", "onPurchasedSuccessfulApp");
                return unitValue;
            }
            case 13: {
                Lazy lazyValue = VolumeStyleApplication.lazyValue;
                Log.d("TAG", "onPurchasedFailedApp ");
                return unitValue;
            }
            case 14: {
                Lazy lazyValue = VolumeStyleApplication.lazyValue;
                Log.d("TAG", "checkSubscriptionApp: onAlreadySubscribed");
                return unitValue;
            }
            case 15: {
                Lazy lazyValue = VolumeStyleApplication.lazyValue;
                Log.d("TAG", "checkSubscriptionApp: onNoSubscription");
                return unitValue;
            }
            case 16: {
                Lazy lazyValue = VolumeStyleApplication.lazyValue;
                Log.d("TAG", "onPurchasedSuccessfulApp");
                return unitValue;
            }
            case 17: {
                Lazy lazyValue = VolumeStyleApplication.lazyValue;
                Log.d("TAG", "onPurchasedFailedApp ");
                return unitValue;
            }
            default:
                return new LoadingDialog();
        }
    }
}
