/*
 * Posts push notifications through the system NotificationManager, which is obtained once from the
 * application context. On Android O and later, each notification goes through
 * showChannelNotification, which rebuilds a channel from the optional push and message configs.
 * Below O, a plain notification is built on the "ngboss" channel id. On N up to O, it is also
 * grouped under a summary notification that has a fixed id. Each notification's id is the intent's
 * hash plus NOTIFICATION_ID, so posts with different intents usually stack, while the summary is
 * replaced on each post.
 */
package com.sankuai.ngboss.baselibrary.utils

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.support.v4.app.NotificationCompat
import com.sankuai.ngboss.baselibrary.R
import org.json.JSONObject

class NotificationHelper {
    private val notificationManager: NotificationManager

    companion object {
        /**
         * Serves as the summary notification's id and as the offset for per-intent ids;
         * cancelNotification removes only the notification with this exact id.
         */
        private val NOTIFICATION_ID = 47
        private val GROUP = "com.sankuai.ngboss.push"
    }

    init {
        notificationManager = ApplicationHolder.getApplication().
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Registers a channel at construction so the default channel exists before any
        // notification is posted on O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel()
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createChannel(pushConfig: String? = null, msgConfig: String? = null): NotificationChannel {
        // A non-null config that is not valid JSON makes the JSONObject constructor throw, and
        // that exception propagates out of showNotification.
        val pushConfigJson = if (pushConfig == null) null else JSONObject(pushConfig)
        val msgConfigJson = if (msgConfig == null) null else JSONObject(msgConfig)
        var channel = com.dianping.base.push.pushservice.util.e.a(pushConfigJson, msgConfigJson)

        // Falls back to a fixed "ngboss" channel at default importance when no channel comes back
        // from the config-based call.
        if (channel == null) {
            val name = "门店助手"
            channel = NotificationChannel("ngboss", name, NotificationManager.IMPORTANCE_DEFAULT)
        }

        notificationManager.createNotificationChannel(channel)
        return channel
    }

    fun showNotification(intent: Intent, title: String?, content: String?, pushConfig: String?, msgConfig: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showChannelNotification(intent, title, content, pushConfig, msgConfig)
            return
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means intents that differ only in extras share
        // one PendingIntent, so a new post updates the extras seen by earlier notifications too.
        val pendingIntent = PendingIntent.getActivity(ApplicationHolder.getApplication(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val notifyBuilder = NotificationCompat.Builder(ApplicationHolder.getApplication(), "ngboss")
                .setContentTitle(title)
                .setContentText(content)
                .setLargeIcon(BitmapFactory.decodeResource(ApplicationHolder.getApplication().resources,
                        R.drawable.ng_boss_logo))
                .setSmallIcon(R.drawable.ng_boss_logo)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true)

        // The full-screen intent is added only when FeatureSwitch.isEnabled() returns false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && !FeatureSwitch.isEnabled()) {
            notifyBuilder.setFullScreenIntent(pendingIntent, true)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Int addition wraps on overflow, so an id stays valid for any hash value.
            notificationManager.notify(intent.hashCode() + NOTIFICATION_ID, notifyBuilder.build())
        } else {
            notifyBuilder.setGroup(GROUP)
            // The summary repeats the latest title, content and tap target, and it is re-posted
            // under the same id every time, so only one summary exists.
            val groupNotification = NotificationCompat.Builder(ApplicationHolder.getApplication(), "ngboss")
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(R.drawable.ng_boss_logo)
                    .setContentIntent(pendingIntent)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setGroup(GROUP)
                    .setGroupSummary(true)
                    .setAutoCancel(true)
            notificationManager.notify(intent.hashCode() + NOTIFICATION_ID, notifyBuilder.build())
            notificationManager.notify(NOTIFICATION_ID, groupNotification.build())
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun showChannelNotification(intent: Intent, title: String?, content: String?, pushConfig: String?, msgConfig: String?) {
        val channel = createChannel(pushConfig, msgConfig)
        val pendingIntent = PendingIntent.getActivity(ApplicationHolder.getApplication(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // A null or malformed msgConfig throws inside the try and falls back to "reminder". Valid
        // JSON without a "category" field gives an empty string from optString, and that empty
        // string is kept.
        val category = try { JSONObject(msgConfig).optString("category") } catch (e: Exception) { null } ?: "reminder"

        val builder = NotificationCompat.Builder(ApplicationHolder.getApplication(), channel.id)
                .setContentTitle(title)
                .setContentText(content)
                .setLargeIcon(BitmapFactory.decodeResource(ApplicationHolder.getApplication().resources,
                        R.drawable.ng_boss_logo))
                .setSmallIcon(R.drawable.ng_boss_logo)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(category)
                .setAutoCancel(true)
        // The group is set but no summary is posted on this path.
        builder.setGroup(GROUP)
        notificationManager.notify(intent.hashCode() + NOTIFICATION_ID, builder.build())
    }

    fun cancelNotification() {
        notificationManager.cancel(NOTIFICATION_ID)
    }
}
