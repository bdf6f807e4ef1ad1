/*
 * Connects Firebase Remote Config to the app at start-up and again on demand. The constructor sets
 * defaults, starts one fetch-and-activate whose completion and cancellation both go to a single
 * TaskCompletionListener, and registers an update listener. applyConfig later mirrors every
 * default-named key from the active config into app preferences. remoteConfig is the state both
 * share.
 */
package adsinit;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;

import app.ads2.AdEvent;
import app.ads2.RemoteConfig;
import app.ads2.TaskCompletionListener;

/**
 * Starts the ads plumbing once consent is settled (the splash screen builds it): sets the Remote
 * Config defaults, fetches and activates the config (TaskCompletionListener then initialises
 * Mobile Ads through AdInitTask) and listens for config updates (AdEvent kind 0 copies updated
 * keys into the REMOTE_CONFIG_PREFS store).
 */
public final class AdHost {
    public final Activity activity;
    public FirebaseRemoteConfig remoteConfig;

    public AdHost(Activity activity) {
        this.activity = activity;
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        this.remoteConfig = firebaseRemoteConfig;
        firebaseRemoteConfig.setDefaultsAsync((Map) RemoteConfig.defaults);
        TaskCompletionListener completionListener = new TaskCompletionListener(this);
        Task fetched = firebaseRemoteConfig.fetchAndActivate();
        // One listener object takes both outcomes, so it also runs when the fetch is cancelled; a
        // Task delivers its result to listeners added after it finished, too.
        fetched.addOnCompleteListener(completionListener);
        fetched.addOnCanceledListener(completionListener);
        firebaseRemoteConfig.addOnConfigUpdateListener(new AdEvent(this, 0));
    }

    /**
     * Copies the value the config now holds for each of the app's keys (those RemoteConfig.defaults
     * names) into the REMOTE_CONFIG_PREFS store that getRemoteValue reads. NewHomePagerActivity
     * calls it once its fetchAndActivate succeeds.
     */
    public final void applyConfig() {
        FirebaseRemoteConfig configSource = this.remoteConfig;
        if (configSource == null) {
            return;
        }
        // Keys come only from RemoteConfig.defaults, so a server key that has no default is never
        // copied.
        for (Object key : ((Map) RemoteConfig.defaults).keySet()) {
            RemoteConfig.putRemoteValue(this.activity, (String) key, configSource.getString((String) key));
        }
    }
}
