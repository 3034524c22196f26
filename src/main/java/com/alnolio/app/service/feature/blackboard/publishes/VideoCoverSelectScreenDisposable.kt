/*
 * Cleans up when the disposable effect ends. dispose calls release on the object that
 * videoCoverSelectScreenLambda8 derives from the extractor delegate, then recycles the Android
 * bitmap behind each frame from videoCoverSelectScreenLambda10.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap

/**
 * # VideoCoverSelectScreenDisposable
 *
 * 离开界面时释放视频解析器，并回收已抽取的帧位图。
 */
class VideoCoverSelectScreenDisposable(
    private val videoExtractorDelegate: MutableState<VideoExtractor?>,
    private val videoFramesDelegate: MutableState<List<ImageBitmap?>>,
) : DisposableEffectResult {
    override fun dispose() {
        videoCoverSelectScreenLambda8(videoExtractorDelegate).release()
        // The safe calls skip null entries. Recycled bitmaps can no longer be drawn.
        videoCoverSelectScreenLambda10(videoFramesDelegate).forEach {
            it?.asAndroidBitmap()?.recycle()
        }
    }
}
