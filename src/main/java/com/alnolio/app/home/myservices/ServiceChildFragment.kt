/*
 * Builds a services screen whose image buttons open other screens and push analytics events, plus
 * a member-day title banner. Each resume asks the activity-scoped ViewModelMain to check the
 * member day. The memberDayResult observer then shows or hides the banner, stores the member-day
 * id in the banner's tag for its click handler, and picks a month image. Once the view lifecycle
 * reaches RESUMED, a highlight guide may be laid over ll_services. The banner stays hidden while
 * that guide is pending, and closing the guide shows the banner again if the latest result allows
 * it.
 */
package com.alnolio.app.home.myservices

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.melrovan.commonlib.base.fragment.BaseVBFragment
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.feature.EventKey
import com.melrovan.commonlib.feature.highlight.RoopyHighLight
import com.melrovan.commonlib.feature.pushEvent
import com.melrovan.commonlib.router.app.appTempService
import com.melrovan.commonlib.router.app.routes.toActivesActivity
import com.melrovan.commonlib.router.mall.MemberDayRoutes
import com.melrovan.commonlib.router.navActivityDefault
import com.melrovan.core.ui.highlight.HighLight
import com.melrovan.core.ui.highlight.position.OnBottomPosCallback
import com.melrovan.core.ui.highlight.shape.CustomRectLightShape
import com.melrovan.data.model.CheckMemberDayInfo
import com.melrovan.utils.event.stringPost
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.R
import com.alnolio.app.databinding.FragmentServiceChildBinding
import com.alnolio.app.home.ViewModelMain
import com.alnolio.app.mall.feature.alurecycle.ui.AluRecycleActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class ServiceChildFragment : BaseVBFragment<FragmentServiceChildBinding>() {
    /**
     * Taken from the activity's ViewModelProvider, so memberDayResult is shared with every
     * fragment of that activity that does the same; lazy delays requireActivity until first use.
     */
    private val mainVm: ViewModelMain by lazy { ViewModelProvider(requireActivity())[ViewModelMain::class.java] }

    /**
     * Both the banner visibility in dataObserve and the early return in initGuide depend on this
     * check for guide key 3.
     */
    private fun isShowingGuide(): Boolean {
        return RoopyHighLight.isShouldLighting(3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        dataObserve()
    }


    private fun initView() {
        mBinding.apply {

            clTitle.clickSingle {
                // The tag is written by the memberDayResult observer, which stores "" when
                // memberDayId is null, so an empty id means no member day was returned.
                val memberDayId = clTitle.tag.toString()
                if (memberDayId.isEmpty()) {
                    toast("查询不到会员日信息")
                    return@clickSingle
                }
                MemberDayRoutes.route(memberDayId)
            }

            // 积分兑换
            ivExchange.clickSingle {
                appTempService.toIntegralList(null)
                pushEvent(EventKey.service_ExchangeItem_PageShow)
                pushEvent(EventKey.service_ExchangeItem_Click)
            }
            // 抽奖活动
            ivChoujiang.clickSingle {
                toActivesActivity("raffle")
            }
            // 免费试用
            ivTryuse.clickSingle {
                toActivesActivity()
                pushEvent(EventKey.service_ExchangeItem_PageShow)
                pushEvent(EventKey.service_TryRaffle_Click)
            }
            // 任务墙
            ivBlackboard.clickSingle {
                navActivityDefault("/services/ActivityBlackBoardV2")
                pushEvent(EventKey.service_Blackboard_Click)

            }

            // 优品回收
            ivRecycle.clickSingle {
                AluRecycleActivity.navAluRecycle(requireContext(), "home")
                pushEvent(EventKey.service_TubeRecycle_Click)
            }

            // Show the guide once the view lifecycle reaches RESUMED
            lifecycleScope.launch {
                viewLifecycleOwner.withResumed {
                    initGuide()
                }
            }
        }


    }


    override fun onResume() {
        super.onResume()
        // Re-queried on every resume; the answer arrives through the memberDayResult observer
        // registered in dataObserve.
        checkMemberDay()
    }

    private fun dataObserve() {

        // Bound to viewLifecycleOwner, so the observer is dropped with the view and registered
        // again when onViewCreated runs for a new view.
        mainVm.memberDayResult.observe(viewLifecycleOwner) {
            // Hidden when details cannot be shown or while the guide is pending; doOnGuideCancel
            // later makes it visible again.
            mBinding.clTitle.goneIf { !it.canShowDetail() || isShowingGuide() }
            mBinding.clTitle.tag = it.memberDayId ?: ""
            setMonth(it.memberDayVO)
        }

    }

    private fun setMonth(model: CheckMemberDayInfo?) {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        // A null model or a null or empty date returns early, leaving whatever month image was set
        // before.
        if (model?.memberDayDate.isNullOrEmpty()) return
        // Text that does not match the pattern makes parse throw; a null parse result falls back
        // to the current time.
        val date = simpleDateFormat.parse(model!!.memberDayDate)
        val calendar = Calendar.getInstance()
        calendar.time = date ?: Date()
        // Calendar.MONTH is zero-based, so a March date gives 2, plus 1 selects ic_month_3; values
        // outside 1 to 12 set no image.
        when (calendar.get(Calendar.MONTH) + 1) {
            1 -> mBinding.ivMonth.setImageResource(R.mipmap.ic_month_1)

            2 -> mBinding.ivMonth.setImageResource(R.mipmap.ic_month_2)

            3 -> mBinding.ivMonth.setImageResource(R.mipmap.ic_month_3)

            4 -> mBinding.ivMonth.setImageResource(R.mipmap.ic_month_4)

            5 -> mBinding.ivMonth.setImageResource(R.mipmap.ic_month_5)

            6 -> mBinding.ivMonth.setImageResource(R.mipmap.ic_month_6)

            7 -> mBinding.ivMonth.setImageResource(R.mipmap.ic_month_7)

            8 -> mBinding.ivMonth.setImageResource(R.mipmap.ic_month_8)

            9 -> mBinding.ivMonth.setImageResource(R.mipmap.ic_month_9)

            10 -> mBinding.ivMonth.setImageResource(R.mipmap.ic_month_10)

            11 -> mBinding.ivMonth.setImageResource(R.mipmap.ic_month_11)

            12 -> mBinding.ivMonth.setImageResource(R.mipmap.ic_month_12)
        }

    }


    private fun checkMemberDay() {
        mainVm.checkMemberDay()
    }

    private fun initGuide() {
        if (!isShowingGuide()) return
        // Global layout can fire many times; this listener stays registered until the tab is found
        // and the guide has been shown.
        val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // view is null once the fragment's view is destroyed, in which case nothing
                // happens on this pass.
                val llTab = view?.findViewById<View>(R.id.ll_services)
                if (llTab != null) {
                    val rect = Rect()
                    llTab.getGlobalVisibleRect(rect)
                    val currentY = rect.top
                    llTab.tag = currentY

                    if (llTab.tag is Int && (llTab.tag as Int) == currentY) {
                        showGuideInternal()
                        // Removing this listener right after showing stops a later layout pass
                        // from opening a second guide.
                        view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    }
                }
            }
        }

        val observer: ViewTreeObserver? = view?.viewTreeObserver
        observer?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    private fun showGuideInternal() {
        // Anchors the layout_guide_3 overlay to ll_services, positioned below it with a
        // rounded-rectangle cutout.
        val highLight = HighLight(requireActivity()).autoRemove(false)
            .addHighLight(
                R.id.ll_services,
                R.layout.layout_guide_3,
                OnBottomPosCallback(),
                CustomRectLightShape(10f, 10f, 0f, 36f, 36f)
            )
        // The skip and known buttons live in the overlay's own root, so they can only be looked up
        // once it is shown.
        highLight.setOnShowCallback { rootView ->
            val tvSkip = rootView.findViewById<TextView>(R.id.tv_skip)
            val tvKnown = rootView.findViewById<TextView>(R.id.tv_known)
            tvSkip.clickSingle {
                // Skip cancels every highlight and posts the "highLightDismiss" string event,
                // while known cancels only key 3.
                RoopyHighLight.cancelAllLight()
                doOnGuideCancel()
                "highLightDismiss".stringPost()
            }
            tvKnown.clickSingle {
                // showGame runs only when the parent fragment is a MyServiceFragment; otherwise
                // the safe cast yields null and nothing happens.
                RoopyHighLight.cancelLight(3)
                (parentFragment as? MyServiceFragment)?.showGame()
                doOnGuideCancel()

            }
        }
        highLight.show()
    }

    private fun doOnGuideCancel() {
        // Uses the last emitted value; if no result has arrived yet, the banner is left as it is.
        val memberDayResult = mainVm.memberDayResult.value
        if (memberDayResult == null) {
            return
        }
        if (memberDayResult.canShowDetail()) {
            mBinding.clTitle.visible()
        }
    }
}
