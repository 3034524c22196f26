/*
 * Builds the home page from HomeViewModel data. onViewCreated sets up the lists and click
 * listeners, starts the observers and asks for the first load. The internal bind methods then fill
 * each section from the results. When the first-time guide is due, a layout listener waits for the
 * menu row to be laid out. The guide is shown over an empty anchor view added to the activity's
 * content frame, which is measured and placed with the helpers at the end.
 */
package com.alnolio.app.home.homepage

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.melrovan.commonlib.base.fragment.BaseVBFragment
import com.melrovan.commonlib.data.entity.DefaultActive
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.feature.highlight.RoopyHighLight
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.commonlib.router.app.routes.toActivesActivity
import com.melrovan.commonlib.router.app.routes.toTryUseListActivity
import com.melrovan.commonlib.router.mall.MemberDayRoutes
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.core.ui.highlight.HighLight
import com.melrovan.core.ui.highlight.position.OnBottomPosCallback
import com.melrovan.core.ui.highlight.shape.CustomRectLightShape
import com.alnolio.app.R
import com.alnolio.app.databinding.FragmentHomePageBinding
import com.alnolio.app.mall.feature.alurecycle.ui.AluRecycleActivity
import com.alnolio.app.mall.feature.integralexchange.data.IntegralExchangeListBean
import com.alnolio.app.msg.fragment.BlackBoardThemeResp
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import kotlinx.coroutines.launch

/**
 * Home page (PageCatalog "Home_Page"): top banner, menu row, member-day / academy banner,
 * blackboard theme, six credit-exchange goods, a floating icon and the try-use bar; pull to
 * refresh reloads everything ([HomeViewModel.queryData]); a first-time guide points at the menu.
 */
class HomeFragment : BaseVBFragment<FragmentHomePageBinding>() {

    /**
     * Scoped to this fragment, so the model and its data outlive a rotation but not the fragment
     * itself.
     */
    val mViewModel: HomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    private var guideAnchor: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One tag id shared by every click listener below; each keeps the time of its last
        // accepted tap under it on its own view. Together with the 800 passed in, a second tap
        // within 800 ms of the last accepted one is ignored.
        val key = com.melrovan.commonlib.R.id.key_single_click
        mBinding.apply {
            refreshLayout.setOnRefreshListener { mViewModel.queryData() }
            // A four-column grid. Clicks are told apart by the item's icon resource, so an item
            // with any other icon does nothing.
            rvMenu.grid(4).setup {
                addType<HomeMenuItem>(R.layout.item_home_menu)
                onBind {
                    val item = getModel<HomeMenuItem>()
                    findView<TextView>(R.id.tv_menu_title).text = item.title
                    findView<ImageView>(R.id.iv_menu_icon).setImageResource(item.icon)
                }
                onClick(R.id.item_home_menu) {
                    when (getModel<HomeMenuItem>().icon) {
                        R.mipmap.ic_home_bargin -> navActivityDefault("/Mall/FragranceHallActivity")
                        R.mipmap.ic_home_lottery -> toActivesActivity("raffle")
                        R.mipmap.ic_home_try_use -> toTryUseListActivity("tryUse")
                        R.mipmap.ic_home_nv_guan -> AluRecycleActivity.navAluRecycle(requireContext(), "home")
                    }
                }
            }
            rvScoreExchange.linear(androidx.recyclerview.widget.RecyclerView.HORIZONTAL).setup {
                addType<IntegralExchangeListBean>(R.layout.item_home_score_exchange)
                onBind {
                    val item = getModel<IntegralExchangeListBean>()
                    findView<TextView>(R.id.tv_exchange_name).text = item.name
                    findView<TextView>(R.id.tv_exchange_integral).text = item.integral.orEmpty()
                    Glide.with(this@HomeFragment).load(item.picUrl).into(findView(R.id.iv_exchange_pic))
                }
                onClick(R.id.item_home_score_exchange) {
                    appTempService.toIntegralList(getModel<IntegralExchangeListBean>().activityPackageId)
                }
            }
            tvScoreExchangeMore.setOnClickListener(IntegralExchangeClickListener(key, 800, tvScoreExchangeMore, this@HomeFragment))
            tvBlackboardThemeMore.setOnClickListener(BlackBoardV2ClickListener(key, 800, tvBlackboardThemeMore))
            ivIm.setOnClickListener(FloatingIconClickListener(key, 800, ivIm, this@HomeFragment))
            ccBottom.setOnClickListener(TryUseClickListener(key, 800, ccBottom))
            ivClose.setOnClickListener(TryQuestionClickListener(key, 800, ivClose, this@HomeFragment))
        }
        // Both collectors run in the view's lifecycle scope, so they are cancelled when the view
        // is destroyed, not when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch { observeHomeData() }
        viewLifecycleOwner.lifecycleScope.launch { observeRefreshing() }
        // Runs on every view creation, so coming back from the back stack loads the data again.
        mViewModel.queryData()
    }

    internal fun mainBannerInit(list: List<DefaultActive>) {
        // A click hands the tapped DefaultActive's eject type, parameter and people type to
        // openActive, with an empty last argument.
        mBinding.bannerTop.setAdapter(HomeBannerAdapter(requireContext(), list))
            .setOnBannerListener { data, _ ->
                val active = data as DefaultActive
                appTempService.openActive(active.ejectTypeEnum, active.ejectParam, active.peopleType, "")
            }
    }

    /** The member-day banner (month picture) and the academy award banner, in that order. */
    internal fun memDayBannerInit(list: List<HomeBannerItem>) {
        // An empty list hides the whole banner card and leaves the previous adapter in place.
        mBinding.ccBanner.isVisible = list.isNotEmpty()
        if (list.isEmpty()) return
        mBinding.banner2.setAdapter(object : BannerImageAdapter<HomeBannerItem>(list) {
            override fun onBindView(holder: BannerImageHolder, data: HomeBannerItem, position: Int, size: Int) {
                // An icon of -1 means no local picture, so the active's picUrl is loaded instead.
                if (data.icon != -1) {
                    holder.imageView.setImageResource(data.icon)
                } else {
                    Glide.with(holder.itemView).load(data.active?.picUrl).into(holder.imageView)
                }
            }
        }).setOnBannerListener { data, _ ->
            val item = data as HomeBannerItem
            val memberDayId = item.checkMemberDayResult?.memberDayId
            val active = item.active
            // A member-day id takes precedence over the active. An item with neither does nothing
            // on click.
            if (!memberDayId.isNullOrEmpty()) {
                MemberDayRoutes.route(memberDayId)
            } else if (active != null) {
                appTempService.openActive(active.ejectTypeEnum, active.ejectParam, active.peopleType, "")
            }
        }
    }

    internal fun bindBlackBoardTheme(resp: BlackBoardThemeResp?) {
        // A null response hides the theme card. A non-null one gets a new listener bound to that
        // response each time.
        mBinding.ccTheme.isVisible = resp != null
        if (resp == null) return
        mBinding.tvBlackboardTheme.text = resp.title
        mBinding.tvContent.text = resp.description
        Glide.with(this).load(resp.picUrl).into(mBinding.ivBlackBoard)
        val key = com.melrovan.commonlib.R.id.key_single_click
        mBinding.ccTheme.setOnClickListener(BlackBoardThemeClickListener(key, 800, mBinding.ccTheme, this, resp))
    }

    internal fun bindIntegralExchange(list: List<IntegralExchangeListBean>) {
        mBinding.rvScoreExchange.setModels(list)
    }

    internal fun setFloatingIcon(list: List<DefaultActive>) {
        // Only the first entry is used. An empty list hides the icon.
        val icon = list.firstOrNull()
        mBinding.ivIm.isVisible = icon != null
        if (icon != null) Glide.with(this).load(icon.picUrl).into(mBinding.ivIm)
    }

    /** Once the data is bound, the first-time guide is placed over the menu row. */
    internal fun tryShowGuideAfterData() {
        // Returns early unless the home guide is still due, so the layout listener is only added
        // then.
        if (!RoopyHighLight.isShouldLighting(GUIDE_HOME)) return
        val root = mBinding.root
        root.viewTreeObserver.addOnGlobalLayoutListener(GuideLayoutListener(mBinding.rvMenu, root, this))
    }

    internal fun measureGuideLayoutHeight(rootView: View): Int {
        // Inflated with the root only for layout params and not attached. Width may go up to the
        // root's width, height is unbounded. For example, on a root 1080 px wide the guide is at
        // most 1080 px wide and as tall as its content needs.
        val guide = layoutInflater.inflate(R.layout.layout_guide_1, rootView as? ViewGroup, false)
        guide.measure(
            View.MeasureSpec.makeMeasureSpec(rootView.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        return guide.measuredHeight
    }

    internal fun ensureGuideAnchor() {
        // Only one anchor is added, however often this is called. It sits in the activity content
        // frame, not in the fragment's own views.
        if (guideAnchor != null) return
        val content = requireActivity().findViewById<FrameLayout>(android.R.id.content)
        guideAnchor = View(requireContext()).also { content.addView(it, FrameLayout.LayoutParams(0, 0)) }
    }

    /** Puts the anchor over the menu row (window coordinates) and shows the guide on it. */
    internal fun layoutGuideAnchor(rootTop: Int, top: Int, bottom: Int) {
        val anchor = guideAnchor ?: return
        anchor.layoutParams = FrameLayout.LayoutParams(mBinding.rvMenu.width, bottom - top).apply {
            // Turns the row's window top into an offset below rootTop. For example, rootTop 200,
            // top 500 and bottom 700 give an anchor 200 px tall with a 300 px top margin.
            topMargin = top - rootTop
        }
        // Posting lets the new layout params take effect before HighLight reads where the anchor
        // is.
        anchor.post {
            HighLight(requireActivity()).autoRemove(false)
                .addHighLight(anchor, R.layout.layout_guide_1, OnBottomPosCallback(), CustomRectLightShape())
                .setOnShowCallback {
                    // Both the skip and the known button record the home guide as skipped.
                    it.findViewById<TextView>(R.id.tv_skip).clickSingle { RoopyHighLight.setSkipGuideType(GUIDE_HOME) }
                    it.findViewById<TextView>(R.id.tv_known).clickSingle { RoopyHighLight.setSkipGuideType(GUIDE_HOME) }
                }
                .show()
        }
    }

    companion object {
        private const val GUIDE_HOME = 1
    }
}
