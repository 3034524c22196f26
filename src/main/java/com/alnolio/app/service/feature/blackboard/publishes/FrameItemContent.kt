/*
 * Draws one thumbnail of a frame strip as a callable composable. invoke looks up the bitmap at the
 * given index in items, clips it to a shape chosen by comparing it with firstFrame and lastFrame,
 * and makes it clickable. A click first computes a pixel offset from the bitmap's position in
 * videoFrames. It then passes the caller's shared offsetX state and that offset to
 * frameLazyRowLambda30, and finally reports the bitmap through onFrameSelected.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * # FrameItemContent
 *
 * 帧列表中的单项：首帧左侧圆角、末帧右侧圆角，点击后把选中位置移到该帧并回调。
 */
class FrameItemContent(
    private val items: List<ImageBitmap?>,
    private val itemWidth: Dp,
    private val itemHeight: Dp,
    private val firstFrame: ImageBitmap?,
    private val cornersDp: Dp,
    private val lastFrame: ImageBitmap?,
    private val videoFrames: List<ImageBitmap?>,
    private val itemWidthPx: Float,
    private val onFrameSelected: (ImageBitmap) -> Unit,
    private val offsetX:MutableFloatState,

    ) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index:Int
    ){
        // items[index] throws if index is outside items.
        val frame = items[index]
        // A null entry emits nothing, so that slot of the lazy row stays empty.
        if (frame != null) {
            var modifier = Modifier.size(itemWidth, itemHeight)
            modifier = modifier.clip(
                when (frame) {
                    // firstFrame is tested first, so when one bitmap is both the first and last
                    // frame, only its start corners are rounded. Matching uses equality, so a
                    // middle bitmap equal to firstFrame is rounded as well.
                    firstFrame -> RoundedCornerShape(topStart = cornersDp, bottomStart = cornersDp)
                    lastFrame  -> RoundedCornerShape(topEnd   = cornersDp, bottomEnd   = cornersDp)
                    else        -> RoundedCornerShape(0.dp)
                }
            )
            // remember rebuilds the click lambda only when one of these keys changes. offsetX is
            // captured by the lambda but is not a key.
            val clickAction = remember(videoFrames, frame, itemWidthPx, onFrameSelected) {{
                // For example, a frame at position 3 with itemWidthPx 120 gives 360. indexOf
                // returns the first equal entry, so duplicate bitmaps all map to the earliest
                // position.
                val centerPx = videoFrames.indexOf(frame) * itemWidthPx
                frameLazyRowLambda30(offsetX, centerPx)
                onFrameSelected(frame)
            }}
            modifier = modifier.clickable { clickAction() }

            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // The description numbers the frame by its position in videoFrames, which can
                // differ from index when items is ordered differently.
                Image(
                    bitmap = frame,
                    contentDescription = "Frame thumbnail ${videoFrames.indexOf(frame)}",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
