/*
 * Coroutine body that mirrors a realtime Remote Config update into REMOTE_CONFIG_PREFS, so later
 * RemoteConfig.getRemoteValue calls see the new values. create and invoke rebuild an instance
 * around the same configs and host, and invokeSuspend then runs the copy loop once without
 * suspending.
 */
package app.ads2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import adsinit.AdHost;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.app.Activity;

import java.util.HashSet;

import kotlin.ResultKt;

/**
 * Copies each key in configs.getUpdatedKeys() that host.remoteConfig resolves to a non-null value into preferences.
 */
public final class ConfigDispatchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConfigUpdate configs;
    public final AdHost host;

    public ConfigDispatchTask(ConfigUpdate configs, AdHost host, Continuation d_) {
        super(2, d_);
        this.configs = configs;
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation d_) {
        return new ConfigDispatchTask(configs, host, d_);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        return ((ConfigDispatchTask) this.create((CoroutineScope) value, (Continuation) value1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(value);

        HashSet<String> hashSet = (HashSet<String>) configs.getUpdatedKeys();
        AdHost host = this.host;

        for (String key : hashSet) {
            // remoteConfig is read again for every key, so a null source simply skips each key.
            FirebaseRemoteConfig configSource = (FirebaseRemoteConfig) host.remoteConfig;
            String remote = configSource != null ? configSource.getString(key) : null;
            // FirebaseRemoteConfig.getString returns an empty string for an unknown key, and
            // putRemoteValue stores that as "//", the same value getRemoteValue gives for a key
            // never written.
            if (remote != null) {
                Object ignored = RemoteConfig.defaults;
                RemoteConfig.putRemoteValue((Activity) host.activity, key, remote);
            }
        }

        return Unit.INSTANCE;
    }
}
