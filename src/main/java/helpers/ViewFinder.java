/*
 * Stores the user's chosen shortcuts as a JSON list in a named preferences file, and opens the
 * app's default preferences. Every change to the list is load, modify, save. loadShortcuts parses
 * the whole list with Gson and sets the static shortcutPrefs, and saveShortcuts writes through
 * that field. Saving therefore depends on a load having run first in the same call, as both
 * enableShortcut and disableShortcut do.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelShortcuts;

/**
 * The app's preference and shortcut-store helpers. The finder and lazy helpers that used to share
 * this name are the library's own ViewBindings.findChildViewById and kotlin's lazy.
 */
public final class ViewFinder {
    /**
     * The last shortcuts preference file (KEY_SHORTCUTS_PREF_NAME) that a caller opened. Callers
     * point it at the file right before they read it.
     */
    public static SharedPreferences shortcutPrefs;

    private ViewFinder() {
    }

    /**
     * The app's default preference file: it holds KEY_REMOVE_ADS, SUBSCRIBED_ID, the promotion
     * download flags and the splash flags.
     */
    public static SharedPreferences getDefaultPreferences(Context context) {
        // The name is the package name plus "_preferences", the file name the platform's
        // PreferenceManager uses for default preferences. Values written through either path
        // therefore land in the same file.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Adds the shortcut to the stored "MyShortcutPref" list. The limit of five is checked by the
     * callers before they call this.
     */
    public static void enableShortcut(ModelShortcuts shortcut, Context context) {
        ArrayList<ModelShortcuts> shortcuts = loadShortcuts(context);
        // Duplicates are not checked, so enabling the same shortcut twice stores two entries;
        // disableShortcut later removes both.
        shortcuts.add(shortcut);
        saveShortcuts(shortcuts);
    }

    /**
     * Removes every stored entry with the shortcut's name and package from the "MyShortcutPref"
     * list.
     */
    public static void disableShortcut(ModelShortcuts shortcut, Context context) {
        ArrayList<ModelShortcuts> shortcuts = loadShortcuts(context);
        Iterator<ModelShortcuts> iterator = shortcuts.iterator();
        while (iterator.hasNext()) {
            ModelShortcuts item = iterator.next();
            // Only name and package are compared, null-safely through equal, so two null names
            // match; the other fields of ModelShortcuts play no part.
            if (equal(item.getShortcutName(), shortcut.getShortcutName()) && equal(item.getPackageName(), shortcut.getPackageName())) {
                iterator.remove();
            }
        }
        saveShortcuts(shortcuts);
    }

    public static ArrayList<ModelShortcuts> loadShortcuts(Context context) {
        shortcutPrefs = context.getSharedPreferences("KEY_SHORTCUTS_PREF_NAME", Context.MODE_PRIVATE);
        String json = shortcutPrefs.getString("MyShortcutPref", null);
        Type type = TypeToken.getParameterized(ArrayList.class, ModelShortcuts.class).getType();
        // When nothing is stored, json is null and fromJson returns null, so a missing key becomes
        // an empty list below.
        ArrayList<ModelShortcuts> shortcuts = new Gson().fromJson(json, type);
        return shortcuts == null ? new ArrayList<>() : shortcuts;
    }

    private static void saveShortcuts(ArrayList<ModelShortcuts> shortcuts) {
        shortcutPrefs.edit().putString("MyShortcutPref", new Gson().toJson(shortcuts)).apply();
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
