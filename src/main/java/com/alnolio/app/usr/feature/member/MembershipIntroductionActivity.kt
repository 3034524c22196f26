/*
 * Builds the membership introduction screen, with a ViewPager2 of levels on top and a two-column
 * grid of benefits for the level in view below. onCreate shows a loading popup, sets up clicks,
 * the pager and the grid, and then asks the view model for membership data. When that data
 * arrives, the popup is dismissed, the pager gets a MemberLevelAdapter and it jumps to the user's
 * current level. Each page selection tells the view model which level is shown and refills the
 * grid from its benefit list. The grid's action buttons route by button type to customer service,
 * claiming a benefit or viewing coupons.
 */
package com.alnolio.app.usr.feature.member

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.melrovan.commonlib.constants.IConstants
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.hybird.act.navWeb
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.core.network.internal.ReqError
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.usr.R
import com.alnolio.app.usr.databinding.ActivityMembershipIntroductionBinding
import com.alnolio.app.usr.databinding.RvItemMemberOneBinding
import com.alnolio.app.usr.databinding.RvItemMemberTwoBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.viewpager2.widget.ViewPager2
import com.melrovan.commonlib.router.usr.UserPath
import com.alibaba.android.arouter.facade.annotation.Route
import com.youth.banner.transformer.ScaleInTransformer

@Route(path = UserPath.activity_member_intro)
class MembershipIntroductionActivity : FragmentActivity() {
    private val binding by lazy { ActivityMembershipIntroductionBinding.inflate(layoutInflater) }
    private val viewPager by lazy { binding.vpLevel }

    private val viewmodel: InternalVm by lazy { ViewModelProvider(this)[InternalVm::class.java] }

    private var loadingPop: LoadingPopupView? = null
    private fun initStatusBar() {
        ImmersionBar.with(this)
            .titleBar(binding.vTitleLine)
            .navigationBarColor(R.color.white_f7)
            .statusBarColor(R.color.white_f7)
            .statusBarDarkFont(true)
            .init()
    }
    /**
     * The pager and grid are set up before the query starts, and the observer is attached right
     * after it. A failed query goes to queryMembershipError instead of the observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        preLoading()    //预先loading
        initClick()
        initVp()
        initRv()
        initStatusBar()
        viewmodel.queryMembership(::queryMembershipError)
        subscribeMemberInfo()
    }

    private fun preLoading() {
        // The popup has no shadow, cannot be dismissed by touching outside, and is kept rather
        // than destroyed when dismissed.
        loadingPop = XPopup.Builder(this)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(false)
            .asLoading("").also {
                it.show()
            }
    }
    private fun dismissLoading() {
        val duration = 500L //停留时间
        // Dismissal is posted to the root view with a 500 ms delay, so the loading popup stays on
        // screen briefly after the data arrives.
        binding.root.postDelayed({
            loadingPop?.dismiss()
        }, duration)
    }

    private fun initClick() {
        binding.ivBack.clickSingle { finish() }
        binding.tvBottomPrivacy.clickSingle {
            this@MembershipIntroductionActivity.navWeb("${IConstants.baseWebUrl()}Member_Benefits")
        }
        binding.tvToCompareActivity.clickSingle {
            appTempService.toCompareMembership(this@MembershipIntroductionActivity)
        }
    }

    private fun queryMembershipError(reqError: ReqError) {
        toast(reqError.errorMsg)
        // The toast appears first and the screen closes one second later. lifecycleScope cancels
        // the delay if the activity is destroyed before then.
        lifecycleScope.launch {
            delay(1000L)
            finish()
        }
    }

    private fun subscribeMemberInfo() {
        viewmodel.memberInfoObserve.observe(this) {
            dismissLoading()    //隐藏loading
            // Each delivery creates a new adapter, so the pager starts again from its first page
            // before initCurrentLevel moves it.
            viewPager.adapter = MemberLevelAdapter(it!!)
            initCurrentLevel(it.currentAcademicLevelId, it.currentGradeIntegralAccumulate)
        }
    }
    private fun initVp() {
        // 22 dp of horizontal padding (10 + 12) on ViewPager2's internal RecyclerView, with
        // clipToPadding off, leaves room for the neighbouring pages to show at the sides.
        val finalWidth = SizeUtils.dp2px(10f) + SizeUtils.dp2px(12f)
        viewPager.apply {
            setPageTransformer(ScaleInTransformer(0.85f))
            val recyclerView = getChildAt(0) as? RecyclerView
            recyclerView?.apply {
                clipToPadding = false
                setPadding(
                    finalWidth,
                    viewPager.paddingTop,
                    finalWidth,
                    viewPager.paddingBottom
                )
            }
            // Two pages on each side of the current one stay laid out, so the neighbours shown at
            // the edges are ready.
            offscreenPageLimit = 2
        }
        // This runs on every page selection, including moves made by setting currentItem in
        // initCurrentLevel. The grid is refilled from viewmodel.benefits only after the view model
        // has switched level.
        viewPager.levelChanged {
            Log.d(TAG, "level changed")
            viewmodel.changePresentLevel(it.academicLevelId)
            binding.rvPresent.setModels(viewmodel.benefits)
        }
    }

    /**
     * The current level is looked up by id among viewmodel.levels. When there are no levels, the
     * method returns without moving the pager or closing the screen.
     */
    private fun initCurrentLevel(currentAcademicLevelId:String?,currentGradeIntegralAccumulate:Int){
        if(viewmodel.levels.isEmpty())return
        var index = viewmodel.levels.indexOfFirst {
            Log.d(
                TAG,
                "initCurrentLevel:\n ${it.academicLevelId} \n ${currentAcademicLevelId} \n ${it.academicLevelId == currentAcademicLevelId}"
            )
            it.academicLevelId == currentAcademicLevelId
        }
        // The fallback applies when points reach or exceed the last level's starting
        // points. For example, with a last start of 5000, exactly 5000 points selects the
        // last level.
        if(index < 0) {
            //如果都没有找到当前会员
            if(currentGradeIntegralAccumulate >= viewmodel.levels.last().initIntegralAccumulate) {
                //如果积分达到最后一级的起始积分,显示最后一级
                index = viewmodel.levels.size - 1
            }
        }
        // The screen shows an error toast and closes only when neither the id match nor the points
        // fallback finds a level.
        if(index >= 0) {
            viewPager.currentItem = index
        } else {
            toast("系统错误，无当前等级")
            finish()
        }

    }
    //region 权益列表
    companion object {
        /**
         * These values are the type() codes that choose both the item layout and the span size.
         */
        const val MEMBER_INTRO_TYPE_ONE = 1
        const val MEMBER_INTRO_TYPE_TWO = 2
    }
    private fun initRv() {
        // Each row has two spans. Type 1 items take one span (half a row) and type 2 items take
        // both; any other type throws, both when the layout is chosen and when the span is looked
        // up.
        binding.rvPresent.grid(2).setup { rv ->

            //分割器
            val space = SizeUtils.dp2px(6f)
            marginDecoration(rv, space, space, space, space)
            addType<IBenefitItem> {
                if (type() == 1) R.layout.rv_item_member_one
                else if (type() == 2) R.layout.rv_item_member_two
                else throw IllegalArgumentException("Invalid type")
            }
            onCreate {
                // The listener is set once per created holder and reads whatever model is bound at
                // click time. Button type 1 opens customer service, 2 claims the benefit and 3
                // views it. Type 0 hides the button in onBind, and any other value does nothing.
                itemView.findViewById<TextView>(R.id.tv_action).clickSingle {
                    val m = getModel<BenefitItem>()
                    when (m.buttonType) {
                        1 -> fallService(m.benefitType)
                        2 -> internalReceiveAward(m)
                        3 -> internalShowAward(m)
                    }
                }
            }
            onBind {
                val model = getModel<BenefitItem>()
                when (model.type()) {
                    MEMBER_INTRO_TYPE_ONE -> getBinding<RvItemMemberOneBinding>().apply {
                        tvContent.text = model.content()
                        tvDescription.text = model.description()
                        tvAction.text = model.actionText()
                        tvAction.goneIf { model.buttonType == 0 }
                        // Type 3 buttons get the greyed-out background, and all other types get
                        // the normal purple one.
                        tvAction.setBackgroundResource(if (model.buttonType == 3) R.drawable.bg_purple_invalide_r25 else R.drawable.bg_purple_r25)
                    }

                    MEMBER_INTRO_TYPE_TWO -> getBinding<RvItemMemberTwoBinding>().apply {
                        tvContent.text = model.content()
                        tvDescription.text = model.description()
                        tvAction.text = model.actionText()
                        tvAction.goneIf { model.buttonType == 0 }
                        tvAction.setBackgroundResource(if (model.buttonType == 3) R.drawable.bg_purple_invalide_r25 else R.drawable.bg_purple_r25)
                    }
                }
            }
            (rv.layoutManager as GridLayoutManager).spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Span sizes are read from viewmodel.benefits by position, so this list
                        // must match the models last given to setModels; levelChanged passes that
                        // same list.
                        return when (viewmodel.benefits[position].type()) {
                            MEMBER_INTRO_TYPE_ONE -> 1
                            MEMBER_INTRO_TYPE_TWO -> 2
                            else -> throw IllegalArgumentException("Invalid type")
                        }
                    }
                }
        }
    }
    //endregion 权益列表

    //领取权益item类
    private fun internalReceiveAward(model: BenefitItem){
        // fillMemberCoupons is called with the tapped item before branching. The refreshes below
        // find the row through viewmodel.selectBenefit.
        viewmodel.fillMemberCoupons(model)
        // Any type that is neither of the two handled here, including one that BenefitType.from
        // does not recognise, falls to the else branch.
        when (BenefitType.from(model.benefitType)) {
            BenefitType.UPGRADE_CREDIT_GIFT -> {
                viewmodel.drawAwardBenefit { success ->
                    if (success) {
                        // Only the changed row is redrawn. If selectBenefit is not in the list,
                        // nothing is refreshed.
                        var index = viewmodel.benefits.indexOf(viewmodel.selectBenefit)
                        if (index >= 0)
                            binding.rvPresent.adapter?.notifyItemChanged(index)
                    }
                }
            }
            BenefitType.STATUS_ING -> {
                // A null or empty coupon list stops the popup from opening.
                if (model.academicLevelCouponList.isNullOrEmpty())
                    toast("优惠券列表为空")
                else MemberCouponPop.show(this){
                    var index = viewmodel.benefits.indexOf(viewmodel.selectBenefit)
                    if (index >= 0)
                        binding.rvPresent.adapter?.notifyItemChanged(index)
                }
            }
            else -> toast("请升级app领取")
        }
    }
    //查看权益item类
    private fun internalShowAward(model: BenefitItem){
        viewmodel.fillMemberCoupons(model)
        // Only the coupon benefit type opens the popup; other types do nothing visible here.
        if (model.benefitType == BenefitType.STATUS_ING.type)
            MemberCouponPop.show(this)
    }
    //跳转客服item类
    private fun fallService(type: String){
        // A type string that is not recognised returns silently. A recognised type outside the
        // three listed maps to an empty name and shows an error toast with the raw type.
        val typeName = BenefitType.from(type)?.let {
            when (it) {
                BenefitType.PRIORITY_TEST_EVALUATION -> "测评优先资格"
                BenefitType.NEW_PRODUCT_FREE_TRIAL_COUPON -> "新品免费试用礼券"
                BenefitType.ANNUAL_MEMBER_BOX -> "年度会员盲盒"
                else -> ""
            }
        } ?: return
        if(typeName.isNotEmpty()) {
            // Example: the annual blind-box type sends fromText "会员权益年度会员盲盒" together with type
            // memberBenefit.
            val args = mapOf("type" to "memberBenefit", "fromText" to "会员权益${typeName}")
            appTempService.fallService(args)
        } else toast("客服会话来源出错:${type}")
    }

}

/**
 * This is top-level, so the activity and the pager extension below share it as their log tag.
 */
val TAG = MembershipIntroductionActivity::class.simpleName
/**
 * Each call registers another callback. While the adapter is not a MemberLevelAdapter, for example
 * before membership data arrives, selections are ignored.
 */
fun ViewPager2.levelChanged(levelChange: (MemberLevelItem) -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            Log.d(TAG, "onPageSelected: $position")
            (this@levelChanged.adapter as? MemberLevelAdapter)?.let {
                levelChange(it.getItem(position))
            }
        }
    })
}
