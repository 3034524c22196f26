package com.alnolio.app.service.entity

class PuzzleLastWeekRank(
    val rank: Int,  //上周排行级别
    val prize: String? = null,  //奖品 上周排行奖励学分
)
