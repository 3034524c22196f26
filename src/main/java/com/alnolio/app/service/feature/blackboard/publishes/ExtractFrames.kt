/*
 * Suspends while the object that videoCoverSelectScreenLambda8 gets from the delegate runs
 * extractorFramesEven with a count of 7, and returns the resulting nullable bitmaps.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

/**
 * # ExtractFrames
 *
 * 从视频中均匀抽取 7 帧。
 */
suspend fun extractFrames(videoExtractorDelegate: MutableState<VideoExtractor?>): List<Bitmap?> {
    return videoCoverSelectScreenLambda8(videoExtractorDelegate).extractorFramesEven(7)
}
