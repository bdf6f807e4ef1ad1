/*
 * Posts a custom-layout notification with a title, text and optional remote image, and opening it
 * launches the splash screen. It first notifies without the image, then Picasso loads the image
 * into the same RemoteViews and reposts under the same id. A blank URL or any failure while
 * requesting the image falls back to the app icon. With no URL, the image slot is hidden and the
 * notification is posted again.
 */
package service.background

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import app.volume.platform.ApiCompatHelper
import androidx.core.app.NotificationCompat
import com.squareup.picasso.Picasso
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.FCMService
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.InitialSplashActivity

/**
 * The notificationId keys every post, so all the reposts below replace the same notification
 * rather than adding new ones.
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

        // Without both a title and text, nothing is posted.
        if (title != null && text != null) {
            val context = service
            // With request code 0 and FLAG_UPDATE_CURRENT, every notification reuses one
            // PendingIntent. FLAG_IMMUTABLE stops the receiver from altering the intent.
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

            val builder = NotificationCompat.Builder(context, title)

            // The title also serves as the builder's channel id, so different titles address
            // different channels.
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            builder.setSmallIcon(synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R.mipmap.appicon)
            builder.setContentIntent(launchIntent)

            // With alert-once set, the reposts under the same id for the image or hidden slot stay
            // silent after the first post.
            builder.setOnlyAlertOnce(true)
            builder.setAutoCancel(true)

            // The same RemoteViews serves the collapsed and expanded views, so any change to it
            // shows in both.
            builder.setCustomContentView(remoteViews)
            builder.setCustomBigContentView(remoteViews)

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Notification channels exist from API 26 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(
                    ApiCompatHelper.createVolumeChannel(title)
                )
            }

            // Issue the notification.
            val notificationInstance = builder.build()


            // This first post shows the text right away, without waiting for any image.
            notificationManager.notify(notificationId, notificationInstance)

            if (imageUrl != null && imageUrl.length > 0) {
                try {
                    val imageLoader = Picasso.get()
                    // A URL that is only whitespace or control characters is rejected here, so the
                    // catch loads the app icon instead.
                    if (imageUrl.trim { it <= ' ' }.length == 0) {
                        throw IllegalArgumentException("Path must not be empty.")
                    }
                    val uri = Uri.parse(imageUrl)
                    // Picasso receives the RemoteViews, the image slot, the same id and a freshly
                    // built notification, and posts that notification again once the image
                    // arrives.
                    imageLoader.load(uri).into(remoteViews, R.id.asImage, notificationId, builder.build())
                } catch (exception: Exception) {
                    // Fall back to the app icon when the image cannot be requested
                    Picasso.get().load(R.mipmap.appicon).into(remoteViews, R.id.asImage, notificationId, builder.build())
                }
            } else {
                // The builder holds this RemoteViews object, so rebuilding after hiding the slot
                // posts the version without the image area.
                remoteViews.setViewVisibility(R.id.asImage, View.GONE)
                notificationManager.notify(notificationId, builder.build())
            }
        }
    }
}
