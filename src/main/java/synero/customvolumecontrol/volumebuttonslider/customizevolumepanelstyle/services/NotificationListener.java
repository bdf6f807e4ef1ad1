/*
 * Declares a notification listener service with no overrides of its own.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services;

import android.service.notification.NotificationListenerService;

public final class NotificationListener extends NotificationListenerService {
}
