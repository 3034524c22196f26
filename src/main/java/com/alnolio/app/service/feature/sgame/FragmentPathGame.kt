/*
 * Runs a dice-style path game on a vertical list of maps, each holding 13 nodes, so a global node
 * index splits into map position (index / 13) and node (index % 13). The start button first checks
 * that a move is allowed, scrolls toward the current node and asks the shared view model for a
 * step. It then spins the wheel, lights the nodes walked and opens the popup for the node reached.
 * Node popups lead to network step syncs, and a successful sync shows the prize popup. The root
 * view's isAutoToTarget flag is raised while a move runs and lowered when it is refused or
 * finished.
 */
package com.alnolio.app.service.feature.sgame

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout

import androidx.core.animation.doOnEnd
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.lxj.xpopup.XPopup
import com.melrovan.commonlib.constants.IConstants
import com.melrovan.commonlib.ext.click
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.feature.um.apm.APM
import com.melrovan.commonlib.hybird.act.navWeb
import com.melrovan.commonlib.router.app.appService
import com.melrovan.commonlib.utis.mmkv
import com.melrovan.data.model.GameRelatedPrize
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.screenWidth
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.FragmentGameBinding
import com.alnolio.app.service.entity.GameMapItem
import com.alnolio.app.service.entity.GameNodeItem
import com.alnolio.app.service.feature.puzzle.PopPuzzleRealAward
import com.alnolio.app.service.feature.sgame.pop.AnswerPop
import com.alnolio.app.service.feature.sgame.pop.IntegralPop
import com.alnolio.app.service.feature.sgame.pop.PopHistory
import com.alnolio.app.service.feature.sgame.pop.PopRank
import com.alnolio.app.service.feature.sgame.widget.GamePathGroup
import com.alnolio.app.service.feature.sgame.widget.RecyclerItemClickListener

import kotlin.math.abs
import kotlin.math.min

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fragment whose view model is scoped to the host activity, so game state such as currentPosition
 * and currentNode is shared with anything else in that activity, while paths mirrors vm.gameMaps
 * for the adapter.
 */
class FragmentPathGame : Fragment() {
    internal var binding: FragmentGameBinding? = null
    /**
     * Activity-scoped, so it outlives this fragment's view and holds the game progress across view
     * recreation.
     */
    internal val vm: GameViewModel by lazy { ViewModelProvider(requireActivity())[GameViewModel::class.java] }
    private val paths = mutableListOf<GameMapItem>()
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * The host activity must implement IGameControl; the cast throws on first use otherwise.
     */
    private val audio: GameAudioControl by lazy { (requireActivity() as IGameControl).control() }
    /**
     * The running wheel spin, kept so a new spin can cancel it and cleared when the spin ends.
     */
    internal var wheelAnim: Animator? = null
    /**
     * The dialog cannot be dismissed by tapping outside or by back, and it is not destroyed on
     * dismiss, so the same instance is shown and hidden again by showLoading and hideLoading.
     */
    private val loadingPop by lazy {
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(false)
            .asLoading("请稍等")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentGameBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with the flag lowered; gamePacing raises it only for the length of a move.
        binding?.root?.isAutoToTarget = false
        initBottomView()
        initRv()
        observeData()
    }

    /**
     * Sizes the start, back and score buttons from the screen width. For example, on a 1080 px
     * screen the start button is 360 px wide, and a 540×300 image scales by 0.667 to startHk =
     * 200. That gives back and score a size of 240 and margins of 180.
     */
    private fun initBottomView() {
        val screenWidth = requireContext().screenWidth
        val bitmapBg = BitmapFactory.decodeResource(resources, R.mipmap.pic_game_point, BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        })
        val startOptions = BitmapFactory.Options().apply {
            inJustDecodeBounds = false
        }
        val bitmapStart = BitmapFactory.decodeResource(resources, R.mipmap.pic_game_start, startOptions)
        val startSize = screenWidth / 3
        // Scale factor from the decoded image width to the target width; outWidth is only filled
        // in by the decode call above.
        val startRate = (startSize * 1F) / startOptions.outWidth
        val startHk = (startOptions.outHeight * startRate).toInt()
        val bitmapBack = BitmapFactory.decodeResource(resources, R.mipmap.pic_game_back, BitmapFactory.Options().apply {
            inJustDecodeBounds = false
        })
        val bitmapScore = BitmapFactory.decodeResource(resources, R.mipmap.pic_game_score, BitmapFactory.Options().apply {
            inJustDecodeBounds = false
        })
        binding?.let { bindings ->
            /* start */
            val layoutStartParams = bindings.ivStart.layoutParams as RelativeLayout.LayoutParams
            val margin = SizeUtils.dp2px(12F)
            // Lowers the start button by the dp margin while growing its height by twice that
            // margin, so the image keeps its scaled height inside a taller touch area.
            layoutStartParams.bottomMargin = startHk - margin
            layoutStartParams.width = startSize
            layoutStartParams.height = startHk + 2 * margin
            bindings.ivStart.layoutParams = layoutStartParams
            /* back  */
            val layoutBackParams = bindings.ivBack.layoutParams as RelativeLayout.LayoutParams
            // Back and score use the same size and margin, both derived from the start button's
            // scaled height, so the three buttons stay in proportion on any screen width.
            val marginB = (startHk * 0.9).toInt()
            layoutBackParams.bottomMargin = marginB
            layoutBackParams.marginStart = marginB
            val sizeB = (startHk * 1.2F).toInt()
            layoutBackParams.width = sizeB
            layoutBackParams.height = sizeB
            bindings.ivBack.layoutParams = layoutBackParams
            /* score */
            val layoutScoreParams = bindings.ivScore.layoutParams as RelativeLayout.LayoutParams
            layoutScoreParams.bottomMargin = marginB
            layoutScoreParams.marginEnd = marginB
            layoutScoreParams.width = sizeB
            layoutScoreParams.height = sizeB
            bindings.ivScore.layoutParams = layoutScoreParams
            bindings.ivStart.setImageBitmap(bitmapStart)
            bindings.ivBack.setImageBitmap(bitmapBack)
            bindings.ivScore.setImageBitmap(bitmapScore)
            /* click */
            bindings.rlBottom.clickSingle { }
            bindings.ivStart.clickSingle { gamePacing() }
            bindings.ivBack.clickSingle { requireActivity().finish() }
            bindings.ivScore.clickSingle { PopHistory.show(requireContext()) }
            bindings.ivRule.clickSingle { bindings.ivRule.context?.navWeb("${IConstants.baseWebUrl()}find_game", "示例书苑寻香之旅小游戏规则") }
            bindings.ivRank.clickSingle { vm.queryRank { PopRank.show(requireContext(), it) } }
            bindings.ivShare.clickSingle { appService.shareGame("path") }


            val viewVolume = bindings.ivVolume
            // The icon shows open only when the stored volume is exactly 1, with 1 as the default
            // when nothing is stored.
            if (mmkv.decodeFloat("MMKV_GAME_VOLUME_SIZE", 1f) == 1f) bindings.ivVolume.setImageResource(R.mipmap.ic_game_volume_open)
            else bindings.ivVolume.setImageResource(R.mipmap.ic_game_volume_close)
            viewVolume.click {
                // Only a stored 0 reopens the sound; any other value, including values between 0
                // and 1, closes it on tap.
                if (mmkv.decodeFloat("MMKV_GAME_VOLUME_SIZE", 1f) == 0f) {
                    audio.openVolume()
                    bindings.ivVolume.setImageResource(R.mipmap.ic_game_volume_open)
                } else {
                    audio.closeVolume()
                    bindings.ivVolume.setImageResource(R.mipmap.ic_game_volume_close)
                }
            }
        }
    }

    /**
     * Both observers are bound to the view lifecycle, so they stop when the view is destroyed even
     * though the view model lives on.
     */
    private fun observeData() {
        vm.gamePrepared.observe(viewLifecycleOwner) {
            // Maps are loaded first, but the list lays out children only later, hence the polling
            // below.
            addModels()
            lifecycleScope.launch {
                var retry = 0
                // Checks every 100 ms for laid-out children, giving up after 11 empty checks
                // (about 1.1 s) without scrolling.
                while (true) {
                    delay(100)
                    val childCount = binding?.rvGame?.childCount ?: 0
                    if (childCount > 0) {
                        val currentPosition = vm.currentPosition
                        // Scroll time grows 100 ms per node and is capped at one second, e.g.
                        // position 4 takes 400 ms and position 25 takes 1000 ms.
                        scroll(calculateTarget(currentPosition), (100 * currentPosition).coerceAtMost(1000))
                        break
                    } else {
                        if (retry == 10) break
                        else retry++
                    }
                }
            }
        }

        // Marks the last node of the last attached map child as finished when the game completes.
        vm.gameCompleted.observe(viewLifecycleOwner) {
            val gameMapItem = binding?.rvGame?.children?.lastOrNull() as? GamePathGroup
            gameMapItem?.nodeView?.overLast()
        }

    }

    /**
     * Returns the pixel distance from the node at the screen's middle line to the node at
     * position, or 0 when the list, its layout manager's first map holder or its map view cannot
     * be found.
     */
    internal fun calculateTarget(position: Int): Int {
        return binding?.run {
            var firstVisibleItemPosition = (rvGame.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // The first visible holder may not be a map, in which case the next adapter position
            // is used.
            if (rvGame.findViewHolderForAdapterPosition(firstVisibleItemPosition) !is GameMapVH) {
                firstVisibleItemPosition += 1
            }
            val viewHolderFind = rvGame.findViewHolderForAdapterPosition(firstVisibleItemPosition)
            val currentViewHolder = viewHolderFind as? GameMapVH
            currentViewHolder?.run {
                gameMapView?.let {
                    // One node step in pixels: the map view's height split over its 13 nodes.
                    val height = it.height / 13
                    val array = intArrayOf(0, 0)
                    it.getLocationOnScreen(array)
                    /* 判断路线是否越过中线  大于0 在中线下面 */
                    var exceedMiddle = array[1] - root.height / 2
                    // Worked case: a step of 100, a map top at y 700 and a root height of 2000
                    // give exceedMiddle = -300. With firstVisibleItemPosition 2 the target index
                    // is 13 + (13 - 3) = 23, so position 20 yields (23 - 20) * 100 = 300.
                    val targetIndex = if (exceedMiddle < 0) //在中线以上
                        (firstVisibleItemPosition - 1) * 13 + (13 - abs(exceedMiddle) / height)
                    else
                        firstVisibleItemPosition * 13 + exceedMiddle / height
                    (targetIndex - position) * height
                } ?: 0
            } ?: 0
        } ?: 0
    }

    internal fun scroll(distance: Int, time: Int = 800) {
        binding?.rvGame?.smoothScrollBy(0, distance, LinearInterpolator(), time)
    }

    /**
     * Entry point of a move: check, scroll to the current node, request a step, spin, then light
     * and open the reached node.
     */
    internal fun gamePacing() {
        preparePacing { prepared ->
            if (!prepared) {
                binding?.root?.isAutoToTarget = false
                return@preparePacing
            }

            scroll(calculateTarget(vm.currentPosition), 400)
            vm.stepPace { from, to ->
                if (from < 0 || to < 0) {
                    APM.reportException("stepPace error from:$from to:$to:\n" + "gameId(${vm.gameId})", "apmUnknownException")
                    requireActivity().finish()
                    return@stepPace
                }
                // The wheel only needs the number of steps; lighting starts after the spin
                // animation ends.
                throwWheel(targetPace = to - from) {
                    scrollAndLightTargetNode(currentIndex = from, targetIndex = to)
                }
            }
        }

    }

    /**
     * Calls prepared exactly once: false while a sync is running, while the current question is
     * unanswered or when the game is over, and true otherwise.
     */
    private fun preparePacing(prepared: (Boolean) -> Unit) {
        // Raises the flag and stops any fling before the checks, so a refused move must lower it
        // again, as gamePacing does.
        binding?.root?.isAutoToTarget = true
        binding?.rvGame?.stopScroll()
        if (vm.isNetSyncing) {
            prepared.invoke(false)
            return
        }

        if (!checkCurrentNodeIsCompleted()) {
            val currentNode = vm.currentNode
            // An unanswered question reopens its popup so the player can answer before moving on.
            if (currentNode.isQuestion()) {
                showNodeContent(currentNode)
                "请选择当前题目答案".toast()
            }
            prepared.invoke(false)
            return
        }

        if (vm.isCompleted) {
            vm.tipCompleted()
            prepared.invoke(false)
            return
        }

        prepared.invoke(true)
    }

    /**
     * Only question nodes can block a move; every other node kind counts as done. A question node
     * is assumed to carry nodeQuestion, as the non-null assertion throws otherwise.
     */
    private fun checkCurrentNodeIsCompleted(): Boolean {
        val currentNode = vm.currentNode
        return if (currentNode.isQuestion()) {
            currentNode.nodeQuestion!!.isAnswered
        } else true
    }

    /**
     * The wheel has 8 sectors of 45°, and a pace of p ends at 360 - 45·(p - 1), so pace 1 ends at
     * 360°, pace 3 at 270° and pace 6 at 135°.
     */
    private fun throwWheel(targetPace: Int, completed: () -> Unit) {
        binding?.let { bindings ->
            wheelAnim?.cancel()
            val degree = (360 / 8f)
            // The last resting angle is kept in the view tag; it starts at 0 when no spin has run.
            val currentRotationDegree = bindings.ivWheel.tag as? Float ?: 0F

            val finalDegree = 360 - (degree * (targetPace - 1))
            // Adding 8 full turns (2880°) to the final angle makes every spin visibly rotate
            // before settling on the same sector.
            wheelAnim = ObjectAnimator.ofFloat(bindings.ivWheel, "rotation", currentRotationDegree, finalDegree + (360 * 8)).apply {
                duration = 3000 // 动画执行时间
                interpolator = DecelerateInterpolator() // 减速效果
                start()
                doOnEnd {
                    // The stored angle leaves out the extra turns; it differs from the view's
                    // rotation by whole turns, so the next spin starts at the same visual angle.
                    bindings.ivWheel.tag = finalDegree
                    wheelAnim = null
                    completed()
                }
            }
            audio.playWheel()
        }

    }

    /**
     * Starts scrolling and lighting together; once lighting ends, the reached node's content is
     * fetched and shown as a first arrival.
     */
    private fun scrollAndLightTargetNode(currentIndex: Int, targetIndex: Int) {
        scrollToTargetNode(currentIndex, targetIndex)
        try {
            lightToTargetNode(currentIndex, targetIndex) {
                vm.obtainNodeContent { node ->
                    showNodeContent(node, true)
                    binding?.root?.isAutoToTarget = false
                }
            }
        } catch (e: PathGameException) {
            "游戏出现未知错误".toast()
            val errorMsg = StringBuilder("light error,\n").apply {
                append("id:${vm.gameId} \n")
                append(e.message.takeUnless { it.isNullOrEmpty() } ?: "null error message")
            }.toString()
            APM.reportException(errorMsg, "apmUnknownException")
            requireActivity().finish()
        }

    }

    private fun scrollToTargetNode(currentIndex: Int, targetIndex: Int) {
        // Scroll time scales with the steps taken, 200 ms each, e.g. 4 steps take 800 ms.
        scroll(calculateTarget(vm.currentPosition), (targetIndex - currentIndex) * 200)
    }

    /**
     * Lights the nodes between two global indices, first on the current map and then on the next
     * one, and calls function when lighting ends. It throws PathGameException when the list or
     * root binding is missing.
     */
    private fun lightToTargetNode(currentIndex: Int, targetIndex: Int, function: () -> Unit) {
        binding?.rvGame?.run {
            if (binding?.root == null) throw PathGameException("game root is null")
            val currentPosition = currentIndex / 13
            val currentNode = currentIndex % 13
            val target = children.filterIsInstance<GamePathGroup>().firstOrNull { it.nodeView.parentPosition == currentPosition }
            // If the current map is not attached, nothing is lit, the flag is lowered and function
            // is never called.
            if (target == null) {
                binding?.root?.isAutoToTarget = false
                return
            }
            target ?: throw PathGameException("current map is null.($currentPosition")
            val totalPace = targetIndex - currentIndex
            // the current map holds 13 nodes, light what is left on it first
            val firstPace = min(12 - currentNode, totalPace)
            target.nodeView.lights(firstPace) {
                val targetPosition = targetIndex / 13
                if (targetPosition != currentPosition) {
                    // Finishes the map being left before lighting starts on the next one.
                    target.nodeView.overLast()
                    val nextMap = children.filterIsInstance<GamePathGroup>().firstOrNull { it.nodeView.parentPosition == targetPosition }
                    if (nextMap == null) {
                        // the next map is not laid out yet, bring it in before lighting
                        compatScroll(targetPosition + 1, target.height / 13 * 5)
                        // Runs after the jump so the next map has been laid out and can be found
                        // among the children.
                        post {
                            val laidOutMap = children.filterIsInstance<GamePathGroup>().firstOrNull { it.nodeView.parentPosition == targetPosition }
                            laidOutMap?.nodeView?.lights(totalPace - firstPace) {
                                function()
                            }
                        }
                    } else {
                        nextMap.nodeView.lights(totalPace - firstPace) {
                            function()
                        }
                    }
                } else {
                    function()
                }
            }
            return
        }
            ?: throw PathGameException("rv game is null")

    }

    /**
     * The sound and the step sync happen only on arrival from a spin; tapping an already reached
     * node just shows the popup again.
     */
    private fun showIntegralPop(node: GameNodeItem, isFirstLoad: Boolean) {
        if (isFirstLoad) {
            audio.playIntegral()
            vm.netStepSync {
                when (it) {
                    is GameStepResult.Success -> showGamePrize(gameRelatedPrize = it.gameRelatedPrize)
                    else -> {}
                }
            }
        }
        // The points popup is shown in both cases, with the node's quantity.
        IntegralPop.show(node.nodeContent.quantity)
    }

    private fun showAnswerPop(node: GameNodeItem) {
        // The sync and loading dialog run in the popup's callback, not when the popup opens.
        AnswerPop.show(node) {
            showLoading()
            vm.netStepSync {
                hideLoading()
                when (it) {
                    is GameStepResult.Success -> showGamePrize(gameRelatedPrize = it.gameRelatedPrize)
                    else -> {}
                }
            }
        }
    }

    private fun showCompleted() {
        vm.netStepSync {
            when (it) {
                is GameStepResult.Success -> showGamePrize(gameRelatedPrize = it.gameRelatedPrize)
                else -> {}
            }
        }
    }

    private fun handleOtherNode(node: GameNodeItem) {
        // Nodes whose status is 2 are shown without a step sync.
        if (node.nodeContent.nodeStatus != 2) vm.netStepSync {
            when (it) {
                is GameStepResult.Success -> showGamePrize(gameRelatedPrize = it.gameRelatedPrize)
                else -> {}
            }
        }
    }

    /**
     * Tags the prize with this game's type before handing it, null or not, to the shared prize
     * popup.
     */
    private fun showGamePrize(gameRelatedPrize: GameRelatedPrize?) {
        gameRelatedPrize?.gameType = "findPath"
        PopPuzzleRealAward.show(gameRelatedPrize)
    }

    /**
     * Picks the popup by node kind in a fixed order: points, question, end, then any other node.
     */
    private fun showNodeContent(node: GameNodeItem, isFirstLoad: Boolean = false) {
        when {
            node.isIntegral() -> showIntegralPop(node, isFirstLoad)
            node.isQuestion() -> showAnswerPop(node)
            node.isEnd() -> showCompleted()
            else -> handleOtherNode(node)
        }
    }

    private fun initRv() {
        binding?.rvGame?.let { rv ->
            rv.layoutManager = LinearLayoutManager(requireContext()).also {
                // Reverse layout places adapter item 0 at the bottom, so the path climbs upward as
                // the player advances.
                it.reverseLayout = true
            }
            rv.setHasFixedSize(true)
            rv.adapter = AdapterRvGardenMap(requireContext(), paths)

            rv.addOnItemTouchListener(RecyclerItemClickListener(requireContext(), rv, object : RecyclerItemClickListener.OnPositionClickListener {
                override fun onItemClick(view: View?, x: Float, y: Float) {
                    val gamePathGroup = view as? GamePathGroup
                    gamePathGroup?.run {
                        LogUtils.i("position:${tag as Int}, x:$x, $y", "left:$left, top:$top", "view:${(x - left)}, ${(y - top)}")
                        // The listener gives list coordinates; subtracting the child's left and
                        // top turns them into coordinates inside that map.
                        nodeView.click(x - left, y - top) {
                            val node = it
                            val content = it.nodeContent
                            val isPaceNode = content.isPaceNode == 1
                            val hasStatus = content.nodeStatus != 0
                            // Only pace nodes whose status is not 0 reopen their content on tap.
                            if (isPaceNode && hasStatus) {
                                LogUtils.i("点击了节点")
                                showNodeContent(node = node)
                            }
                        }
                    }
                }
            }))
        }
    }

    /**
     * paths was handed to the adapter in initRv, so it is cleared and refilled in place. The whole
     * old range is then reported removed and the new range inserted.
     */
    private fun addModels() {
        val oldSize = paths.size
        paths.clear()
        paths.addAll(vm.gameMaps)
        binding?.rvGame?.run {
            val adapter = adapter
            adapter?.notifyItemRangeRemoved(0, oldSize)
            adapter?.notifyItemRangeInserted(0, paths.size)
        }
    }

    companion object {
        private val TAG = FragmentPathGame::class.simpleName
    }

    /**
     * Shows the dialog only after 200 ms, so a sync that answers sooner never flashes it.
     */
    private fun showLoading() {
        if (isDetached) return
        // Both loading methods share one handler and clear all of its pending posts, so a later
        // call replaces any earlier pending show or hide.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            if (!loadingPop.isShow) loadingPop.show()
        }, 200)
    }

    /**
     * If the sync returns within 200 ms, clearing the handler drops the pending show, and the
     * dismiss posted for 300 ms later finds nothing shown.
     */
    private fun hideLoading() {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            if (loadingPop.isShow) loadingPop.dismiss()
        }, 300)
    }

    /**
     * Jumps without animation to the given adapter position, placed offset pixels from the list
     * edge, after stopping any running scroll.
     */
    private fun compatScroll(mapPosition: Int, offset: Int) {
        binding?.rvGame?.run {
            (layoutManager as? LinearLayoutManager)?.also {
                stopScroll()
                it.scrollToPositionWithOffset(mapPosition, offset)
            }
        }
    }
}
