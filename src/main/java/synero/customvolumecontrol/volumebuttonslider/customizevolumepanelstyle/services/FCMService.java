package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services;

import I5.i;

import service.background.NotificationPoster;

import android.os.BaseBundle;
import android.os.Handler;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.concurrent.atomic.AtomicInteger;

import n4.n_2;

import u.e_2;
import u.k_2;

import app.indexed.CommonUtils;

public final class FCMService extends FirebaseMessagingService {
    public final String titleKey = "title";
    public final String descriptionKey = "description";
    public final String imageUrlKey = "image_url";
    public final AtomicInteger notificationCounter = new AtomicInteger(0);

    @Override
    public final void c(n_2 message) {
        // The data map is built only once per message and cached in message.c, so later reads of
        // the same message reuse it.
        if (message.c == null) {
            e_2 dataMap = new e_2(0);
            BaseBundle bundle = message.b;
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Values that are not strings are left out of the map.
                if (value instanceof String) {
                    String stringValue = (String) value;
                    // Skip keys reserved by the messaging transport
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        dataMap.put(key, stringValue);
                    }
                }
            }
            message.c = dataMap;
        }
        k_2 data = message.c;
        i.d(data, "getData(...)");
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
    public final void d(String token) {
        i.e(token, "token");
        CommonUtils.initFirebaseInstallation();
    }
}
