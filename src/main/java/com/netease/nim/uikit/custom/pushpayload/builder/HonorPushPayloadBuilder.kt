/*
 * Adds a honorField entry to the payload. It holds a notification object with a clickAction that
 * opens the shared deep-link intent URI, plus an importance of NORMAL.
 */
package com.netease.nim.uikit.custom.pushpayload.builder

import com.netease.nim.uikit.custom.pushpayload.IPushPayloadBuilder

import org.json.JSONObject

/**
 * 描述：荣耀推送
 */
class HonorPushPayloadBuilder : IPushPayloadBuilder {
    override fun generatePayload(
        payload: MutableMap<String, Any>,
        sessionType: Int,
        sessionId: String,
        msgId: String
    ): Map<String, Any> {
        val intent = generateIntentUri(sessionType, sessionId, msgId)
        val click_action = JSONObject()
        val heafObj = JSONObject()
        val notifica = JSONObject()
        try {
            // Type 1 goes together with the intent URI in the intent field.
            click_action
                .putOpt("type", 1)
                .putOpt("intent", intent)
            notifica
                .putOpt("clickAction", click_action)
                .putOpt("importance", "NORMAL") //默认设置normal
            heafObj.putOpt("notification", notifica)
            // The map holds the JSONObject itself, not its string form. If any put throws, the
            // exception is printed, honorField is not added, and the map is still returned.
            payload["honorField"] = heafObj
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return payload
    }
}
