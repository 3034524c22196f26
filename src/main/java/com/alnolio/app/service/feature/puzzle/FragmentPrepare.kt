/*
 * Shows a spinning progress icon while the puzzle game is prepared, then tells the host activity
 * when everything is ready. onViewCreated asks the shared view model to prepare the game. On
 * success with a selected puzzle, it chains the image check, the background-sound download and
 * finally puzzlePrepareComplete. A failed preparation leaves with back(). The spinner runs from
 * onResume until the view is destroyed.
 */
package com.alnolio.app.service.feature.puzzle

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melrovan.commonlib.base.fragment.back
import com.melrovan.commonlib.utis.mmkv
import com.melrovan.core.network.download.DownloadClient
import com.melrovan.utils.LogUtils
import com.melrovan.utils.file.soundDirectory
import com.alnolio.app.service.databinding.FragmentPrepareGameBinding
import java.io.File

class FragmentPrepare : Fragment() {
    private lateinit var binding: FragmentPrepareGameBinding
    /**
     * Set only when the host activity implements IGamePrepareListener; otherwise completion is
     * never reported.
     */
    private var prepareListener: IGamePrepareListener? = null
    private var progressAnim: Animator? = null
    /**
     * Scoped to the activity, so this fragment and its host share one ViewModelPuzzleGame
     * instance.
     */
    private val gameVm: ViewModelPuzzleGame by lazy { ViewModelProvider(requireActivity())[ViewModelPuzzleGame::class.java] }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        prepareListener = context as? IGamePrepareListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrepareGameBinding.inflate(inflater)
        // An animator left from an earlier view is cancelled before a new one is bound to the
        // fresh ivProgress.
        progressAnim?.cancel()
        // One full turn every 700 ms at constant speed, repeated until cancelled; it is only
        // started in onResume.
        progressAnim = ObjectAnimator.ofFloat(
            binding.ivProgress,
            "rotation",
            0f,
            360f
        ).apply {
            duration = 700
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gameVm.prepareGame {
            if (!gameVm.isPrepared) {
                back()
                //失败
            } else {
                // With no selected puzzle the chain stops here and the listener is not called.
                if (gameVm.gameGroup.selectPuzzle != null) {
                    gameVm.getImageCheckRecycled {
                        downloadSound {
                            //成功
                            prepareListener?.puzzlePrepareComplete()
                        }
                    }
                }
            }

        }
    }

    /**
     * Runs block once the background sound is on disk, is not needed or failed to download. A null
     * or empty url skips straight to block.
     */
    private fun downloadSound(block: () -> Unit) {
        val url = gameVm.gameGroup.sound
        if (!url.isNullOrEmpty()) {
            var soundFileName: String?
            try {
                val lastCacheSoundUrl = mmkv.decodeString(mmkv_puzzle_sound_bg_url, "")
                // Example: for "x/y/bg.mp3" the last slash is at 3, below 9, so the name is
                // "bg.mp3"; for "x/" the slash is the last character and the name is null.
                val index = url.lastIndexOf("/")
                soundFileName = if (index > -1 && index < url.length - 1) {
                    url.substring(index + 1)
                } else {
                    null
                }
                // Skips the download when the same url was fetched before and its file is still in
                // soundDirectory. A null name makes this line throw, and the catch turns that into
                // no download.
                if (lastCacheSoundUrl == url && File(soundDirectory, soundFileName!!).exists()) {
                    soundFileName = null
                }
            } catch (e: Exception) {
                soundFileName = null
            }
            if (!soundFileName.isNullOrEmpty()) {
                LogUtils.i("sound 不空，下载")
                // Storing both the file name and its source url lets the next preparation with the
                // same url skip the download.
                DownloadClient.download(url, soundDirectory, soundFileName) {
                    onSuccess { file ->
                        mmkv.encode(mmkv_puzzle_sound_bg, file.name)
                        mmkv.encode(mmkv_puzzle_sound_bg_url, url)
                        block()
                    }
                    // Without the sound the game still starts; puzzlePrepareComplete skips a
                    // missing file.
                    onFailed { block() }
                }
            } else {
                block()
            }
        } else {
            LogUtils.i("没链接，准备完毕")
            block()
        }
    }


    override fun onResume() {
        super.onResume()
        progressAnim?.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progressAnim?.cancel()
    }

    override fun onDetach() {
        super.onDetach()
        prepareListener = null
        progressAnim = null
    }
}
