/*
 * A Runnable that carries one of two deferred calls, chosen by the constructor through mode. Mode
 * 0 moves a SystemForegroundService to the foreground with a notification. Mode 1 forwards an
 * activity-resized event with two ints and a Bundle through a ResultHolder's callback. The
 * serviceType field holds either the Notification or the Bundle, and run casts it back according
 * to mode.
 */
package app.service.foreground;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.work.impl.foreground.SystemForegroundService;

import app.browser.ResultHolder;

public final class ForegroundServiceTask implements Runnable {
    /**
     * Fixed by the constructor: 0 for the service constructor, 1 for the ResultHolder one.
     */
    public final int mode;
    public final Object target;
    public final int id;
    public final Parcelable serviceType;
    public final int extras;

    public ForegroundServiceTask(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        this.mode = 0;
        this.target = systemForegroundService;
        this.id = i;
        this.serviceType = notification;
        this.extras = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 1:
                ((ResultHolder) this.target).callback.onActivityResized(this.id, this.extras, (Bundle) this.serviceType);
                return;
            default:
                // From API 29 startForeground also takes a foreground service type, passed here
                // from extras; earlier versions drop that value.
                if (Build.VERSION.SDK_INT >= 29) {
                    ((SystemForegroundService) this.target).startForeground(this.id, (Notification) this.serviceType, this.extras);
                    return;
                } else {
                    ((SystemForegroundService) this.target).startForeground(this.id, (Notification) this.serviceType);
                    return;
                }
        }
    }

    public ForegroundServiceTask(ResultHolder resultHolder, int i, int i2, Bundle bundle) {
        this.mode = 1;
        this.target = resultHolder;
        this.id = i;
        this.extras = i2;
        this.serviceType = bundle;
    }
}
