/*
 * Shows the user's applied tryout activities in a paged, pull-to-refresh list built entirely in
 * code. onCreateView builds a FrameLayout holding a SmartRefreshLayout that wraps the
 * RecyclerView, plus an empty-state TextView over it, once per fragment instance. onViewCreated
 * wires refresh and load-more to the activity-scoped TryOutViewModel and sends each list emitted
 * by vm.applied to bindData, which replaces or appends rows depending on whether the view model
 * reports the first page. Row taps go to the host through ITryoutActive, while the logistics and
 * feedback buttons open a popup and a WebViewActivity.
 */
package com.alnolio.app.feature.tryout

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.match_parent
import com.melrovan.commonlib.refresh.finish
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.green
import com.melrovan.utils.kotlinext.txtBlack
import com.melrovan.utils.kotlinext.txtGray_89
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alnolio.app.R
import com.alnolio.app.activity.WebViewActivity
import com.alnolio.app.constants.UserCache
import com.alnolio.app.constants.isTrue
import com.alnolio.app.databinding.RvItemAppliedTryoutBinding
import com.alnolio.app.model.remote.TryoutActiveApplied
import com.alnolio.app.model.remote.TryoutActiveAppliedBean
import java.lang.ref.WeakReference
import rv.decoration.marginDecoration

class FragmentApplied : Fragment(), AndroidExtensions by AndroidExtensionsImpl() {
    private lateinit var empty: TextView
    private lateinit var container: FrameLayout
    private lateinit var rv: RecyclerView
    private lateinit var smart: SmartRefreshLayout
    /**
     * Weak so this fragment does not hold its host context alive; filled lazily by tryoutActive.
     */
    private var _tryoutActive: WeakReference<ITryoutActive>? = null
    /**
     * Scoped to the activity, so every fragment of the same activity that asks for TryOutViewModel
     * this way gets this instance and its paging state.
     */
    val vm: TryOutViewModel by lazy {
        ViewModelProvider(requireActivity()).get()
    }

    /**
     * Before the lifecycle reaches CREATED this returns null without caching, so a later access
     * tries again. The host context must implement ITryoutActive, otherwise the cast throws.
     */
    val tryoutActive: ITryoutActive?
        get() {
            if (_tryoutActive == null) {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    _tryoutActive = WeakReference(context as ITryoutActive)
                }
            }
            return _tryoutActive?.get()
        }

    private fun bindData(list: List<TryoutActiveApplied>) {
        // Passes true when the page held 10 or more items, for example 10 gives true and 7 gives
        // false.
        smart.finish(list.size >= 10)
        // The empty text shows only on the first page with no items; an empty later page, for
        // example page 2 with 0 rows, keeps the existing rows and hides it.
        empty.goneIf {
            !vm.isFirstPage() || list.isNotEmpty()
        }
        if (vm.isFirstPage()) {
            rv.setModels(list)
        } else {
            rv.addModels(list)
        }
    }

    /**
     * Must run before initContainer and initEmpty, which both add their views to this container.
     */
    private fun initRoot() {
        container = FrameLayout(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(match_parent, match_parent)
            setBackgroundResource(R.color.white_f7_2_black_12)
            // Clickable so taps on the background are consumed here rather than passing through.
            isClickable=true
        }
    }

    private fun initEmpty() {
        empty = TextView(requireContext()).apply {
            text = "暂无数据"
            setTextColor(txtBlack)
            setTextSize(COMPLEX_UNIT_SP, 16f)
            setBackgroundColor(Color.WHITE)
            gravity = Gravity.CENTER
            layoutParams = FrameLayout.LayoutParams(match_parent, match_parent)
            gone()
            // Added after the refresh layout, so it is drawn above the list when visible.
            container.addView(this)
        }
    }

    private fun initContainer() {
        val lp = SmartRefreshLayout.LayoutParams(match_parent, match_parent)
        lp.leftMargin = SizeUtils.dp2px(4f)
        lp.rightMargin = SizeUtils.dp2px(4f)
        smart = SmartRefreshLayout(requireContext())
        // Creates rv, which the next line needs.
        initRv()
        smart.addView(rv, lp)
        container.addView(smart)
    }

    private fun initRv() {
        rv = RecyclerView(requireContext()).apply { marginDecoration(SizeUtils.dp2px(20f), 0, 0) }
        rv.linear().setup {
            // One transformation is shared by every bind instead of being rebuilt per row.
            val round = RoundedCorners(SizeUtils.dp2px(8f))
            addType<TryoutActiveApplied>(R.layout.rv_item_applied_tryout)
            // Listeners are set once per created holder; the model is read at click time, so a
            // recycled holder acts on the item it currently shows.
            onCreate {
                itemView.clickSingle {
                    val model = getModel<TryoutActiveApplied>()
                    tryoutActive?.detail(model.id())
                }
                itemView.findViewById<View>(R.id.tv_active_wuliu).clickSingle{
                    val model = getModel<TryoutActiveAppliedBean>()
                    PopWuliu.show(requireContext(),model.logistics)
                }
                itemView.findViewById<View>(R.id.tv_active_fill_feedback).clickSingle{
                    val model = getModel<TryoutActiveAppliedBean>()
                    // The feedback URL is built from the cached phone number and passed in the url
                    // extra.
                    val url = model.quesAfterUrl(UserCache.phone)
                    val intent = Intent(requireContext(), WebViewActivity::class.java).apply {
                        putExtra("url", url)
                    }
                    requireContext().startActivity(intent)
                }
            }
            onBind {
                val model = getModel<TryoutActiveAppliedBean>()
                getBinding<RvItemAppliedTryoutBinding>().apply {
                    Glide.with(requireContext())
                        .load(model.cover())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .transform(round)
                        .into(ivCover)
                    tvActiveTitle.text = model.title()
                    // Joins the start and end times around a fixed separator character.
                    tvActiveRange.text = "${model.startTime}至${model.endTime}"
                    // Status 2 selects the ing background and every other status the over one;
                    // status 1 hides the label below.
                    val isOver = model.status() == 2
                    val isOpen = model.isOpen.isTrue()
                    tvActiveStatus.text = model.statusStr()
                    tvActiveStatus.setBackgroundResource(
                        when (isOver) {
                            true -> R.drawable.shape_bg_tv_status_ing
                            else -> R.drawable.shape_bg_tv_status_over
                        }
                    )
                    tvActiveStatus.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    tvActiveStatus.goneIf { model.status() == 1 }
                    // Only winStatus SUCCESS or NO_SUBMIT counts as qualified; any other value,
                    // including null, shows the not-qualified text in gray.
                    val win = model.winStatus == "SUCCESS" || model.winStatus == "NO_SUBMIT"
                    tvActiveResult.goneIf { !isOpen }
                    tvActiveResult.text = when (win) {
                        true -> "获得资格"
                        else -> "未获得资格"
                    }
                    tvActiveResult.setTextColor(
                        when (win) {
                            true -> green
                            else -> txtGray_89
                        }
                    )
                    // These buttons stay visible only when the activity is open and the flag is
                    // something other than N, so a null flag also shows them.
                    tvActiveWuliu.goneIf { !isOpen || model.isShowLogisticsBtn == "N" }
                    tvActiveFillFeedback.goneIf { !isOpen || model.isShowQuestionBtn == "N" }
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view tree is built once and reused; detach it from any previous parent first.
        if (!this::container.isInitialized) {
            // Order matters: the root must exist first, and the empty view is added last to sit on
            // top.
            initRoot()
            initContainer()
            initEmpty()
        }
        if (this.container.parent != null) {
            (this.container.parent as ViewGroup).removeView(this.container)
        }
        return this.container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        smart.setRefreshHeader(ClassicsHeader(smart.context))
        // A pull refresh clears the no-more-data state and resets to page 0 before fetching, so
        // bindData then replaces the rows.
        smart.setOnRefreshListener {
            smart.setNoMoreData(false)
            vm.myAppliedCurrentPage = 0
            vm.getTryoutActiveApplied()
        }
        smart.setRefreshFooter(ClassicsFooter(smart.context))
        // Load-more fetches without resetting myAppliedCurrentPage.
        smart.setOnLoadMoreListener {
            vm.getTryoutActiveApplied()
        }
        // Each time the view is created the list restarts from page 0, even though the reused view
        // tree may still show old rows.
        vm.myAppliedCurrentPage = 0
        vm.getTryoutActiveApplied()
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // registered again on the next onViewCreated.
        vm.applied.observe(viewLifecycleOwner) {
            bindData(it)
        }
    }
}
