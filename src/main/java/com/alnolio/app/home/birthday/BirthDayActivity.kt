/*
 * Plays a full-screen birthday video and closes itself when playback completes, fails or the skip
 * label is tapped. The video comes from a cached path in SplashVideoCacheManager when one exists,
 * and otherwise from a raw app resource. onCreate builds a FrameLayout that holds a SurfaceView
 * with a skip TextView on top, then creates the MediaPlayer. The player is bound to the surface
 * through the holder callback, and its prepared listener starts playback and a countdown on the
 * skip label. onPause and onResume pause and restart playback through the isPause flag, and
 * onDestroy stops and releases the player.
 */
package com.alnolio.app.home.birthday

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.PagePath
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.ext.gone
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.countDownCoroutines
import com.melrovan.utils.kotlinext.black
import com.melrovan.utils.kotlinext.whiteColor
import com.alnolio.app.R
import com.alnolio.app.service.feature.openscreen.SplashVideoCacheManager
import kotlinx.coroutines.launch

/**
 * 开屏
 */
@Route(path = PagePath.Usr.BirthdayDaily)
class BirthDayActivity : AppCompatActivity() {
    private var isPause = false
    private lateinit var root: FrameLayout
    private lateinit var surfaceView: SurfaceView
    /**
     * Set when the user taps skip, so the completion listener leaves finishing to the click
     * handler.
     */
    private var isForceComplete = false

    private var mediaPlayer: MediaPlayer? = null
    private lateinit var tvSkip: TextView
    /**
     * Video length in whole seconds, filled in by the prepared listener and passed to the
     * countdown.
     */
    private var duration = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRoot()
        initPlayerView()
        initControl()
        // The skip label was added after the surface view, so the FrameLayout draws it on top of
        // the video.
        setContentView(root)
        ImmersionBar.with(this).fullScreen(true).init()
        playSplash()
    }

    private fun initControl() {
        val dp2px = SizeUtils.dp2px(4f)
        tvSkip = TextView(this).apply {
            setPadding(dp2px * 4, dp2px * 2, dp2px * 4, dp2px * 2)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(whiteColor)
            setBackgroundColor(black)
            setBackgroundResource(R.drawable.bg_video_skip_control)
            // Ignore repeated clicks within 800 ms
            setOnClickListener { v ->
                val key = com.melrovan.commonlib.R.id.key_single_click
                val tag = v.getTag(key)
                val now = System.currentTimeMillis()
                if (tag is Long && now - tag <= 800L) {
                    return@setOnClickListener
                }
                v.setTag(key, now)
                finish()
                // Marks the exit as forced, so the completion listener does not call finish()
                // again.
                isForceComplete = true
            }
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Pins the label to the bottom-right corner, 16 dp from the right edge (4 dp times
                // 4).
                gravity = Gravity.END or Gravity.BOTTOM
                rightMargin = dp2px * 4
            }
        }
        root.addView(tvSkip)
    }

    private fun initPlayerView() {
        surfaceView = SurfaceView(this)
        surfaceView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        root.addView(surfaceView)
    }

    private fun initRoot() {
        root = FrameLayout(this)
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onResume() {
        super.onResume()
        // Only onPause sets isPause, and only when the player was playing, so the first resume
        // after onCreate skips this block.
        if (isPause) {
            if (surfaceView.holder.surface.isValid) {
                mediaPlayer?.setDisplay(surfaceView.holder)
            }
            mediaPlayer?.start()
            isPause = false
        }
    }

    private fun playSplash() {
        val splashPath = SplashVideoCacheManager.getBirthdayVideoPath()
        val uri = Uri.parse("android.resource://$packageName/raw/birthday")
        // A null or empty cached path falls back to the bundled raw resource.
        val videoUri = if (!splashPath.isNullOrEmpty()) {
            Uri.parse(splashPath)
        } else {
            uri
        }
        // create returns null when the source cannot be opened, and the activity then closes
        // without showing anything.
        val mediaPlayer = MediaPlayer.create(this, videoUri) ?: run {
            finish()
            return
        }
        mediaPlayer.setOnPreparedListener {
            it.start()
            // Integer division drops the fraction, so a 5800 ms video gives a countdown of 5.
            duration = it.duration / 1000
            startCountdown()
        }
        mediaPlayer.setOnErrorListener { mp, what, extra ->
            finish()
            // Returning false makes MediaPlayer also call the completion listener after the error.
            return@setOnErrorListener false
        }
        mediaPlayer.setOnCompletionListener {
            if (!isForceComplete)
                finish()
        }
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // The player can render only once the surface exists, so the display is bound here
                // rather than right after create.
                mediaPlayer.setDisplay(holder)
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {

            }
        })
        this.mediaPlayer = mediaPlayer
    }

    private fun startCountdown() {
        lifecycleScope.launch {
            // The first callback shows second + 1, so a value of 2 reads "3s 跳过".
            countDownCoroutines(duration, lifecycleScope, { second ->
                tvSkip.text = "${second + 1}s 跳过"
            }, {
                tvSkip.translationY -= SizeUtils.dp2px(40f)
            }, {
                tvSkip.gone()
            })
        }
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.let {
            if (it.isPlaying && !isPause) {
                mediaPlayer?.pause()
                // Detaches the display while paused. onResume sets it again on a still valid
                // surface, and surfaceCreated when the surface comes back.
                mediaPlayer?.setDisplay(null)
                isPause = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is tied to this activity's lifetime and is released here whether playback
        // finished, failed or was skipped.
        mediaPlayer?.stop()
        mediaPlayer?.release()
    }

    companion object {
        fun start() {
            // Launches from whatever activity topActivity returns, so callers need no context of
            // their own.
            val activity = topActivity()
            activity.startActivity(Intent(activity, BirthDayActivity::class.java))
        }
    }
}
