/*
 * Gathers the vendor push setup in one place. An instance passes one payload map to every vendor
 * builder in turn, and each adds its vendor's fields. The companion builds the SDK's MixPushConfig
 * from the constants in PushPlatformConfig.
 */
package com.netease.nim.uikit.custom.pushpayload

import com.netease.nim.uikit.custom.pushpayload.builder.HonorPushPayloadBuilder
import com.netease.nim.uikit.custom.pushpayload.builder.HwPushPayloadBuilder
import com.netease.nim.uikit.custom.pushpayload.builder.OppoPushPayloadBuilder
import com.netease.nim.uikit.custom.pushpayload.builder.VivoPushPayloadBuilder
import com.netease.nim.uikit.custom.pushpayload.builder.XiaoMiPushPayloadBuilder
import com.netease.nimlib.sdk.mixpush.MixPushConfig

/**
 * 描述：厂商推送的参数配置
 */
class MixPushConfigGenerator {

    /**
     * Built on first access and then reused. List order is the order in which the builders write
     * into the payload, so a later builder would overwrite any key of the same name that an
     * earlier one set.
     */
    val pushPlatforms: List<IPushPayloadBuilder> by lazy {
        listOf(XiaoMiPushPayloadBuilder(),
            HwPushPayloadBuilder(),
            OppoPushPayloadBuilder(),
            VivoPushPayloadBuilder(),
            HonorPushPayloadBuilder()
        )
    }

    /**
     * Changes the caller's map in place and returns nothing. The builders' return values are
     * ignored because each one returns the same map it was given.
     */
    fun generatePayload(payload: MutableMap<String, Any>, sessionType: Int, sessionId: String, msgId: String) {
        pushPlatforms.forEach { builder ->
            builder.generatePayload(payload, sessionType, sessionId, msgId)
        }
    }

    companion object {
        /**
         * Builds a new config on each call. Vivo and Honor get only certificate names; the
         * vivoAppID and vivoAppkey constants are not read here.
         */
        fun loadPushConfig(): MixPushConfig {
            val config = MixPushConfig()
            config.xmAppId = xmAppId
            config.xmAppKey = xmAppKey
            config.xmCertificateName = xmCertificateName

            config.hwAppId = hwAppId
            config.hwCertificateName = hwCertificateName

            config.oppoAppId = oppoAppID
            config.oppoAppKey = oppoAppKey
            config.oppoAppSercet = oppoAppSercet
            config.oppoCertificateName = oppoCertificateName

            config.vivoCertificateName = vivoCertificateName
            config.honorCertificateName = honorCertificateName
            return config
        }
    }
}
