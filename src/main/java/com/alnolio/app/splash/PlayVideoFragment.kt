/*
 * Plays one full-screen splash video with ExoPlayer and reports its progress to a
 * SplashPlayCallback. onCreateView builds a black FrameLayout holding a PlayerView and a skip
 * label, and onViewCreated starts playback of a cached video or a bundled raw clip. On the first
 * STATE_READY the fragment calls start(), runs a seconds countdown on the skip label and polls the
 * position every 200 ms. complete() is sent on a skip click, at 90% of the duration or at the
 * natural end, and isForceComplete stops the natural end from reporting again. onPause and
 * onResume pause and resume the player, and onDestroy releases it. The top-level functions test
 * the current time against calendar ranges.
 */
package com.alnolio.app.splash

import java.util.Calendar
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.countDownCoroutines
import com.melrovan.utils.kotlinext.black
import com.melrovan.utils.kotlinext.whiteColor
import com.alnolio.app.R
import com.alnolio.app.service.feature.openscreen.SplashVideoCacheManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 2026年1月1日-2026年1月31日
 */
fun isInJanuary2026(): Boolean {
    // Compares the current instant, in the default time zone, with a closed range of epoch
    // milliseconds. The start bound has milliseconds set to 0 and the end bound to 999, so an
    // instant in the last millisecond of the final day still counts.
    val currentCal = Calendar.getInstance()
    val startCal = Calendar.getInstance().apply {
        set(2026, Calendar.JANUARY, 1, 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val endCal = Calendar.getInstance().apply {
        set(2026, Calendar.JANUARY, 31, 23, 59, 59)
        set(Calendar.MILLISECOND, 999)
    }
    // The range is inclusive at both ends, so an instant one millisecond past the end bound
    // returns false.
    return currentCal.timeInMillis in startCal.timeInMillis..endCal.timeInMillis
}
/**
 * 2026年2月9日-2026年2月28日
 */
fun isInFeb92026ToFeb282026(): Boolean {
    // Uses the same pattern as the check above with a different range. set(year, month, day, hour,
    // minute, second) leaves MILLISECOND as it was when getInstance ran, so each bound also sets
    // it explicitly to make the edges exact.
    val currentCal = Calendar.getInstance()
    val startCal = Calendar.getInstance().apply {
        set(2026, Calendar.FEBRUARY, 9, 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val endCal = Calendar.getInstance().apply {
        set(2026, Calendar.FEBRUARY, 28, 23, 59, 59)
        set(Calendar.MILLISECOND, 999)
    }
    return currentCal.timeInMillis in startCal.timeInMillis..endCal.timeInMillis
}
/**
 * 当年3月1日～8日
 */
fun isInMarch1To8(): Boolean {
    // Only month, day and time fields are set, so the year comes from today's date and the range
    // recurs every year instead of being tied to one.
    val currentCal = Calendar.getInstance()
    val startCal = Calendar.getInstance().apply {
        set(Calendar.MONTH, Calendar.MARCH)
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    val endCal = Calendar.getInstance().apply {
        set(Calendar.MONTH, Calendar.MARCH)
        set(Calendar.DAY_OF_MONTH, 8)
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }

    return currentCal.timeInMillis in startCal.timeInMillis..endCal.timeInMillis
}

class PlayVideoFragment : Fragment() {
    companion object {
        /**
         * The callback is stored in a field rather than in the Bundle, and args stays empty.
         */
        fun newInstance(callback: SplashPlayCallback): PlayVideoFragment {
            val args = Bundle()
            val fragment = PlayVideoFragment().apply {
                this.callback = callback
                arguments = args
            }
            return fragment
        }
    }

    /**
     * Every call goes through ?., so when this is null the events are dropped.
     */
    var callback: SplashPlayCallback? = null
    private var exoPlayer: ExoPlayer? = null
    private lateinit var playerView: PlayerView
    private lateinit var root: FrameLayout
    private lateinit var tvSkip: TextView
    /**
     * True only after onPause paused a player that was playing, so onResume restarts only a pause
     * made here.
     */
    private var isPause = false
    /**
     * Whole seconds from the player's millisecond duration, truncated. startCountdown reads it, so
     * it must be set before that call.
     */
    private var duration: Int = 0
    /**
     * Holds the latest polling coroutine so that it can be cancelled before another one starts.
     */
    private var progressJob: Job? = null
    /**
     * Guards the first-READY work in tryExoPlayerPlayback, so start() and the countdown run only
     * once there.
     */
    private var isStarted = false
    /**
     * Once true, it ends the polling loop and keeps the STATE_ENDED branches from calling
     * complete(); no code in this class sets it back to false.
     */
    var isForceComplete = false      // 已提前结束（点击跳过或播放进度达到90%）

    /**
     * Runs on the view lifecycle scope, so the loop is cancelled when the fragment's view is
     * destroyed. totalDuration is read only once, at launch. Example: for a 3000 ms video the
     * threshold is 2700.0, and because polls are 200 ms apart the callback can fire up to about
     * 200 ms after position 2700.
     */
    private fun startProgressListener(exoPlayer: ExoPlayer, onNinetyPercent: () -> Unit) {
        progressJob = viewLifecycleOwner.lifecycleScope.launch {
            val totalDuration = exoPlayer.duration
            // Exits without firing as soon as the player is not playing, for example while paused
            // or buffering. Only a later entry into STATE_READY launches a fresh loop.
            while (!isForceComplete && exoPlayer.isPlaying) {
                val currentPosition = exoPlayer.currentPosition
                
                // 当播放进度达到90%时触发回调
                if (currentPosition >= totalDuration * 0.9) {
                    onNinetyPercent()
                    // Cancels the very job running this loop. The break ends it immediately, since
                    // cancellation would otherwise take effect only at the next delay.
                    stopProgressListener()
                    break
                }
                
                // 每200ms检查一次进度
                kotlinx.coroutines.delay(200)
            }
        }
    }
    
    /**
     * Cancelling a job that has already finished has no effect, and a null job is skipped.
     */
    private fun stopProgressListener() {
        progressJob?.cancel()
    }

    /**
     * Builds the views in code instead of inflating XML. initRoot must run first because the other
     * two add children to root. The player view is added before the skip label, so the label draws
     * on top of the video.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ImmersionBar.with(this).fullScreen(true)
        initRoot()
        initPlayerView()
        initControl()
        return root
    }

    private fun initControl() {
        // 底部控制区：跳过按钮
        val dp4 = SizeUtils.dp2px(4f)
        // Padding is 16dp horizontally and 8dp vertically, as multiples of 4dp. The label has no
        // text until the countdown's first tick sets it.
        tvSkip = TextView(requireContext()).apply {
            setPadding(dp4 * 4, dp4 * 2, dp4 * 4, dp4 * 2)
            textSize = 16f
            setTextColor(whiteColor)
            setBackgroundColor(black)
            setBackgroundResource(R.drawable.bg_video_skip_control)
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM or Gravity.END
                rightMargin = dp4 * 4
                bottomMargin = dp4 * 4
            }
            // complete() runs before the flag is set, so the host hears first. The flag then stops
            // the polling loop and the STATE_ENDED branch from reporting completion a second time.
            clickSingle {
                callback?.complete()
                isForceComplete = true
            }
        }
        root.addView(tvSkip)
        
        // Example: with a 48 px navigation bar and dp4 of 10 px, the margin becomes 88 px.
        // Reassigning layoutParams requests a new layout, so it happens only when the value
        // actually changes. The insets are returned as received.
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            // 跳过按钮的底部边距随导航栏高度调整
            val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val params = tvSkip.layoutParams as FrameLayout.LayoutParams
            if (params.bottomMargin != navigationBarInsets.bottom + dp4 * 4) {
                params.bottomMargin = navigationBarInsets.bottom + dp4 * 4
                tvSkip.layoutParams = params
            }
            insets
        }
    }

    /**
     * Controls are off because the fragment drives playback itself. RESIZE_MODE_FILL stretches the
     * video over the whole view without keeping its aspect ratio, and the shutter shown before the
     * first frame is black like the root.
     */
    private fun initPlayerView() {
        playerView = PlayerView(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            useController = false
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            setBackgroundColor(Color.BLACK)
            setShutterBackgroundColor(Color.BLACK)
            setPadding(0, 0, 0, 0)
        }
        root.addView(playerView)
    }

    private fun initRoot() {
        root = FrameLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundColor(Color.BLACK)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playSplash()
    }

    /**
     * Asks the cache manager for a video path, passing userApi.isMyBirthDay(). A null result makes
     * tryExoPlayerPlayback use the bundled raw clip instead.
     */
    private fun playSplash() {
        // 打印设备信息
        Log.e("dididi PlayVideoFragment", "Device info: ${Build.MANUFACTURER} ${Build.MODEL}, SDK: ${Build.VERSION.SDK_INT}")
        Log.e("dididi PlayVideoFragment", "Device board: ${Build.BOARD}, hardware: ${Build.HARDWARE}")
        
        var cacheStr = SplashVideoCacheManager.getCurrentVideoPath(userApi.isMyBirthDay())
        LogUtils.e("dididi PlayVideoFragment", "cacheStr == $cacheStr")

        tryExoPlayerPlayback(cacheStr)
            
    }

    /**
     * Builds a local player and copies it into the field only if building and preparing complete
     * without throwing. If either throws, error() is sent at once. Errors that happen later during
     * playback arrive through onPlayerError instead.
     */
    private fun tryExoPlayerPlayback(cacheStr: String?) {
        // 确定要播放的资源
        val audioResId = if (cacheStr != null) {
            // 如果缓存路径不为空，播放缓存视频
            Uri.parse(cacheStr)
        } else {
            // 如果没有缓存，使用默认资源
            Uri.parse("android.resource://${requireContext().packageName}/raw/splash_3s")
        }

        var exoPlayer: ExoPlayer? = null
        try {
            exoPlayer = ExoPlayer.Builder(requireContext()).build().apply {
                val mediaItem = MediaItem.fromUri(audioResId)
                setMediaItem(mediaItem)
                // Set before prepare(), so playback begins on its own as soon as the player
                // reaches STATE_READY.
                playWhenReady = true
                
                // 添加播放错误监听器
                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        Log.e("dididi PlayVideoFragment", "Playback state changed: $playbackState")
                        when (playbackState) {
                            // Every transition into STATE_READY runs this block again, including
                            // after buffering. start() and the countdown run only the first time;
                            // later entries cancel the old progress listener and start a new one.
                            Player.STATE_READY -> {
                                // 准备好播放
                                if (!isStarted) {
                                    isStarted = true
                                    // Integer division truncates, so a 3500 ms clip gives 3 and
                                    // the countdown starts from 3.
                                    this@PlayVideoFragment.duration = (this@apply.duration / 1000).toInt() // 转换为秒
                                    callback?.start()
                                    Log.e("dididi PlayVideoFragment", "videoWidth = ${this@apply.videoSize.width}")
                                    Log.e("dididi PlayVideoFragment", "videoHeight = ${this@apply.videoSize.height}")
                                    startCountdown()
                                }
                                stopProgressListener()
                                
                                // 启动进度监听，当播放到90%时调用callback.complete()
                                startProgressListener(this@apply) {
                                    callback?.complete()
                                    isForceComplete = true
                                }
                            }
                            Player.STATE_ENDED -> {// 播放结束
                                // Skipped when the skip click or the 90% check has already
                                // reported. complete() comes from here only when neither of them
                                // did.
                                if (!isForceComplete) {
                                    callback?.complete()
                                }
                            }
                            Player.STATE_BUFFERING -> {
                                // 缓冲中
                                Log.e("dididi PlayVideoFragment", "Player is buffering")

                            }
                            Player.STATE_IDLE -> {
                                // 空闲状态
                                Log.e("dididi PlayVideoFragment", "Player is idle")
                                
                            }
                        }
                    }

                    // Decoding failures release the player before reporting. Other errors report
                    // error() and leave the player held until onDestroy releases it.
                    override fun onPlayerError(error: androidx.media3.common.PlaybackException) {
                        Log.e("dididi PlayVideoFragment", "Player error: ${error.errorCodeName}, ${error.message}", error)
                        when (error.errorCode) {
                            // 解码问题
                            androidx.media3.common.PlaybackException.ERROR_CODE_DECODING_FAILED,
                            androidx.media3.common.PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES,
                            androidx.media3.common.PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED,
                            -> {
                                Log.e("dididi PlayVideoFragment", "ExoPlayer解码失败，")
                                // 释放ExoPlayer
                                releaseExoPlayer()
                                callback?.error()
                            }
                            // 其他错误：通知外部处理错误
                            else -> {
                                callback?.error()
                            }
                        }
                    }

                    override fun onVideoSizeChanged(videoSize: VideoSize) {
                        Log.e("dididi PlayVideoFragment", "Video size changed: ${videoSize.width}x${videoSize.height}")
                    }
                })
                
                // 准备播放
                prepare()
            }
        } catch (e: Exception) {
            Log.e("dididi PlayVideoFragment", "Failed to create ExoPlayer", e)
            exoPlayer = null
        }

        // The local stays null only when the try block threw. The field and the view are then left
        // unset, so onPause, onResume and onDestroy find no player and do nothing.
        if (exoPlayer == null) {
            // 非解码失败，直接调用callback.error()
            Log.e("dididi PlayVideoFragment", "ExoPlayer创建失败，非解码错误")
            callback?.error()
        } else {
            // ExoPlayer初始化成功
            playerView.player = exoPlayer
            // This field is what onPause, onResume, onDestroy and releaseExoPlayer act on.
            this.exoPlayer = exoPlayer
        }
    }
    
    /**
     * Stops and releases the player, then clears both the field and the view's reference, so that
     * later lifecycle calls skip it and the view does not keep a released player. Does nothing
     * when the field is already null.
     */
    private fun releaseExoPlayer() {
        exoPlayer?.apply {
            stop()
            release()
            this@PlayVideoFragment.exoPlayer = null
            playerView.player = null
        }
    }


    /**
     * Builds a player for the given Uri like tryExoPlayerPlayback, with three differences.
     * STATE_READY has no isStarted guard, so start(), the countdown and a new polling loop run on
     * every entry into READY. Non-decoding errors also release the player after error(). A failure
     * to construct the player is only logged and no callback is sent.
     */
    private fun backUp(file: Uri) {
        Log.e("dididi PlayVideoFragment", "开始回退到资源，资源ID: $file")
        
        var exoPlayer: ExoPlayer? = null
        try {
            exoPlayer = ExoPlayer.Builder(requireContext()).build().apply {
                val mediaItem = MediaItem.fromUri(file)
                setMediaItem(mediaItem)
                playWhenReady = true
                
                // 添加播放错误监听器
                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        Log.e("dididi PlayVideoFragment", "Playback state changed: $playbackState")
                        when (playbackState) {
                            Player.STATE_READY -> {
                                this@PlayVideoFragment.duration = (this@apply.duration / 1000).toInt() // 转换为秒
                                callback?.start()
                                Log.e("dididi PlayVideoFragment", "videoWidth = ${this@apply.videoSize.width}")
                                Log.e("dididi PlayVideoFragment", "videoHeight = ${this@apply.videoSize.height}")
                                startCountdown()
                                
                                // 启动进度监听，当播放到90%时调用callback.complete()
                                startProgressListener(this@apply) {
                                    callback?.complete()
                                    isForceComplete = true
                                }
                            }
                            Player.STATE_ENDED -> {
                                if (!isForceComplete) {
                                    callback?.complete()
                                }
                            }
                            Player.STATE_BUFFERING -> {
                                Log.e("dididi PlayVideoFragment", "Player is buffering")
                            }
                            Player.STATE_IDLE -> {
                                Log.e("dididi PlayVideoFragment", "Player is idle")
                            }
                        }
                    }

                    override fun onPlayerError(error: androidx.media3.common.PlaybackException) {
                        Log.e("dididi PlayVideoFragment", "Player error: ${error.errorCodeName}, ${error.message}", error)
                        when (error.errorCode) {
                            androidx.media3.common.PlaybackException.ERROR_CODE_DECODING_FAILED,
                            androidx.media3.common.PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES,
                            androidx.media3.common.PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED -> {
                                Log.e("dididi PlayVideoFragment", "ExoPlayer解码失败，")
                                // 释放ExoPlayer
                                releaseExoPlayer()
                                callback?.error()
                            }
                            else -> {
                                callback?.error()
                                releaseExoPlayer()

                            }

                        }
                    }

                    override fun onVideoSizeChanged(videoSize: VideoSize) {
                        Log.e("dididi PlayVideoFragment", "Video size changed: ${videoSize.width}x${videoSize.height}")
                    }
                })
                
                // 准备播放
                prepare()
            }
        } catch (e: Exception) {
            Log.e("dididi PlayVideoFragment", "Failed to create ExoPlayer", e)
            exoPlayer = null
        }

        if (exoPlayer == null) {
            Log.e("dididi PlayVideoFragment", "ExoPlayer创建失败，回退到MediaPlayer")
        } else {
            playerView.player = exoPlayer
            this.exoPlayer = exoPlayer
        }
    }
    
    /**
     * Gives the MediaPlayer overload the same completion action used for ExoPlayer: report
     * complete() and set isForceComplete.
     */
    private fun startMediaPlayerProgressListener(mediaPlayer: MediaPlayer) {
        startProgressListener(mediaPlayer) {
            callback?.complete()
            isForceComplete = true
        }
    }
    
    /**
     * Same polling as the ExoPlayer overload, except that MediaPlayer gives duration and position
     * as Int milliseconds. Both overloads share progressJob and stopProgressListener.
     */
    private fun startProgressListener(mediaPlayer: MediaPlayer, onNinetyPercent: () -> Unit) {
        progressJob = viewLifecycleOwner.lifecycleScope.launch {
            val totalDuration = mediaPlayer.duration
            while (!isForceComplete && mediaPlayer.isPlaying) {
                val currentPosition = mediaPlayer.currentPosition
                
                // 当播放进度达到90%时触发回调
                if (currentPosition >= totalDuration * 0.9) {
                    onNinetyPercent()
                    stopProgressListener()
                    break
                }
                
                // 每200ms检查一次进度
                kotlinx.coroutines.delay(200)
            }
        }
    }


    /**
     * Launched on the fragment's lifecycleScope rather than the view's, and that scope is also
     * passed on to countDownCoroutines. The label shows it + 1, so a tick value of 0 reads "1s".
     * When the countdown finishes, the label is hidden.
     */
    private fun startCountdown() {
        lifecycleScope.launch {
            countDownCoroutines(
                duration,
                lifecycleScope,
                onTick = {
                    tvSkip.text = "${(it + 1)}s 跳过"
                },
                onFinish = {
                    tvSkip.gone()
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (isPause) {
            exoPlayer?.play()
            isPause = false
        }
    }

    /**
     * Pauses only a player that is actually playing, and records that it did so for onResume.
     */
    override fun onPause() {
        super.onPause()
        if ((exoPlayer?.isPlaying == true) && !isPause) {
            exoPlayer?.pause()
            isPause = true
        }
    }

    /**
     * Releases the player still held in the field, if any. A player released earlier through
     * releaseExoPlayer has already been cleared from the field.
     */
    override fun onDestroy() {
        super.onDestroy()
        exoPlayer?.stop()
        exoPlayer?.release()
    }

    /**
     * start() comes from the STATE_READY branch. complete() comes from a skip click, the 90% check
     * or a natural end. error() comes from a failure to build the player or from a player error.
     */
    interface SplashPlayCallback {
        fun start()
        fun complete()
        fun error()
    }

}
