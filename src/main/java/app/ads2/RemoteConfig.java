/*
 * Local cache for Remote Config string values: a defaults map keyed by parameter name, plus static
 * helpers that read and write strings in the private SharedPreferences file REMOTE_CONFIG_PREFS.
 * ConfigDispatchTask writes updated keys through putRemoteValue, and AdInitTask reads the AdMob
 * application id through getRemoteValue. The two helpers therefore share one file and one
 * convention, in which "//" is returned both for an empty value and for a key that was never
 * written.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import android.content.Context;

public abstract class RemoteConfig {

    /**
     * Built once when the class loads; Kotlin's mapOf over an array of Pairs returns an
     * insertion-ordered LinkedHashMap, and a repeated key would keep only its last value. Several
     * entries hold a whole JSON array of objects as one string, and many ad entries share the same
     * default string under distinct keys.
     */
    public static final Object defaults = MapsKt.mapOf(new Pair[]{
            new Pair("promotional_banner_ad_id", "[{\"imagesLink\":\"https://api.github.com/repos/example-user/example-promos/contents/Acceptable\",\"link\":\"com.example.promotedapp\",\"position\":\"Bottom\"}]"),
            new Pair("promotional_icon__ad_id", "[{\"imagesLink\":\"https://api.github.com/repos/example-user/example-promos/contents\",\"link\":\"com.example.promotedapp\",\"position\":\"TopRight\"}]"),
            new Pair("server_info", "[{\"server\":\"203.0.113.1\",\"port\":\"50506\",\"user\":\"ftp_user\",\"pass\":\"FTP_PASSWORD_PLACEHOLDER\"}]"),
            new Pair("ADMOB_APP_UNIT_ID", "ADMOB_APP_ID_PLACEHOLDER"),
            new Pair("ADMOB_APP_OPEN_AD", "APP_OPEN_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("REWARDED_MAIN", "REWARDED_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("REWARDED_INTERSTITIAL_MAIN", "REWARDED_INTERSTITIAL_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("NATIVE_ADD_PANELS", "NATIVE_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("NATIVE_ADD_SHORTCUTS", "NATIVE_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("NATIVE_ALL_APPS", "NATIVE_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("NATIVE_CHOOSE_THEME", "NATIVE_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("NATIVE_CUSTOMIZE", "NATIVE_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("NATIVE_LANGUAGES_SELECTION", "NATIVE_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("NATIVE_PREVIEW_SCREEN", "NATIVE_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("NATIVE_ALL_STYLES", "NATIVE_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("NATIVE_HOME", "NATIVE_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("NATIVE_HOME_EXIT_DIALOG", "NATIVE_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("NATIVE_SETTINGS", "NATIVE_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("NATIVE_PREFERENCES", "NATIVE_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("NATIVE_FAQS", "NATIVE_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("NATIVE_SPLASH", "NATIVE_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("NATIVE_COLOR_PICKER_PANEL_BG", "NATIVE_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("NATIVE_VOLUME_STYLES_PAGER", "NATIVE_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("INTERSTITIAL_HOME", "INTERSTITIAL_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("INTERSTITIAL_VOLUME_STYLES_PAGER", "INTERSTITIAL_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("INTERSTITIAL_AFTER_SPLASH", "INTERSTITIAL_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("INTERSTITIAL_ADD_SHORTCUTS", "INTERSTITIAL_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("INTERSTITIAL_HOME_CHOOSE_THEME", "INTERSTITIAL_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("INTERSTITIAL_CUSTOMIZE", "INTERSTITIAL_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("INTERSTITIAL_LANGUAGE_SELECTION", "INTERSTITIAL_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("INTERSTITIAL_LANGUAGE_SELECTION_FIRST_TIME", "INTERSTITIAL_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("INTERSTITIAL_PREVIEW_SCREEN", "INTERSTITIAL_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("INTERSTITIAL_ALL_STYLES", "INTERSTITIAL_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("INTERSTITIAL_SETTINGS", "INTERSTITIAL_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("INTERSTITIAL_HELP_SCREEN", "INTERSTITIAL_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("INTERSTITIAL_EXIT_DIALOG", "INTERSTITIAL_AD_UNIT_ID_PLACEHOLDER"),
            new Pair("BANNER_COLOR_PICKER", "BANNER_AD_UNIT_ID_PLACEHOLDER")
    });

    /**
     * Reads key from REMOTE_CONFIG_PREFS with "//" as the default, so a missing key returns "//"
     * rather than null; mode 0 is Context.MODE_PRIVATE.
     */
    public static String getRemoteValue(Context context, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getSharedPreferences("REMOTE_CONFIG_PREFS", 0).getString(key, "//");
        // String.valueOf turns a null into the text "null", so callers always get a non-null
        // String.
        return String.valueOf(string);
    }

    /**
     * Stores value under key; value must be non-null because its length is read before any check.
     */
    public static void putRemoteValue(Context context, String key, String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        // Empty input becomes "//": for example, putRemoteValue(ctx, "NATIVE_HOME", "") stores
        // "//", matching what getRemoteValue returns for an absent key.
        if (value.length() == 0) {
            value = "//";
        }
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so a
        // process that dies right after can lose the write.
        context.getSharedPreferences("REMOTE_CONFIG_PREFS", 0).edit().putString(key, value).apply();
    }

    public static void isRemoteConfigFetched(Context context, boolean value) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("REMOTE_CONFIG_PREFS", 0).getBoolean("remoteConfigFetched", value);
    }
}
