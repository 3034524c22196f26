package com.alnolio.app.service.entity

/**
 * One picture layer in PuzzleGroupInfo's smallGamePuzzlePicVOList.
 */
class PuzzlePicInfo(
    val integral: Int,  //拼完后加学分
    val picId: String,  //图片自定义id
    val picName: String,  //图片名称
    val picUrl: String,  //图片路径
)
