package app.ads2;

import A5.SuspendLambda;
import H5.Function2;
import S5.CoroutineScope;
import u5.Unit;
import X4.AdHost;
import q4.a_2;
import q4.c_2;
import y5.Continuation;
import z5.CoroutineSingletons;

import android.app.Activity;

import java.util.HashSet;

/**
 * Copies each key in configs.a that host.d resolves to a non-null value into preferences.
 */
public final class ConfigDispatchTask extends SuspendLambda implements Function2 {
    public final a_2 configs;
    public final AdHost host;

    public ConfigDispatchTask(a_2 configs, AdHost host, Continuation d_) {
        super(2, d_);
        this.configs = configs;
        this.host = host;
    }

    @Override
    public final Continuation f(Object value, Continuation d_) {
        return new ConfigDispatchTask(configs, host, d_);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        return ((ConfigDispatchTask) this.f((CoroutineScope) value, (Continuation) value1)).j(Unit.a);
    }

    @Override
    public final Object j(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        z3.b_2.h0(value);

        HashSet<String> hashSet = (HashSet<String>) configs.a;
        AdHost host = this.host;

        for (String key : hashSet) {
            // Re-read for every key. When null, nothing is stored.
            c_2 configSource = (c_2) host.d;
            String remote = configSource != null ? configSource.a(key) : null;
            // Keys with no value are skipped, so any earlier stored value is kept. An empty value
            // is stored as "//".
            if (remote != null) {
                Object ignored = RemoteConfig.defaults;
                RemoteConfig.putRemoteValue((Activity) host.c, key, remote);
            }
        }

        return Unit.a;
    }
}
