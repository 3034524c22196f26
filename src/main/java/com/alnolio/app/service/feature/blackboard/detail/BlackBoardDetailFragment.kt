/*
 * Hosts a blackboard's detail page and places six child fragments into the layout's containers. On
 * view creation it resets the activity-scoped VmBlackBoard, pushes a page-show event, wires
 * refresh and load-more, and observes the view model. A new blackboard id, a pull-down refresh or
 * a matching refresh event each call queryDetailInfo. A reported error closes the page after a
 * short delay.
 */
package com.alnolio.app.service.feature.blackboard.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melrovan.commonlib.feature.EventKey
import com.melrovan.commonlib.feature.pushEvent
import com.melrovan.commonlib.refresh.finish
import com.melrovan.utils.event.stringObserve
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.FragmentBlackBoardDetailBinding
import com.alnolio.app.service.feature.blackboard.VmBlackBoard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BlackBoardDetailFragment : Fragment() {

    private var _binding: FragmentBlackBoardDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the same instance outlives this fragment's view.
     */
    internal val vm: VmBlackBoard by lazy {
        ViewModelProvider(requireActivity())[VmBlackBoard::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_black_board_detail, container, false).also { view ->
            _binding = FragmentBlackBoardDetailBinding.bind(view)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Defaults to true when no arguments were set, as for a fragment built without newInstance.
     */
    private val isSchool: Boolean by lazy { arguments?.getBoolean("isSchool") ?: true }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.reset()
        pushEvent(EventKey.blackboard_Detail_PageShow)
        initRefresh()
        vmObserve()
        initFragments()
    }

    private fun initRefresh() {
        stringObserve("refreshBlackboard") {
            // Reloads only when the event carries a non-empty id equal to the shown blackboard's
            // report id; any other id is ignored.
            if (it.isNotEmpty() && it == vm.blackBoardInfo.value?.blackboardReportId) {
                vm.queryDetailInfo()
            }
        }

        with(binding.layoutRefresh) {
            setRefreshHeader(ClassicsHeader(context))
            setOnRefreshListener {
                // Clears any no-more-data state before reloading, so load-more can run again.
                setNoMoreData(false)
                vm.queryDetailInfo()
            }
            setRefreshFooter(ClassicsFooter(context))
            setOnLoadMoreListener {
                vm.loadMoreComments()
            }
        }
    }

    private fun initFragments() {
        childFragmentManager.beginTransaction().apply {
            replace(R.id.fl_title, BlackBoardFragmentTitle.newInstance(isSchool))
            replace(R.id.fl_audit, FragmentBlackboardAudit())
            replace(R.id.fl_media, FragmentMedia())
            replace(R.id.fl_contents, FragmentContents())
            replace(R.id.fl_comments, FragmentComments())
            replace(R.id.fl_send_comments, FragmentBottoms())
        }.commit()
    }

    private fun vmObserve() {
        vm.observeErrorHbb(this){
            lifecycleScope.launch {
                delay(500)
                // After a 500 ms pause, the hosting activity handles a back press, which leaves
                // this page.
                requireActivity().onBackPressed()
            }
        }
        vm.blackBoardId.observe(viewLifecycleOwner) {
            // Each new id value triggers a detail query, including one already set when observing
            // starts.
            vm.queryDetailInfo()
        }
        vm.comments.observe(viewLifecycleOwner) {
            // Passes true only when the comments list size equals commentPageSize: with a page
            // size of 20, 20 items give true and 15 give false.
            binding.layoutRefresh.finish(it.size == vm.commentPageSize)
        }
    }

    companion object {

        /** 板报的id的传递键值 */
        private const val KEY_BLACK_BOARD_ID = "key_hbb_id"

        fun newInstance(isSchool: Boolean = true) = BlackBoardDetailFragment().apply {
            arguments = bundleOf(
                "isSchool" to isSchool
            )
        }
    }
}
