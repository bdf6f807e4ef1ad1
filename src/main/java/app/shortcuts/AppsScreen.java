package app.shortcuts;

/**
 * The screen that an AppListAdapter reports to (AllAppsActivity). The row listeners cast it back
 * to the activity for its toast and its OS-slot flags.
 */
public interface AppsScreen {
}
