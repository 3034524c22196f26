/*
 * Shows the user's applied entries as a paged list in a view tree built in code: a clickable
 * FrameLayout holding a SmartRefreshLayout that wraps a RecyclerView, plus an empty-state view.
 * The first resume starts the load on the fragment-scoped view model, and each result posted to
 * its applied LiveData goes through bindData, which replaces the rows on the first page and
 * appends them on later pages. Pull-to-refresh resets the page counter and fetches again, while
 * load-more fetches with the current counter. The activity-scoped view model supplies activeType
 * and pushes queryDetail updates, which patch one matching row in place. Row buttons open
 * PopWuliu, a PopQuestionList, or the order detail screen, and a tap on the row body is forwarded
 * to the host through ITryoutActive.
 */
package com.alnolio.app.feature.actives

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.melrovan.commonlib.config.isDarkMode
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.match_parent
import com.melrovan.commonlib.refresh.finish
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.PageDescriptor
import com.melrovan.core.analytics.TrackablePage
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.data.model.isFalse
import com.melrovan.data.model.isTrue
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.green
import com.melrovan.utils.kotlinext.toast
import com.melrovan.utils.kotlinext.txtBlack
import com.melrovan.utils.kotlinext.txtGray_89
import com.melrovan.utils.kotlinext.whiteF7
import com.melrovan.utils.media.RemoteImageLinkThumbnailUtil
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alnolio.app.R
import com.alnolio.app.databinding.RvItemAppliedTryoutBinding
import com.alnolio.app.model.remote.TryoutActiveApplied
import com.alnolio.app.model.remote.TryoutActiveAppliedBean
import com.alnolio.app.order.OrdersDetailActivity
import java.lang.ref.WeakReference

class FragmentActiveApplied : Fragment(), TrackablePage {
    /**
     * Scoped to the activity, so it is shared with the host. It is lazy because requireActivity
     * throws before the fragment is attached.
     */
    private val parentVm by lazy { ViewModelProvider(requireActivity()).get(ViewModelActive::class.java) }
    /**
     * Scoped to this fragment, so the paging state survives view recreation as long as the
     * fragment instance lives.
     */
    val vm by lazy { ViewModelProvider(this).get(ViewModelMyActives::class.java) }
    private lateinit var empty: View
    private lateinit var root: FrameLayout
    private lateinit var refresh: SmartRefreshLayout
    private lateinit var rv: RecyclerView
    /**
     * Makes sure the initial fetch in onResume happens only once, since onResume runs on every
     * resume.
     */
    private var isInitLoaded = false
    /**
     * Kept so onResume can call checkAnswer after the user returns. The pop's dismiss callback
     * sets it back to null.
     */
    internal var afterQuestionPop: PopQuestionList? = null

    override val trackingPage: PageDescriptor get() =
        PageCatalog.get(
            if (vm.isTryUse()) "Raffle_Try_My_Page" else "Raffle_My_Page",
            "FragmentActiveApplied"
        )

    /**
     * Cached after the first successful lookup. Before the lifecycle reaches CREATED it stays
     * null, and later calls retry the lookup.
     */
    private var _tryoutActive : WeakReference<ITryoutActive>? = null
    private fun tryoutActiveRef(): WeakReference<ITryoutActive>? {
        if (_tryoutActive == null){
            if(lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)){
                // The cast requires the host context to implement ITryoutActive. Otherwise it
                // throws ClassCastException.
                _tryoutActive = WeakReference(context as ITryoutActive)
            }
        }
        return _tryoutActive
    }

    /**
     * Null when the lookup has not succeeded yet or the referent has been collected. Callers use
     * ?. so a null here turns a tap into a no-op.
     */
    internal val tryoutActive: ITryoutActive?
        get() = tryoutActiveRef()?.get()

    private fun bindData(data : List<TryoutActiveApplied>){
        // Passes whether a full page came back. For example, 7 items gives false and 10 gives
        // true.
        refresh.finish(data.size >= 10)
        // The empty view shows only for an empty first page. An empty later page leaves the
        // existing rows visible.
        empty.goneIf {
            !vm.isFirstPage() || data.isNotEmpty()
        }

        if (vm.isFirstPage()){
            rv.models = data
        } else{
            rv.addModels(data)
        }
    }

    private fun initRoot(){
        root = FrameLayout(requireContext())
        root.layoutParams = FrameLayout.LayoutParams(match_parent, match_parent)
        // Being clickable lets root consume touches, so they do not reach views beneath it.
        root.isClickable = true
    }

    private fun initEmpty(){
        // Inflated without a parent, so root.addView gives it default params. It starts hidden
        // until bindData decides whether to show it.
        empty = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty, null, false)
        empty.findViewById<TextView>(R.id.tv_empty_msg).setTextColor(if (isDarkMode()) whiteF7 else txtBlack)
        // Added after the refresh layout, so it draws above the list.
        root.addView(empty)
        empty.gone()
    }

    private fun initContainer(){
        val lpRefresh = SmartRefreshLayout.LayoutParams(match_parent, match_parent).also {
            it.leftMargin = SizeUtils.dp2px(4f)
            it.rightMargin = SizeUtils.dp2px(4f)
        }
        refresh = SmartRefreshLayout(requireContext())
        // initRv must run first because rv is lateinit and is added on the next line.
        initRv()
        refresh.addView(rv, lpRefresh)
        root.addView(refresh)
    }

    private fun initRv(){
        val bottomMargin = SizeUtils.dp2px(16f)
        rv = RecyclerView(requireContext())
        (rv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        rv.marginDecoration(0,0,0,bottomMargin)
        rv.linear().setup {
            // Created once per setup and reused by every bind.
            val roundedCorners = RoundedCorners(SizeUtils.dp2px(8f))
            val centerCrop = CenterCrop()
            addType<TryoutActiveApplied>(R.layout.rv_item_applied_tryout)
            onCreate {
                // Listeners are attached once per view holder. Calling getModel at click time
                // reads whichever item is currently bound.
                itemView.findViewById<View>(R.id.tv_active_wuliu).clickSingle {
                    val bean = getModel<TryoutActiveAppliedBean>()
                    PopWuliu.show(requireContext(),bean.logisticStr())
                }
                itemView.findViewById<View>(R.id.tv_active_fill_feedback).clickSingle {
                    val bean = getModel<TryoutActiveAppliedBean>()
                    // Stored so onResume can check it. The callback clears it and rebinds this row
                    // so the button state refreshes.
                    afterQuestionPop = PopQuestionList.obtain(
                        bean.activityPackageId,
                        bean.afterQuestionList ?: emptyList(),
                        vm.activeType)
                    afterQuestionPop?.showPop {
                        afterQuestionPop = null
                        notifyItemChanged(modelPosition)
                    }
                }
                itemView.findViewById<View>(R.id.tv_active_to_order).clickSingle {
                    val bean = getModel<TryoutActiveAppliedBean>()
                    // A status of 1 only shows a toast. A null batchOrderNum returns silently.
                    if (bean.showOrderNumBtnStatus == 1){
                        toast("奖品正在发放中")
                        return@clickSingle
                    }
                    OrdersDetailActivity.open(requireContext(), bean.batchOrderNum ?: return@clickSingle)
                }
                itemView.clickSingle {
                    tryoutActive?.detail(getModel<TryoutActiveApplied>().id())
                }
            }
            onBind {
                val bean = getModel<TryoutActiveAppliedBean>()
                val vb = getBinding<RvItemAppliedTryoutBinding>()

                // Glide applies transforms in order, so the image is center-cropped first and its
                // corners are rounded afterwards.
                Glide.with(requireContext()).load(
                    RemoteImageLinkThumbnailUtil.generateThumbnail(
                        bean.cover(),
                        600,
                        600
                    )
                )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(centerCrop, roundedCorners)
                    .into(vb.ivCover)

                vb.tvActiveTitle.text = bean.title()
                // In try-use mode the text shows the start and end times; otherwise it shows only
                // the end time.
                vb.tvActiveRange.text = if (vm.isTryUse()){
                    "${bean.startTime}至${bean.endTime}"
                } else {
                    "${bean.endTime}截止"
                }

                // A status of 2 gets the ongoing background, any other status gets the finished
                // one, and a status of 1 hides the badge.
                val isOnGoing = bean.status() == 2
                val isShowResult = bean.isOpen.isTrue()
                vb.tvActiveStatus.apply {
                    text = bean.statusStr()
                    setBackgroundResource(if (isOnGoing) R.drawable.shape_bg_tv_status_ing else R.drawable.shape_bg_tv_status_over)
                    setTextColor(bean.statusColor())
                }.goneIf { bean.status() == 1 }

                // Both SUCCESS and NO_SUBMIT count as a win. Any other value, including null, does
                // not.
                val isWin = bean.winStatus == "SUCCESS" || bean.winStatus == "NO_SUBMIT"

                vb.tvActiveResult.goneIf { !isShowResult }
                vb.tvActiveResult.text =
                    if (vm.isTryUse()) if (isWin) "获得资格" else "未获得资格"
                    else if (isWin) "已中奖" else "未中奖"

                vb.tvActiveResult.setTextColor(if (isWin) green else txtGray_89)

                // Each action button is hidden until results are open, and a value of "N" also
                // hides it.
                vb.tvActiveWuliu.goneIf { !isShowResult || bean.isShowLogisticsBtn == "N"}
                vb.tvActiveToOrder.goneIf { !isShowResult || bean.showOrderNumBtnStatus.isFalse() }
                vb.tvActiveFillFeedback.goneIf {
                    !isShowResult || bean.isShowQuestionBtn == "N"
                }
                vb.tvActiveFillFeedback.apply {
                    // A value of "E" greys the button, "Z" marks the feedback as filled in, and
                    // any other value shows the fill-in prompt.
                    setBackgroundResource(if (bean.isShowQuestionBtn == "E") R.drawable.bg_purple_invalide_r25 else R.drawable.bg_purple_r25)
                    text = when (bean.isShowQuestionBtn) {
                        "Z" -> "已填写试用反馈"
                        "E" -> "试用反馈已过期"
                        else-> "去填写试用反馈"
                    }
                }
            }
        }
    }

    /**
     * The view tree is built once and reused when the view is recreated. It is detached from its
     * old parent first, because adding a view that still has a parent throws
     * IllegalStateException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!::root.isInitialized){
            initRoot()
            initContainer()
            initEmpty()
        }
        root.parent?.run {
            (this as ViewGroup).removeView(root)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copied on each view creation, so the fetch uses the host's current type.
        vm.activeType = parentVm.activeType
        vm.isForAfterQuestion = arguments?.getBoolean(KEY_FOR_AFTER_QUESTION) ?: false

        refresh.setRefreshHeader(ClassicsHeader(refresh.context))
        // Clears the no-more-data flag and resets the page to 0 before fetching again.
        refresh.setOnRefreshListener {
            it.setNoMoreData(false)
            vm.myAppliedCurrentPage = 0
            vm.getTryoutActiveApplied()
        }

        refresh.setRefreshFooter(ClassicsFooter(refresh.context))
        refresh.setOnLoadMoreListener {
            vm.getTryoutActiveApplied()
        }

        // Bound to the view lifecycle, so a recreated view does not leave duplicate observers
        // behind.
        vm.applied.observe(viewLifecycleOwner){
            bindData(it)
        }

        // Finds the row with the same activityPackageId, copies its question fields and rebinds
        // only that row. If no row matches, nothing changes.
        parentVm.queryDetail.observe(viewLifecycleOwner){
            (rv.adapter as? BindingAdapter)?.run {
                models?.run {
                    filterIsInstance<TryoutActiveAppliedBean>().firstOrNull { bean ->
                        bean.activityPackageId == it.activityPackageId
                    }?.run {
                        isShowQuestionBtn = it.isShowQuestionBtn
                        afterQuestionList = it.afterQuestionList
                        notifyItemChanged(indexOf(this))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, before the one-time load check.
        checkAfterQuestionFill()
        if (!isInitLoaded){
            vm.getTryoutActiveApplied()
            isInitLoaded = true
        }
    }


    private fun checkAfterQuestionFill(){
        afterQuestionPop?.checkAnswer()
    }

    companion object {
        private const val KEY_FOR_AFTER_QUESTION = "isForAfterQuestion"

        /**
         * Putting the flag in the arguments lets it survive fragment recreation; onViewCreated
         * reads it back.
         */
        fun newInstance(isForAfterQuestion : Boolean): FragmentActiveApplied {
            val args = Bundle()
            args.putBoolean(KEY_FOR_AFTER_QUESTION, isForAfterQuestion)
            val fragment = FragmentActiveApplied()
            fragment.arguments = args
            return fragment
        }
    }
}
