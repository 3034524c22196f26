/*
 * Describes one scrolling comment by its text, speed, offsets and width.
 */
package com.alnolio.app.service.feature.annual.model

import kotlin.random.Random

/**
 * The offsetY default is evaluated per construction, giving each item its own value in [0, 0.8).
 */
data class DanmuItem(
    val text: String,
    /**
     * 移动速度，默认值为2.0
     */
    val speed: Float = 2f,
    /**
     * X轴偏移量，默认值为1.0
     */
    val offsetX: Float = 1f,
    /**
     * Y轴偏移量，默认值为0.0到0.8之间的随机值
     */
    val offsetY: Float = Random.nextFloat() * 0.8f,

    val width: Float = 0f
)
