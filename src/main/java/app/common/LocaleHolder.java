/*
 * One mutable static Locale with no locking and no change notice; readers get whatever was last
 * written.
 */
package app.common;

import java.util.Locale;

/**
 * The locale the app shows its resources in: VolumeStyleApplication sets it at start from the
 * stored KEY_DEFAULT_LOCALE and reapplies it after configuration changes; the language screen
 * replaces it when the user picks another language. Null until the Application has started.
 */
public final class LocaleHolder {
    public static Locale locale;

    private LocaleHolder() {
    }
}
