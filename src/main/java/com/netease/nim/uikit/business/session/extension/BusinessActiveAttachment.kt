/*
 * Represents a pushed activity message as a custom IM attachment. It keeps five string fields: id,
 * picture, start time, end time and title. parseData fills them from the JSON payload, and
 * packData rebuilds a JSON object under the same keys.
 */
package com.netease.nim.uikit.business.session.extension

import com.alibaba.fastjson.JSONObject

/**
 * 文件描述：推送活动的消息 -IM
 */
class BusinessActiveAttachment : CustomAttachment(CustomAttachmentType.BUSINESS_ACTIVE) {

    //活动ID
    var activityId: String = ""

    //活动图片
    var picUrl: String = ""

    //开始时间
    var startTime: String = ""

    //结束时间
    var endTime: String = ""

    //活动标题
    var title: String = ""

    override fun parseData(data: JSONObject) {
        activityId = data.getString("activityId")
        picUrl = data.getString("picUrl")
        // startTime and endTime are kept as strings exactly as received, and nothing here parses
        // or compares them.
        startTime = data.getString("startTime")
        endTime = data.getString("endTime")
        title = data.getString("title")
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data["activityId"] = activityId
        data["picUrl"] = picUrl
        data["startTime"] = startTime
        data["endTime"] = endTime
        data["title"] = title
        return data
    }
}
