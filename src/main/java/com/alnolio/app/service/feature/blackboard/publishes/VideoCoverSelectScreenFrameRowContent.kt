/*
 * Holds the frame-strip parameters so that the LazyRow content block can be a plain object.
 * Invoking it with a LazyListScope forwards every captured value, followed by that scope, to
 * videoCoverSelectScreenR8Lambda.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.Dp

/**
 * # VideoCoverSelectScreenFrameRowContent
 *
 * 帧列表 LazyRow 的内容块，把捕获的参数转交给生成内容的函数。
 */
class VideoCoverSelectScreenFrameRowContent(
    private val videoFrames: List<ImageBitmap?>,
    private val itemWidth: Dp,
    private val itemHeight: Dp,
    private val firstFrame: ImageBitmap?,
    private val lastFrame: ImageBitmap?,
    private val cornersDp: Dp,
    private val onFrameSelected: (ImageBitmap) -> Unit,
    private val offsetX: MutableFloatState,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // The arguments are positional, and itemWidth and itemHeight share the Dp type, so
        // swapping them would still compile.
        videoCoverSelectScreenR8Lambda(
            videoFrames,
            itemWidth,
            itemHeight,
            firstFrame,
            lastFrame,
            cornersDp,
            onFrameSelected,
            offsetX,
            p1,
        )
    }

}
