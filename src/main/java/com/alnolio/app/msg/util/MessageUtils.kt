/*
 * Records a revoke locally: a tip message with fixed text is placed in the revoked message's
 * session, marked successful, kept out of the unread count and saved to local storage with the
 * current time.
 */
package com.alnolio.app.msg.util

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage

object MessageUtils {

    /**
     * 创建撤回消息
     */
    fun createRevokeMessageTips(message: IMMessage) {

        val tip = MessageBuilder.createTipMessage(message.sessionId, message.sessionType)
        tip.content = "你撤回了一条消息"
        tip.status = MsgStatusEnum.success
        val config = CustomMessageConfig()
        // Without this, the tip would raise the session's unread count like a received message.
        config.enableUnreadCount = false
        tip.config = config
        NIMClient.getService(MsgService::class.java).saveMessageToLocalEx(tip, true, System.currentTimeMillis())
    }
}
