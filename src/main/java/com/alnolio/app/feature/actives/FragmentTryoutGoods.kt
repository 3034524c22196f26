/*
 * Shows a two-column, pull-to-refresh grid of tryout activities and opens an activity's detail
 * through the hosting context, which must implement ITryoutActive. The view tree is built in code
 * once and reused each time the view is recreated. Paging and the item list come from a
 * ViewModelActive shared at activity scope: refresh and load-more gestures call
 * vm.getTryoutActives(), and results arrive through vm.tryouts into bindData. An optional
 * "activeId" argument makes the fragment open that activity's detail once, after the first
 * non-empty page arrives.
 */
package com.alnolio.app.feature.actives

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.drake.brv.utils.addModels
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.match_parent
import com.melrovan.commonlib.ext.vmObserve
import com.melrovan.commonlib.refresh.finish
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.PageDescriptor
import com.melrovan.core.analytics.TrackablePage
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.toast
import com.melrovan.utils.kotlinext.txtBlack
import com.melrovan.utils.kotlinext.whiteColor
import com.melrovan.utils.media.RemoteImageLinkThumbnailUtil
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alnolio.app.R
import com.alnolio.app.databinding.RvItemTryoutBinding
import com.alnolio.app.model.remote.TryoutActive
import com.alnolio.app.model.remote.TryoutActiveBean
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FragmentTryoutGoods : Fragment(), TrackablePage {
    /**
     * The page name depends on vm.isTryUse(), so the same fragment reports as one of two pages.
     */
    override val trackingPage: PageDescriptor
        get() = PageCatalog.get(if (vm.isTryUse()) "Raffle_Try_List_Page" else "Raffle_Raffle_List_Page", "FragmentTryoutGoods")

    private var _tryoutActive: WeakReference<ITryoutActive>? = null
    /**
     * Wraps the host context only once the lifecycle is at least CREATED, then caches that
     * reference; the cast throws if the context does not implement ITryoutActive.
     */
    private fun get_tryoutActive(): WeakReference<ITryoutActive>? {
        if (_tryoutActive == null && lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            _tryoutActive = WeakReference(context as ITryoutActive)
        }
        return _tryoutActive
    }

    internal val tryoutActive: ITryoutActive?
        get() = get_tryoutActive()?.get()

    private lateinit var root: FrameLayout
    private lateinit var empty: TextView
    private lateinit var refresh: SmartRefreshLayout
    private lateinit var rv: RecyclerView

    /**
     * Scoped to the activity, so sibling fragments of the same activity share paging state and
     * results.
     */
    internal val vm: ViewModelActive by lazy { ViewModelProvider(requireActivity())[ViewModelActive::class.java] }
    private var activeId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept until bindData consumes it; an empty string means no detail should be opened.
        activeId = arguments?.getString("activeId") ?: ""
    }

    private fun bindData(list: List<TryoutActive>) {
        // A full page of 10 or more items leaves load-more enabled; a shorter page marks the end
        // of the data.
        refresh.finish(list.size >= 10)
        // The empty view shows only for an empty first page; for example, an empty third page
        // keeps earlier items and no empty view.
        empty.goneIf { vm.isFirstPage().not() || list.isEmpty().not() }
        if (vm.isFirstPage()) rv.setModels(list)
        else rv.addModels(list)
        // Cleared after use so later pages or refreshes do not reopen the same detail.
        if (activeId.isNotEmpty() && list.isNotEmpty()) {
            showDetail(activeId)
            activeId = ""
        }
    }

    private fun initRoot() {
        root = FrameLayout(requireContext())
        root.layoutParams = FrameLayout.LayoutParams(match_parent, match_parent)
        root.setBackgroundResource(R.color.white_f7_2_black_12)
        // Being clickable stops touches from reaching views beneath this fragment.
        root.isClickable = true
    }

    private fun initEmpty() {
        empty = TextView(requireContext())
        empty.text = "暂无数据"
        empty.setTextColor(txtBlack)
        empty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        empty.setBackgroundColor(whiteColor)
        empty.gravity = Gravity.CENTER
        empty.layoutParams = FrameLayout.LayoutParams(match_parent, match_parent)
        // Added after the refresh layout, so it is drawn on top of the grid when visible.
        root.addView(empty)
        empty.gone()
    }

    private fun initContainer() {
        val params = SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.MATCH_PARENT)
            .apply {
                leftMargin = SizeUtils.dp2px(4f)
                rightMargin = SizeUtils.dp2px(4f)
            }
        refresh = SmartRefreshLayout(requireContext())
        // Must run before addView, since rv is lateinit and is created here.
        initRv()
        refresh.addView(rv, params)
        root.addView(refresh)
    }

    private fun initRv() {
        rv = RecyclerView(requireContext())
        val dp2px = SizeUtils.dp2px(4f)
        // Each gap is built from a 4dp unit, and the first value is three times that unit.
        rv.marginDecoration(dp2px * 3, dp2px, dp2px, 0)
        rv.grid(2).setup {
            addType<TryoutActive>(R.layout.rv_item_tryout)

            onCreate {
                itemView.setOnClickListener { view ->
                    // Ignore repeated taps within 800 ms
                    val tag = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
                    val now = System.currentTimeMillis()
                    // Example: a tap at 1000 ms followed by one at 1500 ms is 500 ms apart, so it
                    // is dropped, and the stored time stays at 1000.
                    if (tag is Long && now - tag <= 800L) return@setOnClickListener
                    view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)
                    val model = getModel<TryoutActive>()
                    tryoutActive?.detail(model.id())
                }
            }

            onBind {
                val item = getModel<TryoutActive>()
                // The binding is created once per view holder and cached in viewBinding, so
                // rebinding skips bind().
                val binding = viewBinding as RvItemTryoutBinding?
                    ?: RvItemTryoutBinding.bind(itemView).also { viewBinding = it }
                onItemResume(item, binding)
            }
        }
    }

    private fun onItemResume(item: TryoutActive, binding: RvItemTryoutBinding) {
        binding.tvTitle.text = item.title()
        Glide.with(requireContext())
            .load(
                RemoteImageLinkThumbnailUtil.generateThumbnail(
                    item.cover(),
                    600,
                    600,
                )
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivCover)
        // Status 2 uses the ongoing background, and any other status uses the finished background.
        val isOngoing = item.status() == 2
        binding.tvStatus.apply {
            text = item.statusStr()
            setBackgroundResource(
                if (isOngoing) R.drawable.shape_bg_tv_status_ing
                else R.drawable.shape_bg_tv_status_over
            )
            setTextColor(item.statusColor())
            // Status 1 hides the status label entirely.
            goneIf { item.status() == 1 }
        }
        // The cast requires every model to be a TryoutActiveBean.
        binding.tvExtra.text = (item as TryoutActiveBean).progress(vm.isTryUse())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Builds the views only on the first call, so the grid and its adapter survive view
        // recreation.
        if (!this::root.isInitialized) {
            initRoot()
            initContainer()
            initEmpty()
        }
        // A view can have only one parent, so the reused root is detached from its old container
        // first.
        if (root.parent != null) {
            (root.parent as ViewGroup).removeView(root)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vmObserve(vm.tryouts) {
            onSuccess {
                // A null result is treated like an empty page.
                val list = it ?: emptyList()
                bindData(list)
                // Runs after bindData's own finish call and uses an exact match with 10.
                refresh.finish(list.size == 10)
            }
            onError {
                toast(it.errorMsg)
                refresh.finish(false)
            }
        }
        refresh.setRefreshHeader(ClassicsHeader(requireContext()))
        refresh.setOnRefreshListener (it@{
            // A refresh reopens loading by clearing the no-more-data flag and restarting from page
            // 0.
            refresh.setNoMoreData(false)
            vm.currentPage = 0
            vm.getTryoutActives()
        })
        refresh.setRefreshFooter(ClassicsFooter(requireContext()))
        refresh.setOnLoadMoreListener (it@{
            // Load-more passes no page number and uses vm.currentPage as it stands.
            vm.getTryoutActives()
        })

        refresh.setNoMoreData(false)
        vm.currentPage = 0
        // Starts the first load every time the view is created, resetting paging in the shared
        // view model.
        vm.getTryoutActives()
    }

    private fun showDetail(id: String) {
        if (id.isNotEmpty()) {
            // Because it runs in lifecycleScope, the delayed call is cancelled if the fragment is
            // destroyed within the 200 ms.
            lifecycleScope.launch {
                delay(200)

                tryoutActive?.detail(id)
            }
        }
    }
}
