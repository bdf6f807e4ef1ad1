/*
 * Reads the system's enabled-accessibility setting and searches it for a service of this app's
 * package; subclasses inherit both the check and the isLocked flag.
 */
package app.billing;

import android.content.ComponentName;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens: an AppCompatActivity that knows whether the app's accessibility
 * service is switched on.
 */
public class BaseAccessibilityActivity extends AppCompatActivity {
    /**
     * Set by the screen's click handlers once the user has acted on the screen (opened another
     * screen or applied a choice); the back handlers log a different event when it is set.
     */
    public boolean isLocked;

    /**
     * True when the system's enabled accessibility services include this app's service (the app
     * declares exactly one).
     */
    public final boolean isAccessibilityServiceEnabled() {
        String enabledServices = Settings.Secure.getString(getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // Null when the setting has never been written, which counts as not enabled.
        if (enabledServices == null) {
            return false;
        }
        // Entries are flattened component names joined by ':', for example
        // "other.app/.Svc:this.pkg/.MyService"; here the second entry would match.
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(enabledServices);
        for (String service : splitter) {
            ComponentName componentName = ComponentName.unflattenFromString(service);
            // Matching is by package only; unflattenFromString gives null for an entry without
            // '/', and such entries are skipped.
            if (componentName != null && componentName.getPackageName().equals(getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
