/*
 * onCreate reads the serialized material, puts its title in the header, wires the back button to
 * finish, and starts playback with standard media controls only when the material has a URL.
 */
package com.alnolio.app.activity

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.alnolio.app.R
import com.alnolio.app.bean.TrainingMaterial

/**
 * A training video: plays the material passed as "extraVideoInfo" (TrainingMaterial) under its
 * title.
 */
class VideoDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_detail)
        val material = intent.getSerializableExtra("extraVideoInfo") as TrainingMaterial?
        findViewById<TextView>(R.id.title_tv).text = material?.title
        findViewById<android.view.View>(R.id.video_back_btn).setOnClickListener { finish() }
        val videoView = findViewById<VideoView>(R.id.video_view)
        // A missing material or an empty URL leaves the video idle; this check also ensures the !!
        // below sees a non-null material.
        if (!material?.url.isNullOrEmpty()) {
            videoView.setMediaController(MediaController(this))
            videoView.setVideoURI(Uri.parse(material!!.url))
            videoView.start()
        }
    }
}
