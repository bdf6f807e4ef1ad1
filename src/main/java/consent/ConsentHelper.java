/*
 * Keeps the panel list as one Gson string: every change loads the whole list, edits it in memory
 * and writes it back. getActivePanels also sets panelsPrefs, which savePanels writes through, so
 * every save must follow a load. Both public writers keep that order, and initialize seeds the
 * list once.
 */
package consent;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import app.colorpicker2.ColorPickerDetailsModel;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels;

/**
 * The app's store of active volume panels ("KeyPanelsList" in KEY_PANELS_PREF_NAME, a JSON list of
 * ModelVolumePanels) and the colour picker's start-up details.
 */
public final class ConsentHelper {
    /** The last panels preference file (KEY_PANELS_PREF_NAME) that a caller opened. */
    public static SharedPreferences panelsPrefs;

    /** Set by the colour picker set-up before the picker activity starts; read by that activity. */
    public static ColorPickerDetailsModel colorPickerDetails;

    private ConsentHelper() {
    }

    /** The stored active panels, in stored order; empty when none are stored. */
    public static ArrayList<ModelVolumePanels> getActivePanels(Context context) {
        // Must run before savePanels, which uses this field and has no Context of its own.
        panelsPrefs = context.getSharedPreferences("KEY_PANELS_PREF_NAME", Context.MODE_PRIVATE);
        String json = panelsPrefs.getString("KeyPanelsList", null);
        Type type = TypeToken.getParameterized(ArrayList.class, ModelVolumePanels.class).getType();
        ArrayList<ModelVolumePanels> panels = new Gson().fromJson(json, type);
        // Gson returns null for a null string, so a missing key becomes an empty list here.
        return panels == null ? new ArrayList<>() : panels;
    }

    /** Stores the panel as active, replacing a stored panel of the same name. */
    public static void saveActivePanel(ModelVolumePanels panel, Context context) {
        ArrayList<ModelVolumePanels> panels = getActivePanels(context);
        // Removing first keeps names unique; a replaced panel moves to the end of the list.
        removeByName(panels, panel.getPanelName());
        panels.add(panel);
        savePanels(panels);
    }

    /** Removes the stored panel of the same name. */
    public static void removeActivePanel(ModelVolumePanels panel, Context context) {
        ArrayList<ModelVolumePanels> panels = getActivePanels(context);
        removeByName(panels, panel.getPanelName());
        savePanels(panels);
    }

    /**
     * First-run set-up: when no panel is stored yet, the media volume panel is stored as the one
     * active panel.
     */
    public static void initialize(Context context) {
        // Runs only when the list is empty, so if every panel has been removed, the next call
        // stores the default again.
        if (getActivePanels(context).isEmpty()) {
            saveActivePanel(new ModelVolumePanels("Music Volume", context.getString(R.string.media_volume), true, 0), context);
        }
    }

    private static void removeByName(ArrayList<ModelVolumePanels> panels, String panelName) {
        Iterator<ModelVolumePanels> iterator = panels.iterator();
        while (iterator.hasNext()) {
            String name = iterator.next().getPanelName();
            // Null-aware match: a null name matches only a null panelName. Every match is removed,
            // not just the first.
            if (name == null ? panelName == null : name.equals(panelName)) {
                // Removing through the iterator avoids ConcurrentModificationException.
                iterator.remove();
            }
        }
    }

    private static void savePanels(ArrayList<ModelVolumePanels> panels) {
        // apply writes to disk in the background; the in-memory preferences change at once.
        panelsPrefs.edit().putString("KeyPanelsList", new Gson().toJson(panels)).apply();
    }
}
