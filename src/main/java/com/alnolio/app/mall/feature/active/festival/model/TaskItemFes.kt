/*
 * Holds one festival task's text, icon and completion progress; only progress fields are mutable.
 */
package com.alnolio.app.mall.feature.active.festival.model

/**
 * No check ties completed or completedCount to maxCount.
 */
data class TaskItemFes(
    val taskType: String?,
    val taskName: String?,
    val taskDesc: String?,
    val icon: String?,
    var completed: Boolean,    // 完成状态
    var completedCount: Int,   // 完成次数
    val maxCount: Int          // 最大完成次数
)
