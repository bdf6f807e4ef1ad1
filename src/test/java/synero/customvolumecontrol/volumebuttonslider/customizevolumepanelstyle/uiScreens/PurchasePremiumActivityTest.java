/*
 * Tests PurchasePremiumActivity: how plans show when unpaid, how premium flags are written to the
 * default SharedPreferences, back navigation chosen by the "from" extra, and the rewarded-ad row.
 * For the full purchase path, playStore registers a billing service with the package manager and
 * binds it to a Binder whose local interface is a dynamic proxy. The bought flag decides whether
 * that proxy's purchase lists are empty or hold PURCHASE. The billing client answers on real
 * threads, so idleWithBilling alternates real sleeps with main-looper idling.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingResult;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.ui.callbacks.ObjectFactory;
import app.ui.callbacks.PremiumActionCallback;
import appstate.AppThemeBinding;
import app.ads.RewardedAdHolder;

@RunWith(RobolectricTestRunner.class)
public class PurchasePremiumActivityTest {
    private Application app;

    @Before
    public void offline() {
        app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active NetworkInfo is cleared here; the default-network flag is left as
        // Robolectric sets it.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private PurchasePremiumActivity open(Intent intent) {
        PurchasePremiumActivity screen = Robolectric.buildActivity(PurchasePremiumActivity.class, intent).setup().get();
        // Two simulated seconds let the purchase check started at setup post its result before the
        // test reads any views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return screen;
    }

    private SharedPreferences prefs() {
        // The file name is the package name plus "_preferences", which is the name the platform's
        // default SharedPreferences use.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Plans show; with no Play Store the check answers unpaid: the status line hides and the flag stays false. */
    @Test
    public void showsPlansAndUnpaid() {
        PurchasePremiumActivity screen = open(new Intent(app, PurchasePremiumActivity.class).putExtra("from", "fromMain"));
        // The yearly price label must end with the localized "year" string.
        assertTrue(screen.getBinding().tvYearlyPrice.getText().toString().endsWith(screen.getString(
                synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R.string.year)));
        assertTrue(screen.getBinding().yearlyPlanRadioBtn.isChecked());
        assertEquals(View.GONE, screen.getBinding().statusText.getVisibility());
        assertEquals(View.GONE, screen.getBinding().watchAdLayout.getVisibility());
        assertFalse(prefs().getBoolean("KEY_REMOVE_ADS", false));
        // subscribe: the billing flow starts and, unpaid, leaves the screen as it is
        screen.getBinding().subscribeBtn.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With no purchase, the subscribe flow leaves the screen open.
        assertFalse(screen.isFinishing());
        // restore: checks again and, unpaid, hides the progress and keeps premium off
        screen.getBinding().btnRestore.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, screen.getBinding().progressLayout.getVisibility());
        assertFalse(prefs().getBoolean("KEY_REMOVE_ADS", false));
    }

    /** The purchase listener's acknowledgement answer sets premium as the purchase flow writes it. */
    @Test
    public void acknowledgedPurchaseSetsPremium() {
        PurchasePremiumActivity screen = open(new Intent(app, PurchasePremiumActivity.class));
        // Builds AppThemeBinding directly around this screen, so its purchaseUpdateHandler can be
        // driven without a billing service; the arguments 7 and 4 are passed as they stand.
        AppThemeBinding billing = new AppThemeBinding(screen, new PremiumActionCallback(screen, 7), new ObjectFactory(4));
        // In the billing library, response code 0 is OK.
        billing.purchaseUpdateHandler.onAcknowledgePurchaseResponse(BillingResult.newBuilder().setResponseCode(0).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(prefs().getBoolean("KEY_REMOVE_ADS", false));
        // On this path the handler stores an empty string as the subscription id, not null.
        assertEquals("", prefs().getString("SUBSCRIBED_ID", null));
        // a failed acknowledgement clears it again
        billing.purchaseUpdateHandler.onAcknowledgePurchaseResponse(BillingResult.newBuilder().setResponseCode(6).build());
        // The default here is true, so the check passes only if the key was written as false, not
        // merely left missing.
        assertFalse(prefs().getBoolean("KEY_REMOVE_ADS", true));
    }

    /**
     * Play's part: the billing service the client binds to (action com.android.vending.billing.InAppBillingService.BIND
     * in com.android.vending). Every call answers OK; once bought, the purchase lists hold the purchase.
     */
    private final boolean[] bought = new boolean[1];
    /**
     * A purchase with purchaseState 0 and acknowledged false, so the app still has to acknowledge
     * it; its productId is the value later expected in SUBSCRIBED_ID.
     */
    private static final String PURCHASE = "{\"orderId\":\"GPA.1\",\"productId\":\"synero_1year_subscription\",\"purchaseState\":0,"
            + "\"purchaseToken\":\"token-1\",\"acknowledged\":false,\"autoRenewing\":true}";

    private void playStore() throws Exception {
        // Adds the service and its BIND intent filter, so the billing client's bindService call
        // resolves to this component.
        ComponentName play = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(play);
        shadowOf(app.getPackageManager()).addIntentFilterForService(play, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        // Class.forName throws ClassNotFoundException if this interface is not on the test
        // classpath, and then the test fails before any billing starts.
        Class<?> billingService = Class.forName("com.google.android.gms.internal.play_billing.zzan"); // the service's interface in the library
        // Methods returning int answer 0 (OK) and methods returning Bundle get the response
        // bundle; every other return type gets null.
        Object answers = Proxy.newProxyInstance(billingService.getClassLoader(), new Class<?>[] {billingService}, (proxy, method, args) -> {
            if (method.getReturnType() == int.class) {
                return 0;
            }
            if (method.getReturnType() != Bundle.class) {
                return null;
            }
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", 0);
            // The three lists are parallel by index and stay empty until bought[0] is set, so
            // purchase queries report nothing before the user has paid.
            answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(bought[0] ? Arrays.asList("synero_1year_subscription") : Arrays.asList()));
            answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(bought[0] ? Arrays.asList(PURCHASE) : Arrays.asList()));
            answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(bought[0] ? Arrays.asList("signature") : Arrays.asList()));
            return answer;
        });
        // queryLocalInterface returning the proxy means the client's stub uses it in-process
        // instead of calling transact.
        Binder binder = new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return (IInterface) answers;
            }
        };
        // Robolectric hands this binder to the connection when the client binds the Play
        // component.
        shadowOf(app).setComponentNameAndServiceForBindService(play, binder);
    }

    /** The billing client answers on its own threads and posts the results to the main looper. */
    private void idleWithBilling() throws InterruptedException {
        // Twenty passes of 50 ms real sleep and 200 ms simulated time: about one real second and
        // four simulated seconds.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /** Play delivers the bought plan to the app's purchase listener: it acknowledges it, sets premium and opens home. */
    @Test
    public void boughtPurchaseAcknowledgedThenHome() throws Exception {
        playStore();
        PurchasePremiumActivity screen = open(new Intent(app, PurchasePremiumActivity.class).putExtra("from", "fromMain"));
        // Lets the client connect to the service before the click, so the billing flow can start.
        idleWithBilling();
        screen.getBinding().subscribeBtn.performClick();
        idleWithBilling();
        // the user pays in Play's flow; Play's proxy activity hands the purchase to the client's receiver
        bought[0] = true;
        Bundle extras = new Bundle();
        extras.putInt("RESPONSE_CODE", 0);
        extras.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Arrays.asList(PURCHASE)));
        extras.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(Arrays.asList("signature")));
        // The broadcast is limited to the app's package so it reaches the billing client's
        // receiver; its extras match the proxy's lists.
        app.sendBroadcast(new Intent("com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED").putExtras(extras).setPackage(app.getPackageName()));
        // the acknowledgement and the purchase check that follows it take the billing client's threads
        // some time on a loaded machine: wait for the screen to move on, a few seconds at most
        for (int i = 0; i < 5 && !screen.isFinishing(); i++) {
            idleWithBilling();
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue(prefs().getBoolean("KEY_REMOVE_ADS", false));
        assertEquals("synero_1year_subscription", prefs().getString("SUBSCRIBED_ID", null));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** Back: from home it only closes; from elsewhere it opens home; from splash with no theme, the theme picker. */
    @Test
    public void backRoutesBySource() {
        PurchasePremiumActivity fromMain = open(new Intent(app, PurchasePremiumActivity.class).putExtra("from", "fromMain"));
        fromMain.getBinding().backFromSubscriptionBtn.performClick();
        assertTrue(fromMain.isFinishing());
        // getNextStartedActivity removes what it returns, so each later check sees only starts
        // made after this point.
        assertNull(shadowOf(app).getNextStartedActivity());

        // With no "from" extra, back goes to home.
        PurchasePremiumActivity other = open(new Intent(app, PurchasePremiumActivity.class));
        other.getBinding().backFromSubscriptionBtn.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        PurchasePremiumActivity fromSplash = open(new Intent(app, PurchasePremiumActivity.class).putExtra("from", "fromSplash"));
        fromSplash.getBinding().backFromSubscriptionBtn.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ChooseThemeActivity.class.getName(), next.getComponent().getClassName());
        // The theme picker gets "fromPremium", so it knows where it was opened from.
        assertEquals("fromPremium", next.getStringExtra("from"));
    }

    /** The watch-ad row shows when asked for; watching the rewarded ad closes the screen with RESULT_OK. */
    @Test
    public void watchAdRow() {
        // The shouldWatchAd extra is what makes the watch-ad row visible.
        PurchasePremiumActivity screen = open(new Intent(app, PurchasePremiumActivity.class).putExtra("shouldWatchAd", true));
        assertEquals(View.VISIBLE, screen.getBinding().watchAdLayout.getVisibility());
        // the ad unit as the remote-config fetch stores it; the rewarded ad needs a Wi-Fi transport (its own check does no lookup)
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        // commit writes synchronously, so the ad unit is stored before the click reads it.
        app.getSharedPreferences("REMOTE_CONFIG_PREFS", 0).edit().putString("REWARDED_MAIN", "ca-app-pub-3940256099942544/5224354917").commit();
        screen.getBinding().btnWatch.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(screen.isFinishing());
    }
}
