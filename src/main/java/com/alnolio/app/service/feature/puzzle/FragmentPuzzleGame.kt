/*
 * Runs one puzzle game screen: it reads a prepared game from an activity-scoped
 * ViewModelPuzzleGame, shows the rules and the picture, and starts, ends or replaces rounds on
 * user input. Starting goes from the start button through gameVm.startGame into internalStartGame,
 * which passes the scramble order to vPuzzle and starts a 300-second countdown supplied by the
 * host activity. A round ends in one of two ways, and both land in endGame. Either vPuzzle reports
 * completion, which goes to gameVm.endGame and returns through the gameComplete flow, or the
 * countdown's end callback fires. The host activity must implement IGameAudioControl, since that
 * cast is unchecked. The countdown is optional, and without it isGaming is false.
 */
package com.alnolio.app.service.feature.puzzle

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.base.fragment.back
import com.melrovan.commonlib.ext.click
import com.melrovan.commonlib.ext.invisible
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.router.app.appService
import com.melrovan.commonlib.utis.mmkv
import com.melrovan.core.network.internal.ReqError
import com.melrovan.core.ui.widget.underLine
import com.melrovan.data.model.PuzzleGameResult
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.FragmentGamePuzzleBinding
import kotlinx.coroutines.launch

/**
 * Ignores clicks that follow the previous accepted click within [intervalTime] ms.
 */
private inline fun <T : View> T.clickSingle(
    key: Int = com.melrovan.commonlib.R.id.key_single_click,
    intervalTime: Long = 800L,
    crossinline block: (T) -> Unit
) {
    // The last accepted click time is kept as a tag on the view under key, so throttling is per
    // view. With the default 800 ms, a click 500 ms after the last accepted one is dropped, while
    // one at 900 ms passes and becomes the new reference time.
    setOnClickListener { view ->
        val tag = view.getTag(key)
        val now = System.currentTimeMillis()
        if (tag is Long && now - tag <= intervalTime) {
            return@setOnClickListener
        }
        view.setTag(key, now)
        block(this)
    }
}

class FragmentPuzzleGame : Fragment() {

    private lateinit var binding: FragmentGamePuzzleBinding

    /**
     * Scoped to the activity, so gameGroup, isPrepared and currentGame are shared with whatever
     * prepared the game before this fragment. The lazy delegate defers requireActivity until first
     * use after attachment.
     */
    private val gameVm: ViewModelPuzzleGame by lazy {
        ViewModelProvider(requireActivity()).get(ViewModelPuzzleGame::class.java)
    }

    /**
     * Unchecked cast: the first use throws ClassCastException if the host activity does not
     * implement IGameAudioControl. That first use is a volume tap or a game end.
     */
    private val audio : GameAudioControl by lazy {
        (requireActivity() as IGameAudioControl).control()
    }

    /**
     * Evaluated again on every access and null when the host is not IGameCountdown, so every
     * countdown use goes through ?. and does nothing in that case.
     */
    private val countDown: IPuzzleCountDown? get() = (requireActivity() as? IGameCountdown)?.obtainCountDown()

    private fun isGaming(): Boolean {
        return countDown?.isGaming() ?: false
    }

    /**
     * Makes the last-week rank popup appear at most once per fragment instance.
     */
    private var isShowLastWeekRank = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGamePuzzleBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListenerCallback()
        initClick()
        initBack()
        bindData()
    }

    /**
     * Called only from bindData once the game is prepared. Both observers are bound to
     * viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun observeData(){
        // An external "puzzle_again" event loads a new picture the same way the replace button
        // does, but skips the in-game confirmation.
        LiveEventBus.get<Any>("puzzle_again").observe(viewLifecycleOwner){
            replacePuzzle()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            LogUtils.i("collect")
            gameVm.gameComplete.collect{ result ->
                LogUtils.i("result:$result")
                result.onSuccess {
                    countDown?.cancel()
                    endGame(it, false)
                }

                result.onFailure {
                    if (it is ReqError){
                        // These two error codes close the whole host activity. Any other ReqError
                        // undoes the last move on the board so the player can continue, and
                        // failures that are not ReqError are ignored.
                        if (it.errorCode == "620001" || it.errorCode == "620004"){
                            requireActivity().finish()
                        } else {
                            binding.vPuzzle.revocationLastStep()
                            toast("游戏结束失败")
                        }
                    }
                }
            }
        }
    }

    private fun initBack() {
        binding.ivBack.clickSingle {
            back()
        }
        // 按钮返回不拦截
        // 手势返回拦截
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            val exit : () -> Unit = {
                this.isEnabled = false
                this@FragmentPuzzleGame.back()
            }
            // During a round, leaving needs confirmation. Declining keeps the callback enabled, so
            // the next back gesture asks again.
            if (isGaming()) {
                PopConfirm.show("游戏进行中，退出页面将会结束并失败") {
                    if (it) {
                        exit()
                    }
                }
            } else {
                exit()
            }
        }
    }

    private fun checkLastRank(){
        val gameInfo = gameVm.gameGroup
        val rank = gameInfo.puzzleRankPrizeDTO
        if (rank != null && !isShowLastWeekRank){
            // A null or empty prize becomes 0. Any other value is parsed with toInt, so
            // non-numeric text throws NumberFormatException.
            val prize = if (!rank.prize.isNullOrEmpty()){
                rank.prize!!.toInt()
            } else {
                0
            }
            PopLastWeekRank.show(rank.rank, prize)
            isShowLastWeekRank = true
        }
    }

    private fun initListenerCallback(){
        countDown?.countDown{
            // Formats the remaining seconds as minutes and seconds. For example, 125 gives min 2
            // and sec 5, shown as "02:05".
            val min = it.toInt() / 60
            val sec = it.toInt() % 60
            binding.tvTimeCountDown.text = StringBuilder().apply {
                append("0${min}")
                append(":")
                append(if (sec < 10) "0$sec" else sec.toString())
            }
        }
        // Timeout path: the board is told it timed out, and endGame runs with no result, which
        // plays the failure sound.
        countDown?.whenEnd{
            binding.vPuzzle.timeout()
            endGame(null, true)
        }
    }

    private fun initClick(){

        binding.tvRecords.underLine()
        binding.tvRecords.clickSingle {
            PopPuzzleHistory.show()
        }
        binding.tvActionStartGame.clickSingle {
            startPuzzle()
        }
        binding.tvReplacePuzzle.clickSingle {
            // Disabled at once so repeated taps cannot queue several replacements. It is
            // re-enabled when the new image arrives or when the confirmation is declined.
            it.isEnabled = false
            if (isGaming()){
                PopConfirm.show("游戏进行中，换一局将会结束并失败"){ confirmed ->
                    if (confirmed){
                        replacePuzzle()
                        countDown?.cancel()
                    } else {
                        it.isEnabled = true
                    }
                }
            } else {
                replacePuzzle()
            }
        }
        // The finished board is handed to the ViewModel. The outcome comes back asynchronously
        // through gameComplete in observeData.
        binding.vPuzzle.whenComplete {
            gameVm.endGame(it)
        }
        binding.tvQueryWeekRank.clickSingle {
            gameVm.queryWeekRank {
                PopPuzzleWeekRank.show(it)
            }
        }
        binding.tvShowPic.clickSingle {
            val pic = gameVm.gameGroup.selectPuzzle?.picUrl ?: ""
            PopPuzzlePhoto.show(pic)
        }
        binding.tvShare.clickSingle {
            appService.shareGame("puzzle")
        }
        // 音量开关
        if (mmkv.decodeFloat("MMKV_PUZZLE_VOLUME_SIZE", 1f) == 1f){
            binding.ivVolume.setImageResource(R.mipmap.ic_game_volume_open_black)
        } else {
            binding.ivVolume.setImageResource(R.mipmap.ic_game_volume_close_black)
        }
        binding.ivVolume.click {
            val v = mmkv.decodeFloat("MMKV_PUZZLE_VOLUME_SIZE", 1f)
            if (v == 0f){
                audio.openVolume()
                binding.ivVolume.setImageResource(R.mipmap.ic_game_volume_open_black)
            } else {
                audio.closeVolume()
                binding.ivVolume.setImageResource(R.mipmap.ic_game_volume_close_black)
            }
        }
    }

    private fun bindData(){
        // Without a prepared game there is nothing to show, so the fragment leaves at once and no
        // observers are registered.
        if (!gameVm.isPrepared){
            back()
            return
        }
        setCategory()
        gameVm.getImageCheckRecycled { bitmap ->
            LogUtils.i("bind data. check end " + (bitmap == null))
            bitmap?.apply {
                setPuzzlePicture(this)
            }
        }
        checkLastRank()
        observeData()
    }

    /**
     * 设置分类
     */
    private fun setCategory() {
        val info = gameVm.gameGroup
        val category = "本期主题：${info.seriesName}"
        binding.tvCategory.text = category
        val ruleSb = StringBuilder()
        // Rules are numbered from 1 and separated by blank lines, with none after the last. For
        // example, two rules a and b give "1、a\n\n2、b".
        info.rule.forEachIndexed { i, rule ->
            ruleSb.append("${i + 1}、${rule}")
            if ((i + 1) == info.rule.size) {
                return@forEachIndexed
            }
            ruleSb.append("\n\n")
        }
        binding.tvGameRule.text = ruleSb.toString()
    }

    /**
     * 设置拼图
     */
    private fun setPuzzlePicture(bitmap: Bitmap) {
        LogUtils.i("bitmap info:${bitmap.width},${bitmap.height}")
        val row = gameVm.gameGroup.puzzleRow
        val col = gameVm.gameGroup.puzzleColumn
        // The picture is split into row by col pieces. The timer is reset to 00:00 and stays
        // hidden until a round starts.
        binding.vPuzzle.setImage(bitmap, row, col)
        binding.tvPicName.text = gameVm.gameGroup.selectPuzzle?.picName
        binding.tvTimeCountDown.apply {
            text = StringBuilder().append("00:00")
            invisible()
        }
    }

    private fun startPuzzle() {
        gameVm.startGame {
            binding.tvActionStartGame.apply {
                // A false result from startGame re-enables the button so the player can try again.
                if (!it) {
                    isEnabled = true
                    return@apply
                }
                isEnabled = false
                // 子view左上角绝对位置.调试用，不影响
                Rect().apply {
                    binding.vPuzzle.getGlobalVisibleRect(this)
                    LogUtils.i(toString())
                }
                // The container switches into puzzle mode before the scramble is applied and the
                // timer starts.
                binding.scrollContainer.startPuzzle(binding.vPuzzle)
                setBackgroundResource(R.drawable.bg_purple_invalide_r25)
                internalStartGame()
                text = "进行中"
                toast("游戏开始")
            }
        }
    }

    private fun internalStartGame() {
        ArrayList<Int>().apply {
            // Each entry's num value is passed to vPuzzle in list order.
            gameVm.currentGame.picDisorderlyOrders.forEach {
                add(it.num)
            }
            binding.tvShowPic.visible()
            binding.vPuzzle.setSteps(this)
        }
        startCountDown()
    }

    private fun startCountDown() {
        binding.tvTimeCountDown.visible()
        // The countdown runs for 300 seconds, which the tick callback shows as "05:00" at the
        // start.
        countDown?.start(300)
    }

    fun endGame(endInfo: PuzzleGameResult?, isTimeOut: Boolean = false) {
        binding.scrollContainer.endPuzzle()
        // gameTime is treated as milliseconds, so 125000 gives 2 min 5 sec, shown as "02:05". On
        // timeout endInfo is null, so "00:00" is shown.
        val duration = endInfo?.gameTime ?: 0L
        val min = duration / 1000L / 60L
        val sec = duration / 1000L % 60L
        val format = String.format("%02d:%02d", min, sec)
        PopPuzzleEnd.show(format, isTimeOut)
        binding.tvActionStartGame.apply {
            text = if (isTimeOut) "游戏失败" else "游戏完成"
        }
        binding.tvTimeCountDown.invisible()
        binding.tvShowPic.invisible()
        if (isTimeOut){
            audio.playFailure()
        } else {
            // A success with no result stops here after the shared UI updates, with no sound or
            // prize.
            endInfo ?: return
            audio.playSuccess()
            // The prize is tagged "puzzle" before it is handed to the award popup. That popup
            // appears only when isLottery is true.
            endInfo.relatePrize?.apply {
                gameType = "puzzle"
            }

            if (endInfo.isLottery) {
                PopPuzzleRealAward.show(endInfo.relatePrize)
            }

        }
    }

    private fun replacePuzzle(){
        gameVm.replacePuzzle {
            gameVm.getImageCheckRecycled {
                // The replace button is re-enabled whatever the fetch result. On failure the
                // screen leaves after 1000 ms so the toast can be read first.
                binding.tvReplacePuzzle.isEnabled = true
                if (it == null) {
                    toast("图片获取失败")
                    binding.root.postDelayed({
                        back()
                    }, 1000)
                } else {
                    setPuzzlePicture(it)
                    binding.tvShowPic.invisible()
                    binding.tvActionStartGame.apply {
                        isEnabled = true
                        setBackgroundResource(R.drawable.bg_purple_r25)
                        text = "开始游戏"
                    }
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown when the view goes, since its callbacks write to binding views.
        countDown?.cancel()
    }
}
