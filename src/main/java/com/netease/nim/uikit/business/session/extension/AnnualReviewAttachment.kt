/*
 * Annual-bill attachment with no payload: parsing ignores the data, and packing yields an empty
 * JSON object.
 */
package com.netease.nim.uikit.business.session.extension

import com.alibaba.fastjson.JSONObject

/**
 * 文件描述：年度账单的消息
 */
class AnnualReviewAttachment : CustomAttachment(CustomAttachmentType.ANNUAL_REVIEW) {

    override fun parseData(data: JSONObject?) {
    }

    override fun packData(): JSONObject {
        return JSONObject()
    }
}
