/*
 * Suspends while the extractor fetches the frame at timeUs, and wraps the Android bitmap as an
 * ImageBitmap, yielding null when none is returned.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/**
 * # VideoFrameAt
 *
 * 取视频在 [timeUs] 微秒处的帧，取不到时返回 null。
 */
suspend fun videoFrameAt(
    videoExtractor: VideoExtractor,
    timeUs: Long
) : ImageBitmap? {
    return videoExtractor.getVideoFrameAtTime(timeUs)?.asImageBitmap()
}
