package com.alnolio.app.activity

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.alnolio.app.bean.TrainingMaterial

/**
 * Plays a training video: the TrainingMaterial in the "extraVideoInfo" extra gives the title and
 * the address. Without it the screen stays empty.
 */
class VideoDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val videoView = VideoView(this)
        setContentView(videoView)
        val material = intent.getSerializableExtra("extraVideoInfo") as? TrainingMaterial ?: return
        title = material.title
        if (!material.url.isNullOrEmpty()) {
            videoView.setMediaController(MediaController(this))
            videoView.setVideoURI(Uri.parse(material.url))
            videoView.start()
        }
    }
}
