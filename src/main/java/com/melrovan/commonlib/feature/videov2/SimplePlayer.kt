/*
 * Full-screen activity that plays one video URL from its launch intent in a GSY standard player.
 * play() puts the URL into the intent. onCreate hides the system bars, wraps the player in a black
 * RelativeLayout, reads the URL with parseSource() and then starts playback in init(). An empty
 * URL shows a toast and finishes after one second, and init() returns early for it. Lifecycle
 * callbacks pause and resume the player, and onDestroy releases all GSY videos and the orientation
 * listener.
 */
package com.melrovan.commonlib.feature.videov2

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.invisible
import com.melrovan.commonlib.ext.match_parent
import com.melrovan.utils.kotlinext.black
import com.melrovan.utils.kotlinext.toast
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.io.File

/**
 * 简单播放
 */
class SimplePlayer : AppCompatActivity() {

	companion object {
		const val KEY_PLAY_URL = "play_url"

		fun play(context: Context, url: String) {
			val intent = Intent(context, SimplePlayer::class.java)
			intent.putExtra(KEY_PLAY_URL, url)
			context.startActivity(intent)
		}
	}

	var videoPlayer: StandardGSYVideoPlayer? = null
	var orientationUtils: OrientationUtils? = null
	/**
	 * Stays empty until parseSource() runs; init() treats empty as nothing to play.
	 */
	var source = ""

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		with(ImmersionBar.with(this)) {
			hideBar(BarHide.FLAG_HIDE_BAR)
			init()
		}

		IjkPlayerManager.setLogLevel(1)
		val rRela = RelativeLayout(this).apply {
			setBackgroundColor(black)
		}
		videoPlayer = StandardGSYVideoPlayer(this)
		rRela.addView(videoPlayer, RelativeLayout.LayoutParams(match_parent, match_parent))
		setContentView(rRela)
		parseSource()
		// Errors from player setup are only printed, and the activity stays open on the black
		// layout.
		try {
			init()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	private fun parseSource() {
		// A missing extras bundle or a missing key both give an empty string.
		source = intent?.extras?.getString(KEY_PLAY_URL,"") ?: ""
		if (source.isEmpty()) {
			toast("播放地址为空")
			// The delay lets the toast show before finish(); the main-looper Handler runs it on
			// the UI thread.
			Handler(Looper.getMainLooper()).postDelayed({
				finish()
			}, 1000)
		}
	}

	private fun init() {
		if (source.isEmpty()) {
			return
		}
		val player = videoPlayer ?: return
		val mCacheFile = File(cacheDir, "video")
		if (!mCacheFile.exists()) {
			mCacheFile.mkdirs()
		}
        player.setUp(source, false, "")
        player.titleTextView.invisible()
        //设置返回键
        player.backButton.visibility = View.VISIBLE
        // 隐藏切换全屏按钮
        player.fullscreenButton.gone()
        //设置旋转
        orientationUtils = OrientationUtils(this, player)
        // 设置全屏按键功能
        player.fullscreenButton.setOnClickListener { finish() }
        //设置触摸显示控制ui
        player.setIsTouchWiget(true)
        // 设置返回按键功能
        player.backButton.setOnClickListener { onBackPressed() }
        // The player's own rotation handling is off; onConfigurationChanged requests landscape
        // instead.
        player.setNeedOrientationUtils(false)
        player.startPlayLogic()

    }

    /**
     * Each time this callback fires, landscape is requested whatever newConfig's orientation is.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //如果旋转了就全屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer?.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        // Stays null if init() returned early or threw before creating it.
        if (orientationUtils != null) orientationUtils!!.releaseListener()
    }

    override fun onBackPressed() {
        // 防止onBackPressed时，触发事件
        videoPlayer?.setVideoAllCallBack(null)
        super.onBackPressed()
    }

}
