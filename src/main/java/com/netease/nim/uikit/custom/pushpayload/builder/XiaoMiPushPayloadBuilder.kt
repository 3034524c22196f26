/*
 * Writes channel_id and channel_name straight into the top-level payload map instead of a vendor
 * sub-object. channel_name takes the certificate name constant.
 */
package com.netease.nim.uikit.custom.pushpayload.builder

import com.netease.nim.uikit.custom.pushpayload.IPushPayloadBuilder
import com.netease.nim.uikit.custom.pushpayload.xmCertificateName
import com.netease.nim.uikit.custom.pushpayload.xmChannelId

/**
 * 描述：小米推送
 */
class XiaoMiPushPayloadBuilder : IPushPayloadBuilder {

    override fun generatePayload(
        payload: MutableMap<String, Any>,
        sessionType: Int,
        sessionId: String,
        msgId: String
    ): Map<String, Any> {
        // Overwrites any channel_id or channel_name already in the shared map.
        payload["channel_id"] = xmChannelId
        payload["channel_name"] = xmCertificateName
        return payload
    }
}
