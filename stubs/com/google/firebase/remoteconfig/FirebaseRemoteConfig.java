// Stand-in for Firebase Remote Config (not served by any registry). There is no config server here: the values are
// the defaults the app sets, a fetch brings nothing new (it succeeds; activate reports false, nothing changed), and
// no realtime update ever arrives. Tasks are the real play-services-tasks ones.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private final Set<ConfigUpdateListener> configUpdateListeners = new LinkedHashSet<>();

    private FirebaseRemoteConfig() {
    }

    /**
     * Needs no FirebaseApp here, whereas the SDK's getInstance throws IllegalStateException when
     * the default FirebaseApp is not initialized.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Replaces the defaults; as in the SDK a byte[] value is read as UTF-8 and any other value by toString(). */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (this.defaults) {
            this.defaults.clear();
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                Object value = entry.getValue();
                this.defaults.put(entry.getKey(), value instanceof byte[] ? new String((byte[]) value, StandardCharsets.UTF_8) : value.toString());
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** The default for key, or "" (the SDK's DEFAULT_VALUE_FOR_STRING) when there is none. */
    public String getString(String key) {
        synchronized (defaults) {
            String value = defaults.get(key);
            return value != null ? value : "";
        }
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener configUpdateListener) {
        synchronized (configUpdateListeners) {
            configUpdateListeners.add(configUpdateListener);
        }
        return () -> {
            synchronized (configUpdateListeners) {
                configUpdateListeners.remove(configUpdateListener);
            }
        };
    }
}
