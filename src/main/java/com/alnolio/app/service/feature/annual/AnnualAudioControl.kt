/*
 * Plays one raw background track on a looping MediaPlayer and ties its life to a FragmentActivity.
 * initAudioControl must run first: it stores the context and registers this observer, so the
 * lifecycle can create the player in onCreate, pause it in onPause and release it in onDestroy.
 * play, stop, release and the player listeners share the isPrepared flag, which decides whether
 * play rewinds to the start.
 */
package com.alnolio.app.service.feature.annual

import android.content.Context
import android.media.MediaPlayer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alnolio.app.service.R

class AnnualAudioControl:DefaultLifecycleObserver{
    private var mediaPlayer: MediaPlayer? = null
    private var isPrepared:Boolean = false
    private var _context:Context?=null

    /**
     * Adding the observer while the activity is already created replays onCreate here, so the
     * player is built at once.
     */
    fun initAudioControl(context: Context) {
        _context=context
        (context as? FragmentActivity)?.lifecycle?.addObserver(this)
    }

    private fun initMediaPlayer(context: Context) {
        // Builds the player only when none exists, so it is rebuilt on the next play after
        // release.
        mediaPlayer?:run {
            mediaPlayer = MediaPlayer.create(context, R.raw.annual_bg)?.apply {
                isLooping = true
                setOnPreparedListener {
                    isPrepared = true
                }
                setOnCompletionListener {
                    isPrepared = false
                }
            }
            // A freshly created player is not playing, so the flag starts false and the first play
            // seeks to 0.
            isPrepared = mediaPlayer?.isPlaying == true
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        _context?.apply {
            initMediaPlayer(this)
        }
    }

    fun play(onPlay: (Boolean) -> Unit) {
        _context?.apply {
            initMediaPlayer(this)
            if (!isPrepared) {
                mediaPlayer?.seekTo(0)
            }
            mediaPlayer?.start()
            isPrepared = true
            onPlay(mediaPlayer?.isPlaying ?: false)
        }
    }

    /**
     * The callback receives the state after pausing, which is false once the pause succeeds.
     */
    fun pause(onPause: (Boolean) -> Unit) {
        mediaPlayer?.apply {
            if (isPlaying) {
                pause()
            }
        }
        onPause(mediaPlayer?.isPlaying ?: false)
    }

    fun stop() {
        mediaPlayer?.apply {
            if (isPlaying) {
                stop()
                isPrepared = false
                // A stopped player must be prepared again before it can start; the prepared
                // listener sets the flag back.
                prepareAsync()
            }
        }
    }

    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
        isPrepared = false
    }

    /**
     * Pauses without a callback, so callers are not told of this change.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        mediaPlayer?.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        release()
    }

}
