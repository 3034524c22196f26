package com.melrovan.commonlib.utis

import android.app.NotificationManager
import android.content.Context

object NotificationUtil {
    /**
     * Removes every notification the app has posted.
     */
    @JvmStatic
    fun clearAllNotification(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }
}
