package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services;

import kotlin.jvm.internal.Intrinsics;

import service.background.NotificationPoster;

import android.os.BaseBundle;
import android.os.Handler;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.concurrent.atomic.AtomicInteger;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.indexed.CommonUtils;

public final class FCMService extends FirebaseMessagingService {
    public final String titleKey = "title";
    public final String descriptionKey = "description";
    public final String imageUrlKey = "image_url";
    public final AtomicInteger notificationCounter = new AtomicInteger(0);

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        // The data map is built only once per message and cached in the message, so later reads of
        // the same message reuse it. Values that are not strings and keys reserved by the messaging
        // transport are left out of the map.
        Map<String, String> data = message.getData();
        Intrinsics.checkNotNullExpressionValue(data, "getData(...)");
        // An empty data map posts nothing. A missing title, description or image key is passed on
        // as null.
        if (!data.isEmpty()) {
            String imageUrl = (String) data.get(this.imageUrlKey);
            String title = (String) data.get(this.titleKey);
            String description = (String) data.get(this.descriptionKey);
            // Ids start at 1 and rise with each message, so notifications from one service
            // instance get distinct ids.
            int notificationId = this.notificationCounter.incrementAndGet();
            // The notification is posted through the main looper, not on the thread that delivered
            // the message.
            new Handler(getMainLooper()).post(new NotificationPoster(title, description, this, imageUrl, notificationId));
        }
    }

    @Override
    public final void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        CommonUtils.initFirebaseInstallation();
    }
}
