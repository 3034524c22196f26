/*
 * Turns IM notifications on or off by changing two independent settings. It installs a status-bar
 * config built by createNotificationBar, then asks MixPushService to enable or disable push. When
 * closed, the config drops every local notification. When open, it sets the entrance activity,
 * sound, vibration and folding. The push result arrives asynchronously and is only logged, so
 * callers get no success or failure signal.
 */
package com.alnolio.app.msg.util

import android.util.Log

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NotificationFoldStyle
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.StatusBarNotificationFilter
import com.netease.nimlib.sdk.mixpush.MixPushService
import com.netease.nimlib.sdk.msg.constant.NotificationExtraTypeEnum
import com.alnolio.app.home.MainActivity

/**
 * 是否开启消息推送
 * @param open
 */
fun switchImNotification(open: Boolean) {
    // Applied at once and not rolled back if the push call below fails, so local and push settings
    // can disagree.
    NIMClient.updateStatusBarNotificationConfig(createNotificationBar(open))

    // enable returns a pending call; the callback fires later, possibly after this function has
    // returned.
    NIMClient.getService(MixPushService::class.java).enable(open)
        .setCallback(object : RequestCallback<Void> {
            override fun onSuccess(result: Void?) {
                Log.e("hhhhhhhh", "open = $open im notification success")
            }

            override fun onFailed(code: Int) {
                Log.e("hhhhhhhh", "open = $open im notification failed,failed code = $code")
            }

            override fun onException(exception: Throwable?) {
                exception?.printStackTrace()
            }

        })

}

private fun createNotificationBar(open: Boolean): StatusBarNotificationConfig {
    val config = StatusBarNotificationConfig()
    // Closed branch sets only the filter; every other field keeps its default because DENY
    // suppresses all notifications anyway.
    if (!open) {
        config.notificationFilter = StatusBarNotificationFilter {
            StatusBarNotificationFilter.FilterPolicy.DENY
        }
    } else {
        // 指定点击通知打开的页面
        config.notificationEntrance = MainActivity::class.java

        // 指定声音
        config.ring = true

        // 指定震动
        config.vibrate = true

        //设置该字段，则新消息通知以折叠形式显示
        config.notificationFolded = true

        //设置折叠策略，如果不需要折叠则不用设置
        config.notificationFoldStyle = NotificationFoldStyle.ALL

        //签别通知类型
        config.downTimeEnableNotification = true
        config.notificationExtraType = NotificationExtraTypeEnum.MESSAGE

        // DEFAULT leaves each notification to the SDK's normal handling, replacing any DENY filter
        // from an earlier close.
        config.notificationFilter = StatusBarNotificationFilter {
            StatusBarNotificationFilter.FilterPolicy.DEFAULT
        }
    }
    return config
}
