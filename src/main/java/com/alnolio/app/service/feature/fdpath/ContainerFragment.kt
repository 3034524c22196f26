/*
 * Shows the game path map as a RecyclerView of road nodes, with a child control fragment and
 * popups for node events. When the view is created it reads node state from the activity-scoped
 * view model, binds the adapter and collects step updates. Until resetPosition sets hasStarted,
 * each update only jumps the list to the lit position. After that, each update scrolls and lights
 * the nodes one at a time, then handles the node it reached and unlocks touch. The end node shows
 * a loading popup, which is hidden when the view model emits its completion event.
 */
package com.alnolio.app.service.feature.fdpath

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.melrovan.utils.LogUtils
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.FragmentGameContainerBinding
import com.alnolio.app.service.entity.GameNodeItem
import com.alnolio.app.service.feature.fdpath.layout.GameMapItemLayoutV2
import com.alnolio.app.service.feature.fdpath.layout.RecyclerViewTouchListener
import com.alnolio.app.service.feature.sgame.pop.AnswerPop
import com.alnolio.app.service.feature.sgame.pop.IntegralPop
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ContainerFragment : Fragment(), IFdInputControl {

    private var binding: FragmentGameContainerBinding? = null

    /**
     * Scoped to the host activity, so its state outlives this fragment's view and instance.
     */
    val viewModel: FoundPathViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { FoundPathViewModel.factoryGet() }
    )

    /**
     * The host activity must implement IFdSound, otherwise this cast throws on first use.
     */
    private val soundPool: FdSoundPool by lazy { (requireActivity() as IFdSound).soundPool() }
    private val layoutManager: GamerLayoutManager by lazy { GamerLayoutManager(requireContext()) }
    private val nodeAdapter: GameRoadAdapter by lazy {
        GameRoadAdapter(GameResourceV2.roadMapResource, requireContext())
    }

    /** 加载弹窗 */
    private val loadingPop: LoadingPopupView by lazy {
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .isDestroyOnDismiss(false)
            .asLoading("请稍等")
    }

    private val linearInterpolator = LinearInterpolator()

    /**
     * Chooses between an instant jump and the animated step lighting when a step update arrives.
     */
    private var hasStarted = false

    private fun showLoading() {
        // The lazy popup builder calls requireContext, which throws when the fragment is detached,
        // so both helpers return early in that case.
        if (!isAdded) return
        if (!loadingPop.isShow) loadingPop.show()
    }

    private fun hideLoading() {
        if (!isAdded) return
        if (loadingPop.isShow) loadingPop.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGameContainerBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fragment restored before game data is loaded leaves its view empty, with no adapter or
        // collectors.
        val uiState = viewModel.uiNodesOrNull() ?: run {
            Log.w(TAG, "Skip restored ContainerFragment before game data is ready")
            return
        }

        val nodes = uiState.nodes

        // Runs on every view creation and replaces any control fragment already in the container.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_control, ControlFragment())
            .commitAllowingStateLoss()

        binding?.apply {
            rvGame.setHasFixedSize(true)
            rvGame.layoutManager = layoutManager
            rvGame.adapter = nodeAdapter

            rvGame.addOnItemTouchListener(
                RecyclerViewTouchListener(
                    rvGame,
                    object : RecyclerViewTouchListener.ClickListener {
                        override fun onClick(view: View, position: Int, x: Float, y: Float) {

                            val mapItemLayout = view as? GameMapItemLayoutV2 ?: return
                            // Taps outside the item's click region, on invalid content or on
                            // unreached nodes (status 0) do nothing.
                            if (mapItemLayout.isClickRegion(x).not()) return
                            val currentNode = viewModel.getCurrentNode(position) ?: return
                            val isValid = currentNode.nodeContent.isValid()
                            val isReached = currentNode.nodeContent.nodeStatus != 0

                            if (isValid && isReached) {
                                // Passing true stops the points sound, the points sync and the
                                // completion sound from repeating.
                                handleNode(currentNode, true)
                            }
                        }
                    }
                )
            )

            nodeAdapter.updateNodes(nodes)
            // If the final node is already on pace when the view is built, the game is completed
            // immediately.
            if (nodes.last().nodeContent.isOnPace()) {
                viewModel.completeGame()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // The first value is the start position of the step and the second is the last lit
                // position.
                viewModel.uiStepState.collect {
                    val lastLitPosition = it.second
                    if (!hasStarted) {
                        // 点亮第1步
                        scrollToPosition(0, lastLitPosition, false)
                    } else {
                        // 第2步之后的点亮
                        scrollToPosition(it.first, lastLitPosition)
                        // Touch is unlocked only after every step has been lit and the current
                        // node has been handled.
                        stepLight(it.first, lastLitPosition) {
                            val currentNode = viewModel.getCurrentNode() ?: return@stepLight
                            handleNode(currentNode)
                            Log.d(TAG, "Unlock touch at complete step light")
                            dispatchEnableTouch(true)
                        }
                    }
                }
            }
            launch {
                // Closes the loading popup that handleNode shows for the end node.
                viewModel.gameCompletedEvent.collect {
                    hideLoading()
                }
            }
        }
    }

    override fun dispatchEnableTouch(enable: Boolean) {
        if (binding == null) return
        if (!enable) {
            binding!!.rvGame.disableScrolled()
            binding!!.root.disableTouch()
        } else {
            // Scrolling and touch come back after 200 ms rather than right away; disabling takes
            // effect immediately.
            binding!!.root.postDelayed({
                binding!!.rvGame.enableScrolled()
                binding!!.root.enableTouch()
            }, 200L)
        }
    }

    override fun resetPosition() {
        hasStarted = true
        // 最新的进度位置
        val reachedNode = viewModel.uiStepState.replayCache.last().second
        // 当前屏幕第一个完全可见的item位置
        val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()

        // A negative value means no item is fully laid out yet, so no item height is available to
        // measure.
        if (firstVisibleItem < 0) {
            layoutManager.scrollToPosition(reachedNode)
            return
        }
        // 当前屏幕第一个item到屏幕由上往下第4个item位置的相对距离
        val firstAt4 = firstVisibleItem + 3 - reachedNode

        binding?.rvGame?.let { recyclerView ->
            // 需要滚动的距离 = 屏幕初始位置上移的item距离 * 高度
            val offset = firstAt4 * getItemHeight()
            // Example: first fully visible item 5 and reached node 6 give firstAt4 = 2; with 120
            // px items this scrolls 240 px over 400 ms.
            recyclerView.smoothScrollBy(0, offset, DecelerateInterpolator(), 400)
        }
    }

    /**
     * If the start is off screen, it jumps there first and waits 50 ms for layout. Example: start
     * 4 and end 7 give three steps of 300 ms each, with complete called after about 900 ms. If end
     * is not greater than start, complete is called at once.
     */
    private fun stepLight(startPosition: Int, endPosition: Int, complete: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            if (startPosition < firstVisiblePosition || startPosition > lastVisiblePosition) {
                // 起始位置不可见时先直接跳到起始位置
                scrollToPosition(0, startPosition, false)
                // 等待RecyclerView刷新
                delay(50)
            }
            val stepDuration = ITEM_ANIM_TIME.toLong()
            val delta = endPosition - startPosition
            (0 until delta).forEachIndexed { index, _ ->
                // 下一个高亮
                val next = layoutManager.findViewByPosition(startPosition + index + 1)
                (next as? GameMapItemLayoutV2)?.onPath()
                // 周围变暗
                val prev = layoutManager.findViewByPosition(startPosition + index)
                (prev as? GameMapItemLayoutV2)?.overPath()
                // 金币音效
                soundPool.playPace()
                delay(stepDuration)
            }
            complete()
        }
    }

    /**
     * Returns 0 when no item is fully visible, which makes scrollToPosition fall back to a jump.
     */
    private fun getItemHeight(): Int = layoutManager
        .findViewByPosition(layoutManager.findFirstCompletelyVisibleItemPosition())
        ?.height ?: 0

    /**
     * Example: start 4, end 7 and item height 150 give a scroll of -450 px over 900 ms. The linear
     * interpolator keeps this scroll in time with stepLight's 300 ms per step. The jump path goes
     * to end minus 3, so lit position 10 jumps to 7.
     */
    private fun scrollToPosition(startPosition: Int, endPosition: Int, animation: Boolean = true) {
        if (binding == null) return

        val itemHeight = getItemHeight()
        if (animation && itemHeight > 0) {

            // 平滑滚动
            binding!!.rvGame.stopScroll()

            val delta = kotlin.math.abs(endPosition - startPosition)

            val scrollDistance = -itemHeight * delta

            val duration = ITEM_ANIM_TIME * delta

            binding!!.rvGame.smoothScrollBy(0, scrollDistance, linearInterpolator, duration)
        } else {
            // 直接跳转到当前点亮位置往前3个的位置
            val abs = endPosition - 3
            layoutManager.scrollToPosition(abs)
        }
    }

    /**
     * 处理节点
     *
     * @param isReHandle 当前是否为再次处理
     */
    private fun handleNode(node: GameNodeItem, isReHandle: Boolean = false) {
        // Points nodes show their popup every time, but sound and sync happen only on first
        // handling.
        if (node.isIntegral()) {
            IntegralPop.show(node.nodeContent.quantity, this)
            if (!isReHandle) {
                soundPool.playIntegral()
                viewModel.syncIntNode(node)
            }
        } else if (node.isQuestion()) {
            // The question node is synced only from the popup's callback, not when the popup
            // opens.
            AnswerPop.show(node, this) {
                viewModel.syncQuestionNode(node)
            }
        } else if (node.isEnd()) {
            // The loading popup stays open until gameCompletedEvent arrives.
            showLoading()
            if (!isReHandle) soundPool.playCompletion()
            viewModel.completeGame()
        } else {
            // Plain nodes show no popup and are synced on every call, including re-handles.
            viewModel.syncNormalNode(node)
        }
    }

    companion object {
        const val TAG = "GameFoundPath"
        /**
         * Used both as the per-step delay in stepLight and as the per-item scroll time, which
         * keeps the two in step.
         */
        const val ITEM_ANIM_TIME = 300
    }

    override fun onResume() {
        super.onResume()
        LogUtils.i("onResume")
    }
}
