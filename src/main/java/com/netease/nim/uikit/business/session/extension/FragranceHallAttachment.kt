/*
 * Fragrance-hall message attachment with no payload: parsing ignores its input, and packing
 * returns an empty JSON object.
 */
package com.netease.nim.uikit.business.session.extension

import com.alibaba.fastjson.JSONObject

/**
 * 文件描述：香氛馆消息-IM
 */
class FragranceHallAttachment : CustomAttachment(CustomAttachmentType.FRAGRANCE_HALL) {

    override fun parseData(data: JSONObject?) {
    }

    override fun packData(): JSONObject {
        return JSONObject()
    }
}
