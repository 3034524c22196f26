package com.melrovan.commonlib.feature.videov1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melrovan.commonlib.databinding.VideoViewBinding

/**
 * The video view: surface, controller, loading, progress and system overlays (video_view).
 */
class BDVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: VideoViewBinding = VideoViewBinding.inflate(LayoutInflater.from(context), this, true)
}
