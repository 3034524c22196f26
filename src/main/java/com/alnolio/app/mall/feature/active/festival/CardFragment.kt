/*
 * Shows one festival card-collecting page: the cards the user holds, the task list, the draw and
 * synthesize buttons, and a flip animation for a newly drawn card. Data comes in through CardVM's
 * LiveData. Each detail fills the banner, card grid and task list and sets the button states. Each
 * draw result instead patches the cached detail in place, plays the flip animation and refreshes
 * one grid cell. The FestivalViewModel receives the activity id and title from each detail, and
 * the draw button sends that id back, so drawing depends on a detail having arrived first. Task
 * buttons either ask CardVM for check-in or group-sign data, whose observers open a dialog or
 * navigate away, or post bus events and finish the activity.
 */
package com.alnolio.app.mall.feature.active.festival

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.utils.event.intPost
import com.melrovan.utils.event.stringPost
import com.alnolio.app.mall.feature.active.festival.model.FES_TASK_APP_CHECK_IN
import com.alnolio.app.mall.feature.active.festival.model.FES_TASK_BROWSE_MALL
import com.alnolio.app.mall.feature.active.festival.model.FES_TASK_DAILY_CHECK_IN
import com.alnolio.app.mall.feature.active.festival.model.FES_TASK_INVITE_FRIEND
import com.alnolio.app.mall.feature.active.festival.model.FES_TASK_OFFICIAL_GROUP_CHECK_IN
import com.alnolio.app.mall.feature.active.festival.model.FES_TASK_PLACE_ORDER
import com.alnolio.app.mall.feature.active.festival.model.FES_TASK_PLAY_GAME
import com.alnolio.app.mall.feature.home.BrowseStoreManager
import com.alnolio.app.usr.feature.invite.ActivityMineInviteCode
import com.alnolio.app.usr.feature.invite.PopInvitePeople
import com.lxj.xpopup.XPopup
import com.melrovan.commonlib.base.enums.ViewStatusEnum
import com.melrovan.commonlib.base.fragment.BaseVmVbFragment
import com.melrovan.commonlib.base.fragment.obtainViewModel
import com.melrovan.commonlib.event.ParkClickEvent
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.dp2px
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.router.app.appService
import com.melrovan.commonlib.utis.GlideUtils
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.FragmentCardBinding
import com.alnolio.app.mall.databinding.ItemCardFestivalBinding
import com.alnolio.app.mall.databinding.ItemFestivalTaskBinding
import com.alnolio.app.mall.feature.active.festival.adapter.ImageAdapter
import com.alnolio.app.mall.feature.active.festival.model.CardDetailItem
import com.alnolio.app.mall.feature.active.festival.model.FestivalDetailRsp
import com.alnolio.app.mall.feature.active.festival.model.PunchInfoBean
import com.alnolio.app.mall.feature.active.festival.model.TaskItemFes

class CardFragment : BaseVmVbFragment<CardVM, FragmentCardBinding>() {

    companion object {
        /**
         * Stores the id under "cardId", the key that cardId reads lazily; a fragment created any
         * other way sees an empty id.
         */
        fun newInstance(id: String): CardFragment {
            val fragment = CardFragment()
            val args = Bundle().apply { putString("cardId", id) }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Empty when there are no arguments or the key is absent; it is used by fetchDetail, mixCard,
     * BrowseStoreManager.prePare and the "browse_store" event.
     */
    internal val cardId: String by lazy {
        arguments?.getString("cardId").orEmpty()
    }

    /**
     * Receives the activity id and title from every detail response, and supplies that id to
     * drawCard.
     */
    private val parentVm: FestivalViewModel by lazy {
        obtainViewModel<FestivalViewModel>().value
    }
    /**
     * Set to true when showFlipCardAnimation starts; the fragment itself is passed to
     * FlipCardFlipInListener along with the animated views.
     */
    var animating: Boolean = false

    /**
     * Adapters and the banner are configured before the observers are attached, so the first
     * detail emission finds the lists ready to take models.
     */
    override fun initView() {
        super.initView()
        initCardRv()
        initTaskRv()
        initBanner()
        initClick()
        initObserver()
    }

    override fun initData() {
        mViewModel.fetchDetail(cardId)
    }


    private fun initClick() {
        // Drawing uses parentVm.id, the activity id taken from the detail, not cardId; before any
        // detail arrives that id is whatever parentVm held.
        mBinding.tvDistill.clickSingle {
            // 拢卡
            mViewModel.drawCard(parentVm.id)
        }
        mBinding.tvSynthesize.clickSingle {
            // 合成
            mViewModel.mixCard(cardId)
        }
        mBinding.ivCardUniversal.clickSingle {
            // 预览通用卡

        }
    }

    private fun initObserver() {
        // Copies the activity id and title to the parent, then rebuilds lists, button states, the
        // universal-card panel and the synthesis pop from the new detail.
        mViewModel.detail.observe(viewLifecycleOwner) { bean ->
            parentVm.id = bean.activityId.orEmpty()
            // Falls back to a fixed festival title when the response has no activity name.
            parentVm.title.postValue(bean.activityName ?: "骏马启新，集卡纳福")
            // The lists are rebuilt unless both task and mixed are true; with task=true and
            // mixed=false they are rebuilt, with both true the previous banner, grid and task
            // models stay while the buttons still update.
            if (bean.task != true || bean.mixed != true) {
                mBinding.banner.setAdapter(
                    ImageAdapter(bean.cardList?.filter { it.cardType == "BASIC" } ?: emptyList())
                        .also {
                            it.activityStatus = bean.activityStatus.orEmpty()
                            it.prizeCredit = bean.prizeCredit
                            it.prizeTime = bean.prizeTime
                        }
                )
                // Uses the same BASIC filter as the banner, so grid positions match the indexes
                // computed for draw results below.
                mBinding.rvCard.models = bean.cardList?.filter { it.cardType == "BASIC" } ?: emptyList()
                mBinding.rvTask.models = bean.tasks.orEmpty()
            }
            drawCardAndMixStatue(bean)
            // Only the first joker card fills the universal-card panel; with no joker card the
            // panel keeps what it showed before.
            bean.cardList?.firstOrNull {
                it.jokerCard()
            }?.let { card ->
                universalCard(card)
            }
            // The synthesis card detail pop opens only when the activity is already mixed.
            bean.cardList?.firstOrNull {
                it.synthesisCard()
            }?.let { card ->
                if (bean.mixed == true) {
                    CardDetailPop.show(bean.activityStatus.orEmpty(), bean.prizeCredit, bean.prizeTime, card)
                }
            }
        }
        // After a successful punch the detail is fetched again, with "task" passed as the extra
        // argument, so counts and tasks reflect the check-in.
        mViewModel.punchResult.observe(viewLifecycleOwner) {
            if ("success" == it) {
                mViewModel.fetchDetail(cardId, "task")
            }
        }
        // Patches the cached detail instead of refetching: the drawn card's count, synthesis
        // status and remaining draws are updated, then the animation, buttons and one grid cell
        // follow. Ignored until a detail exists.
        mViewModel.fetchCardResult.observe(viewLifecycleOwner) {
            val bean = mViewModel.detail.value ?: return@observe
            // Index within the BASIC-only list, the grid's order. Example: cardList [joker, A, B]
            // with B drawn gives 1; a drawn card that is not BASIC gives -1.
            val position = bean.cardList?.filter { c -> c.cardType == "BASIC" }?.indexOfFirst { c->
                c.id==it.drawnCards?.id
            }
            // Searches the full list, so a drawn joker card also has its count raised, which the
            // universal panel refresh below then shows.
            bean.cardList?.first { c->
                c.id==it.drawnCards?.id
            }!!.run {
                count++
            }
            bean.synthesisStatus = it.synthesisStatus
            bean.remainingDrawCount = it.remainingDrawCount
            // targetPos falls back to 0 only when the card list is null; a -1 index is passed
            // through unchanged.
            showFlipCardAnimation(
                frontResUrl = it.drawnCards?.url.orEmpty(),
                cardType = it.drawnCards?.cardType.orEmpty(),
                targetPos = position ?: 0
            )

            // Re-evaluated with the patched values; for example remainingDrawCount going from 1 to
            // 0 disables the draw button.
            drawCardAndMixStatue(bean)
            bean.cardList?.firstOrNull {
                it.jokerCard()
            }?.let { card ->
                universalCard(card)
            }
            // Only a valid BASIC index refreshes a grid cell, re-running onBind so the badge and
            // overlay follow the new count.
            position?.takeIf { p -> p >= 0 }?.let { p -> mBinding.rvCard.adapter?.notifyItemChanged(p) }
        }

        // Loading shows the spinner; error and success both hide it after 200 ms; other states are
        // ignored.
        mViewModel.viewStatus.observe(viewLifecycleOwner) {
            when (it) {
                ViewStatusEnum.LOADING -> {
                    showLoading()
                }

                ViewStatusEnum.ERROR -> {
                    hideLoading(200)

                }

                ViewStatusEnum.SUCCESS -> {
                    hideLoading(200)
                }
                else -> {}
            }
        }
        // The punch dialog opens only when the user has not signed today; otherwise a toast says
        // check-in is done.
        mViewModel.punchInfoBean.observe(viewLifecycleOwner) {
            if (!it.isignToday) { //未签到
                showPunchDialog(it)
            } else {
                toast("今日已打卡")
            }
        }

        // Order of choice: no groups of either kind sends the user to the square; otherwise the
        // first regular group wins, and only then the first super group. Example: signInList
        // empty, super list [g1] opens g1 as a super team.
        mViewModel.groupSignInfo.observe(viewLifecycleOwner) {
            if (it.signInList.isEmpty() && it.signSuperteamInList.isNullOrEmpty()) {
                toSquare("已完成所有官方群签到，正在跳转学园...")
                return@observe
            }
            if (it.signInList.isNotEmpty()) {
                toImGroup(it.signInList[0], true)
                return@observe
            }
            // Reached only with an empty signInList and a non-empty super list, because the
            // earlier checks returned in the other cases.
            it.signSuperteamInList.orEmpty()
                .takeIf {
                    it.isNotEmpty()
                }?.let { list ->
                    toImSuperGroup(list[0], true)
                }

        }
    }

    /**
     * Draw button state depends on running() and remainingDrawCount; synthesize button state
     * depends on the activityStatus and synthesisStatus strings.
     */
    private fun drawCardAndMixStatue(bean: FestivalDetailRsp) {
        /**
         * 拽卡
         */
        mBinding.tvCollectedCount.text = "已有${bean.integratedCount ?: "0"}人合成"
        if (bean.running()) {  // 活动进行中
            // A null remaining count is treated as zero; both branches show the same count text
            // and differ only in enabled state and background.
            if ((bean.remainingDrawCount ?: 0) > 0) {
                // 可以拽卡
                mBinding.tvDistill.isEnabled = true
                mBinding.tvDistill.setTextColor(resources.getColor(R.color.white))
                mBinding.tvDistill.setBackgroundResource(R.drawable.ic_festival_can_distill)
                mBinding.tvDistillCount.text = "你有${bean.remainingDrawCount ?: "0"}次抽卡机会"
            } else {
                // 不可拽卡
                mBinding.tvDistill.isEnabled = false
                mBinding.tvDistill.setTextColor(resources.getColor(R.color.white))
                mBinding.tvDistill.setBackgroundResource(R.drawable.ic_festival_cannot_distill)
                mBinding.tvDistillCount.text = "你有${bean.remainingDrawCount ?: "0"}次抽卡机会"
            }
        } else { // 活动已结束
            mBinding.tvDistill.isEnabled = false
            mBinding.tvDistill.setTextColor(resources.getColor(R.color.white))
            mBinding.tvDistill.setBackgroundResource(R.drawable.ic_festival_cannot_distill)
            mBinding.tvDistillCount.text = "活动已结束"
        }

        /**
         * 合成
         */

        if (bean.activityStatus == "2") {
            // For activity status "2": synthesisStatus "0" disables the button, "1" enables it,
            // "2" shows it as already synthesized; any other value leaves the button as it was.
            when (bean.synthesisStatus) {
                "0" -> {
                    /**
                     * 未集齐
                     */
                    mBinding.tvSynthesize.isEnabled = false
                    mBinding.tvSynthesizeHint.text = "还未集齐"
                    mBinding.tvSynthesize.text = "合成"
                    mBinding.tvSynthesize.setTextColor(resources.getColor(R.color.white))
                    mBinding.tvSynthesize.setBackgroundResource(R.drawable.ic_festival_cannot_distill)
                }

                "1" -> {
                    /**
                     * 可以合成
                     */
                    mBinding.tvSynthesize.isEnabled = true
                    mBinding.tvSynthesizeHint.text = "你可合成一套"
                    mBinding.tvSynthesize.text = "合成"
                    mBinding.tvSynthesize.setTextColor(resources.getColor(R.color.white))
                    mBinding.tvSynthesize.setBackgroundResource(R.drawable.ic_festival_can_distill)
                }

                "2" -> {
                    /**
                     * 已合成
                     */
                    mBinding.tvSynthesize.isEnabled = true
                    mBinding.tvSynthesizeHint.text = "等待开奖吧"
                    mBinding.tvSynthesize.text = "已合成"
                    mBinding.tvSynthesize.setTextColor(resources.getColor(R.color.white))
                    mBinding.tvSynthesize.setBackgroundResource(R.drawable.ic_festival_can_distill)
                }

            }
        } else {
            // Status "3": only an already synthesized user sees the waiting hint; everyone else
            // gets a disabled button marked as ended.
            if (bean.activityStatus == "3") {
                if (bean.synthesisStatus == "2") {
                    mBinding.tvSynthesize.isEnabled = true
                    mBinding.tvSynthesizeHint.text = "等待开奖吧"
                    mBinding.tvSynthesize.text = "已合成"
                    mBinding.tvSynthesize.setTextColor(resources.getColor(R.color.white))
                    mBinding.tvSynthesize.setBackgroundResource(R.drawable.ic_festival_can_distill)
                } else {
                    mBinding.tvSynthesize.isEnabled = false
                    mBinding.tvSynthesizeHint.text = "活动已结束"
                    mBinding.tvSynthesize.text = "合成"
                    mBinding.tvSynthesize.setTextColor(resources.getColor(R.color.white))
                    mBinding.tvSynthesize.setBackgroundResource(R.drawable.ic_festival_cannot_distill)
                }

            } else if (bean.activityStatus == "4" || bean.activityStatus == "5") {
                // Statuses "4" and "5" show the prize as drawn for synthesized users; any activity
                // status outside "2" to "5" leaves the synthesize button untouched.
                if (bean.synthesisStatus == "2") {
                    mBinding.tvSynthesize.isEnabled = true
                    mBinding.tvSynthesizeHint.text = "已开奖"
                    mBinding.tvSynthesize.text = "已合成"
                    mBinding.tvSynthesize.setTextColor(resources.getColor(R.color.white))
                    mBinding.tvSynthesize.setBackgroundResource(R.drawable.ic_festival_can_distill)
                } else {
                    mBinding.tvSynthesize.isEnabled = false
                    mBinding.tvSynthesizeHint.text = "活动已结束"
                    mBinding.tvSynthesize.text = "合成"
                    mBinding.tvSynthesize.setTextColor(resources.getColor(R.color.white))
                    mBinding.tvSynthesize.setBackgroundResource(R.drawable.ic_festival_cannot_distill)
                }
            }
        }
    }

    /**
     * Shows the joker card image with corner radius 8, its description and how many the user owns.
     */
    private fun universalCard(card: CardDetailItem) {
        GlideUtils.loadRoundCornerImage(context, card.url, mBinding.ivCardUniversal, 8)
        mBinding.tvCardUniversalDesc.text = card.fragranceDesc
        mBinding.tvCardUniversalCount.text = "拥有数量 ${card.count}"
    }

    /**
     * 跳转到校园广场
     * @param delay 提示的文字延迟多久执行跳转，默认1000ms
     */
    private fun toSquare(tip: String = "还没加入官方群哦，正在跳转学园...", delay: Long = 1000) {
        toast(tip)
        // The jump runs after the toast delay; isAdded is checked first because requireActivity
        // throws once the fragment is detached.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded) return@postDelayed
            (requireActivity() as FestivalActivity).finish()
            // Both events are posted right after the finish call so the main screen switches to
            // the park tab and the square.
            LiveEventBus.get<ParkClickEvent>("MAIN_PARK_CLICK_EVENT").post(ParkClickEvent(0))
            LiveEventBus.get<Int>("to_in_square").post(1)
        }, delay)
    }

    private fun initBanner() {
        // Binds the banner to this fragment's lifecycle, turns off auto-looping and applies a
        // gallery effect with 50 and 16.
        mBinding.banner.addBannerLifecycleObserver(this)
        mBinding.banner.isAutoLoop(false)
        mBinding.banner.setBannerGalleryEffect(50, 16)
    }

    private fun initCardRv() {
        // A seven-column grid of CardDetailItem rows.
        mBinding.rvCard.grid(7).setup {
            addType<CardDetailItem>(R.layout.item_card_festival)
            onCreate {
            }
            onBind {
                val binding = getBinding<ItemCardFestivalBinding>()
                val item = getModel<CardDetailItem>()
                // Read from the latest detail at bind time; once mixed, unowned cards are shown
                // without overlay or lock.
                val isMixed = mViewModel.detail.value?.mixed() ?: false
                Glide.with(this@CardFragment).load(item.url).into(binding.ivCard)
                // Example: count 0 before mixing shows overlay and lock with no badge; count 3
                // hides both and shows a badge of "3".
                if (item.count == 0) {
                    binding.tvCardCountBadge.gone()
                    //没拥有 表示黑色遮罩和锁
                    if (isMixed) {
                        binding.viewCardOverlay.gone() // 遮罩
                        binding.ivLock.gone() // 锁
                    } else {
                        binding.viewCardOverlay.visible() // 遮罩
                        binding.ivLock.visible() // 锁
                    }
                } else {
                    binding.tvCardCountBadge.visible()
                    binding.tvCardCountBadge.text = "${item.count}"
                    binding.viewCardOverlay.gone() // 遮罩
                    binding.ivLock.gone() // 锁
                }
                binding.tvCardName.text = "${item.fragranceName}"
            }
        }
    }

    private fun initTaskRv() {
        mBinding.rvTask.marginDecoration(dp2px(12f))
        // The task list starts with taskList() until a detail replaces its models.
        mBinding.rvTask.linear().setup {
            addType<TaskItemFes>(R.layout.item_festival_task)
            onCreate {
                // The listener is set once per holder but reads the model at click time, so a
                // recycled row acts on its current task; unknown task types do nothing.
                getBinding<ItemFestivalTaskBinding>().tvGoComplete.clickSingle {
                    when (getModel<TaskItemFes>().taskType) {
                        FES_TASK_APP_CHECK_IN, FES_TASK_DAILY_CHECK_IN -> {
                            // 打卡
                            mViewModel.fetchPunchInfo()
                        }

                        FES_TASK_OFFICIAL_GROUP_CHECK_IN -> {
                            // 一键群签到
                            mViewModel.queryGroupSignInfo()
                        }

                        // Switches the main tab to the store at page 2 and closes this activity.
                        FES_TASK_PLACE_ORDER -> {
                            stringPost("MAIN_TAB_STORE")
                            LiveEventBus.get<Int>("store_current_page").post(2)
                            requireActivity().finish()
                        }

                        FES_TASK_BROWSE_MALL -> {
                            stringPost("MAIN_TAB_STORE")   //主顶导航切换到商城
                            LiveEventBus.get<Pair<Int, Boolean>>("store_current_page_brower").post(Pair(2, true))
                            // cardId is registered with BrowseStoreManager and posted on
                            // "browse_store" before the activity finishes.
                            BrowseStoreManager.prePare(cardId)
                            //通知Task
                            LiveEventBus.get<String>("browse_store").post(cardId)
                            requireActivity().finish()
                        }

                        FES_TASK_INVITE_FRIEND -> {
                            // With a bound invite code the share popup opens; otherwise the user
                            // is sent to the invite-code page.
                            if (userApi.isBindInviteCode()) {
                                PopInvitePeople.show(userApi.inviteCode(), userApi.inviteLink())
                            } else {
                                ActivityMineInviteCode.start(requireContext())
                            }
                        }

                        FES_TASK_PLAY_GAME -> {
                            intPost("page_game_list")
                            requireActivity().finish()
                        }
                    }
                }
            }
            onBind {
                // Rows bound before any detail exists are left unfilled.
                val detailBean = mViewModel.detail.value ?: return@onBind
                val binding = getBinding<ItemFestivalTaskBinding>()
                val item = getModel<TaskItemFes>()
                Glide.with(this@CardFragment).load(item.icon).into(binding.ivIcon)
                binding.tvTaskTitle.text = "${item.taskName}(${item.completedCount}/${item.maxCount})"
                binding.tvTaskDesc.text = "${item.taskDesc}"
                // A completed task, or an incomplete one after the activity ended, shows the
                // completed mark with a disabled button; only an incomplete task in a running
                // activity is enabled.
                if (item.completed) {   //已完成
                    binding.tvGoComplete.text = "已完成"
                    binding.tvCompleted.visible()
                    binding.tvGoComplete.isEnabled = false
                } else {
                    if (!detailBean.running()) {
                        //活动已结束
                        binding.tvCompleted.visible()
                        binding.tvGoComplete.isEnabled = false
                    } else {
                        binding.tvCompleted.gone()
                        binding.tvGoComplete.isEnabled = true
                    }
                    binding.tvGoComplete.text = "去完成"
                }
            }
        }.models = taskList()
    }

    private fun showPunchDialog(bean: PunchInfoBean) {
        // Confirming the dialog calls punch; its result returns through punchResult, which
        // refetches the detail.
        XPopup.Builder(requireContext())
            .asCustom(PunchTipDialog(requireContext(), bean) {
                mViewModel.punch()
            })
            .show()
    }

    private fun toImGroup(groupId: String, sign: Boolean) {
        // Opens the group with the sign flag, then finishes this activity.
        appService.toTeam(requireActivity(), groupId, sign)
        requireActivity().finish()
    }

    private fun toImSuperGroup(groupId: String, sign: Boolean) {
        // Same as toImGroup but for a super team.
        appService.toSuperTeam(requireActivity(), groupId, sign)
        requireActivity().finish()
    }

    // 添加卡片定位方法
    private fun findCardLocation(pos: Int) {
        // The holder is null when the position is not laid out, in which case nothing is measured.
        val holder = mBinding.rvCard.findViewHolderForAdapterPosition(pos)
        holder?.itemView?.let {
            val location = IntArray(2)
            it.getLocationOnScreen(location)
        }
    }

    // 添加翻转动画方法
    fun showFlipCardAnimation(
        frontResUrl: String = "https://images.example/sm/check/test/image/1629566442863169536_3125x4359.png",
        backResUrl: String = "https://images.example/sm/check/test/image/1629577674353643520_3125x4359.png",
        cardType: String,
        targetPos: Int
    ) {
        // Sequence: the overlay scales from 0.2 to 1 in 300 ms, then rotates 0 to 90 degrees; the
        // reverse rotation and fade are not started here but handed to FlipCardFlipInListener.
        animating=true
        // The overlay is added to the window's decor view, so it covers the whole screen, centered
        // at 200 by 300 dp.
        val rootView = requireActivity().window.decorView as ViewGroup
        // 创建临时View用于动画
        val flipImageView = FrameLayout(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                dp2px(200F),
                dp2px(300F)
            ).apply {
                gravity = Gravity.CENTER
            }
            scaleX = 0.2f
            scaleY = 0.2f
        }
        val frontIv = ImageView(requireContext()).apply {
            Glide.with(this@CardFragment)
                .load(frontResUrl)
                .override(dp2px(200F), dp2px(300F))
                .into(this)

            // The front starts fully transparent, so only the back image is seen during scaling
            // and the first half of the turn.
            alpha = 0.0f
            visibility = View.VISIBLE
        }
        val backIv = ImageView(requireContext()).apply {
            Glide.with(this@CardFragment)
                .load(backResUrl)
                .override(dp2px(200F), dp2px(300F))
                .into(this)
            scaleType = ImageView.ScaleType.FIT_XY
            visibility = View.VISIBLE
        }

        // Back is added first and front second, so the front sits on top and appears as its alpha
        // rises.
        flipImageView.addView(backIv, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        flipImageView.addView(frontIv, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        rootView.addView(flipImageView)

        // 缩放动画
        val scaleAnimator = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(flipImageView, "scaleX", 0.2f, 1f),
                ObjectAnimator.ofFloat(flipImageView, "scaleY", 0.2f, 1f)
            )
            duration = 300
        }
        // 翻转动画
        val flipAnimator = ObjectAnimator.ofFloat(flipImageView, "rotationY", 0f, 90f).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }
        val reverseAnimator = ObjectAnimator.ofFloat(flipImageView, "rotationY", -90f, 0f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        // 图片切换动画
        val fadeAnimator = ObjectAnimator.ofFloat(frontIv, "alpha", 0f, 1f).apply {
            duration = 300
        }
        flipAnimator.addListener(FlipCardFlipInListener(backIv, frontIv, flipImageView,
            reverseAnimator, fadeAnimator, this, cardType, targetPos, rootView))

        // 缩放结束后执行翻转动画
        scaleAnimator.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(p0: android.animation.Animator) {
            }

            override fun onAnimationEnd(p0: android.animation.Animator) {
                flipAnimator.start()
            }

            override fun onAnimationCancel(p0: android.animation.Animator) {
            }

            override fun onAnimationRepeat(p0: android.animation.Animator) {
            }
        })
        scaleAnimator.start()
    }

    /**
     * 判断RecyclerView是否在当前可视区域内
     * @return true-在可视区域内，false-不在可视区域
     */
    private fun isRvCardVisible(): Boolean {
        // Compares vertical screen spans only. Example: list top 900 with height 400 against page
        // top 0 with height 800 gives 900 < 800 false, so not visible.
        val recyclerView = mBinding.rvCard
        val pageView = mBinding.root

        val rvLocation = IntArray(2)
        val pageLocation = IntArray(2)

        recyclerView.getLocationOnScreen(rvLocation)
        pageView.getLocationOnScreen(pageLocation)

        // 获取RecyclerView的实际位置
        val rvTop = rvLocation[1]
        val rvBottom = rvTop + recyclerView.height

        // 获取PAGE视图的可视区域
        val pageTop = pageLocation[1]
        val pageBottom = pageTop + pageView.height

        // 判断是否有重叠区域
        return rvBottom > pageTop && rvTop < pageBottom
    }

}
