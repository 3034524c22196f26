/*
 * Holds a gift-package activity push message as a custom IM attachment. parseData copies picUrl,
 * title and activityId out of the JSON payload, and packData writes them back.
 */
package com.netease.nim.uikit.business.session.extension

import com.alibaba.fastjson.JSONObject

/**
 * 文件描述：大礼包活动推送消息-IM消息
 */
class ActivePackageAttachment : CustomAttachment(CustomAttachmentType.PACKAGE_ACTIVE) {

    //活动图片
    var picUrl: String = ""

    //商品名称
    var title: String = ""

    //活动ID
    var activityId: String = ""

    override fun parseData(data: JSONObject) {
        picUrl = data.getString("picUrl")
        title = data.getString("title")
        activityId = data.getString("activityId")
    }

    /**
     * Writes the same three keys that parseData reads, so a packed attachment parses back to equal
     * field values.
     */
    override fun packData(): JSONObject {
        val data = JSONObject()
        data["picUrl"] = picUrl
        data["title"] = title
        data["activityId"] = activityId
        return data
    }
}
