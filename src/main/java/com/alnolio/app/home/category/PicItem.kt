/*
 * Holds one picture entry's type, image, linked item, size and dimensions.
 */
package com.alnolio.app.home.category

data class PicItem(
    val type: String //图片类型
    , val pic: String
    , val itemId: String
    , val size: Int = 1 //图片尺寸（1：大图  2：小图）
    , val width: Int,
    val height: Int
)
