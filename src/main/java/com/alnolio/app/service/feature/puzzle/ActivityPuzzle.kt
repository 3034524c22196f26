/*
 * Runs the puzzle game screen. It first shows FragmentPrepare in fl_game. When
 * puzzlePrepareComplete is called, it starts any stored background sound and, after a short delay,
 * swaps in FragmentPuzzleGame. The activity hands out one shared GameAudioControl and one
 * PuzzleCountDown through the IGameAudioControl and IGameCountdown interfaces. It closes itself
 * when the view model reports certain error codes.
 */
package com.alnolio.app.service.feature.puzzle

import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.services.ServicesPath
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.utis.mmkv
import com.melrovan.utils.LogUtils
import com.melrovan.utils.file.soundDirectory
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.ActivityPuzzleBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = ServicesPath.ACTIVITY_PUZZLE)
class ActivityPuzzle : AppCompatActivity(),IGamePrepareListener,IGameAudioControl,IGameCountdown{

    private val countDown by lazy { PuzzleCountDown() }

    private val binding: ActivityPuzzleBinding by lazy { ActivityPuzzleBinding.inflate(layoutInflater) }

    private val audioControl by lazy { GameAudioControl()}

    private val vm: ViewModelPuzzleGame by lazy { ViewModelProvider(this)[ViewModelPuzzleGame::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).init()

        // Audio control is set up before any fragment can request it via control().
        audioControl.initAudioControl(this)
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fl_game, FragmentPrepare())
            commit()
        }
        // Finishes the activity when the view model posts either of these two error codes; any
        // other code is ignored here.
        vm.errorCode.observe(this) {
            if (it == "620001" || it == "620004"){
                finish()
            }
        }

        countDown.init(this)
    }

    override fun puzzlePrepareComplete() {
        // The empty default means no background sound is configured; a file that doesn't exist is
        // also skipped.
        val soundFileName = mmkv.decodeString(mmkv_puzzle_sound_bg, "")
        LogUtils.i("soundFileName:$soundFileName")
        if (!soundFileName.isNullOrEmpty()) {
            val bgFile = File(soundDirectory, soundFileName)
            if (bgFile.exists())
                audioControl.playBackground(bgFile)
        }

        // The fragment swap waits 500 ms on the lifecycle scope, so it is cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch {
            delay(500)
            withContext(Dispatchers.Main){
                supportFragmentManager.beginTransaction().run {
                    replace(R.id.fl_game, addGameFragment())
                    commit()
                }
            }
        }
    }

    override fun control(): GameAudioControl {
        return audioControl
    }

    override fun obtainCountDown(): IPuzzleCountDown {
        return countDown
    }

    fun addGameFragment() = FragmentPuzzleGame()

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.i("onDestroy")
    }


}
