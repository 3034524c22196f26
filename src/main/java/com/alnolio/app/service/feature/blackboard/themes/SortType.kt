/*
 * Sort keys: newest by creation time, hottest by like count.
 */
package com.alnolio.app.service.feature.blackboard.themes

/**
 * 排序类型
 */
object SortType {
    const val LATEST = "createTime"
    const val HOTTEST = "likeCount"
}
