/*
 * Runs the member-day lottery wheel: it watches the shared view model's member-day detail, loads
 * the wheel image and winners banner, and enables or disables the draw button from the user's
 * points and remaining draws. A tap passes the agreement check and a password step before the view
 * model's draw call. A non-null result updates the cached detail and drives a three-stage spin on
 * ivPoints that stops at the returned angle. The isRaffling flag blocks new draws from the tap
 * until the result has been shown and the status refreshed.
 */
package com.alnolio.app.mall.feature.active.member_day

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnEnd
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.invisible
import com.melrovan.commonlib.base.fragment.obtainViewModel
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.ext.vmObserve
import com.melrovan.commonlib.router.app.appService
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.utis.MMKVHelper
import com.melrovan.data.model.MemberDayDetailInfo
import com.melrovan.data.model.MemberDayRaffleResult
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.activities.postDelay
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.FragmentWheelBinding
import com.melrovan.commonlib.widget.CenterExplainDialog
import com.lxj.xpopup.XPopup

class FragmentWheel : Fragment() {

    private lateinit var binding: FragmentWheelBinding
    private val mmdVm by obtainViewModel<ViewModelMemberDay>()

    /**
     * These getters read mmdDetail on each access and fall back to empty or zero values until the
     * detail has arrived.
     */
    private val wheelUrl get() = mmdDetail?.lotteryPicUrl ?: ""
    private val winnersBanner get() = mmdDetail?.recentWinners ?: listOf()
    private val wheelScore get() = mmdDetail?.lotteryScoreCost ?: 0
    private val wheelTimes get() = mmdDetail?.lotteryTimesPerPerson ?: 0

    /**
     * Holds whichever spin stage is running, so onStop can cancel it.
     */
    private var doingAnim: ObjectAnimator? = null

    /**
     * Reads the shared LiveData's current value, so it is false until changeAgree has set it.
     */
    private val isAgreeScore: Boolean
        get() = mmdVm.changeAgreeScore.value ?: false

    /**
     * Set true when a draw request starts and cleared only on a null result or 300 ms after the
     * result is shown, which turns away repeat taps during the request and the spin.
     */
    private var isRaffling: Boolean = false
    private var mmdDetail: MemberDayDetailInfo? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWheelBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataObserve()
    }

    private fun dataObserve() {
        // Each successful detail emission replaces mmdDetail and rebuilds the banner and wheel.
        vmObserve(mmdVm.memberDayDetail) {
            onSuccess {
                mmdDetail = it; packView()
            }
        }

        mmdVm.changeAgreeScore.observe(viewLifecycleOwner) {
            binding.ivCheckAgree.setImageResource(if (it) R.drawable.ic_check_rectangle_yes else R.drawable.ic_check_rectangle_no)
        }
    }

    private fun packView() {
        raffleBanner(); wheel()
    }

    private fun raffleBanner() {
        // The banner is shown only with three or more recent winners; with 0 to 2 it stays
        // invisible.
        if (winnersBanner.isEmpty() || winnersBanner.size < 3) {
            binding.banner.invisible()
        } else {
            binding.banner.addBannerLifecycleObserver(viewLifecycleOwner)
                    .setAdapter(RaffleAdapter(winnersBanner, Color.parseColor("#6E0527")))
        }
    }

    private fun wheel() {
        // An empty image URL hides the whole fragment root and skips all click wiring below.
        if (wheelUrl.isEmpty()) {
            binding.root.invisible()
            "抽奖信息为空".toast()
            return
        }
        binding.rlRafflePoint.visible()
        Glide.with(this)
                .load(wheelUrl)
                .into(binding.ivWheel)
        binding.tvScoreAgree.text = "我已知晓每次参与需消耗${wheelScore}学分，每位用户可参与${wheelTimes}次"
        refreshRaffleStatus()
        binding.rlRafflePoint.memberItemClick(mmdVm.startTime) {
            preActionRaffle()
        }
        binding.ivCheckAgree.clickSingle { mmdVm.changeAgree() }
        binding.tvJumpHistory.clickSingle {
            startActivity(Intent(requireContext(), ActivityRaffleHistory::class.java).putExtra("memberDayId", mmdVm.memberDayId))
        }
        binding.tvWheelRule.clickSingle {
            showTimeRule()
        }
    }

    /**
     * 抽奖规则: cost per draw and draws per person come from the member-day detail.
     */
    private fun showTimeRule() {
        XPopup.Builder(requireContext())
            .asCustom(
                CenterExplainDialog(
                    requireContext(),
                    "抽奖规则",
                    "每次抽奖消耗${wheelScore}学分，每人最多可抽奖${wheelTimes}次。"
                )
            )
            .show()
    }

    private fun preActionRaffle() {
        if (isRaffling) return
        if (!isAgreeScore) {
            "请先勾选同意".toast()
            return
        }
        // Without a payment password the tip dialog either draws with an empty password or sends
        // the user to set one.
        if (!userApi.isSetPwd()) {
            appService.showTipForPwd({
                startActionRaffle("")
                it.dismiss()
            }, {
                appService.toSetPassWord();
                it.dismiss()
            })
        } else {
            if (needInputPwd()) {
                appService.showPwd {
                    if (it != null) {
                        startActionRaffle(it)
                    }
                }
            } else {
                // needInputPwd returned false, so the cached entry is present and non-empty here,
                // which the non-null assertion relies on.
                val s = raffleCachedPwd["${userApi.usrId()}_raffle_pwd"]
                startActionRaffle(s!!)
            }
        }
    }

    // The cached password is reused for five minutes after it was last entered
    private fun needInputPwd(): Boolean {
        val lastTime = lastInputTime
        val pwd = raffleCachedPwd["${userApi.usrId()}_raffle_pwd"]
        // Example: a password cached four minutes ago is reused, one cached six minutes ago
        // prompts again. After a process restart the in-memory map is empty, so the user is
        // prompted even though the time is kept in MMKV.
        return pwd.isNullOrEmpty() || System.currentTimeMillis() - lastTime > 5 * 60 * 1000L
    }

    /**
     * Stored in MMKV under a per-user key, so it outlives the process, unlike the cached password.
     */
    private var lastInputTime: Long
        get() = MMKVHelper.getInstance().decodeLong("${userApi.usrId()}_raffle_last_input_pwd_time")
        set(value) = MMKVHelper.getInstance().encode("${userApi.usrId()}_raffle_last_input_pwd_time", value)

    private fun startActionRaffle(fpwd: String) {
        isRaffling = true
        mmdVm.actionRaffle(fpwd) { result ->
            if (result == null) {
                isRaffling = false; return@actionRaffle
            }
            // Only a password the user actually typed is cached; the empty one from the
            // no-password path is never stored.
            if (fpwd.isNotEmpty()) {
                raffleCachedPwd["${userApi.usrId()}_raffle_pwd"] = fpwd
                lastInputTime = System.currentTimeMillis()
            }
            // The new counts are written into the detail before the spin so refreshRaffleStatus
            // after the result shows the updated button state.
            mmdDetail?.apply {
                remainingTimes = result.remainingTimes
                myIntegral = result.myIntegral
            }
            startRaffleAnim(result)
        }
    }

    // Speed-up spin, ten constant turns, then a slow-down that stops at the result angle
    private fun startRaffleAnim(model: MemberDayRaffleResult) {
        val angle = model.angle.toFloat()
        val raffleHandler = ObjectAnimator.ofFloat(binding.ivPoints, "rotation", 0f, 360f).apply {
            duration = 700
            interpolator = AccelerateInterpolator()
        }
        val raffling = ObjectAnimator.ofFloat(binding.ivPoints, "rotation", 0f, 360f * 10f).apply {
            duration = 3000
            interpolator = LinearInterpolator()
        }
        // The slow-down stage lasts longer the further it must turn: for an angle of 90, 700 ×
        // 0.25 = 175, so it runs 875 ms over 0 to 450 degrees.
        val decAnimHandle = DECELERATE_DURATION * (angle / 360f)
        val raffleResultHandler = ObjectAnimator.ofFloat(binding.ivPoints, "rotation", 0f, angle + 360f).apply {
            duration = DECELERATE_DURATION + decAnimHandle.toLong()
            interpolator = DecelerateInterpolator()
        }
        // Each stage records itself in doingAnim when it starts, so the field always names the
        // stage in progress.
        raffleHandler.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                doingAnim = raffleHandler
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        raffling.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                doingAnim = raffling
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        raffleResultHandler.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                doingAnim = raffleResultHandler
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        // Chains the stages: 700 ms speed-up, then 3000 ms of ten linear turns, then the
        // slow-down.
        raffleHandler.doOnEnd {
            raffling.start()
        }

        raffling.doOnEnd {
            raffleResultHandler.start()
        }

        // Only the final stage's end clears doingAnim and shows the result.
        raffleResultHandler.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                doingAnim = null
                showRaffleResult(model)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        raffleHandler.start()
    }

    private fun showRaffleResult(model: MemberDayRaffleResult) {
        "恭喜你抽中了${model.amount}学分".toast()
        // The flag is cleared and the status redrawn 300 ms after the result toast, through the
        // host activity.
        activity?.postDelay({
            LogUtils.i("reset raffling status")
            isRaffling = false
            refreshRaffleStatus()
        }, 300L)
    }

    private fun refreshRaffleStatus() {
        mmdDetail?.let {
            // Example: 40 points against a cost of 50 marks points as short even if draws remain.
            val scoreUseless = it.myIntegral < it.lotteryScoreCost
            val timeUseless = it.remainingTimes < 1

            // Only when both points and draws suffice does the button show the usable icon and the
            // cost label.
            if (!scoreUseless && !timeUseless) {
                binding.ivPoints.setImageResource(R.mipmap.icon_point_useful)
                SpanUtils.with(binding.tvRaffleScore).append("抽奖").setFontSize(26, true)
                        .append("\n").append("${wheelScore}学分").create()
            } else {
                binding.ivPoints.setImageResource(R.mipmap.icon_point_unuseful)
                binding.rlRafflePoint.isEnabled = false
                // When points and draws are both short, the points message takes precedence.
                if (scoreUseless) {
                    binding.tvRaffleScore.text = "学分不足"
                } else {
                    binding.tvRaffleScore.text = "次数\n已用完"
                }
            }
            binding.tvRaffleCount.text = "本次活动可参与次数还有 ${it.remainingTimes} 次"
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the running spin stage when the fragment is no longer visible.
        doingAnim?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the animator reference once the view it animates is gone.
        doingAnim = null
    }

    companion object {
        /**
         * Base duration of the final slow-down stage, stretched in proportion to the result angle.
         */
        const val DECELERATE_DURATION = 700L

        // Entered passwords are kept in process memory only, keyed per user
        private val raffleCachedPwd = mutableMapOf<String, String>()
    }
}
