/*
 * Inflates the volume and brightness layout into this frame when the view is constructed and
 * exposes its views through binding.
 */
package com.melrovan.commonlib.feature.videov1.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melrovan.commonlib.databinding.VideoOverlaySystemBinding

/**
 * Volume or brightness shown while dragging up and down (video_overlay_system).
 */
class VideoSystemOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The layout is attached during inflate, so its root becomes this frame's child.
     */
    val binding: VideoOverlaySystemBinding = VideoOverlaySystemBinding.inflate(LayoutInflater.from(context), this, true)
}
