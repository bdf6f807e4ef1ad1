/*
 * Coroutine body that configures and starts Google Mobile Ads from values previously stored by
 * RemoteConfig; TaskCompletionListener launches it on the IO dispatcher. It writes the stored
 * ADMOB_APP_UNIT_ID into the metaData bundle of the app's ApplicationInfo. It then initializes
 * MobileAds with an InitializationListener unless the app is ad-free, and sends a local
 * LoadInterstitial broadcast. create and invoke only rebuild an instance around the same host, and
 * invokeSuspend runs straight through without suspending.
 */
package app.ads2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import adsinit.AdHost;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import kotlin.ResultKt;

import helpers.MathUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class AdInitTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdHost host;

    public AdInitTask(AdHost host, Continuation d_) {
        super(2, d_);
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation d_) {
        // The scope argument is ignored; only host carries over to the new instance.
        return new AdInitTask(host, d_);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        return ((AdInitTask) this.create((CoroutineScope) value, (Continuation) value1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(value);
        Object ignored = RemoteConfig.defaults;
        AdHost host = this.host;
        RemoteConfig.isRemoteConfigFetched((Activity) host.activity, true);

        Context context = (Context) ((Activity) host.activity);
        try {
            // Flag 128 is PackageManager.GET_META_DATA; without it metaData would be null and
            // putString would throw the NullPointerException handled below.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            Intrinsics.checkNotNullExpressionValue(appInfo, "getApplicationInfo(...)");
            // An id that was never stored reads back as "//".
            String appId = RemoteConfig.getRemoteValue(context, "ADMOB_APP_UNIT_ID");
            appInfo.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", appId);

            // Initialization is skipped when MathUtils.isAdFree(context) returns true; the broadcast below
            // is still sent.
            if (!MathUtils.isAdFree(context)) {
                MobileAds.initialize(context, new InitializationListener(host));
            }

            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("LoadInterstitial"));
        } catch (PackageManager.NameNotFoundException e) {
            // Either exception skips both the MobileAds initialization and the LoadInterstitial
            // broadcast.
            Log.e("Name", "Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            Log.e("Name", "Failed to load meta-data, NullPointer: " + e.getMessage());
        }

        return Unit.INSTANCE;
    }
}
