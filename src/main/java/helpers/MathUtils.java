/*
 * Reads and writes app-wide flags and counters in shared preferences. Every accessor calls
 * initPreferences first, which reassigns the static preferences field, so the field refers to the
 * file the most recent call opened. Before any accessor or setPreferences has run, the field is
 * null. Edits use apply(), so a new value is visible in memory at once while the disk write
 * happens later. The three price fields are plain shared statics that start as empty strings until
 * something assigns them.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's premium, price and ad-click preference helpers. Everything is kept in the default
 * preference file that ViewFinder.getDefaultPreferences opens; like the other preference helpers,
 * each member first points the preferences field at that file.
 */
public final class MathUtils {
    /** Written by the purchase flow: true while the user has bought the ad-free subscription. */
    public static final String KEY_REMOVE_ADS = "KEY_REMOVE_ADS";
    /** The time of the last ad click in milliseconds, as a decimal string ("" when none). */
    public static final String KEY_LAST_AD_CLICK_TIME = "KEY_LAST_AD_CLICK_TIME";
    /** How many ad clicks were counted since KEY_LAST_AD_CLICK_TIME was last cleared. */
    public static final String KEY_AD_CLICK_COUNT = "KEY_AD_CLICK_COUNT";

    /** The last default preference file that a caller opened. */
    public static SharedPreferences preferences;

    /** The formatted subscription prices, filled in when the billing product details arrive. */
    public static String weeklyPrice = "";
    public static String monthlyPrice = "";
    public static String yearlyPrice = "";

    private MathUtils() {
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    public static void setPreferences(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    /** Points preferences at the default preference file. */
    public static void initPreferences(Context context) {
        // Reopens the file on every call. getSharedPreferences returns the same cached instance
        // for one name within a process, so repeated calls stay cheap.
        preferences = ViewFinder.getDefaultPreferences(context);
    }

    /** The premium flag that the purchase flow writes: KEY_REMOVE_ADS, false when absent. */
    public static boolean isAdFree(Context context) {
        initPreferences(context);
        return preferences.getBoolean(KEY_REMOVE_ADS, false);
    }

    /** Stores the premium flag (KEY_REMOVE_ADS). Only the billing flow calls this. */
    public static void setSubscribed(Context context, boolean subscribed) {
        initPreferences(context);
        // apply() updates the in-memory map before returning, so an isAdFree call right after this
        // already sees the new flag.
        preferences.edit().putBoolean(KEY_REMOVE_ADS, subscribed).apply();
    }

    public static void saveString(Context context, String key, String value) {
        initPreferences(context);
        preferences.edit().putString(key, value).apply();
    }

    /** The stored string, or "" when the key is absent. */
    public static String getPrefString(Context context, String key) {
        initPreferences(context);
        String value = preferences.getString(key, "");
        return value == null ? "" : value;
    }

    public static void setAdClickCount(Context context, int count) {
        initPreferences(context);
        preferences.edit().putInt(KEY_AD_CLICK_COUNT, count).apply();
    }

    /** Counts one ad click and stores its time, which the Application clears after a day. */
    public static void handleAdClick(Context context) {
        initPreferences(context);
        int count = preferences.getInt(KEY_AD_CLICK_COUNT, 0);
        // setAdClickCount and saveString each call initPreferences again, so all three steps use
        // the same default file. For example, a stored count of 2 becomes 3, and the current time
        // is saved as its String.valueOf text.
        setAdClickCount(context, count + 1);
        saveString(context, KEY_LAST_AD_CLICK_TIME, String.valueOf(System.currentTimeMillis()));
    }
}
