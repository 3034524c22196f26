package com.alnolio.app.service.feature.sheep

import android.content.Context
import android.media.SoundPool
import com.alnolio.app.service.R

object PlayVoice {
    private var soundPool: SoundPool? = null
    private var clickSoundId = 0
    private var loaded = false
    private var volume = 1f

    fun init(context: Context) {
        // Repeated calls keep the first pool; after destoryVoice a new one is built.
        if (soundPool == null) {
            soundPool = SoundPool.Builder().setMaxStreams(2).build()
            clickSoundId = soundPool!!.load(context, R.raw.output_file2, 1)
            soundPool!!.setVolume(clickSoundId, 1f, 1f)
            soundPool!!.setOnLoadCompleteListener(object : SoundPool.OnLoadCompleteListener {
                override fun onLoadComplete(soundPool: SoundPool?, sampleId: Int, status: Int) {
                    // A status of 0 means the sample loaded; anything else leaves playback
                    // disabled.
                    loaded = status == 0
                }
            })
        }
    }

    fun playClickVoice() {
        soundPool?.run {
            // Clicks before loading finishes play nothing.
            if (loaded) {
                play(clickSoundId, volume, volume, 1, 0, 1f)
            }
        }
    }

    // SoundPool.setVolume takes a stream id, so the volume is applied when the sound is played.
    private fun setVolume(vol: Float) {
        soundPool?.run {
            // A volume set before loading finishes is kept and used once the sample plays.
            volume = vol
        }
    }

    fun setVolume(forbid: Boolean) =
        setVolume(if (forbid) 0f else 1f)


    fun destoryVoice() {
        soundPool?.release()
        soundPool = null
        loaded = false
        volume = 1f
    }

}
