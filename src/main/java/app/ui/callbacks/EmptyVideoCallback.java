/*
 * Extends the video lifecycle callbacks with no overrides, keeping every default.
 */
package app.ui.callbacks;

import com.google.android.gms.ads.VideoController;

public final class EmptyVideoCallback extends VideoController.VideoLifecycleCallbacks {
}
