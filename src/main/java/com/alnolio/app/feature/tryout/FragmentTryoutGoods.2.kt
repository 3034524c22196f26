/*
 * Shows tryout activities from an activity-scoped view model as a two-column grid inside a
 * pull-to-refresh layout, with a centred placeholder text for an empty first page. Views are built
 * in code once and reused each time a view is requested. Pull-down and the initial load both reset
 * the view model's page counter to 0 before requesting data; pull-up requests again without
 * resetting. Each result arrives through the view model's LiveData and either replaces or extends
 * the list. Tapping an item passes its id to the host activity through the ITryoutActive callback.
 */
package com.alnolio.app.feature.tryout

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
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
import com.melrovan.commonlib.refresh.finish
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.txtBlack
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alnolio.app.R
import com.alnolio.app.databinding.RvItemTryoutBinding
import com.alnolio.app.model.remote.TryoutActive
import com.alnolio.app.model.remote.TryoutActiveBean
import java.lang.ref.WeakReference
import rv.decoration.marginDecoration

class FragmentTryoutGoods : Fragment() {
    private lateinit var root: FrameLayout
    private lateinit var empty: TextView
    private lateinit var refresh: SmartRefreshLayout
    private lateinit var rv: RecyclerView
    /**
     * Scoped to the host activity, so other fragments in that activity share this instance; the
     * cast fails unless the context is a FragmentActivity.
     */
    private val vm: TryOutViewModel by lazy {
        ViewModelProvider(context as FragmentActivity).get(TryOutViewModel::class.java)
    }
    /**
     * Built on first read once the lifecycle is at least CREATED; earlier reads return null, so a
     * click then does nothing. The cast throws if the host does not implement ITryoutActive.
     */
    private var _tryoutActive: WeakReference<ITryoutActive>? = null
        get() {
            // 宿主在创建后才能作为回调对象
            if (field == null && lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                field = WeakReference(context as ITryoutActive)
            }
            return field
        }

    private val tryoutActive: ITryoutActive?
        get() = _tryoutActive?.get()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The views outlive a destroyed view, so returning from the back stack reuses the same
        // root and list.
        if (!this::root.isInitialized) {
            initRoot()
            initContainer()
            initEmpty()
        }
        //移除FrameLayout
        if (root.parent != null) (root.parent as ViewGroup).removeView(root)
        return root
    }

    private fun initRoot() {
        root = FrameLayout(requireContext())
        root.layoutParams = FrameLayout.LayoutParams(match_parent, match_parent)
        root.setBackgroundResource(R.color.white_f7_2_black_12)
        // Consumes touches so they do not reach views underneath this page.
        root.isClickable = true
    }

    private fun initEmpty() {
        empty = TextView(requireContext()).apply {
            text = "暂无数据"
            setTextColor(txtBlack)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setBackgroundColor(Color.WHITE)
            gravity = Gravity.CENTER
        }
        empty.layoutParams = FrameLayout.LayoutParams(match_parent, match_parent)
        // Added after the refresh layout, so it draws on top of the list while visible.
        root.addView(empty)
        empty.gone()
    }

    private fun initContainer() {
        refresh = SmartRefreshLayout(requireContext())
        val lp = SmartRefreshLayout.LayoutParams(match_parent, match_parent)
        lp.leftMargin = SizeUtils.dp2px(4f)
        lp.rightMargin = SizeUtils.dp2px(4f)
        initRv()
        refresh.addView(rv, lp)
        root.addView(refresh)
    }

    private fun initRv() {
        rv = RecyclerView(requireContext()).apply {
            //添加分割线
            val decoration = SizeUtils.dp2px(4f)
            // Uses 4dp as the unit: the first value is 12dp, the last 0.
            marginDecoration(3 * decoration, decoration, decoration, 0)
            grid(2).setup {
                addType<TryoutActive>(R.layout.rv_item_tryout)
                onCreate {
                    // 800ms 内的重复点击不响应
                    itemView.setOnClickListener { view ->
                        val now = System.currentTimeMillis()
                        val lastClick = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
                        // Ignored clicks leave the stored time alone: a click at 1000ms is stored,
                        // one at 1700ms is dropped, one at 1900ms goes through.
                        if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
                        view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)
                        // Read at click time because the listener is set once per holder and
                        // holders are rebound to other rows.
                        val model: TryoutActive = getModel()
                        tryoutActive?.detail(model.id())
                    }
                }
                onBind {
                    val model: TryoutActive = getModel()
                    val binding = getBinding<RvItemTryoutBinding>()
                    onItemResume(model, binding)
                }
            }
        }
    }

    //设置item显示
    private fun onItemResume(item: TryoutActive, binding: RvItemTryoutBinding) {
        binding.tvTitle.text = item.title()
        Glide.with(requireContext()).load(item.cover())
            .transition(DrawableTransitionOptions.withCrossFade()).into(binding.ivCover)
        // Status 2 gets the in-progress background, status 1 hides the label, and any other value
        // gets the finished background.
        val ing = item.status() == 2// 是否进行中
        binding.tvStatus.apply {
            text = item.statusStr()
            setBackgroundResource(if (ing) R.drawable.shape_bg_tv_status_ing else R.drawable.shape_bg_tv_status_over)
            setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            goneIf { item.status() == 1 }
        }
        // Every model in the list must be a TryoutActiveBean, or this cast throws.
        binding.tvExtra.text = (item as TryoutActiveBean).progress()
    }

    private fun bindData(tryoutActives: List<TryoutActive>) {
        // The flag is true only for a page of 10 or more items, so a page of 7 passes false.
        refresh.finish(tryoutActives.size >= 10)
        // The placeholder shows only for an empty first page; an empty later page keeps the items
        // already loaded.
        empty.goneIf { !vm.isFirstPage || tryoutActives.isNotEmpty() }
        if (vm.isFirstPage) rv.setModels(tryoutActives)
        else rv.addModels(tryoutActives)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view's lifecycle, so the observer is removed when the view is destroyed and
        // added again with the next one.
        vm.tryouts.observe(viewLifecycleOwner) {
            bindData(it)
        }
        refresh.setRefreshHeader(ClassicsHeader(requireContext()))
        refresh.setOnRefreshListener {
            // Clears the no-more-data state left by an earlier short page so loading more works
            // again after refresh.
            refresh.setNoMoreData(false)
            vm.currentPage = 0
            vm.getTryoutActives()
        }
        refresh.setRefreshFooter(ClassicsFooter(requireContext()))
        refresh.setOnLoadMoreListener {
            vm.getTryoutActives()
        }

        // Runs on every view creation, so coming back from the back stack reloads from the first
        // page.
        refresh.setNoMoreData(false)
        vm.currentPage = 0
        vm.getTryoutActives()
    }
}
