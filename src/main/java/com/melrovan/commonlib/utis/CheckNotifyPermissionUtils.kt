/*
 * Reports whether the app may post notifications, and opens the system screen where the user can
 * allow them, choosing that screen by Android version.
 */
package com.melrovan.commonlib.utis

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

object CheckNotifyPermissionUtils {

    @JvmStatic
    fun checkNotifyPermission(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Opens the system page of the app's notification settings (the app details page before O).
     */
    @JvmStatic
    fun tryJumpNotifyPage(context: Context) {
        // The notification settings action exists from API 26; older versions open the app details
        // page instead.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        }
        // Lets a non-activity context start the page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
