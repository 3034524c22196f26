/*
 * Holds the IM app key chosen by environment and builds the SDK options from it. initEnv must run
 * before buildOptions, because buildOptions copies the stored key into the options and throws when
 * it is still empty. buildOptions also sets status-bar notification behaviour, using the main
 * screen from the app service as the entrance, and attaches push settings loaded by
 * MixPushConfigGenerator.
 */
package com.alnolio.app.chat.feature.router.internal

import com.netease.nim.uikit.custom.pushpayload.MixPushConfigGenerator
import com.netease.nimlib.sdk.NotificationFoldStyle
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.StatusBarNotificationFilter
import com.netease.nimlib.sdk.mixpush.MixPushConfig
import com.netease.nimlib.sdk.msg.constant.NotificationExtraTypeEnum
import com.melrovan.commonlib.router.app.getAppTempService

/**
 * IM初始化选项配置
 */
object IMInitConfig {

    private var key = ""

    fun initEnv(env: String) {
        // The value "local" picks the local key, and any other value picks the default key.
        key = when (env) {
            "local" -> "YOUR_LOCAL_NIM_APP_KEY"
            else -> "YOUR_NIM_APP_KEY"
        }
    }

    fun buildOptions(): SDKOptions {
        val options = SDKOptions()
        // 状态栏通知配置
        val config = StatusBarNotificationConfig()
        options.notifyStickTopSession = true // 设置置顶状态需同步
        options.asyncInitSDK = true // 异步初始化IM SDK
        options.preloadAttach = false // 消息附件自动下载
        options.disableAwake = true // 关闭唤醒功能
        config.notificationEntrance = getAppTempService().getMain()
        // 通知铃声和振动
        config.ring = true
        config.vibrate = true

        config.notificationFoldStyle = NotificationFoldStyle.CONTACT
        config.downTimeEnableNotification = true // 是否在勿扰模式下开启通知栏消息提醒
        config.notificationExtraType = NotificationExtraTypeEnum.MESSAGE // 消息通知栏附带数据类型
        config.notificationFilter =
            StatusBarNotificationFilter { StatusBarNotificationFilter.FilterPolicy.DEFAULT } // 设置通知过滤器
        options.statusBarNotificationConfig = config
        options.sessionReadAck = true // 设置单聊已读回执

        options.teamNotificationMessageMarkUnread = true // 设置收到群的已读回执消息时，群未读消息数变红

        //设置厂商推送配置
        val pushConfig: MixPushConfig = MixPushConfigGenerator.loadPushConfig()
        pushConfig.autoSelectPushType = false
        options.mixPushConfig = pushConfig
        options.appKey = key

        // The check runs after the key is copied into the options, so no options object is ever
        // returned without a key, and the exception reaches the caller.
        if (key.isEmpty()) {
            throw NullPointerException("云信IM key 不可为null")
        }

        return options
    }

}
