/*
 * Carries a convenience-store product card inside an IM message: item id, title, label text and
 * icon URL. parseData reads these four keys, and packData writes them back under identical names.
 */
package com.netease.nim.uikit.business.session.extension

import com.alibaba.fastjson.JSONObject

/**
 * 文件描述：便利店商品信息-IM消息
 */
class ConvenienceGoodsAttachment : CustomAttachment(CustomAttachmentType.CONVENIENCE_GOODS) {

    //商品ID
    var convenienceStoreItemId: String = ""

    //商品标题
    var title: String = ""

    //标签
    var typeStr: String = ""

    //商品图标
    var picUrl: String = ""

    override fun parseData(data: JSONObject?) {
        // A null payload skips every assignment, so each field keeps its empty-string default.
        data?.let {
            convenienceStoreItemId = data.getString("convenienceStoreItemId")
            title = data.getString("title")
            typeStr = data.getString("typeStr")
            picUrl = data.getString("picUrl")
        }

    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data["convenienceStoreItemId"] = convenienceStoreItemId
        data["title"] = title
        data["typeStr"] = typeStr
        data["picUrl"] = picUrl
        return data
    }
}
