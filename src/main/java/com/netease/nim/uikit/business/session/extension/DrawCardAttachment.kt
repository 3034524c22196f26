/*
 * Carries a wheel card-draw message (typed NEW_YEAR_COLLECT_CARD) with an activityId and title.
 * Both are read and written under identical JSON keys.
 */
package com.netease.nim.uikit.business.session.extension

import com.alibaba.fastjson.JSONObject

/**
 * 文件描述：转盘抽卡消息-IM
 */
class DrawCardAttachment : CustomAttachment(CustomAttachmentType.NEW_YEAR_COLLECT_CARD) {

    //活动ID
    var activityId: String = ""

    //活动标题
    var title: String = ""


    override fun parseData(data: JSONObject) {
        activityId = data.getString("activityId")
        title = data.getString("title")
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data["activityId"] = activityId
        data["title"] = title
        return data
    }

}
