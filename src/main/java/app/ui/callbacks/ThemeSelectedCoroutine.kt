/*
 * Closes the theme picker after a 2-second pause. It dismisses themeDialog, records in the
 * settings preferences that a theme was chosen, starts HomeActivity, resets lastSelectedStyle,
 * logs an exit event and finishes. ThemeDialogTask wraps this suspend function as a coroutine
 * block so a CoroutineScope can launch it.
 */
package app.ui.callbacks

import android.content.Context
import android.content.Intent
import app.indexed.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.ChooseThemeActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.HomeActivity
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication

suspend fun ChooseThemeActivity.onThemeSelected() {
    // delay suspends without blocking the main thread, so the dialog stays drawn; if the coroutine
    // is cancelled during the wait, none of the later steps run.
    delay(2000L)
    try {
        themeDialog?.dismiss()
    } catch (e: java.lang.Exception) {
        themeDialog?.dismiss()
    }

    /////////////////////////////set first time pref
    val sharedPreferences = this.getSharedPreferences("KEY_SETTINGS_PREF_NAME", Context.MODE_PRIVATE)
    // The same SharedPreferences object is cached in CommonUtils.settingsPrefs for later use.
    CommonUtils.settingsPrefs = sharedPreferences
    val editor = sharedPreferences?.edit()
    editor?.putBoolean("Key_is_theme_selected", true)
    editor?.apply()


    val i = Intent(this, HomeActivity::class.java)
    i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(i)
    VolumeStyleApplication.lastSelectedStyle = -1//clear the last selected style
    logThemeExitEvent()
    finish()
}

/**
 * The coroutine block ThemeChoiceClickListener (mode 0) launches on the main dispatcher once the
 * "applying" dialog is up: it runs [onThemeSelected] for the activity.
 */
class ThemeDialogTask(private val activity: ChooseThemeActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: ChooseThemeActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = activity.onThemeSelected()
}
