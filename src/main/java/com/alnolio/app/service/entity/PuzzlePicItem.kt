/*
 * One puzzle tile: its position number and image URL.
 */
package com.alnolio.app.service.entity

class PuzzlePicItem(
    val num: Int,  //图片位置
    val url: String  //图片路径
)
