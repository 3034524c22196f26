/*
 * Hosts the match-three game screen. It owns the SheepBoardView, the background music player and a
 * loading popup, drives SheepViewModel, and turns each LiveData result into a popup. The flow
 * runs: loadGame feeds gameData to the board, board.onFinish records the outcome and submits it,
 * then submitResult shows a success or fail popup whose buttons exit, reload or fetch the rank.
 * The last submission and the win flag are kept in fields for the result popup and for the retry
 * after a failed end request. Background music is cached on disk, keyed by its url in mmkv, and
 * follows the voice toggle and the activity lifecycle.
 */
package com.alnolio.app.service.feature.sheep

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.services.ServicesPath
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.melrovan.commonlib.constants.IConstants
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.ext.visibleIf
import com.melrovan.commonlib.hybird.act.navWeb
import com.melrovan.commonlib.router.app.appService
import com.melrovan.commonlib.utis.mmkv
import com.melrovan.core.network.download.DownloadClient
import com.melrovan.utils.LogUtils
import com.melrovan.utils.file.sheepSoundDirectory
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.ActivitySheepAndSheepBinding
import com.alnolio.app.service.feature.puzzle.PopLastWeekRank
import com.alnolio.app.service.feature.puzzle.PopPuzzleRealAward
import com.alnolio.app.service.feature.puzzle.PopPuzzleWeekRank
import java.io.File

/**游戏背景音效
 */
val mmkv_sheep_sound_bg = "sheep_bg_sound"
/**
 * prepareMusic compares this stored url with the incoming one to decide whether the cached file
 * can be played again.
 */
val mmkv_sheep_sound_bg_url = "sheep_bg_sound_url"

/**
 * 消消乐
 */
@Route(path = ServicesPath.ACTIVITY_SHEEP)
class SheepAndSheepActivity : AppCompatActivity() {

    private val binding by lazy { ActivitySheepAndSheepBinding.inflate(layoutInflater) }
    private val vm by lazy { ViewModelProvider(this)[SheepViewModel::class.java] }
    private val bgMusic by lazy { SheepBgMusicPlayer(this) }
    private val board by lazy { SheepBoardView(this) }

    /**
     * Not destroyed on dismiss, so the loading observer reuses one instance. Touching outside does
     * not close it.
     */
    private val loadingPop: LoadingPopupView by lazy {
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(false)
            .asLoading("请稍等")
    }

    /**
     * Latest game from gameData. onFinish needs its matchThreeId and the product button needs its
     * setting list, and both do nothing while it is null.
     */
    private var game: SheepBean? = null
    /**
     * Kept so the exception popup can resend the exact same end request.
     */
    private var lastSubmit: SheepSubmitBean? = null
    /**
     * Set when the board finishes and read when submitResult arrives. The response alone does not
     * pick the success or fail popup.
     */
    private var lastWin = false
    private var voiceForbid = false
    /**
     * Limits the last-week rank popup to once per activity instance, even though gameData fires on
     * every reload.
     */
    private var lastWeekRankShown = false
    private var exceptionPop: SheepExceptionPop? = null
    /**
     * The most recently opened weekly popup. Claim results from acquireTaskResult are forwarded
     * only to it.
     */
    private var weeklyPop: RewardWeeklyPop? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).init()

        // Initialized before the board's tap handler can fire, and released in onDestroy.
        PlayVoice.init(this)
        binding.rlGame.addView(
            board,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        board.onTileTap = { PlayVoice.playClickVoice() }
        // Records the win flag and the submit body before calling submit, so both the result
        // observer and the retry path see this round's values.
        board.onFinish = { win, taps ->
            val current = game
            if (current != null) {
                lastWin = win
                val body = SheepSubmitBean(current.matchThreeId, taps)
                lastSubmit = body
                vm.submit(body)
            }
        }

        initClick()
        initObserve()
        vm.loadGame(true)
    }

    private fun initClick() {
        binding.ivBack.clickSingle { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Leaving mid-game asks for confirmation first. Otherwise the screen closes at
                // once.
                if (board.isPlaying) {
                    ConfirmPop.show(this@SheepAndSheepActivity, "确定离开？", "下次进入将开启新游戏，连胜数不会中断") {
                        finish()
                    }
                } else {
                    finish()
                }
            }
        })
        binding.ivShare.clickSingle { appService.shareGame("match_three") }
        binding.tvGameRule.clickSingle {
            binding.tvGameRule.context.navWeb(IConstants.baseWebUrl() + "MATCH_THREE", "游戏规则")
        }
        binding.llVoice.clickSingle {
            // true means muted. The voice volume, the background music and the icon all follow
            // this one flag.
            voiceForbid = !voiceForbid
            PlayVoice.setVolume(voiceForbid)
            if (voiceForbid) bgMusic.pauseMusic() else bgMusic.playMusic()
            updateVoiceIcon()
        }
        binding.llRank.clickSingle { vm.fetchRank() }
        binding.llWeeklyReward.clickSingle { vm.fetchWeeklyReward(mapOf("gameType" to "MATCH_THREE")) }
        binding.llProduct.clickSingle {
            val products = game?.matchThreeSettingVOList ?: return@clickSingle
            SheepProductPop.show(this@SheepAndSheepActivity, products)
        }
        binding.llRefrsh.clickSingle {
            // Same rule as back: restarting mid-game needs confirmation.
            if (board.isPlaying) {
                ConfirmPop.show(this@SheepAndSheepActivity, "确定重新开始？", "将开启新的一局，连胜数不会中断") {
                    vm.loadGame(true)
                }
            } else {
                vm.loadGame(true)
            }
        }
        updateVoiceIcon()
    }

    private fun updateVoiceIcon() {
        binding.ivVoice.setImageResource(
            if (voiceForbid) R.mipmap.ic_game_volume_close_black else R.mipmap.ic_game_volume_open_black
        )
    }

    private fun initObserve() {
        vm.loading.observe(this) { loading ->
            if (loading) {
                // The isShow checks stop a repeated true or false from showing or dismissing the
                // popup twice.
                if (!loadingPop.isShow) loadingPop.show()
            } else if (loadingPop.isShow) {
                loadingPop.dismiss()
            }
        }

        vm.gameData.observe(this) { bean ->
            game = bean
            binding.rlPrepare.gone()
            binding.rlGame.visible()
            board.setGame(bean)
            binding.tvWinRecord.text = "当前连胜 ${bean.winCount ?: 0} 场"
            binding.tvWinRecordWeekly.text = "本周最高连胜 ${bean.maxWinCount ?: 0} 场"
            // The badge shows when any task has at least one FINISHED sub-task. For example, tasks
            // [[RECEIVED], [UNFINISHED, FINISHED]] show it, and null lists count as empty.
            binding.ivWaitForCollection.visibleIf {
                bean.smallGameTaskParamList.orEmpty()
                    .any { task -> task.smallGameTaskSubParamList.orEmpty().any { it.status == "FINISHED" } }
            }
            prepareMusic(bean.bgMusicUrl)
            val lastWeek = bean.puzzleRankPrizeDTO
            // Requires a positive rank. A prize that is null or not numeric is shown as 0.
            if (!lastWeekRankShown && lastWeek != null && lastWeek.rank > 0) {
                lastWeekRankShown = true
                PopLastWeekRank.show(lastWeek.rank, lastWeek.prize?.toIntOrNull() ?: 0)
            }
        }

        vm.submitResult.observe(this) { resp ->
            if (lastWin) {
                // An empty title falls back to the default text.
                val content = resp.title.ifEmpty { "恭喜通关" }
                SheepSuccessPop.show(this, content, onExit = { finish() }, onNext = { vm.loadGame(true) }, onRank = { vm.fetchRank() })
                // The real-award popup opens on top of the success popup only when the result is a
                // lottery and comes with association info.
                if (resp.isLottery && resp.associationInfoObject != null) {
                    PopPuzzleRealAward.show(resp.associationInfoObject)
                }
            } else {
                SheepFailPop.show(this, onExit = { finish() }, onNext = { vm.loadGame(true) }, onRank = { vm.fetchRank() })
            }
        }

        vm.rankData.observe(this) { PopPuzzleWeekRank.show(it, "sheep") }

        vm.weeklyReward.observe(this) { reward ->
            val pop = RewardWeeklyPop(this, reward) { taskId -> vm.acquireReward(taskId) }
            weeklyPop = pop
            XPopup.Builder(this).asCustom(pop).show()
        }

        vm.acquireTaskResult.observe(this) { weeklyPop?.setChange(it) }

        vm.hideExceptionPop.observe(this) { hide ->
            if (hide) {
                exceptionPop?.dismiss()
                exceptionPop = null
            }
        }

        vm.requestError.observe(this) { request ->
            if (request == "/sm/userFunction/matchThreeEnd") {
                val pop = SheepExceptionPop(this, { lastSubmit?.let { vm.submit(it) } }, { vm.loadGame(true) })
                exceptionPop = pop
                XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(pop).show()
            } else {
                "网络异常，请稍后再试".toast()
            }
        }

        vm.loadError.observe(this) { message ->
            SheepLoadExceptionPop.show(this, message) { vm.loadGame(true) }
        }

        // Lets other code switch the badge off without reloading the game.
        LiveEventBus.get<Boolean>(GAME_WEEKLY_REWARD).observe(this) { hasReward ->
            binding.ivWaitForCollection.visibleIf { hasReward }
        }
    }

    /**
     * 背景音乐：同一地址且文件还在就直接播放，否则下载到 sheepSoundDirectory 后播放
     */
    private fun prepareMusic(url: String?) {
        if (url.isNullOrEmpty()) return
        val index = url.lastIndexOf("/")
        val fileName = if (index > -1 && index < url.length - 1) url.substring(index + 1) else return
        val cachedUrl = mmkv.decodeString(mmkv_sheep_sound_bg_url, "")
        // Reuse needs both the same stored url and the file still on disk. Otherwise the track is
        // downloaded again.
        if (cachedUrl == url && File(sheepSoundDirectory, fileName).exists()) {
            if (!voiceForbid) bgMusic.playMusic()
            return
        }
        DownloadClient.download(url, sheepSoundDirectory.toString(), fileName) {
            onSuccess { file ->
                LogUtils.i("sheep music downloaded ${file.name}")
                // Both the file name and the url are stored, so the next load with the same url
                // can skip the download.
                mmkv.encode(mmkv_sheep_sound_bg, file.name)
                mmkv.encode(mmkv_sheep_sound_bg_url, url)
                // Stops whatever is playing before starting again, unless sound is off.
                bgMusic.stopMusic()
                if (!voiceForbid) bgMusic.playMusic()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes only when not muted. onPause pauses unconditionally.
        if (!voiceForbid) bgMusic.resumeMusic()
    }

    override fun onPause() {
        super.onPause()
        bgMusic.pauseMusic()
    }

    override fun onDestroy() {
        // Music and voice resources are released before super.onDestroy.
        bgMusic.stopMusic()
        PlayVoice.destoryVoice()
        super.onDestroy()
    }
}
