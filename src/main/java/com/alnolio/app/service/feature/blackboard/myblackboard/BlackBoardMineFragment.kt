/*
 * Shows the user's posts for one approval status in a two-column staggered list, with
 * pull-to-refresh and load-more. The status arrives in the arguments, is copied into the view
 * model, and then the first page is requested. Results come back through the items and noMoreData
 * LiveData, which update the list, the empty view and the refresh layout. The binding lives only
 * between onCreateView and onDestroyView, and the observers are tied to viewLifecycleOwner.
 */
package com.alnolio.app.service.feature.blackboard.myblackboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.brv.utils.staggered
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.goneIf
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.FragmentBlackBoardMineBinding
import com.alnolio.app.service.databinding.ItemBlackBoadrMineListBinding
import com.alnolio.app.service.entity.BlackBoardConstants
import com.alnolio.app.service.feature.blackboard.detail.BlackboardDetailActivity

/**
 * 我的发布：按审核状态 [BlackBoardMineViewModel.type] 分页展示自己发布的黑板报
 */
class BlackBoardMineFragment : Fragment() {

    companion object {
        private const val KEY_TYPE = "approvalStatus"

        /**
         * The status is stored in the arguments bundle, so it comes back when the fragment is
         * recreated.
         */
        fun newInstance(type: String) = BlackBoardMineFragment().apply {
            arguments = bundleOf(KEY_TYPE to type)
        }
    }

    private var _binding: FragmentBlackBoardMineBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws NullPointerException.
     */
    private val binding: FragmentBlackBoardMineBinding
        get() = _binding!!

    private val viewModel: BlackBoardMineViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBlackBoardMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to ALL.
        viewModel.type = arguments?.getString(KEY_TYPE) ?: BlackBoardMineViewModel.ALL

        binding.recycler.staggered(2).setup {
            addType<BlackBoardMineResp>(R.layout.item_black_boadr_mine_list)
            onCreate {
                // The listener is set once per created holder and reads the model only at click
                // time. A recycled holder therefore opens the post it currently shows.
                itemView.clickSingle {
                    val model = getModel<BlackBoardMineResp>()
                    BlackboardDetailActivity.start(itemView.context, model.blackboardReportId)
                }
            }
            onBind {
                val item = getBinding<ItemBlackBoadrMineListBinding>()
                val model = getModel<BlackBoardMineResp>()
                item.tvContent.text = model.title
                // An empty theme title shows nothing, not a bare #.
                item.tvTheme.text = if (model.themeTitle.isEmpty()) "" else "#${model.themeTitle}"
                item.tvLikeCount.text = model.likeCount.toString()
                item.tvStatus.text = when (model.approvalStatus) {
                    BlackBoardMineViewModel.APPROVED -> "已通过"
                    BlackBoardMineViewModel.REJECTED -> "未通过"
                    BlackBoardMineViewModel.APPROVING -> "审核中"
                    else -> ""
                }
                // The award tag shows only when isReward equals 1, and any other value hides it.
                item.tvAward.goneIf { model.isReward != 1 }
                item.ivVideo.goneIf { model.mediaType != BlackBoardConstants.HBB_MEDIA_TYPE_VIDEO }
                // 封面按宽高比排版
                val lp = item.ivCover.layoutParams
                // Before layout the root width is 0, so half the screen width is used instead.
                // Height is width divided by ration() clamped to 0.5..2.0: with width 540 and
                // ration 0.75 the cover is 720 px high, and a ration of 3 is clamped to 2, giving
                // 270.
                val width = item.root.width.takeIf { it > 0 } ?: (resources.displayMetrics.widthPixels / 2)
                lp.height = (width / model.ration().coerceIn(0.5, 2.0)).toInt()
                item.ivCover.layoutParams = lp
                Glide.with(item.ivCover)
                    .load(model.picUrl)
                    .placeholder(R.drawable.img_default_icon)
                    .error(R.drawable.img_default_icon)
                    .into(item.ivCover)
            }
        }

        binding.refresh.setOnRefreshListener { viewModel.fetchList(true) }
        binding.refresh.setOnLoadMoreListener { viewModel.fetchList(false) }

        // Every emission replaces the whole list and ends any running refresh.
        viewModel.items.observe(viewLifecycleOwner) { list ->
            binding.recycler.models = list
            // The empty view shows when the list is null or empty.
            binding.empty.goneIf { !list.isNullOrEmpty() }
            binding.refresh.finishRefresh()
        }
        // When more data exists, the no-more flag is cleared again, so load-more can run after an
        // earlier no-more state.
        viewModel.noMoreData.observe(viewLifecycleOwner) { noMore ->
            if (noMore) {
                binding.refresh.finishLoadMoreWithNoMoreData()
            } else {
                binding.refresh.finishLoadMore()
                binding.refresh.setNoMoreData(false)
            }
        }

        // The first page is requested each time the view is created.
        viewModel.fetchList(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the fragment no longer refers to the destroyed view tree.
        _binding = null
    }
}
