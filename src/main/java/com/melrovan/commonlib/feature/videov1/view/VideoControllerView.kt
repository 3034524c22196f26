package com.melrovan.commonlib.feature.videov1.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melrovan.commonlib.databinding.VideoMediaControllerBinding

/**
 * Controller over the video: title bar, bottom bar, lock and error (video_media_controller).
 */
class VideoControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: VideoMediaControllerBinding = VideoMediaControllerBinding.inflate(LayoutInflater.from(context), this, true)
}
