package app.billing;

import overlay.VolumeOverlayWindow;

import overlay.VolumePanelOverlay;

import app.compat.CompatHelper;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.GestureDetector;
import android.view.MotionEvent;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService;

/**
 * A gesture listener that shows the volume panel on a horizontal fling. onDown returns true for
 * every down event, and GestureDetector passes that value back from onTouchEvent. onFling accepts
 * a fling only if it is mostly horizontal, longer than minDistance and faster than minVelocity. It
 * then shows the service's static volume panel when the stored preference allows it. Left and
 * right flings have the same effect.
 */
public final class VolumeSwipeListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * The thresholds are in pixels and pixels per second. Both comparisons are strict, so a move
     * of exactly 100 is rejected.
     */
    public final int minDistance;
    public final int minVelocity;
    public final VolumeOverlayWindow volumeController;

    public VolumeSwipeListener(VolumeOverlayWindow controller) {
        this.volumeController = controller;
        this.minDistance = 100;
        this.minVelocity = 100;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e2, "e2");
        float dx;
        try {
            float y = e2.getY();
            Float startY;
            // A null start event leaves startY null, so checkNotNull throws. The catch below then
            // returns false, which means such flings are ignored.
            if (e1 != null) {
                startY = e1.getY();
            } else {
                startY = null;
            }
            Intrinsics.checkNotNull(startY);
            float dy = y - startY;
            dx = e2.getX() - e1.getX();
            // Example: start (50, 200) and end (300, 240) give dx 250 and dy 40. Horizontal motion
            // dominates and 250 > 100, so the velocity check decides the outcome.
            if (!(Math.abs(dx) > Math.abs(dy)) || !(Math.abs(dx) > minDistance)) {
                return false;
            }
            // Only horizontal velocity is compared; velocityY is never read.
            if (!(Math.abs(velocityX) > minVelocity)) {
                return false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
        VolumeOverlayWindow controller = volumeController;
        try {
            if (dx > 0.0f) {
                // Swipe to the right
                VolumeAccessibilityService service = (VolumeAccessibilityService) controller.service;
                // Preferences are read again on every accepted fling, and the instance is also
                // stored in the shared CompatHelper.prefs field.
                SharedPreferences prefs = service.getSharedPreferences("KEY_UI_PREF_NAME", Context.MODE_PRIVATE);
                CompatHelper.prefs = prefs;
                // KeyServicePref defaults to false, so with nothing stored the panel is not shown.
                if (prefs != null && prefs.getBoolean("KeyServicePref", false)) {
                    VolumePanelOverlay panel = VolumeAccessibilityService.volumePanel;
                    if (panel != null) {
                        panel.showVolumePanel(true, false);
                    }
                }
            } else {
                // Swipe to the left
                VolumeAccessibilityService service = (VolumeAccessibilityService) controller.service;
                SharedPreferences prefs = service.getSharedPreferences("KEY_UI_PREF_NAME", Context.MODE_PRIVATE);
                CompatHelper.prefs = prefs;
                if (prefs != null && prefs.getBoolean("KeyServicePref", false)) {
                    VolumePanelOverlay panel = VolumeAccessibilityService.volumePanel;
                    if (panel != null) {
                        panel.showVolumePanel(true, false);
                    }
                }
            }
            // true is returned for any accepted fling, whether or not a panel existed and was
            // shown.
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }
}
