/*
 * Plays a looping background track through a MediaPlayer and short effect sounds through a
 * SoundPool, tied to an activity's lifecycle. initAudioControl stores the context and registers
 * this observer; onCreate then loads every resource on a background coroutine. Effect calls are
 * ignored until the SoundPool has reported a load for every effect. The chosen volume is saved
 * under MMKV_GAME_VOLUME_SIZE and cached in memory: openVolume and closeVolume save and apply it,
 * onPause mutes the live players, and onResume restores the saved level. onDestroy releases both
 * players under the same lock that loading holds, then cancels the coroutine scope.
 */
package com.alnolio.app.service.feature.sgame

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
import com.alnolio.app.service.R
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class GameAudioControl : DefaultLifecycleObserver {
    private var isPause = false
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * At most 18 streams sound at once, and play(Int) caps streamIds at the same 18.
     */
    private val sp: SoundPool by lazy { SoundPool.Builder().setMaxStreams(18).build() }
    /**
     * IDs of recently started streams, oldest first, so volume changes and release can reach
     * sounds that may still be playing.
     */
    private val streamIds = ArrayDeque<Int>()
    private var _context: Context? = null
    private var gameBackground: MediaPlayer? = null
    private var cacheVolume = 0f
    private fun getCacheVolume(): Float {
        // 0f also means "not read yet", so after closeVolume every call reads storage again and
        // gets 0 back; 1f is used when nothing is stored.
        if (cacheVolume == 0f) {
            cacheVolume = mmkv.decodeFloat(MMKV_GAME_VOLUME_SIZE, 1f)
        }
        return cacheVolume
    }

    private fun setCacheVolume(volume: Float) {
        mmkv.encode(MMKV_GAME_VOLUME_SIZE, volume)
        cacheVolume = volume
    }


    fun openVolume() {
        saveVolume(1f)
        setVolume(1f)
    }

    fun closeVolume() {
        saveVolume(0f)
        setVolume(0f)
    }

    private fun saveVolume(audioVolume: Float) {
        setCacheVolume(audioVolume)
    }

    /**
     * Only changes the live players and saves nothing; if the background player has not been
     * created yet, it returns before touching any effect stream.
     */
    private fun setVolume(audioVolume: Float) {
        val gameBackground = gameBackground ?: return
        gameBackground.setVolume(audioVolume, audioVolume)
        streamIds.forEach {
            sp.setVolume(it, audioVolume, audioVolume)
        }
    }

    fun initAudioControl(context: Context) {
        // The context must be a FragmentActivity. Registering replays lifecycle events up to the
        // current state, so onCreate runs here if the activity is already created.
        _context = context
        (context as FragmentActivity).lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        scope.launch {
            Log.d("GameAudioControl", Thread.currentThread().name)
            initAudioResources()
        }


    }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Holds the same lock as initAudioResources, so releasing cannot interleave with loading.
        synchronized(this) {
            releaseMedia()
            _context = null
        }
        scope.cancel()
    }


    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Mutes without saving, so onResume can bring back the stored level.
        setVolume(0f)
        isPause = true
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Restores only after this observer has seen a pause.
        if (isPause) {
            setVolume(getCacheVolume())
            isPause = false
        }
    }

    /**
     * The player is not prepared here; the listener starts playback once play(MediaPlayer)
     * prepares it.
     */
    private fun initResource(ctx: Context, audioId: Int) =
        MediaPlayer().apply {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build()
            setAudioAttributes(audioAttributes)
            setDataSource(
                ctx,
                Uri.parse("android.resource://${ctx.packageName}/$audioId")
            )
            val volume = getCacheVolume()
            setVolume(volume, volume)
            setOnPreparedListener {
                start()
            }
        }

    private fun initAudioResources() {
        try {
            synchronized(this) { _context?.run {
                gameBackground = initResource(this, R.raw.game_background_audio)
                gameBackground?.isLooping = true
                // Counts each load callback without reading its status; isAudioInit compares this
                // count with the six effects.
                sp.setOnLoadCompleteListener { p0, p1, p2 ->
                    atoAudioInit.addAndGet(1)
                }
                for (i in audioIds.indices) {
                    // Replaces each raw resource ID with the SoundPool sample ID, so afterwards
                    // audioIds[INDEX_*] holds what play(Int) expects.
                    audioIds[i] = sp.load(this, audioIds[i], 1)
                }
            } }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun withCtx(block: (Context) -> Unit) {
        _context?.run {
            block(this)
        }
    }

    companion object {
        const val INDEX_WHEEL = 0//转轮声音
        const val INDEX_PACE = 1//脚步声音
        const val INDEX_ANSWER_TRUTH = 2//回答正确
        const val INDEX_ANSWER_WRONG = 3//回答错误
        const val INDEX_INTEGRAL = 4//积分声音
        const val INDEX_COMPLETION = 5//格子移动完成
        const val MMKV_GAME_VOLUME_SIZE = "MMKV_GAME_VOLUME_SIZE"
    }

    private fun releaseMedia() {
        gameBackground?.also {
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
        }
        gameBackground = null
        streamIds.forEach {
            sp.stop(it)
        }
        sp.release()
    }

    private val audioIds: Array<Int> by lazy {
        arrayOf(
            R.raw.fd_wheel_audio,
            R.raw.fd_pace,
            R.raw.fd_answered_truth,
            R.raw.fd_answered_wrong,
            R.raw.fd_integral,
            R.raw.fd_completion
        )
    }

    fun playWheel() {
        play(audioIds[INDEX_WHEEL])
    }

    fun playPace() {
        play(audioIds[INDEX_PACE])
    }


    fun playBackground() {
        preparePlay(gameBackground)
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

    private fun preparePlay(mediaPlayer: MediaPlayer?) {
        play(mediaPlayer)
    }

    /**
     * Takes a SoundPool sample ID: priority 1, no loop, normal rate. A streamId of 0 means nothing
     * started; the 19th stored ID evicts the oldest.
     */
    fun play(audioId: Int) {
        if (isAudioInit) {
            val audioVolume = getCacheVolume()
            val streamId = sp.play(audioId, audioVolume, audioVolume, 1, 0, 1f)
            if (streamId != 0) {
                streamIds.addLast(streamId)
                if (streamIds.size > 18) streamIds.removeFirst()
            }
        }
    }

    /**
     * 持续播放指定音频，有暂停，重启的逻辑
     */
    fun play(mediaPlayer: MediaPlayer?) {
        // Stops and then prepares synchronously off the main thread; the prepared listener starts
        // playback, so a second call restarts the track.
        scope.launch {
            try {
                Log.d("GameAudioControl", Thread.currentThread().name)
                mediaPlayer?.run {
                    if (this.isPlaying) {
                        stop()
                    }
                    prepare()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val atoAudioInit = AtomicInteger(0)

    /**
     * True only once six load callbacks have arrived.
     */
    private val isAudioInit: Boolean
        get() = atoAudioInit.get() == audioIds.size
}
