/*
 * Handles a tap on an app row in the app picker and sends it to one of three outcomes, chosen by
 * flags on the owning adapter (kind 0) or on its activity (kind 1): storing the app as the single
 * OxygenOS or EMUI slot shortcut and closing the screen, or enabling or disabling it among the
 * saved shortcut list. The saved list is read back as JSON from the KEY_SHORTCUTS_PREF_NAME
 * preferences, which are also stored in ViewFinder.shortcutPrefs before ViewFinder.enableShortcut
 * or disableShortcut is called. The row's switch and label color are kept in step with the
 * outcome. Both branches end by removing the service's volume panel overlay if one exists.
 */
package app.shortcuts

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import com.google.gson.Gson
import overlay.VolumePanelOverlay
import helpers.ViewFinder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelShortcuts
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AllAppsActivity

/**
 * Click handler for an app row. Kind 0 follows the switch's current state, kind 1 toggles the
 * switch itself; both either store the app for the OxygenOS/EMUI slot or add/remove it as a shortcut.
 */
class ShortcutClickListener2 : View.OnClickListener {

    /**
     * Holder whose binding supplies the toggle and label; binding is dereferenced with !!, so it
     * must be set before any click reaches this listener.
     */
    val viewHolder : AppItemViewHolder
    val packageInfo : PackageInfo
    /**
     * Supplies the context, the isEditable and isCompact flags, the callback and the
     * selectedShortcuts field that kind 0 overwrites.
     */
    val owner : AppListAdapter
    /**
     * Fixed by which constructor is used: 1 from the four-argument form, 0 from the three-argument
     * form; onClick treats any value other than 0 the same as 1.
     */
    val kind : Int

    /**
     * Four-argument form for the toggling behavior; the two constructors are told apart by
     * argument order, with viewHolder first here and last in the other.
     */
    constructor(
        viewHolder: AppItemViewHolder,
        packageInfo: PackageInfo,
        owner: AppListAdapter,
        i1: Int
    ) {
        this.kind = 1
        this.viewHolder = viewHolder
        this.packageInfo = packageInfo
        this.owner = owner
    }

    /**
     * Three-argument form, packageInfo first, for the behavior that follows the switch state as it
     * already is.
     */
    constructor(
        packageInfo: PackageInfo,
        owner: AppListAdapter,
        viewHolder: AppItemViewHolder
    ) {
        this.kind = 0
        this.packageInfo = packageInfo
        this.owner = owner
        this.viewHolder = viewHolder
    }

    override fun onClick(view: View) {
        val owner = this.owner
        val packageInfo = this.packageInfo
        val viewHolder = this.viewHolder
        when (this.kind) {
            0 -> {
                // If applicationInfo is null the safe call yields null and toString() turns it
                // into the text "null", so the label is never a Kotlin null.
                val modelShortcuts = ModelShortcuts(
                    packageInfo.applicationInfo?.loadLabel(
                        this.owner.context.packageManager
                    ).toString(),
                    packageInfo.packageName,
                    "",
                    false
                )
                val context: Context = owner.context
                // isEditable is checked before isCompact, so when both are set the OxygenOS slot
                // is written and the EMUI slot is not.
                if (owner.isEditable) {
                    // Mode 0 is Context.MODE_PRIVATE.
                    val prefs: SharedPreferences? = context?.getSharedPreferences(
                        "KEY_SHORTCUTS_PREF_NAME",
                        0
                    )
                    // Each path stores its preferences in ViewFinder.shortcutPrefs, so that shared
                    // field always points at this file after a click.
                    ViewFinder.shortcutPrefs = prefs
                    val editor: SharedPreferences.Editor? = prefs?.edit()
                    // The single model is stored as one JSON object under its own key, replacing
                    // any earlier choice for this slot.
                    val encoded: String = Gson().toJson(modelShortcuts)
                    if (editor != null) {
                        editor.putString("MyShortcutOxygenOs", encoded)
                    }
                    if (editor != null) {
                        // apply() writes asynchronously, so the finish() that follows does not
                        // wait for the write to reach disk.
                        editor.apply()
                    }
                    (context as Activity).finish()
                } else if (owner.isCompact) {
                    // Same steps as the OxygenOS path, but the JSON goes under MyShortcutEMUI.
                    val prefs: SharedPreferences? = context?.getSharedPreferences(
                        "KEY_SHORTCUTS_PREF_NAME",
                        0
                    )
                    ViewFinder.shortcutPrefs = prefs
                    val editor: SharedPreferences.Editor? = prefs?.edit()
                    val encoded: String = Gson().toJson(modelShortcuts)
                    if (editor != null) {
                        editor.putString("MyShortcutEMUI", encoded)
                    }
                    if (editor != null) {
                        editor.apply()
                    }
                    (context as Activity).finish()
                } else {
                    // List path: load the saved list, count its app entries, then enable or
                    // disable depending on whether the switch is already checked.
                    ViewFinder.shortcutPrefs = context?.getSharedPreferences(
                        "KEY_SHORTCUTS_PREF_NAME",
                        0
                    )
                    val encoder = Gson()
                    val prefs = ViewFinder.shortcutPrefs
                    // Null when nothing has been saved under MyShortcutPref yet.
                    val savedShortcuts: String? = prefs?.getString("MyShortcutPref", null)
                    val fromJSON: Type = TypeToken.getParameterized(ArrayList::class.java, ModelShortcuts::class.java).type
                    // Gson returns null for a null or empty string, which gives an empty list
                    // here; otherwise the same JSON is parsed again into the typed list.
                    val savedShortcutsTemp: ArrayList<ModelShortcuts> = if (encoder.fromJson<Any>(
                            savedShortcuts,
                            fromJSON
                        ) == null
                    ) {
                        ArrayList()
                    } else {
                        encoder.fromJson(
                            savedShortcuts,
                            TypeToken.get(fromJSON)
                        )!! as ArrayList<ModelShortcuts>
                    }
                    // Replaces the adapter's selection with the stored list on every click of this
                    // kind.
                    owner.selectedShortcuts = savedShortcutsTemp
                    val appShortcuts: ArrayList<ModelShortcuts> = ArrayList()
                    // Only entries whose isAppShortcut is true count toward the limit; other
                    // shortcuts in the same list are ignored.
                    for (item in owner.selectedShortcuts as Iterable<Any?>) {
                        val savedShortcut = item as ModelShortcuts
                        if (savedShortcut.isAppShortcut) {
                            appShortcuts.add(savedShortcut)
                        }
                    }
                    val modelShort = ModelShortcuts(
                        packageInfo.applicationInfo?.loadLabel(context.packageManager)
                            .toString(),
                        packageInfo.packageName,
                        "",
                        true
                    )
                    // Kind 0 never checks the switch itself; it reads the state the switch already
                    // has when the click arrives.
                    if ((viewHolder.binding!!.toggle as SwitchCompat).isChecked) {
                        // Limit of five app shortcuts: with four stored the new model is passed to
                        // enableShortcut, with five the switch is set back to unchecked and a
                        // toast is shown.
                        if (appShortcuts.size < 5) {
                            (viewHolder.binding!!.label as TextView).setTextColor(
                                context.getColor(
                                    R.color.white
                                )
                            )
                            ViewFinder.enableShortcut(modelShort, context)
                        } else {
                            (viewHolder.binding!!.toggle as SwitchCompat).isChecked = false
                            // The toast appears only when the adapter has a callback; the callback
                            // is cast to AllAppsActivity, so it must be that activity.
                            val callback: AppsScreen? = owner.callback
                            if (callback != null) {
                                val activity = callback as AllAppsActivity
                                val tempToast: Toast? = activity.toast
                                // An earlier toast is cancelled first so repeated taps replace the
                                // message rather than stack up.
                                tempToast?.cancel()
                                // Duration 0 is Toast.LENGTH_SHORT.
                                activity.toast = Toast.makeText(
                                    activity,
                                    activity.getString(R.string.limit_validation),
                                    0
                                )
                                val toast: Toast? = activity.toast
                                toast?.show()
                            }
                        }
                    } else {
                        (viewHolder.binding!!.label as TextView).setTextColor(
                            context.getColor(
                                R.color.light_grey
                            )
                        )
                        // The model handed to disableShortcut is built with true as its last
                        // argument, matching the one used for enabling.
                        ViewFinder.disableShortcut(modelShort, context)
                    }
                }
                // Reached after every kind 0 outcome, including the slot paths that have already
                // called finish().
                val overlay: VolumePanelOverlay? = VolumeAccessibilityService.volumePanel
                overlay?.removeViewSafely()
            }
            else -> {
                // Kind 1 decides from the switch state before the click and then sets the switch
                // itself.
                val modelShortc: ModelShortcuts
                // Checked means the app is currently on, so this path dims the label, disables the
                // shortcut and unchecks the switch.
                if ((viewHolder.binding!!.toggle as SwitchCompat).isChecked) {
                    modelShortc = ModelShortcuts(
                        packageInfo.applicationInfo?.loadLabel(
                            this.owner.context.packageManager
                        ).toString(),
                        packageInfo.packageName,
                        "",
                        true
                    )
                    (viewHolder.binding!!.label as TextView).setTextColor(
                        this.owner.context.getColor(
                            R.color.light_grey
                        )
                    )
                    ViewFinder.disableShortcut(modelShortc, this.owner.context)
                    (viewHolder.binding!!.toggle as SwitchCompat).isChecked = false
                } else {
                    // The slot and enable paths need the activity; without a callback nothing
                    // happens here except the overlay removal at the end.
                    val callback: AppsScreen? = this.owner.callback
                    if (callback != null) {
                        val activity = callback as AllAppsActivity
                        modelShortc = ModelShortcuts(
                            packageInfo.applicationInfo?.loadLabel(
                                activity.packageManager
                            ).toString(),
                            packageInfo.packageName,
                            "",
                            false
                        )
                        // Unlike kind 0, the slot choice comes from the activity's
                        // hasOxygenOsExtra and hasEmuiExtra flags; OxygenOS is again checked
                        // first.
                        if (activity.hasOxygenOsExtra) {
                            val prefs: SharedPreferences? = activity.getSharedPreferences(
                                "KEY_SHORTCUTS_PREF_NAME",
                                0
                            )
                            ViewFinder.shortcutPrefs = prefs
                            val editor: SharedPreferences.Editor? = prefs?.edit()
                            val encoded: String = Gson().toJson(modelShortc)
                            if (editor != null) {
                                editor.putString("MyShortcutOxygenOs", encoded)
                            }
                            if (editor != null) {
                                editor.apply()
                            }
                            activity.finish()
                        } else if (activity.hasEmuiExtra) {
                            val prefs: SharedPreferences? =
                                activity.getSharedPreferences("KEY_SHORTCUTS_PREF_NAME", 0)
                            ViewFinder.shortcutPrefs = prefs
                            val editor: SharedPreferences.Editor? = prefs?.edit()
                            val encoded: String = Gson().toJson(modelShortc)
                            if (editor != null) {
                                editor.putString("MyShortcutEMUI", encoded)
                            }
                            if (editor != null) {
                                editor.apply()
                            }
                            activity.finish()
                        } else {
                            // Mirrors the kind 0 list path, but reads into a local list and leaves
                            // owner.selectedShortcuts unchanged.
                            ViewFinder.shortcutPrefs =
                                activity.getSharedPreferences("KEY_SHORTCUTS_PREF_NAME", 0)
                            val encoder2 = Gson()
                            val prefs2 = ViewFinder.shortcutPrefs
                            val shortcuts: String? = prefs2?.getString("MyShortcutPref", null)
                            val type: Type = TypeToken.getParameterized(ArrayList::class.java, ModelShortcuts::class.java).type
                            val shortcutsTemp2: ArrayList<ModelShortcuts> = if (encoder2.fromJson<Any>(
                                    shortcuts,
                                    type
                                ) == null
                            ) {
                                ArrayList()
                            } else {
                                encoder2.fromJson(
                                    shortcuts,
                                    TypeToken.get(type)
                                )!! as ArrayList<ModelShortcuts>
                            }
                            val toAddShortcut: ArrayList<ModelShortcuts> = ArrayList()
                            for (item in shortcutsTemp2 as Iterable<Any?>) {
                                val shorts: ModelShortcuts = item as ModelShortcuts
                                if (shorts.isAppShortcut) {
                                    toAddShortcut.add(shorts)
                                }
                            }
                            // Same limit of five; on success the switch is checked and the label
                            // brightened only after enableShortcut returns.
                            if (toAddShortcut.size < 5) {
                                val modelShort2 = ModelShortcuts(
                                    packageInfo.applicationInfo?.loadLabel(
                                        activity.packageManager
                                    ).toString(),
                                    packageInfo.packageName,
                                    "",
                                    true
                                )
                                ViewFinder.enableShortcut(modelShort2, activity)
                                (viewHolder.binding!!.toggle as SwitchCompat).isChecked =
                                    true
                                (viewHolder.binding!!.label as TextView).setTextColor(
                                    activity.getColor(
                                        R.color.white
                                    )
                                )
                            } else {
                                // On refusal the switch is left as it was, which is unchecked on
                                // this path, and only the toast is shown.
                                val activity1 = activity
                                activity1.toast?.cancel()
                                activity1.toast = Toast.makeText(
                                    activity1,
                                    activity1.getString(R.string.limit_validation),
                                    0
                                )
                                activity1.toast?.show()
                            }
                        }
                    }
                }
                // Runs whether the shortcut was enabled, disabled, refused or stored in a slot,
                // and also when there was no callback.
                val overlay: VolumePanelOverlay? = VolumeAccessibilityService.volumePanel
                overlay?.removeViewSafely()
            }
        }
    }

}
