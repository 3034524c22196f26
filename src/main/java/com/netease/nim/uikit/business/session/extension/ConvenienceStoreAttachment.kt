/*
 * Marks that a convenience store was opened; the attachment carries no data, so it packs to an
 * empty JSON object.
 */
package com.netease.nim.uikit.business.session.extension

import com.alibaba.fastjson.JSONObject

/**
 * 文件描述：开通便利店商店消息-IM
 */
class ConvenienceStoreAttachment : CustomAttachment(CustomAttachmentType.CONVENIENCE_STORE) {

    override fun parseData(data: JSONObject?) {
    }

    override fun packData(): JSONObject {
        return JSONObject()
    }
}
