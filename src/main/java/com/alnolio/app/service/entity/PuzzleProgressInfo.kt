/*
 * Holds one puzzle series' progress, and derives its display text and completion state from the
 * gameProgress code.
 */
package com.alnolio.app.service.entity

class PuzzleProgressInfo(
    val smallGamePuzzleSettingId: String, //拼图id
    val completeCount: Int, //完成数
    var gameProgress: Int, //是否完成了,3完成并领取学分,2完成未领取学分
    val picTotalCount: Int, //总图片数
    val prize: String, //奖励积分-string
    val seriesName: String, //主题名
    val puzzlePicInfoList: List<PuzzleCategoryProgress>, //图片信息
    ) : IPuzzleType {
    fun progress(): String {
        return "$completeCount/$picTotalCount"
    }

    fun isGotIntegral(): Boolean {
        return gameProgress == 3
    }

    fun isComplete(): Boolean {
        // Any code of 2 or higher counts as complete, so 3 (credit claimed) also passes here.
        return gameProgress >= 2
    }

    fun prizeStr() = "${prize}学分"
    override fun spanSize() = 3
}
