/*
 * Plays a looping background track from a sound file in sheepSoundDirectory, whose name is read
 * from MMKV storage. playMusic builds the MediaPlayer only when none exists, pauseMusic saves the
 * playback position, resumeMusic seeks back to it, and stopMusic releases the player so the next
 * playMusic builds a new one.
 */
package com.alnolio.app.service.feature.sheep

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import com.melrovan.commonlib.utis.mmkv
import com.melrovan.utils.file.sheepSoundDirectory
import java.io.File

class SheepBgMusicPlayer(context: Context) {

    private var player: MediaPlayer? = null
    private var mediaPosition = 0
    private val appContext: Context = context.applicationContext

    fun playMusic() {
        val bgImgUrl = mmkv.decodeString(mmkv_sheep_sound_bg, "")
        // An existing player is reused, so a changed stored file name only takes effect after
        // stopMusic.
        if (null == player) {
            if (!bgImgUrl.isNullOrEmpty()) {
                val file = File(sheepSoundDirectory, bgImgUrl)
                if (file.exists()) {
                    val uri = Uri.fromFile(file)
                    player = MediaPlayer.create(appContext, uri)
                    player?.isLooping = true
                }
            }
        }
        player?.start()
    }

    fun pauseMusic() {
        if (player != null && player!!.isPlaying) {
            player!!.pause()
            mediaPosition = player!!.currentPosition
        }
    }

    fun resumeMusic() {
        if (player != null) {
            // Without an earlier pause, mediaPosition is 0, so playback restarts from the
            // beginning.
            player!!.seekTo(mediaPosition)
            player!!.start()
        }
    }

    fun stopMusic() {
        if (player != null) {
            player!!.stop()
            player!!.reset()
            player!!.release()
        }
        player = null
        mediaPosition = 0
    }

}
