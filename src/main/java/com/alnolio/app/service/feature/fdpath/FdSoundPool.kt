/*
 * Plays the path game's audio for one activity. A looping background track runs through a
 * MediaPlayer and six short effects run through a SoundPool. initAudioControl registers the object
 * as an observer of the activity's lifecycle. onCreate then loads everything on its own coroutine
 * scope, onPause mutes, onResume restores the stored volume, and onDestroy releases both players
 * and cancels the scope. Effects play only after every effect has reported load completion. The
 * volume set by openVolume or closeVolume is persisted and applied to the background and to
 * recently started effect streams.
 */
package com.alnolio.app.service.feature.fdpath

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool
import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.melrovan.commonlib.utis.mmkv
import com.melrovan.utils.LogUtils
import com.alnolio.app.service.R
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FdSoundPool : DefaultLifecycleObserver {

    // ======================== 1. 核心资源 ========================
    private val atoAudioInit = AtomicInteger(0)

    // 使用独立 Scope，在 onDestroy 时取消
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Built on first use; the limit of 18 simultaneous streams is the same cap that play applies
     * to streamIds.
     */
    private val sp: SoundPool by lazy {
        SoundPool.Builder()
            .setMaxStreams(18)
            .build()
    }

    // Stream IDs of the most recently started effects, at most as many as the pool can play.
    private val streamIds = ArrayDeque<Int>()

    /**
     * 音频文件列表
     * 顺序与 INDEX_* 常量对应，加载后元素被替换为 SoundPool 的 soundID
     */
    private val audioIds: Array<Int> by lazy {
        // Holds raw resource IDs until initAudioResources overwrites each slot with the sound ID
        // returned by load, so the play helpers only make sense after loading; slot 4 is
        // fd_integral, matching INDEX_INTEGRAL.
        arrayOf(
            R.raw.fd_wheel_audio,
            R.raw.fd_pace,
            R.raw.fd_answered_truth,
            R.raw.fd_answered_wrong,
            R.raw.fd_integral,
            R.raw.fd_completion,
        )
    }

    /**
     * 背景音乐
     */
    private var gameBackground: MediaPlayer? = null
    /**
     * Set by initAudioControl and cleared in onDestroy; withCtx runs its block only while this is
     * non-null.
     */
    private var _context: Context? = null

    /**
     * 音量大小和缓存
     */
    private var cacheVolume: Float = 0F
       get() {
            // Zero doubles as the not-yet-read marker. A cached 0 (muted) sends every read back to
            // storage, which returns the stored 0 again; an absent key yields the default 1f.
            if (field == 0F) {
                field =  mmkv.decodeFloat(MMKV_GAME_VOLUME_SIZE, 1f)
            }
            return field
        }
        set(value) {
            // Written to storage before the field, so a later instance reads the same level
            // through the getter.
            mmkv.encode(MMKV_GAME_VOLUME_SIZE,value)
            field = value
        }

    /**
     * 判断 audioIds 是否全部加载完成
     */
    private fun isAudioInit(): Boolean {
        return atoAudioInit.get() == audioIds.size
    }

    /**
     * 打开音量
     */
    fun openVolume() {
        saveVolume(1f)
        setVolume(1f)
    }

    /** * 关闭音量
     */
    fun closeVolume() {
        saveVolume(0f)
        setVolume(0f)
    }

    /**
     * 保存音量
     */
    private fun saveVolume(audioVolume: Float) {
        cacheVolume = audioVolume
    }

    /**
     * 设置音量
     */
    private fun setVolume(audioVolume: Float) {
        // Does nothing until the background player exists, so a volume change made before
        // initAudioResources has run is only stored; initResource later applies cacheVolume to the
        // new player.
        val gameBackground = gameBackground ?: return
        gameBackground.setVolume(audioVolume, audioVolume)
        // Locks the same deque that play appends to from scope coroutines, so the list cannot
        // change during iteration; SoundPool ignores IDs of streams that have already ended.
        synchronized(streamIds) {
            for (id in streamIds) {
                sp.setVolume(id, audioVolume, audioVolume)
            }
        }
    }

    companion object {
        /**
         * Each index selects a slot of audioIds in the order the raw resources are declared, which
         * is why INDEX_INTEGRAL is 4 and INDEX_COMPLETION is 5.
         */
        const val INDEX_WHEEL: Int = 0 // 转盘
        const val INDEX_PACE  = 1

        const val INDEX_ANSWER_TRUTH:Int = 2 // 回答正确
        const val INDEX_ANSWER_WRONG:Int = 3 // 回答错误
        const val INDEX_COMPLETION:Int   = 5 // 完成
        const val INDEX_INTEGRAL:Int     = 4 // 加积分
        const val MMKV_GAME_VOLUME_SIZE = "MMKV_GAME_VOLUME_SIZE"
    }

    fun initAudioControl(context: Context) {
        _context = context
        (context as FragmentActivity).lifecycle.addObserver(this)
    }

    /**
     * The lifecycle delivers onCreate to an observer that is added after the activity was created,
     * so loading still starts when initAudioControl is called late, and it runs on the Default
     * dispatcher.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // 2. 在自有 scope 中初始化音频资源
        scope.launch {
            Log.d("GameAudioControl", Thread.currentThread().name)
            initAudioResources()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Uses the same monitor as initAudioResources, so release waits for a running load block
        // and the context cannot be cleared while that block uses it.
        synchronized(this) {
            releaseMedia()
            _context = null
        }
        // 3. 在释放阶段最后取消 Scope
        scope.cancel()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Mutes without touching cacheVolume so onResume can restore the stored level; isPause
        // keeps the first resume after creation from applying a volume.
        setVolume(0f)
        isPause = true
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (isPause) {
            setVolume(cacheVolume)
            isPause = false
        }
    }

    private var isPause = false  // onPause 静音后，onResume 才恢复音量

    /**
     * Runs only while a context is present, under the class monitor. The background player is
     * built and handed to playBackground for asynchronous preparation. The load listener is
     * installed before any load call so no callback is missed, then each raw ID is replaced by its
     * sound ID. Failures are printed and returned as a failed Result.
     */
    private suspend fun initAudioResources(): Result<Unit> = withContext(Dispatchers.Default) {
        runCatching {
            synchronized(this@FdSoundPool) { withCtx { ctx ->
                LogUtils.i("initAudioResource ${Thread.currentThread().name}")
                gameBackground = initResource(ctx, R.raw.game_background_audio).apply {
                    isLooping = true
                }
                playBackground()
                sp.setOnLoadCompleteListener { _, _, _ ->
                    atoAudioInit.incrementAndGet()
                }
                for (i in audioIds.indices) {
                    audioIds[i] = sp.load(ctx, audioIds[i], 1)
                }
            } }
        }.onFailure { it.printStackTrace() }
    }

    private fun initResource(context: Context, audioId: Int): MediaPlayer {
        return MediaPlayer().apply {
            setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .build()
                )
            // Addresses the raw resource through an android.resource URI built from the package
            // name and the resource ID.
            setDataSource(context, Uri.parse("android.resource://${context.packageName}/$audioId"))
            setVolume(cacheVolume, cacheVolume)
            // Playback starts only once prepare completes, which play(MediaPlayer) triggers.
            setOnPreparedListener { start() }
        }
    }

    private fun withCtx(block: (Context) -> Unit) {
        _context?.let(block)
    }

    private fun releaseMedia() {
        // 释放 MediaPlayer（背景音乐）
        gameBackground?.apply {
            // stop is only called while playing, release always; the field is then nulled so
            // setVolume and play no longer reach the released player.
            if (isPlaying) stop()
            release()
        }
        gameBackground = null

        // 停止 SoundPool 所有流
        for (i in audioIds.indices) {
            sp.stop(audioIds[i])
        }

        // 释放音频资源
        sp.release()
    }

    // 播放转盘
    fun playWheel() {
        play(audioIds[INDEX_WHEEL])
    }

    fun playPace() {
        play(audioIds[INDEX_PACE])
    }

    fun playBackground() {
        play(gameBackground)
    }

    fun playAnsweredTruth() {
        play(audioIds[INDEX_ANSWER_TRUTH])
    }

    fun playAnsweredWrong() {
        play(audioIds[INDEX_ANSWER_WRONG])
    }

    fun playCompletion() {
        play(audioIds[INDEX_COMPLETION])
    }

    fun playIntegral() {
        play(audioIds[INDEX_INTEGRAL])
    }

    /**
     * Calls made before every effect has loaded are dropped. The volume is read when the coroutine
     * runs, and the sound plays once at normal rate. A stream ID of 0 means SoundPool did not
     * start it and is not tracked. The deque keeps the newest 18 IDs, so the 19th play evicts the
     * oldest.
     */
    fun play(audioId: Int) {
        if (isAudioInit()) {
            scope.launch {
                val volume = cacheVolume
                val streamId = sp.play(audioId, volume, volume, 1, 0, 1f)
                if (streamId != 0) synchronized(streamIds) {
                    streamIds.addLast(streamId)
                    if (streamIds.size > 18) streamIds.removeFirst()
                }
            }
        }
    }

    /**
     * stop followed by prepare puts the player back into the prepared state. prepare blocks, so it
     * runs in scope rather than on the caller's thread. A null player does nothing, and exceptions
     * from stop or prepare are printed.
     */
    fun play(mediaPlayer: MediaPlayer?) {
        // 在 scope 中停止并重新 prepare，准备完成后由 OnPreparedListener 开始播放
        scope.launch {
            try {
                Log.d("GameAudioControl", Thread.currentThread().name)
                mediaPlayer?.run {
                    if (isPlaying) stop()
                    prepare()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
