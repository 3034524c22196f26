/*
 * Adds a vivoField JSONObject. Its skipContent is an intent URI for an explicit target activity,
 * carrying the same deep-link data as the other builders. getIntentUri repeats the interface's
 * generateIntentUri but starts from an Intent passed in by the caller, so the component set on it
 * stays in the result.
 */
package com.netease.nim.uikit.custom.pushpayload.builder

import android.content.Intent
import android.net.Uri

import com.melrovan.commonlib.base.BaseApplication
import com.netease.nim.uikit.custom.pushpayload.IPushPayloadBuilder

import org.json.JSONException
import org.json.JSONObject

/**
 * 描述：Vivo推送载体
 */
class VivoPushPayloadBuilder : IPushPayloadBuilder {
    override fun generatePayload(
        payload: MutableMap<String, Any>,
        sessionType: Int,
        sessionId: String,
        msgId: String
    ): Map<String, Any> {
        val vivoField = JSONObject()
        try {
            //自己的activity,接收传递的deeplink地址
            val intent = Intent()
            // Setting the class name makes the intent explicit. The package is taken from the
            // application context.
            intent.setClassName(BaseApplication.getContext(), "com.alnolio.app.home.MainActivity")
            vivoField.putOpt("classification", 1)
            // Classification 1 and skipType 4 are stored as integers; skipType 4 is paired with
            // the intent URI in skipContent.
            vivoField.putOpt("skipType", 4)
            vivoField.putOpt("skipContent", getIntentUri(intent, sessionType, sessionId, msgId))

            payload["vivoField"] = vivoField

        } catch (e: JSONException) {
            // Only JSONException is caught here. Any other exception leaves this method and ends
            // MixPushConfigGenerator's loop before the builders after it run.
            e.printStackTrace()
        }
        return payload
    }


    /**
     * 描述：生成intentUri地址
     * @param sessionType 消息类型
     * @param sessionId 会话id
     */
    private fun getIntentUri(
        intent: Intent,
        sessionType: Int,
        sessionId: String,
        messageId: String
    ): Any {
        val data = String.format(
            "pushscheme://com.huawei.codelabpush/deeplink?sessionID=%s&sessionType=%s&messageId=%s",
            sessionId,
            sessionType,
            messageId
        )
        // The data and the flag are set on the Intent that was passed in, so the caller's object
        // changes too.
        intent.data = Uri.parse(data)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return intent.toUri(Intent.URI_INTENT_SCHEME)
    }
}
