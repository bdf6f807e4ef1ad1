/*
 * Feeds push messages straight to FCMService and inspects the notification manager's shadow for
 * what it posted. receive builds the service through Robolectric, delivers the message, runs
 * posted main-looper work and then returns the manager. The first test also sends the
 * notification's content intent and checks which activity it starts. The second shows that a
 * message with only a title posts nothing.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.InitialSplashActivity;

@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {

    private static NotificationManager receive(RemoteMessage message) {
        FCMService service = Robolectric.setupService(FCMService.class);
        service.onMessageReceived(message);
        // Runs work the service posted to the main thread, so a notification posted that way is
        // counted as well.
        shadowOf(Looper.getMainLooper()).idle();
        return (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void pushMessageBecomesNotificationThatOpensLauncher() throws Exception {
        NotificationManager manager = receive(new RemoteMessage.Builder("app@fcm").addData("title", "New styles").addData("description", "Ten new panels").build());
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // The notification is looked up under id 1. Any other id would leave this null, and the
        // next line would fail.
        Notification notification = shadowOf(manager).getNotification(1);
        notification.contentIntent.send();
        // Sending the PendingIntent starts its activity only through the looper, so it is idled
        // before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(InitialSplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messageWithoutDescriptionPostsNothing() {
        NotificationManager manager = receive(new RemoteMessage.Builder("app@fcm").addData("title", "New styles").build());
        // With a title but no description, nothing may be posted at all.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
