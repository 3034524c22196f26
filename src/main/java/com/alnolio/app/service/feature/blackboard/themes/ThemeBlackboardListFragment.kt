/*
 * Shows a paged list of blackboard items for the theme held in the activity-scoped
 * BlackboardThemeViewModel, with the sort order set by the caller. A valid theme in that view
 * model, or a sort change, starts an auto-refresh, and the refresh listener then calls
 * loadData(true). Results come back through listVm.hbbs into bindData, which either replaces the
 * list or appends to it. The caller must assign refreshLayout before the view is created, because
 * initView runs from onCreateView and only attaches listeners to a non-null layout.
 */
package com.alnolio.app.service.feature.blackboard.themes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.addModels
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.refresh.finish
import com.melrovan.core.network.api.livedatareq.vmObserver
import com.melrovan.data.model.service.BlackBoardThemeInfo
import com.melrovan.utils.kotlinext.toast
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.FragmentBlackboardPageBinding
import com.alnolio.app.service.entity.BlackBoardItem
import com.alnolio.app.service.feature.blackboard.BaseBlackboardListFragment
import com.alnolio.app.service.feature.blackboard.VmBlackBoardList
import com.alnolio.app.service.feature.blackboard.detail.BlackboardDetailActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 专题黑板列表
 */
class ThemeBlackboardListFragment : BaseBlackboardListFragment() {

    /**
     * Kept across view re-creation so the same inflated view and its loaded items are reused.
     */
    private var _binding: FragmentBlackboardPageBinding? = null

    private val binding: FragmentBlackboardPageBinding
        get() = _binding!!

    private val listVm: VmBlackBoardList by lazy {
        ViewModelProvider(this)[VmBlackBoardList::class.java]
    }

    private val parentVm: BlackboardThemeViewModel by lazy {
        ViewModelProvider(requireActivity())[BlackboardThemeViewModel::class.java]
    }

    /**
     * Set by the host through setOnRefreshComplete and run after each load succeeds or fails, or
     * when a sort change is a no-op.
     */
    private var refreshComplete: (() -> Unit)? = null

    var refreshLayout: SmartRefreshLayout? = null

    override val blackboardListRv: RecyclerView
        get() = binding.rvBlackBoard

    override val shouldThemeTitle: Boolean
        get() = false

    override val itemClick: (BlackBoardItem) -> Unit = {
        BlackboardDetailActivity.start(requireActivity(), it.blackboardReportId)
    }

    /**
     * Sent unchanged to listVm.loadData as the sort key.
     */
    var sortType = "createTime"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // initView runs only on the first inflation; later calls detach the cached root from its
        // old parent so it can be added again.
        if (_binding == null) {
            val view = inflater.inflate(R.layout.fragment_blackboard_page, container, false)
            view.setBackgroundResource(R.drawable.bg_shape_solid_whitef7_12)
            _binding = FragmentBlackboardPageBinding.bind(view)
            initView()
        } else {
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        }
        return binding.root
    }

    override fun initView() {
        super.initView()

        // A null success payload is treated as an empty page.
        listVm.hbbs.vmObserver(this) {

            onSuccess {
                bindData(it ?: emptyList())
            }

            // Ends the refresh or load-more state and runs the host callback so neither waits on a
            // failed request.
            onError {
                refreshLayout?.finish(false)
                refreshComplete?.invoke()
                toast(it.errorMsg)
            }

        }

        // Uses the view lifecycle, so theme changes stop reaching this fragment once its view is
        // destroyed.
        parentVm.themeData.observe(viewLifecycleOwner) { info: BlackBoardThemeInfo ->
            if (info.isValid) {
                refreshLayout?.autoRefresh()
            }
        }

        refreshLayout?.run {
            setRefreshHeader(ClassicsHeader(context))
            setOnRefreshListener {
                setNoMoreData(false)
                loadData(true)
            }
        }

        refreshLayout?.run {
            setRefreshFooter(ClassicsFooter(context))
            setOnLoadMoreListener {
                loadData(false)
            }
        }

    }


    fun loadData(refresh: Boolean = false) {
        val themeId = parentVm.themeData.value?.themeId
        // Without a theme id nothing is requested.
        if (themeId.isNullOrEmpty()) {
            toast("获取不到主题")
            return
        }

        listVm.loadData(
            refresh,//刷新
            isTheme = true,//是否是校园主题
            themeId = themeId,//校园主题id
            sortType = sortType//排序
        )
    }

    /**
     * Choosing the current sort only runs the callback; a different sort scrolls to the top, waits
     * 100 ms, then auto-refreshes.
     */
    fun switchSortType(newSortType: String) {
        if (this.sortType == newSortType) {
            refreshComplete?.invoke()
            return
        }
        sortType = newSortType
        lifecycleScope.launch {
            if (!binding.rvBlackBoard.models.isNullOrEmpty()) {
                binding.rvBlackBoard.scrollToPosition(0)
            }
            delay(100)
            refreshLayout?.autoRefresh()
        }
    }

    fun setOnRefreshComplete(onComplete: (() -> Unit)) {
        this.refreshComplete = onComplete
    }

    override fun bindData(blackBoardItems: List<BlackBoardItem>) {
        // Passes whether the page came back full: with pageSize 20, 20 items gives true and 12
        // gives false.
        refreshLayout?.finish(blackBoardItems.size == listVm.pageSize)
        refreshComplete?.invoke()
        // Page 1 replaces the models and shows the empty view only when nothing came back; later
        // pages append.
        if (listVm.currentPage == 1) {
            blackboardListRv.setModels(blackBoardItems)
            binding.vEmpty.root.goneIf { blackBoardItems.isNotEmpty() }
        } else {
            blackboardListRv.addModels(blackBoardItems)
        }
    }

}
