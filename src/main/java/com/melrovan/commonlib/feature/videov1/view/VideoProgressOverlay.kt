/*
 * Inflates the seek progress layout into this frame when the view is constructed; its views are
 * updated through binding.
 */
package com.melrovan.commonlib.feature.videov1.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melrovan.commonlib.databinding.VideoOverlayProgressBinding

/**
 * Seek progress shown while dragging across the video (video_overlay_progress).
 */
class VideoProgressOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * binding.root is the child attached inside this frame, not the frame itself.
     */
    val binding: VideoOverlayProgressBinding = VideoOverlayProgressBinding.inflate(LayoutInflater.from(context), this, true)
}
