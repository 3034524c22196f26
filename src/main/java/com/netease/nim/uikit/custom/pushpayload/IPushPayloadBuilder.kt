/*
 * Sets the contract for vendor push builders. Each one adds its own entries to a shared mutable
 * payload map. The default generateIntentUri turns a session id, session type and message id into
 * a deep-link intent URI string, which the builders put in their click actions.
 */
package com.netease.nim.uikit.custom.pushpayload

import android.content.Intent
import android.net.Uri

/*
* 描述：处理 huawei,xm,oppo...
* */
interface IPushPayloadBuilder {

    /**
     * 描述：生成intentUri地址
     * @param sessionType 消息类型
     * @param sessionId 会话id
     */
    fun generateIntentUri(sessionType: Int, sessionId: String, msgId: String): String {
        val intent = Intent(Intent.ACTION_VIEW)
        // Values go into the query string exactly as String.format prints them, e.g. sessionType 2
        // gives sessionType=2.
        val data = String.format(
            "pushscheme://com.huawei.codelabpush/deeplink?sessionID=%s&sessionType=%s&messageId=%s",
            sessionId,
            sessionType,
            msgId
        )
        intent.setData(Uri.parse(data))
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // URI_INTENT_SCHEME gives an intent: string that carries the data URI and the CLEAR_TOP
        // flag, so Intent.parseUri can rebuild the same Intent.
        return intent.toUri(Intent.URI_INTENT_SCHEME)
    }

    /**
     * 描述：生成厂商推送载体
     * @param payload 透传数据
     * @param sessionType 消息类型
     * @param sessionId 会话id
     */
    fun generatePayload(
        payload: MutableMap<String, Any>,
        sessionType: Int,
        sessionId: String,
        msgId: String
    ): Map<String, Any>
}
