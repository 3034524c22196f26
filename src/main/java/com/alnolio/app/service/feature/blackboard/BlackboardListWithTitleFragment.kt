/*
 * Shows a paged blackboard list under a title bar inside a refresh layout, and keeps its view
 * binding when the view is created again. The arguments set by newInstance choose the chat group
 * filter and whether a theme item is shown. initView wires the back button, the refresh callbacks
 * and two LiveData observers, then asks for the theme and the first page. Pages from listVm.hbbs
 * reach bindData, which replaces the models on page one and appends them otherwise. The theme
 * arrives separately through listVm.themeDetail and is inserted near the top without being
 * duplicated, whichever response lands first.
 */
package com.alnolio.app.service.feature.blackboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.addModels
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.feature.EventKey
import com.melrovan.commonlib.feature.pushEvent
import com.melrovan.commonlib.refresh.finish
import com.melrovan.core.network.api.livedatareq.vmObserver
import com.melrovan.utils.kotlinext.toast
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.FragmentBlackBoardListBinding
import com.alnolio.app.service.entity.BlackBoardItem
import kotlin.math.min

private val mockCover1 = "https://img.cdn-one.example/b2c/test/202502/5772daa7-dcce-42a6-98be-93a52ba1da84.png"
private val mockVideo1 = "https://img.cdn-two.example/os/test/9c7eef29-7360-466e-b889-ec530df281b5.mp4"

class BlackboardListWithTitleFragment : BaseBlackboardListFragment() {

    /**
     * Survives repeated onCreateView calls; the binding getter throws if read before the first
     * inflate.
     */
    private var _binding: FragmentBlackBoardListBinding? = null
    private val binding: FragmentBlackBoardListBinding
        get() = _binding!!

    override val blackboardListRv: RecyclerView
        get() = binding.rvBlackBoard

    private val listVm: VmBlackBoardList by lazy {
        ViewModelProvider(this)[VmBlackBoardList::class.java]
    }

    private val parentVm: VmBlackBoard by activityViewModels()

    /**
     * newInstance stores a null id as an empty string, so loadData's filter flag is false in both
     * cases.
     */
    private var chatGroupId :String? = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A cached root is detached from its old parent so it can be returned again; initView runs
        // only on the first inflate, so the observers are never registered twice.
        if (_binding != null) {
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        } else {
            val v = inflater.inflate(R.layout.fragment_black_board_list, container, false)
            v.setBackgroundResource(R.drawable.bg_shape_solid_whitef7_12)
            chatGroupId= arguments?.getString("chatGroupIdNullable")
            _binding = FragmentBlackBoardListBinding.bind(v)
            initView()
        }
        return binding.root
    }

    override fun initView() {
        super.initView()
        val isSchool = (arguments?.getBoolean("isSchool")) ?: false
        pushEvent(EventKey.blackboard_List_PageShow)
        binding.layoutTitle.let {
            it.root.background = null
            if (isSchool) {
                it.tvTitle.text = "学园黑板报"
            } else {
                it.tvTitle.text = "黑板报"
            }
            it.ivBack.setOnClickListener { view ->
                // 忽略800ms内的重复点击
                val key = com.melrovan.commonlib.R.id.key_single_click
                val lastClick = view.getTag(key)
                val now = System.currentTimeMillis()
                // The tag changes only when a tap is accepted. For example, taps at 1000 ms and
                // 1700 ms: the second is ignored because 700 ≤ 800, and a tap at 1900 ms is still
                // measured against 1000 ms, so it passes.
                if (lastClick is Long && now - lastClick <= 800L) {
                    return@setOnClickListener
                }
                view.setTag(key, now)
                requireActivity().onBackPressed()
            }
        }
        initRefresh()
        listVm.hbbs.vmObserver(this) {
            onSuccess {
                bindData(it ?: listOf())
            }
            onError {
                toast(it.errorMsg)
            }
        }

        listVm.themeDetail.observe(this) {
            // shouldAddThemeItem becomes true only in getThemeDetail, and only for school
            // instances.
            if (it == null || !shouldAddThemeItem) {
                return@observe
            }
            if (it.isValid && it.isRunning && it.themeId.isNotEmpty()) {
                val rv = binding.rvBlackBoard
                // With no models yet, the theme becomes the only model. Otherwise it goes in at
                // index 1, unless a model of the same class is already there, for example one
                // added by bindData.
                if (rv.models == null || rv.models.isNullOrEmpty()) {
                    rv.setModels(listOf(it))
                } else if (rv.models?.any { m -> m?.javaClass == it.javaClass } != true) {
                    rv.addModels(listOf(it), index = 1)
                }
            }
        }
        getThemeDetail()
        loadData(reset = true)
    }

    private fun initRefresh() {
        binding.layoutRefresh.let { refresh ->
            refresh.setRefreshHeader(ClassicsHeader(refresh.context))
            refresh.setOnRefreshListener {
                //刷新时将noMoreData重置保证列表可以加载更多
                refresh.setNoMoreData(false)
                //重置数据
                loadData(reset = true)
                // The theme is re-queried on refresh only after getThemeDetail has enabled it.
                if (shouldAddThemeItem) {
                    getThemeDetail()
                }
            }
            refresh.setRefreshFooter(ClassicsFooter(refresh.context))
            refresh.setOnLoadMoreListener {
                loadData(reset = false)
            }
        }
    }

    /**
     * 查询黑板报列表
     * @param reset 是否重置数据列表
     */
    private fun loadData(reset: Boolean = false) {
        // The second argument tells listVm whether to filter by the group id.
        listVm.loadData(reset, //重置数据列表
            !chatGroupId.isNullOrEmpty(),
            chatGroupId
        )
    }

    private var shouldAddThemeItem = false

    private fun getThemeDetail() {
        val isSchool = arguments?.getBoolean("isSchool") ?: false
        if (isSchool) {
            shouldAddThemeItem = true
            listVm.loadThemeDetail()
        }
    }


    override val itemClick: (BlackBoardItem) -> Unit = {
        parentVm.postBlackBoard(it.blackboardReportId)
    }


    /**
     * 更新列表数据
     * @param blackBoardItems 需要刷新的黑板报数据
     */
    override fun bindData(blackBoardItems: List<BlackBoardItem>) {
        // On the first page the whole model list is rebuilt, which drops any theme item that was
        // added earlier before it is placed again.
        if (listVm.currentPage == 1) {
            val list = mutableListOf<Any>()
            list.addAll(blackBoardItems)
            val themeInfo = listVm.themeDetail.value
            if (themeInfo != null && shouldAddThemeItem) {
                if (themeInfo.isValid && themeInfo.isRunning && themeInfo.themeId.isNotEmpty()) {
                    // min(size, 1) puts the theme at index 0 when the page is empty and after the
                    // first item otherwise; for example, 10 items give index 1.
                    list.add(min(blackBoardItems.size, 1), themeInfo)
                }
            }
            blackboardListRv.setModels(list)
            // The empty view stays hidden even when the theme item is the only entry.
            binding.vEmpty.root.goneIf { !list.isNullOrEmpty() }
        } else {
            blackboardListRv.addModels(blackBoardItems)
        }
        // Passes whether the page came back full, for example 20 of pageSize 20 gives true and 7
        // gives false.
        binding.layoutRefresh.finish(blackBoardItems.size == listVm.pageSize)
    }

    companion object {
        fun newInstance(
            chatGroupIdNullable: String?,
            isSchool:Boolean =true
        ): BlackboardListWithTitleFragment {
            return BlackboardListWithTitleFragment().apply {
                // A null group id is stored as an empty string, and isSchool defaults to true.
                arguments = bundleOf(
                    "chatGroupIdNullable" to (chatGroupIdNullable?:""),
                    "isSchool" to isSchool
                )
            }
        }
    }

}
