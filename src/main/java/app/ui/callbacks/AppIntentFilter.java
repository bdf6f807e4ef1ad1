package app.ui.callbacks;

import android.content.IntentFilter;

/**
 * This declares no members and behaves exactly as IntentFilter.
 */
public final class AppIntentFilter extends IntentFilter {}
