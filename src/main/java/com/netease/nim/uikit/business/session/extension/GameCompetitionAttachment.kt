/*
 * Describes a game-competition message attachment. It stores eight string fields covering game
 * type, picture, description, title, time window and the linked leaderboard. parseData assigns
 * each field from the matching JSON key, and packData emits the same keys, so a message survives a
 * pack-then-parse round trip unchanged.
 */
package com.netease.nim.uikit.business.session.extension

import com.alibaba.fastjson.JSONObject

/**
 * 游戏对决消息
 */
class GameCompetitionAttachment : CustomAttachment(CustomAttachmentType.GAME_COMPETITION) {

    var gameType: String = "" //游戏类型
    var picUrl: String = "" //图片

    var gameTypeDesc: String = "" //游戏描述

    var gameContent: String = "" //游戏标题

    var startTime: String = "" //开始时间

    var endTime: String = "" //结束时间

    /**
     * gameRankType and gameRankId together point at a leaderboard; they are stored separately from
     * gameType.
     */
    var gameRankType: String = "" //榜单对应游戏类型

    var gameRankId: String = "" //榜单id

    override fun parseData(data: JSONObject) {
        gameType = data.getString("gameType")
        picUrl = data.getString("picUrl")
        gameTypeDesc = data.getString("gameTypeDesc")
        gameContent = data.getString("gameContent")
        startTime = data.getString("startTime")
        endTime = data.getString("endTime")
        gameRankType = data.getString("gameRankType")
        gameRankId = data.getString("gameRankId")
    }

    /**
     * The key set must stay aligned with parseData; renaming one side alone would leave that field
     * empty or missing after a round trip.
     */
    override fun packData(): JSONObject {
        val data = JSONObject()
        data["gameType"] = gameType
        data["picUrl"] = picUrl
        data["gameTypeDesc"] = gameTypeDesc
        data["gameContent"] = gameContent
        data["startTime"] = startTime
        data["endTime"] = endTime
        data["gameRankType"] = gameRankType
        data["gameRankId"] = gameRankId
        return data
    }
}
