package com.alnolio.app.service.entity

class PuzzleInitInfo(
    val id: String,  //拼图编码
    val picDisorderlyOrders: List<PuzzlePicItem>,  //打乱的图片列表
    var localTimeMill: Long = 0  //倒计时毫秒  本地用
)
