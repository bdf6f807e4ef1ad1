/*
 * Reacts to taps on shortcut rows in two modes fixed by which constructor built the listener. In
 * switch mode, a flagged flavor stores the single tapped shortcut as JSON under its own preference
 * key and tells the activity. The generic flavor instead enables or disables the shortcut through
 * ViewFinder, capped by how many non-app shortcuts are already stored, and then any live volume
 * panel is removed. In row mode, "Open App" shows an interstitial; other rows either switch off,
 * or in flagged flavors save and finish the activity with a result, or in the generic flavor
 * enable under the same cap. Every branch that writes preferences reassigns the static
 * ViewFinder.shortcutPrefs first.
 */
package app.shortcuts;

import bindings.ItemShortcutBinding;

import app.ads.AdManager;
import app.ui.callbacks.AllAppsLauncher;
import overlay.VolumePanelOverlay;

import layouts.AddShortcutBinding;

import includes.IncludedBinding;

import kotlin.text.StringsKt;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import helpers.ViewFinder;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelShortcuts;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AddShortcutActivity;

public final class ShortcutClickListener implements View.OnClickListener {
    // 0: the toggle switch was clicked, 1: the whole row was clicked
    public final int mode;
    /**
     * The adapter supplies the flavor flags, the activity and the context; the holder gives access
     * to the row's switch and label.
     */
    public final ShortcutAdapter adapter;
    public final ModelShortcuts shortcut;
    public final ShortcutViewHolder holder;

    /**
     * Adapter-first argument order; the adapter attaches this form to the switch.
     */
    public ShortcutClickListener(ShortcutAdapter shortcutAdapter,
                                 ModelShortcuts shortcuts,
                                 ShortcutViewHolder shortcutViewHolder) {
        this.mode = 0;
        this.adapter = shortcutAdapter;
        this.shortcut = shortcuts;
        this.holder = shortcutViewHolder;
    }

    /**
     * Model-first argument order; the adapter attaches this form to the whole row.
     */
    public ShortcutClickListener(ModelShortcuts shortcuts,
                                 ShortcutAdapter shortcutAdapter,
                                 ShortcutViewHolder shortcutViewHolder) {
        this.mode = 1;
        this.shortcut = shortcuts;
        this.adapter = shortcutAdapter;
        this.holder = shortcutViewHolder;
    }

    @Override
    public final void onClick(View v) {
        // Any mode other than 0 takes the row path in default.
        switch (mode) {
            case 0 -> {
                // Flags are tested in a fixed order, so if several are set only the first true one
                // is handled.
                if (adapter.isOxygenOs || adapter.isEmui || adapter.isColorOs) {
                    if (adapter.isOxygenOs) {
                        // Reassigns the shared static preferences. With a null context the editor
                        // is null and nothing is written, but the activity callback below still
                        // runs.
                        ViewFinder.shortcutPrefs = adapter.context != null ? adapter.context.getSharedPreferences("KEY_SHORTCUTS_PREF_NAME", 0) : null;
                        Gson gson = new Gson();
                        SharedPreferences sharedPreferences = ViewFinder.shortcutPrefs;
                        SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;

                        // Gson serializes the whole model, and the key holds one shortcut, so each
                        // tap replaces the previous choice for this flavor.
                        String json = gson.toJson(shortcut);

                        if (editor != null) {
                            // apply() updates the in-memory preferences at once and writes them to
                            // disk in the background.
                            editor.putString("MyShortcutOxygenOs", json);
                        }

                        if (editor != null) {
                            editor.apply();
                        }

                        AddShortcutActivity activity = adapter.activity;
                        if (activity != null) {
                            // Passes false here; the generic path passes true only when the cap
                            // blocks a selection.
                            activity.onShortcutSelected(shortcut, false);
                        }
                    } else if (adapter.isEmui) {
                        ViewFinder.shortcutPrefs = adapter.context != null ? adapter.context.getSharedPreferences("KEY_SHORTCUTS_PREF_NAME", 0) : null;
                        Gson gson = new Gson();
                        SharedPreferences sharedPreferences = ViewFinder.shortcutPrefs;
                        SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;

                        String json = gson.toJson(shortcut);

                        if (editor != null) {
                            // Same sequence as the branch above, under the EMUI key.
                            editor.putString("MyShortcutEMUI", json);
                        }

                        if (editor != null) {
                            editor.apply();
                        }

                        AddShortcutActivity activity = adapter.activity;
                        if (activity != null) {
                            activity.onShortcutSelected(shortcut, false);
                        }
                    } else if (adapter.isColorOs) {
                        ViewFinder.shortcutPrefs = adapter.context != null ? adapter.context.getSharedPreferences("KEY_SHORTCUTS_PREF_NAME", 0) : null;
                        Gson gson = new Gson();
                        SharedPreferences sharedPreferences = ViewFinder.shortcutPrefs;
                        SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;

                        String json = gson.toJson(shortcut);

                        if (editor != null) {
                            // Same sequence again, under the ColorOS key.
                            editor.putString("MyShortcutColorOS", json);
                        }

                        if (editor != null) {
                            editor.apply();
                        }

                        AddShortcutActivity activity = adapter.activity;
                        if (activity != null) {
                            activity.onShortcutSelected(shortcut, false);
                        }
                    }
                } else {
                    // Generic flavor: the stored selection is a JSON array under "MyShortcutPref",
                    // not a single shortcut.
                    ViewFinder.shortcutPrefs = adapter.context != null ? adapter.context.getSharedPreferences("KEY_SHORTCUTS_PREF_NAME", 0) : null;
                    Gson gson = new Gson();
                    SharedPreferences sharedPreferences = ViewFinder.shortcutPrefs;
                    String json = sharedPreferences != null ? sharedPreferences.getString("MyShortcutPref", null) : null;

                    // A parameterized type makes Gson build ModelShortcuts objects rather than
                    // generic maps.
                    Type type = TypeToken.getParameterized(ArrayList.class, ModelShortcuts.class).getType();
                    ArrayList<ModelShortcuts> selectedShortcuts;
                    // Gson returns null for a null string, so a missing key gives an empty list;
                    // the JSON is then parsed a second time for the real value.
                    if (gson.fromJson(json, type) == null) {
                        selectedShortcuts = new ArrayList<>();
                    } else {
                        selectedShortcuts = (ArrayList) gson.fromJson(json, TypeToken.get(type));
                    }
                    // Replaces the adapter's list with what is stored now.
                    adapter.selectedShortcuts = selectedShortcuts;

                    // App shortcuts are left out, so they never count toward the cap.
                    ArrayList<ModelShortcuts> list = new ArrayList<>();
                    Iterator<ModelShortcuts> iterator = adapter.selectedShortcuts.iterator();
                    while (iterator.hasNext()) {
                        ModelShortcuts shortcutItem = iterator.next();
                        if (!shortcutItem.isAppShortcut()) {
                            list.add(shortcutItem);
                        }
                    }

                    // A switch has already flipped its own checked state when its click listener
                    // runs, so checked here means the user just turned it on.
                    if (((SwitchCompat) holder.binding.toggle).isChecked()) {
                        // Fewer than 5 stored non-app shortcuts allows one more. For example, 4
                        // stored lets this one be enabled, while 5 stored reverts the switch and
                        // notifies the activity with true.
                        if (list.size() < 5) {
                            ((TextView) holder.binding.label).setTextColor(adapter.context.getColor(2131099741));
                            ViewFinder.enableShortcut(shortcut, adapter.context);
                        } else {
                            ((SwitchCompat) holder.binding.toggle).setChecked(false);
                            AddShortcutActivity activity = adapter.activity;
                            if (activity != null) {
                                activity.onShortcutSelected(shortcut, true);
                            }
                        }
                    } else {
                        ((TextView) holder.binding.label).setTextColor(adapter.context.getColor(2131099767));
                        ViewFinder.disableShortcut(shortcut, adapter.context);
                    }
                }

                // Runs after every switch tap, whatever the flavor or outcome, whenever the
                // accessibility service holds a panel.
                VolumePanelOverlay volumePanelOverlay = VolumeAccessibilityService.volumePanel;
                if (volumePanelOverlay != null) {
                    volumePanelOverlay.removeViewSafely();
                }
            }
            default -> {
                // Case-sensitive prefix test, so any name beginning with "Open App" takes this
                // path.
                if (StringsKt.startsWith(shortcut.getShortcutName(), "Open App", false)) {
                    AddShortcutActivity activity = adapter.activity;
                    // The loading text view is passed only when the activity's binding exists,
                    // otherwise null. The AllAppsLauncher carries the adapter's three flags.
                    if (activity != null) {
                        ((AdManager) activity.lazyAdManager.getValue()).showInterstitial(
                                "INTERSTITIAL_ADD_SHORTCUTS", activity,
                                activity.binding != null ? (TextView) ((IncludedBinding) activity.binding.includedLayout).loadingText : null,
                                new AllAppsLauncher(activity, adapter.isOxygenOs, adapter.isEmui, adapter.isColorOs)
                        );
                    }
                } else {
                    // A row tap does not flip the switch, so turning off has to uncheck it here as
                    // well as disable the shortcut.
                    if (((SwitchCompat) holder.binding.toggle).isChecked()) {
                        ((TextView) holder.binding.label).setTextColor(adapter.context.getColor(2131099767));
                        ViewFinder.disableShortcut(shortcut, adapter.context);
                        ((SwitchCompat) holder.binding.toggle).setChecked(false);
                    } else {
                        // From here the flavor is read from the activity's own flags, not the
                        // adapter's.
                        AddShortcutActivity activity = adapter.activity;
                        if (activity != null) {
                            ItemShortcutBinding binding = holder.binding;
                            Intent returnIntent = new Intent();

                            if (activity.isOxygenOs) {
                                ViewFinder.shortcutPrefs = activity.getSharedPreferences("KEY_SHORTCUTS_PREF_NAME", 0);
                                Gson gson = new Gson();
                                SharedPreferences sharedPreferences = ViewFinder.shortcutPrefs;
                                SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;

                                String json = gson.toJson(shortcut);

                                if (editor != null) {
                                    editor.putString("MyShortcutOxygenOs", json);
                                }

                                if (editor != null) {
                                    editor.apply();
                                }

                                // The caller receives the chosen model, plus a flavor extra whose
                                // key and value are the same string.
                                returnIntent.putExtra("model", shortcut);
                                returnIntent.putExtra("isOxygenOs", "isOxygenOs");

                                // Sets the result before finish() so that it is delivered to the
                                // activity that started this one.
                                activity.setResult(Activity.RESULT_OK, returnIntent);
                                activity.finish();
                            } else if (activity.isEmui) {
                                ViewFinder.shortcutPrefs = activity.getSharedPreferences("KEY_SHORTCUTS_PREF_NAME", 0);
                                Gson gson = new Gson();
                                SharedPreferences sharedPreferences = ViewFinder.shortcutPrefs;
                                SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;

                                String json = gson.toJson(shortcut);

                                if (editor != null) {
                                    editor.putString("MyShortcutEMUI", json);
                                }

                                if (editor != null) {
                                    editor.apply();
                                }

                                returnIntent.putExtra("model", shortcut);
                                // EMUI variant: same write and result, with its own key and extra.
                                returnIntent.putExtra("isEMUI", "isEMUI");

                                activity.setResult(Activity.RESULT_OK, returnIntent);
                                activity.finish();
                            } else if (activity.isColorOs) {
                                ViewFinder.shortcutPrefs = activity.getSharedPreferences("KEY_SHORTCUTS_PREF_NAME", 0);
                                Gson gson = new Gson();
                                SharedPreferences sharedPreferences = ViewFinder.shortcutPrefs;
                                SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;

                                String json = gson.toJson(shortcut);

                                if (editor != null) {
                                    editor.putString("MyShortcutColorOS", json);
                                }

                                if (editor != null) {
                                    editor.apply();
                                }

                                returnIntent.putExtra("model", shortcut);
                                // ColorOS variant: same write and result, with its own key and
                                // extra.
                                returnIntent.putExtra("isColorOsExtra", "isColorOsExtra");

                                activity.setResult(Activity.RESULT_OK, returnIntent);
                                activity.finish();
                            } else {
                                // Generic flavor: reloads the stored array exactly as the switch
                                // path does, with the same fallback to an empty list.
                                ViewFinder.shortcutPrefs = activity.getSharedPreferences("KEY_SHORTCUTS_PREF_NAME", 0);
                                Gson gson = new Gson();
                                SharedPreferences sharedPreferences = ViewFinder.shortcutPrefs;
                                String json = sharedPreferences != null ? sharedPreferences.getString("MyShortcutPref", null) : null;

                                Type type = TypeToken.getParameterized(ArrayList.class, ModelShortcuts.class).getType();
                                ArrayList<ModelShortcuts> list;
                                if (gson.fromJson(json, type) == null) {
                                    list = new ArrayList<>();
                                } else {
                                    list = (ArrayList) gson.fromJson(json, TypeToken.get(type));
                                }

                                ArrayList<ModelShortcuts> shortenedList = new ArrayList<>();
                                Iterator<ModelShortcuts> iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    ModelShortcuts element = iterator.next();
                                    if (!element.isAppShortcut()) {
                                        shortenedList.add(element);
                                    }
                                }

                                // Same cap as the switch path. Here the switch is checked by hand
                                // because the row, not the switch, was tapped.
                                if (shortenedList.size() < 5) {
                                    int color = activity.getColor(2131099741);
                                    ((TextView) binding.label).setTextColor(color);
                                    ViewFinder.enableShortcut(shortcut, activity);
                                    ((SwitchCompat) binding.toggle).setChecked(true);
                                } else {
                                    // Cancels the previous toast first, so repeated taps show one
                                    // message instead of queuing several.
                                    Toast toast = activity.toast;
                                    if (toast != null) {
                                        toast.cancel();
                                    }
                                    // A duration of 0 equals Toast.LENGTH_SHORT.
                                    Toast makeText = Toast.makeText(activity, activity.getString(2131952268), 0);
                                    activity.toast = makeText;
                                    if (makeText != null) {
                                        makeText.show();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
