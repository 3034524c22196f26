package com.alnolio.app.service.entity

class PuzzleGroupInfo(
    val id: String,  //拼图编码
    val seriesName: String,  //标题
    val puzzleRankPrizeDTO: PuzzleLastWeekRank?,  //级别  可能为空
    val puzzleRow: Int, //行数
    val puzzleColumn: Int, //列数
    val rule: List<String>,  //规则
    val smallGamePuzzlePicVOList: List<PuzzlePicInfo>,  //拼图图层
    val sound: String?, //音效
) {
    /**
     * Held only on this object and null until a picture is chosen.
     */
    var selectPuzzle: PuzzlePicInfo? = null  //选中的拼图
}
