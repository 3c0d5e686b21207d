/*
 * Process-wide helper reached through instance, since the constructor is private. It reads the
 * app-level notification switch and opens this app's notification settings.
 */
package com.sankuai.ngboss.mainfeature.usercenter.message.util

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.support.v4.app.NotificationManagerCompat

/** Whether the app may show notifications, and the system page that switches them. */
class NotificationUtils private constructor() {

    /**
     * Reflects the app-wide switch that NotificationManagerCompat reports, not any single channel.
     */
    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun openNotificationSetting(context: Context) {
        // EXTRA_APP_PACKAGE with this app's package name makes ACTION_APP_NOTIFICATION_SETTINGS
        // open this app's page rather than a general list.
        context.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName))
    }

    companion object {
        @JvmField
        val instance = NotificationUtils()
    }
}
