package app.settings.ui;

/**
 * The screen that an AnimationTypeSheet reports back to (PreferencesSettingsActivity): when a type
 * is chosen, the sheet's button casts its host to the screen and sets the open-animation switch.
 */
public interface AnimationTypeListener {
}
