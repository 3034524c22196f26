/*
 * Drives the control panel of a path board game. A tap on start asks the shared FoundPathViewModel
 * whether local and server state agree, and syncs first if they do not. It then asks for the next
 * pace; a positive pace spins the wheel image and advances the step when the spin ends. Touch on
 * the parent's map is locked for the turn and given back when the turn stops early: a finished
 * game, an unanswered question or a failed sync. wheelAnim doubles as a lock, so taps are ignored
 * while it is non-null.
 */
package com.alnolio.app.service.feature.fdpath

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.animation.doOnEnd
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.melrovan.commonlib.constants.IConstants
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.hybird.act.navWeb
import com.melrovan.commonlib.router.app.appService
import com.melrovan.commonlib.utis.mmkv
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.FragmentFdpathControlBinding
import com.alnolio.app.service.feature.sgame.pop.AnswerPop
import com.alnolio.app.service.feature.sgame.pop.PopRank

/**
 * 寻香之旅控制面板：转盘（行进）、返回、记录、规则、排行、分享、音量
 */
class ControlFragment : Fragment() {

    private var binding: FragmentFdpathControlBinding? = null

    /**
     * The ViewModel is scoped to the activity, so fragments of the same activity that ask for this
     * type share this instance and its game state.
     */
    private val viewModel: FoundPathViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { FoundPathViewModel.factoryGet() }
    )

    /**
     * The hosting activity must implement IFdSound, or this cast throws.
     */
    private val soundPool: FdSoundPool by lazy { (requireActivity() as IFdSound).soundPool() }

    /** 地图所在的父 Fragment，负责锁定/解锁触摸和定位 */
    private val inputControl: IFdInputControl?
        get() = parentFragment as? IFdInputControl

    /**
     * This is non-null only while the wheel spins; gamePacing reads it to reject taps mid-spin.
     */
    private var wheelAnim: ObjectAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFdpathControlBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { bindings ->
            bindings.ivPoint.setImageResource(R.mipmap.pic_game_point)
            bindings.ivStart.setImageResource(R.mipmap.pic_game_start)
            bindings.ivBack.setImageResource(R.mipmap.pic_game_back)
            bindings.ivScore.setImageResource(R.mipmap.pic_game_score)

            // 底部区域吞掉点击，避免点穿到地图
            bindings.rlBottom.clickSingle { }
            bindings.ivStart.clickSingle { gamePacing() }
            bindings.ivBack.clickSingle { requireActivity().finish() }
            bindings.ivScore.clickSingle { showRecord() }
            bindings.ivRule.clickSingle {
                bindings.ivRule.context?.navWeb("${IConstants.baseWebUrl()}find_game", "示例书苑寻香之旅小游戏规则")
            }
            bindings.ivRank.clickSingle { viewModel.queryRank { PopRank.show(requireContext(), this) } }
            bindings.ivShare.clickSingle { appService.shareGame("fragrance") }

            updateVolumeIcon()
            bindings.ivVolume.clickSingle {
                // isVolumeOpen reads the stored volume rather than a field here, so the icon is
                // refreshed after soundPool changes it.
                if (isVolumeOpen()) soundPool.closeVolume() else soundPool.openVolume()
                updateVolumeIcon()
            }
        }
    }

    /**
     * Volume counts as open unless the stored value is exactly 0. With nothing stored, the default
     * of 1 means open.
     */
    private fun isVolumeOpen() = mmkv.decodeFloat(FdSoundPool.MMKV_GAME_VOLUME_SIZE, 1f) != 0f

    private fun updateVolumeIcon() {
        binding?.ivVolume?.setImageResource(
            if (isVolumeOpen()) R.mipmap.ic_game_volume_open else R.mipmap.ic_game_volume_close
        )
    }

    /**
     * 今日记录：读取本局已保存的节点
     */
    private fun showRecord() {
        // Any exception while reading the saved nodes falls back to an empty list, so the popup
        // still opens.
        val nodes = runCatching { viewModel.repository.dbGame.dbNodes }.getOrNull() ?: emptyList()
        FdRecordPop.show(requireContext(), nodes)
    }

    /**
     * 行进一回合：先确认本地与服务端已同步，再转动转盘，转盘停下后推进步数
     */
    private fun gamePacing() {
        // A spin in progress blocks a new turn.
        if (wheelAnim != null) return
        try {
            viewModel.checkPrepareForNextPace()
        } catch (e: GameWaitingSyncException) {
            LogUtils.i(ContainerFragment.TAG, "pace waiting sync: ${e.waitingMessage}")
            // Touch is locked before the sync so the map cannot move while waiting; the error
            // branch below must unlock it.
            inputControl?.dispatchEnableTouch(false)
            viewModel.syncServiceInitiative { error ->
                if (!isAdded) return@syncServiceInitiative
                // On error the turn ends and touch comes back. On success the turn continues as if
                // the check had passed.
                if (error != null) {
                    inputControl?.dispatchEnableTouch(true)
                    "网络同步中，请稍后再试".toast()
                } else {
                    startPace()
                }
            }
            return
        }
        // Already in sync: lock touch and go straight to the pace.
        inputControl?.dispatchEnableTouch(false)
        startPace()
    }

    private fun startPace() {
        // A negative pace means the game is over, zero means the current question is unanswered,
        // and any positive value is the wheel segment to land on.
        val pace = viewModel.predictionNextPace()
        when {
            // 已走到终点
            pace < 0 -> {
                inputControl?.dispatchEnableTouch(true)
                "本局游戏已完成".toast()
            }
            // 当前题目未作答
            pace == 0 -> {
                // Neither outcome spins the wheel, so touch locked by gamePacing is given back
                // here.
                inputControl?.dispatchEnableTouch(true)
                val currentNode = viewModel.getCurrentNode()
                if (currentNode != null && currentNode.isQuestion()) {
                    // Reopens the answer popup for the current question node; the node is synced
                    // from the popup's callback.
                    AnswerPop.show(currentNode, this) {
                        viewModel.syncQuestionNode(currentNode)
                    }
                }
                "请选择当前题目答案".toast()
            }

            else -> {
                inputControl?.resetPosition()
                throwWheel(pace) {
                    viewModel.paceToNextStep()
                }
            }
        }
    }

    private fun throwWheel(targetPace: Int, completed: () -> Unit) {
        val bindings = binding ?: return
        // cancel() also fires an old animator's end listener, which would store its angle and run
        // its completion.
        wheelAnim?.cancel()
        // 转盘 8 格，每格 45°，多转 8 圈后停在目标格
        val degree = (360 / 8f)
        // The last resting angle is kept in the view's tag so the next spin starts where the wheel
        // stopped. With no tag it starts at 0.
        val currentRotationDegree = bindings.ivWheel.tag as? Float ?: 0F
        // Each of the 8 segments is 45 degrees. Pace 1 rests at 360 and pace 3 at 360 - 90 = 270.
        // The animation adds 8 full turns, so pace 3 animates to 270 + 2880 = 3150.
        val finalDegree = 360 - (degree * (targetPace - 1))
        wheelAnim = ObjectAnimator.ofFloat(
            bindings.ivWheel,
            "rotation",
            currentRotationDegree,
            finalDegree + (360 * 8)
        ).apply {
            duration = 3000
            interpolator = DecelerateInterpolator()
            // The tag gets the angle without the extra turns, which is the same visual position.
            // The lock is cleared before completed runs, so the next turn can start.
            doOnEnd {
                bindings.ivWheel.tag = finalDegree
                wheelAnim = null
                completed()
            }
            start()
        }
        // The wheel sound starts together with the spin.
        soundPool.playWheel()
    }

    /**
     * Cancelling here runs the end listener, so a spin cut short by view destruction still calls
     * its completion before the binding is cleared.
     */
    override fun onDestroyView() {
        wheelAnim?.cancel()
        wheelAnim = null
        binding = null
        super.onDestroyView()
    }
}
