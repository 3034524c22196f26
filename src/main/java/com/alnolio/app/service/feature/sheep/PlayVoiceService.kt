/*
 * Plays a looping background sound in a service, controlled by the "action" extra of start intents
 * or by a pause broadcast. The sound file's name comes from an mmkv setting and is looked up in
 * sheepSoundDirectory. One MediaPlayer, held in player, is shared by all the methods, and
 * mediaPosition carries the pause point over to resume.
 */
package com.alnolio.app.service.feature.sheep

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.IBinder
import com.melrovan.commonlib.utis.mmkv
import com.melrovan.utils.file.sheepSoundDirectory
import java.io.File

class PlayVoiceService : Service() {
    private var player: MediaPlayer? = null
    /**
     * Milliseconds saved by pauseMusic; stays 0 until the first pause and is not cleared by
     * stopMusic.
     */
    private var mediaPosition = 0
    override fun onBind(intent: Intent): IBinder {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null)
            return super.onStartCommand(intent, flags, startId)

        val action = intent.getStringExtra("action")
        // A missing or unrecognised action does nothing.
        when (action) {
            "play" -> {
                playMusic()
            }

            "pause" -> {
                pauseMusic()
            }

            "resume" -> {
                resumeMusic()
            }

            "stop" -> {
                stopMusic()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }


    fun playMusic() {
        val bgSound = mmkv.decodeString(mmkv_sheep_sound_bg, "")
        // An existing player is reused, so a changed sound setting takes effect only after
        // stopMusic.
        if (player == null) {
            if (!bgSound.isNullOrEmpty()) {
                val file = File(sheepSoundDirectory, bgSound)
                // With an empty name or a missing file, player stays null and the start call below
                // does nothing.
                if (file.exists()) {
                    val uri = Uri.fromFile(file)
                    player = MediaPlayer.create(this, uri)
                    player?.isLooping = true
                }
            }
        }
        player?.start()
    }


    fun pauseMusic() {
        if (player != null) {
            if (player!!.isPlaying) {
                player!!.pause()
                mediaPosition = player!!.currentPosition
            }
        }
    }

    fun resumeMusic() {
        if (player != null) {
            // If the player was never paused, this seeks to 0 or to a stale position from an
            // earlier player.
            player!!.seekTo(mediaPosition)
            player!!.start()
        }
    }

    fun stopMusic() {
        if (player != null) {
            player!!.stop()
            player!!.reset()
            player!!.release()
            // Clearing the field makes the next playMusic build a fresh player.
            player = null
        }
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 on, registerReceiver needs an export flag.
            registerReceiver(pauseReceiver, IntentFilter("ACTION_PAUSE_SHEEP_MUSIC"), Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(pauseReceiver, IntentFilter("ACTION_PAUSE_SHEEP_MUSIC"))
        }
    }

    private val pauseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if ("ACTION_PAUSE_SHEEP_MUSIC" == intent?.action) {
                pauseMusic()
            }
        }
    }

    override fun onDestroy() {
        unregisterReceiver(pauseReceiver)
        super.onDestroy()
        stopMusic()
    }
}
