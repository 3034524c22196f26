/*
 * Adds an oppoField map with the channel id and a click action of type "5" that targets the
 * deep-link intent URI. The session id, session type and message id are repeated as a JSON string
 * in action_parameters.
 */
package com.netease.nim.uikit.custom.pushpayload.builder

import com.netease.nim.uikit.custom.pushpayload.IPushPayloadBuilder
import com.netease.nim.uikit.custom.pushpayload.oppoChannelId

import org.json.JSONObject

/**
 * 描述：处理oppo推送载体
 */
class OppoPushPayloadBuilder : IPushPayloadBuilder {

    override fun generatePayload(
        payload: MutableMap<String, Any>,
        sessionType: Int,
        sessionId: String,
        msgId: String
    ): Map<String, Any> {
        val oppoField = mutableMapOf<String, Any>()
        oppoField["channel_id"] = oppoChannelId
        // The action type is a string here, unlike the integer types used by Honor and Huawei.
        oppoField["click_action_type"] = "5"
        oppoField["click_action_url"] = generateIntentUri(sessionType, sessionId, msgId)
        val jsonObject = JSONObject()
        try {
            jsonObject.putOpt("sessionID", sessionId)
                .putOpt("sessionType", sessionType)
                .putOpt("messageId", msgId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Stored as a string with the keys sessionID, sessionType and messageId. If a put throws,
        // the keys set before it remain.
        oppoField["action_parameters"] = jsonObject.toString()
        // Unlike Honor and Huawei, this field is a Kotlin map rather than a JSONObject.
        payload["oppoField"] = oppoField
        return payload
    }
}
