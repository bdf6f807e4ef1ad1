package service.background

import I.v_2
import I.w_2
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import com.google.android.gms.ads.internal.util.a_2
import app.volume.platform.ApiCompatHelper
import h5.q_2
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.FCMService
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.InitialSplashActivity

/**
 * Posts a custom-layout notification from a push message, then reposts it once the optional image
 * is handled.
 */
class NotificationPoster(
    private val title: String?,
    private val text: String?,
    private val service: FCMService,
    private val imageUrl: String?,
    private val notificationId: Int
) : Runnable {
    override fun run() {
        val notificationId = this.notificationId

        // Nothing is posted unless both title and text are present.
        if (title != null && text != null) {
            val context = service
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across posts.
            // FLAG_IMMUTABLE is required when targeting Android 12 and later.
            val launchIntent = PendingIntent.getActivity(
                /* context = */ context,
                /* requestCode = */ 0,
                /* intent = */ Intent(context, InitialSplashActivity::class.java),
                /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val remoteViews = RemoteViews(context.packageName, R.layout.wifi_demo)

            remoteViews.setTextViewText(R.id.titleflag, title)
            remoteViews.setTextViewText(R.id.contentflag, text)

            // Create a notification

            val builder = w_2(context, title)

            val notification = builder.u
            notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            notification.audioStreamType = -1
            notification.audioAttributes =
                v_2.a(v_2.d(v_2.c(v_2.b(), 4), 5))
            notification.icon = synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R.mipmap.appicon
            builder.g = launchIntent

            builder.c(8, true)
            builder.c(16, true)

            // Both fields get the same RemoteViews, so later changes, such as hiding the image,
            // reach both.
            builder.q = remoteViews
            builder.r = remoteViews

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Notification channels exist from API 26 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                a_2.w()
                // The channel must exist before the first notify below, or Android 8 and later
                // will not show the notification.
                notificationManager.createNotificationChannel(
                    ApiCompatHelper.createVolumeChannel(title)
                )
            }

            // Issue the notification.
            val notificationInstance = builder.a()


            // This first post carries text only. Every path below reposts under the same id, which
            // replaces it.
            notificationManager.notify(notificationId, notificationInstance)

            if (imageUrl != null && imageUrl.length > 0) {
                try {
                    val imageLoader = q_2.d()
                    // A whitespace-only URL is rejected here and takes the catch path, which shows
                    // the app icon instead.
                    if (imageUrl.trim { it <= ' ' }.length == 0) {
                        throw IllegalArgumentException("Path must not be empty.")
                    }
                    val uri = Uri.parse(imageUrl)
                    h5.w_2(imageLoader, uri, 0).a(remoteViews, notificationId, builder.a())
                } catch (exception: Exception) {
                    // Fall back to the app icon when the image cannot be requested
                    h5.w_2(q_2.d(), null, R.mipmap.appicon).a(remoteViews, notificationId, builder.a())
                }
            } else {
                // Without an image URL, the image view is hidden before the repost.
                remoteViews.setViewVisibility(R.id.asImage, View.GONE)
                notificationManager.notify(notificationId, builder.a())
            }
        }
    }
}
