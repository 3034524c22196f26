/*
 * Adds an hwField entry holding a click_action object of type 1. Its intent is the URI from
 * generateIntentUri.
 */
package com.netease.nim.uikit.custom.pushpayload.builder

import com.netease.nim.uikit.custom.pushpayload.IPushPayloadBuilder

import org.json.JSONObject

/**
 * 描述：处理华为推送载体
 */
class HwPushPayloadBuilder : IPushPayloadBuilder {

    override fun generatePayload(
        payload: MutableMap<String, Any>,
        sessionType: Int,
        sessionId: String,
        msgId: String
    ): Map<String, Any> {
        val click_action = JSONObject()
        val heafObj = JSONObject()
        val intentUri = generateIntentUri(sessionType, sessionId, msgId)
        try {
            click_action
                .putOpt("type", 1)
                .putOpt("intent", intentUri)

            heafObj.putOpt("click_action", click_action)

            // Stored as a JSONObject. If building it throws, hwField is not written but the
            // unchanged map is still returned.
            payload["hwField"] = heafObj
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return payload
    }
}
