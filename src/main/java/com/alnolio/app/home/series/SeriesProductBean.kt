/*
 * Immutable value describing one product line for display, with its child items held in appItems.
 */
package com.alnolio.app.home.series

/**
 * groupType is the only nullable field, and sequence and isSelected are stored as strings.
 */
data class SeriesProductBean(
    val id: String,//do的Id
    val title: String,//产品线的title
    val subTitle: String,//产品线的副title
    val picUrl: String,//产品线的图片
    val appPicUrl: String,//产品线的图片
    val statusEnum: String,//产品线的status
    val sequence: String,
    val groupType: String?,
    val isSelected: String,
    val appItems: List<SeriesProductItemBean>,//产品线的子项
)
