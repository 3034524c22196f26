/*
 * Plays the puzzle's sound effects through a SoundPool and its looping background music through a
 * MediaPlayer, following the activity lifecycle. initAudioControl stores the context and registers
 * for lifecycle events. onCreate loads the three effects, onPause mutes, onResume restores the
 * saved volume and onDestroy releases both players. The volume set by openVolume or closeVolume is
 * persisted and applied to the background player and the tracked effect streams. Effects play only
 * after every sample has reported loading.
 */
package com.alnolio.app.service.feature.puzzle

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.melrovan.commonlib.utis.mmkv
import com.melrovan.utils.LogUtils
import com.melrovan.utils.UriUtils
import com.alnolio.app.service.R
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

class GameAudioControl : DefaultLifecycleObserver {
    private var _context: Context? = null
    /**
     * 0 doubles as not loaded, so a read of 0 fetches the stored value, defaulting to 1. After
     * closeVolume stores 0, each read goes back to storage and gets 0 again.
     */
    private var cacheVolume: Float = 0f
        get() {
            if (field == 0f) {
                field = mmkv.decodeFloat(MMKV_PUZZLE_VOLUME_SIZE, 1f)
            }
            return field
        }
        set(value) {
            mmkv.encode(MMKV_PUZZLE_VOLUME_SIZE, value)
            field = value
        }
    private var gameBackground: MediaPlayer? = null
    private var isPause = false
    /**
     * Allows 3 * 6 = 18 simultaneous streams, the same cap play keeps on streamIds.
     */
    private val sp: SoundPool by lazy {
        SoundPool.Builder()
            .setMaxStreams(3 * 6)
            .build()
    }
    /**
     * Starts as raw resource ids; initAudioResources overwrites each entry with its SoundPool
     * sample id, which the play methods then use.
     */
    private val audioIds: Array<Int> by lazy {
        arrayOf(
            R.raw.puzzle_move,
            R.raw.puzzle_success,
            R.raw.puzzle_failure,
        )
    }
    private val atoAudioInit = AtomicInteger(0)
    /**
     * Newest stream ids at the end; setVolume and releaseMedia reach only the streams still listed
     * here.
     */
    private val streamIds = ArrayDeque<Int>()

    /**
     * True once the load-complete callback has fired as many times as there are effects, three.
     */
    private val isAudioInit get() = atoAudioInit.get() == audioIds.size

    private fun saveVolume(audioVolume: Float) {
        cacheVolume = audioVolume
    }

    private fun setVolume(audioVolume: Float) {
        gameBackground?.setVolume(audioVolume, audioVolume)
        for (id in streamIds) {
            sp.setVolume(id, audioVolume, audioVolume)
        }
    }

    fun openVolume() {
        saveVolume(1f)
        setVolume(1f)
    }

    fun closeVolume() {
        saveVolume(0f)
        setVolume(0f)
    }


    fun initAudioControl(context: Context) {
        // _context must be set first, because adding an observer to an already created activity
        // delivers onCreate at once, and that loads the effects from _context.
        this._context = context
        (context as FragmentActivity).lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initAudioResources()
    }
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        releaseMedia()
        this._context = null
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Mutes without saving, so cacheVolume still holds the chosen volume for onResume.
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

    private fun initAudioResources() {
        try {
            _context?.apply {
                sp.setOnLoadCompleteListener { _, _, _ ->
                    atoAudioInit.incrementAndGet()
                }
                for (i in audioIds.indices) {
                    audioIds[i] = sp.load(this, audioIds[i], 1)
                }
            }
        } catch (e: Exception) {
            LogUtils.e("游戏音效初始化出错")
            e.printStackTrace()
        }
    }

    /**
     * The new player takes the saved volume and starts itself when prepared, unless onDestroy has
     * already cleared _context.
     */
    private fun initMediaPlayer(context:Context,file: File) =
        MediaPlayer().apply {
            setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setLegacyStreamType(AudioManager.STREAM_MUSIC).build())
            val url = UriUtils.file2Uri(file)
            LogUtils.i("file:${file.absolutePath},url:$url")
            setDataSource(context, url)
            setVolume(cacheVolume, cacheVolume)
            setOnPreparedListener {
                _context?.let {
                    start()
                }
            }

        }

    private fun withCtx(block: Context.() -> Unit) {
        _context?.run(block)
    }
    private fun releaseMedia() {
        gameBackground?.run {
            if (isPlaying) {
                stop()
            }
            release()
        }
        // The effects are stopped and the pool released whether or not a background player exists.
        for (id in streamIds) {
            sp.stop(id)
        }
        sp.release()
    }


    fun playMove() {
        play(audioIds[0])
    }

    fun playBackground(file: File) {
        // Does nothing before initAudioControl or after onDestroy, when there is no context.
        withCtx noNull@{
            gameBackground = initMediaPlayer(this@noNull,file)
            gameBackground?.apply {
                isLooping = true
                play(this)
            }
        }
    }

    fun playSuccess() {
        play(audioIds[1])
    }

    fun playFailure() {
        play(audioIds[2])
    }

    fun play(audioId: Int) {
        // Calls made before all samples have loaded are dropped.
        if (isAudioInit) {
            cacheVolume.let {
                // Both channels at the saved volume, priority 1, no loop, normal rate; a stream id
                // of 0 means the pool could not play it, so it is not tracked.
                val streamId = sp.play(audioId, it, it, 1, 0, 1f)
                if (streamId != 0) {
                    streamIds.addLast(streamId)
                    // Keeps at most 18 ids by dropping the oldest.
                    if (streamIds.size > 3 * 6) streamIds.removeFirst()
                }
            }
        }
    }

    fun play(mediaPlayer: MediaPlayer?) {
        try {
            mediaPlayer?.run {
                if (isPlaying) {
                    // A stopped player must be prepared again before it can start.
                    stop()
                }
                prepare()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val MMKV_PUZZLE_VOLUME_SIZE = "MMKV_PUZZLE_VOLUME_SIZE"
        /**
         * Positions of the effects in audioIds, in the order they are listed.
         */
        const val INDEX_MOVE = 0
        const val INDEX_SUCCESS = 1
        const val INDEX_FAILURE = 2
    }
}
