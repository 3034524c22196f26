/*
 * Inflates the error layout into this frame when the view is constructed; the message and retry
 * button are reached through binding.
 */
package com.melrovan.commonlib.feature.videov1.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melrovan.commonlib.databinding.VideoControllerErrorBinding

/**
 * Error message and retry button over the video (video_controller_error).
 */
class VideoErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The layout is attached during inflate, so binding.root is the added child, not this view.
     */
    val binding: VideoControllerErrorBinding = VideoControllerErrorBinding.inflate(LayoutInflater.from(context), this, true)
}
