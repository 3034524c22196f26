/*
 * Shows one activity package (a try-use or raffle event) as a bottom dialog and drives sign-up or
 * post-win address confirmation for it. The launch arguments set the ids on vm,
 * vm.queryActiveDetail loads the detail, and every emission of vm.detail rebinds the whole screen
 * in either address-confirm mode or normal mode. Sign-up is a chain: preApply → preForCommand →
 * preForAddress → preForQuesBefore → preForIntegral → applyActive. Each step records its node in
 * applyActiveProgress so that re-entry skips passed steps. Asynchronous results re-enter the chain
 * at the next step: the address picker result, vm.questionFilled and the command callback.
 */
package com.alnolio.app.feature.actives

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.melrovan.commonlib.constants.IConstants
import com.melrovan.commonlib.data.event.Action
import com.melrovan.commonlib.ext.click
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.dispatchTotal
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.base.fragment.initViewModel
import com.melrovan.commonlib.ext.invisible
import com.melrovan.commonlib.base.fragment.obtainViewModel
import com.melrovan.commonlib.ext.subscribeNext
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.ext.visibleIf
import com.melrovan.commonlib.router.app.routes.ActiveType
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.widget.AgreementClickSpan
import com.melrovan.commonlib.widget.CenterTipsPop
import com.melrovan.core.analytics.DialogTrackingOptions
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.PageDescriptor
import com.melrovan.core.analytics.TrackableDialogPage
import com.melrovan.data.model.isFalse
import com.melrovan.data.model.isTrue
import com.melrovan.utils.ActivityUtils
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.kotlinext.black
import com.melrovan.utils.kotlinext.toast
import com.melrovan.utils.kotlinext.txtBlack
import com.melrovan.utils.kotlinext.txtPurple
import com.melrovan.utils.kotlinext.whiteColor
import com.alnolio.app.R
import com.alnolio.app.activity.WebViewActivity
import com.alnolio.app.databinding.FragmentTryoutDetailBinding
import com.alnolio.app.feature.password.showPasswordPay
import com.alnolio.app.feature.password.showTipsForSetPassword
import com.alnolio.app.home.my.serv.AddressListActivity
import com.alnolio.app.model.api.NalaApi
import com.alnolio.app.model.remote.TryoutDetailInfo

/**
 * Besides being a DialogFragment, the dialog reports itself to analytics through trackingOptions
 * and trackingPage.
 */
class FragmentActiveDetail : DialogFragment(),TrackableDialogPage  {
    override val trackingOptions: DialogTrackingOptions =
        DialogTrackingOptions(true)
    /**
     * The address function takes precedence over the activity type. For example, functionType
     * FUNCTION_ADDRESS with activeType "tryUse" still reports the information-confirm page.
     * isTryUse reads vm, so this getter relies on the view model being available.
     */
    override val trackingPage: PageDescriptor
        get() = PageCatalog.get(
            when {
                isFunctionForAddress() -> "Raffle_InformationConfirm_Page"
                isTryUse() -> "Raffle_Try_Detail_Page"
                else -> "Raffle_Raffle_Detail_Page"
            },
            "FragmentActiveDetail"
        )



    /**
     * FUNCTION_NORMAL and FUNCTION_ADDRESS pick which bottom layout and binding path the observer
     * in observeData uses.
     */
    companion object {
        const val FUNCTION_NORMAL = "functionNormal"
        const val FUNCTION_ADDRESS = "functionAddress"
        private const val KEY_ACTIVE_ID = "activeId"
        private const val KEY_ACTIVE_TYPE = "activeType"
        private const val KEY_FUNCTION_TYPE = "functionTypeKey"

        // The values travel in the arguments Bundle rather than in fields, so a recreated fragment
        // reads them again in onViewCreated.
        private fun newInstance(
            activeId: String,
            activeType: String,
            function: String
        ): FragmentActiveDetail {
            val bundle = Bundle()
            bundle.putString(KEY_ACTIVE_ID, activeId)
            bundle.putString(KEY_ACTIVE_TYPE, activeType)
            bundle.putString(KEY_FUNCTION_TYPE, function)
            var fragment =  FragmentActiveDetail()
            fragment.arguments = bundle
            return fragment
        }

        // Nothing is shown if the top activity is not a FragmentActivity, and no error is
        // reported. activeType defaults to "tryUse".
        fun show(activeId: String, @ActiveType activeType: String = "tryUse", function: String = FUNCTION_NORMAL) {
            ActivityUtils.getTopActivity().apply {
                if (this is FragmentActivity) {
                    newInstance(activeId, activeType, function)
                        .show(supportFragmentManager)
                }
            }
        }
    }

    private lateinit var binding: FragmentTryoutDetailBinding
    /**
     * An empty string means no address is chosen yet. It is filled by the picker result or, in
     * address mode, from the detail's saved address, and applyActive sends it as-is.
     */
    private var addressId = ""
    /**
     * This is overwritten from the arguments in onViewCreated, so until then every mode check sees
     * normal mode.
     */
    private var functionType: String? = FUNCTION_NORMAL
    internal val vm: ViewModelTryoutDetail by initViewModel()
    private val parentVm by obtainViewModel<ViewModelActive>()
    /**
     * Assigned only when preForQuesBefore shows the questionnaire popup; the questionFilled
     * observer dismisses it when the check succeeds.
     */
    private lateinit var popQuesBefore: PopQuesBefore // 活动前问卷弹窗
    /**
     * Records which sign-up steps have passed. The vm.detail observer replaces it with a fresh
     * instance, so any refresh of the detail restarts the chain from the first step.
     */
    internal var applyActiveProgress = ApplyActiveProgress()
    private fun isFunctionForAddress() = functionType == FUNCTION_ADDRESS

    private fun isTryUse() = vm.activeType == "tryUse"
    /**
     * Used for activityStatusEnum 1. The status and rank views are hidden, and the action button
     * keeps the disabled background set by bindDataForNormal.
     */
    private fun activeInitialize() {
        // 活动初始状态
        binding.tvActiveStatus.gone()
        binding.tvActiveRank.gone()
        binding.tvActionRight.text = "未开始"
    }

    /**
     * Used for activityStatusEnum 3. resultCode 1 shows the joined label and anything else shows
     * the ended label, after which checkOpen may overwrite the text with a feedback state.
     */
    private fun activeOver(model: TryoutDetailInfo) {
        binding.tvActiveStatus.visible()
        binding.tvActiveRank.visible()
        binding.tvActiveStatus.setBackgroundResource(R.drawable.shape_bg_tv_status_over)
        binding.tvActiveStatus.setTextColor(Color.parseColor("#231816"))
        binding.tvActionRight.text = if(model.resultCode == 1) "已参加" else "已结束"
        checkOpen()
    }

    /**
     * Any status other than 1 or 3 lands here. initQualifications decides clickability first, and
     * checkOpen can then replace the button text.
     */
    private fun activeRunning(model: TryoutDetailInfo) {
        // 活动进行中
        binding.tvActiveStatus.setBackgroundResource(R.drawable.shape_bg_tv_status_ing)
        binding.tvActiveStatus.setTextColor(whiteColor)
        initQualifications(model)
        checkOpen()
    }

    /**
     * This is the final step of the chain. pwd is empty when no points are charged. The request
     * sends the package id, the chosen address id and the detail's integral. On success it toasts,
     * closes the dialog and posts "update_group_raffle_list" so that listeners can refresh.
     */
    internal fun applyActive(pwd: String) {
        val detail = vm.detail.value ?: return

        val params = mapOf(
            "activityPackageId" to vm.activeId,
            "addressId" to addressId,
            "integral" to detail.integral.toString()
        )

        NalaApi.applyActive(params, pwd)
            .dispatchTotal().subscribeNext {
                "报名成功".toast()
                dismiss()
                LiveEventBus.get<Boolean>("update_group_raffle_list").post(true)
            }
    }


    /**
     * The questionnaire step runs only when the detail requires a pre-question and the node has
     * not passed. The popup's callback asks vm.checkQuesFill. The chain then continues from the
     * vm.questionFilled observer, not from here.
     */
    private fun preForQuesBefore() {
        val detail = vm.detail.value ?: return
        if (!applyActiveProgress.nodeQuesBefore.isTrue() && detail.isNeedBeforeQuestion == "Y") {
            popQuesBefore = PopQuesBefore.show(
                requireContext(),
                detail.quesBeforeUrl(userApi.phone())
            ) {
                vm.checkQuesFill()
            }
            popQuesBefore.show()
        } else {
            applyActiveProgress.nodeQuesBefore = 1
            preForIntegral()
        }
    }

    /**
     * Opens the questionnaire URL in WebViewActivity. The popup that offered it stays in the
     * question check flow.
     */
    private fun toQuestionFillPage(url: String) {
        requireContext().startActivity(Intent(context, WebViewActivity::class.java).apply {
            putExtra("url", url)
        })
    }

    /**
     * Kept so that onResume can ask it to re-check answers after the user returns from another
     * screen.
     */
    internal var afterQuestionPop: PopQuestionList? = null

    /**
     * An integral of 0 or less applies straight away with an empty password. Otherwise a payment
     * popup confirms the cost, then either the password entry runs or the set-password tip shows.
     * A null password from the entry ends the chain without applying.
     */
    private fun preForIntegral() {
        val detial = vm.detail.value ?: return

        if (detial.integral <= 0) {
            applyActive("")
        } else {
            PopActivePay.show(requireContext(), detial.integral.toString()) {
                // Without a payment password set, the set-password tip offers to set one (or to
                // apply without it).
                if (userApi.isSetPwd()) showPasswordPay(requireContext()) { pwd ->
                    pwd?.let { applyActive(it) }
                } else showTipsForSetPassword(requireContext(), PasswordTipsSetup(this))
            }
        }

    }

    /**
     * Derives the open-result flags from isOpen and winStatus. For example, isOpen with winStatus
     * "FAIL" gives isOpenedFailed = true and the failure image. winStatus "NO_SUBMIT" hides the
     * image. "SUCCESS" gives the success image.
     */
    private fun checkOpen() {
        val model = vm.detail.value ?: return
        val isOpen = model.isOpen.isTrue()
        val isOpenedFailed =
            isOpen && model.winStatus != "SUCCESS" && model.winStatus != "NO_SUBMIT"
        val isOpenedNotPrized = model.winStatus == "NO_SUBMIT"

        binding.tvActionLogistic.goneIf { !isOpen || model.isShowLogisticsBtn != "Y" }
        binding.tvActionOrder.goneIf { !isOpen || model.showOrderNumBtnStatus.isFalse() }
        // Because && binds tighter than ||, the rank is hidden when the result is not open, or
        // when a winner is viewed in address mode.
        binding.tvActiveRank.goneIf { !isOpen || model.isWin() && isFunctionForAddress() }
        binding.ivOpenResult.goneIf { !isOpen || isOpenedNotPrized }
        binding.ivOpenResult.setImageResource(
            when {
                // When isOpen is false, isOpenedFailed is false and the success image is picked,
                // but the view is already gone.
                !isOpenedFailed -> if (isTryUse()) R.drawable.ic_open_success else R.mipmap.ic_prized
                else -> if (isTryUse()) R.drawable.ic_open_failure else R.mipmap.ic_not_prized
            }
        )
        binding.tvActionRight.visible()
        binding.tvActionRight.apply {
            // These feedback states override the text set by activeOver or initQualifications. If
            // none matches, the earlier text and background remain.
            when { // 待填写，已填写，不能填写
                model.isAfterQuesWaitFill() -> {
                    setBackgroundResource(R.drawable.bg_purple_r25)
                    text = "去填写试用反馈"
                }

                model.isAfterQuesFilled() -> {
                    setBackgroundResource(R.drawable.bg_purple_r25)
                    text = "已填写试用反馈"
                }
                model.isAfterQuesExpired() -> {
                    setBackgroundResource(R.drawable.bg_purple_invalide_r25)
                    text = "试用反馈已过期"
                }
            }
        }
    }

    /**
     * Only resultCode 3 (pay points) and 4 (plain sign-up) make the button clickable and show the
     * agreement row. Other codes leave it disabled. For example, code 3 with integral 50 reads
     * "50学分参加". Codes outside the listed ones keep whatever text was already there.
     */
    private fun initQualifications(model: TryoutDetailInfo) {
        binding.tvActionLogistic.gone()
        binding.tvActionRight.isClickable = false

        when (model.resultCode) {
            1 -> binding.tvActionRight.text = "已参加"
            2 -> binding.tvActionRight.text = "用户等级不足"
            3 -> {
                binding.tvActionRight.isClickable = true
                binding.tvActionRight.text = "${model.integral}学分参加"
                binding.llPrivacy.visible()
            }
            4 -> {
                binding.tvActionRight.isClickable = true
                binding.tvActionRight.text = "报名参加"
                binding.llPrivacy.visible()
            }
            7 -> binding.tvActionRight.text = "学分不足"
        }

        // The background follows the clickable flag set just above. The click handler also uses
        // that same flag as the gate to start sign-up.
        binding.tvActionRight.setBackgroundResource(if(binding.tvActionRight.isClickable) R.drawable.bg_purple_r40 else R.drawable.bg_purple_invalide_r40)

    }

    /**
     * The agreement row and the enabled background are reset first, so only the clickable
     * resultCode branches bring them back on each rebind.
     */
    private fun bindDataForNormal(model: TryoutDetailInfo) {
        binding.llPrivacy.gone()

        binding.tvActionRight.setBackgroundResource(R.drawable.bg_purple_invalide_r40)

        when (model.activityStatusEnum) {
            1 -> activeInitialize()
            3 -> activeOver(model)
            else -> activeRunning(model)
        }
    }

    /**
     * A null confirmAddressStatus is treated as 1, awaiting confirmation. 2 is confirmed, and any
     * other value is shown as expired. The click lambda captures the state at bind time, and each
     * detail emission rebinds it.
     */
    private fun bindDataForAddress() {
        val model = vm.detail.value ?: return
        val addressConfirmState = model.confirmAddressStatus ?: 1
        binding.tvActiveWinTips.visible()

        binding.tvActionConfirm.clickSingle {
            if (addressConfirmState == 1) confirmAddress()
        }
        binding.tvActionConfirm.text = when (addressConfirmState) {
            1 -> "同意并确认"
            2 -> "已确认"
            else -> "已过期"
        }
        binding.tvActionConfirm.setBackgroundResource(
            if (addressConfirmState == 1) R.drawable.bg_purple_r25 else R.drawable.bg_purple_invalide_r25
        )

        // The receiver block is hidden without an address, and the edit icon is offered only while
        // confirmation is still pending.
        binding.tvReceiver.goneIf { !model.hasAddress() }
        binding.ivEditAddress.visibleIf { addressConfirmState == 1 }
    }

    /**
     * Used for picker mode 2. The change is sent through vm, and any new detail it emits rebinds
     * the screen.
     */
    private fun updateAddress(id: String) {
        vm.modifyAddressForActive(id)
    }

    /**
     * Being inline, the return on a missing detail leaves the caller too. With no saved address,
     * it shows a toast instead of running block.
     */
    private inline fun checkAddress(block: () -> Unit) {
        val detail = vm.detail.value ?: return
        if (detail.addressBaseInfo == null) "未选择收货地址".toast() else block()
    }

    internal fun confirmAddress() = checkAddress { vm.confirmAddress() }

    /**
     * Reflects vm.isAgree. The flag lives in the view model, while the icon only mirrors it.
     */
    private fun initCheckPrivacy() {
        binding.ivCheck.setImageResource(if (vm.isAgree) R.drawable.ic_check_yes else R.drawable.ic_check_no)
    }

    /**
     * Styles the dialog window and creates binding. It is called from onCreateView, so binding is
     * ready before onViewCreated uses it. The window sits at the bottom, full width, at 80% of the
     * screen height; for example, 2400 px high gives 1920 px.
     */
    private fun measureHeight(v: View) {
        dialog!!.window!!.apply {
            // 0. 全局背景透明
            setBackgroundDrawableResource(R.color.transparent);
            /****************定制底部色块**********************/
            // 1. 开启边到边内容扩展
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // Edge-to-edge is switched on only for API 35 and above. The insets listener in
                // onViewCreated adds the navigation bar height to the bottom bar's padding.
                WindowCompat.setDecorFitsSystemWindows(this, false)
                decorView.setPadding(0, 0, 0, 0)
            }
            // 2. 设置系统导航栏背景色为白色
            navigationBarColor = Color.WHITE
            // 3. 设置导航栏图标颜色为黑色
            val windowInsetsController =
                WindowInsetsControllerCompat(this, decorView)
            windowInsetsController.isAppearanceLightNavigationBars = true // true表示黑色图标，false表示白色图标
            /***************************************************/

            attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = (resources.displayMetrics.heightPixels * 0.8f).toInt()
                setAttributes(this)
            }
        }
        // Binding is made from the view passed in, which may be a reused view from onCreateView.
        binding = FragmentTryoutDetailBinding.bind(v)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the dialog style must be fixed before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_TranslucentDim)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If the fragment already holds a view, it is detached from its parent before being
        // returned, since a view that still has a parent cannot be attached again.
        val mView: View = if (view == null) {
            inflater.inflate(R.layout.fragment_tryout_detail, null, false)
        } else {
            view!!.let {
                val parent = it.parent
                val delView = if (parent is ViewGroup) parent else null
                delView?.removeView(it)
                it
            }
        }
        measureHeight(mView)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 适配导航栏：为底部按钮区域添加 padding
        val initialBottomPadding = binding.llBottomActive.paddingBottom
        // The base padding is captured once outside the listener, so repeated inset dispatches do
        // not stack. For example, a 16 px base with a 48 px navigation bar gives 64 px.
        ViewCompat.setOnApplyWindowInsetsListener(binding.llBottomActive) { v, windowInsets ->
            val navigationBarHeight = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            v.setPadding(
                v.paddingLeft,
                v.paddingTop,
                v.paddingRight,
                initialBottomPadding + navigationBarHeight
            )
            windowInsets
        }

        // Missing keys fall back to the defaults. A returned null exits onViewCreated entirely,
        // skipping the query, the click setup and the observers.
        arguments?.apply {
            vm.activeId = getString(KEY_ACTIVE_ID, "") ?: return
            vm.activeType = getString(KEY_ACTIVE_TYPE, "tryUse") ?: return
            functionType = getString(KEY_FUNCTION_TYPE, FUNCTION_NORMAL)
        }

        // The query starts before the observers are attached. LiveData still delivers the latest
        // value to observers registered afterwards.
        vm.queryActiveDetail()
        initClickIn()
        observeData()
    }

    private fun initClickIn() {
        binding.tvActionLogistic.clickSingle {
            vm.queryLogistics()
        }
        binding.ivClose.clickSingle {
            dismiss()
        }
        // Toggling is ignored until the detail has loaded.
        binding.ivCheck.click {
            if (vm.detail.value == null) return@click
            vm.isAgree = !vm.isAgree
            initCheckPrivacy()
        }
        binding.tvActionOrder.clickSingle {
            vm.queryOrderNum()
        }
        // A pending feedback questionnaire takes precedence over sign-up. Otherwise sign-up starts
        // only when initQualifications made the button clickable and the agreement box is ticked.
        binding.tvActionRight.clickSingle {
            val detail = vm.detail.value ?: return@clickSingle
            if (detail.isAfterQuesWaitFill()) {
                afterQuestionPop = PopQuestionList.show(requireContext(), vm.activeId)
            } else if (binding.tvActionRight.isClickable) {
                if (vm.isAgree) preApply() else "请先阅读并同意协议".toast()
            }
        }
        binding.tvActiveRank.clickSingle {
            PopActiveRank.show(requireContext(), vm.activeId)
        }
        binding.tvActiveShare.clickSingle {
            vm.shareActive(requireActivity())
        }
        binding.ivEditAddress.clickSingle {
            // Mode 2 makes the picker result update the saved address instead of continuing the
            // sign-up chain.
            selectAddressType = 2
            selectAddress()
        }
        // 点击封面查看大图，图片地址存放在 tag 中
        binding.ivActiveIcon.clickSingle {
            // The tag holds picUrl, which the detail observer sets next to the Glide load.
            XPopup.Builder(context).asImageViewer(this, tag, SmartGlideImageLoader()).show()
        }
    }

    /**
     * First step of the chain. When a command is needed and has not passed, the popup's input goes
     * to vm.checkCommend, with confirmCommand and the popup handed to CommandStatusCallback.
     * Otherwise the node is marked and the address step follows at once.
     */
    private fun preForCommand() {
        val detail = vm.detail.value ?: return
        val confirmCommand =  {
            preForAddress()
        }
        if (!applyActiveProgress.commandStatus.isTrue() && detail.needCommend()) {

            PopActiveCommend.show() {command , pop ->
                vm.checkCommend(command, CommandStatusCallback(this, confirmCommand, pop))
            }

        } else {
            applyActiveProgress.commandStatus = 1
            confirmCommand.invoke()
        }
    }

    /**
     * The picker opens only if the node has not passed, the detail asks for a receive address, and
     * none is chosen yet. In every other case the step is marked passed.
     */
    internal fun preForAddress() {
        val detail = vm.detail.value ?: return
        if (!applyActiveProgress.nodeAddress.isTrue() && detail.isReceiveAddress == "Y" && addressId.isEmpty()) {
            selectAddressType = 1
            selectAddress()
        } else {
            applyActiveProgress.nodeAddress = 1
            preForQuesBefore()
        }
    }

    /**
     * Read in the picker result to decide what the chosen address is for; 0 means not yet set.
     */
    internal var selectAddressType = 0 //1:申请试用 2:填写地址
    /**
     * Registered as a property initializer, so it exists before the fragment starts, as the result
     * API requires. Only RESULT_OK with an "addressData" extra has any effect, so cancelling the
     * picker leaves the chain paused.
     */
    private val intentSelectAddress =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.getStringExtra("addressData")?.let { id ->
                    LogUtils.i("地址id:$id")
                    addressId = id
                    when (selectAddressType) {
                        1 -> {
                            applyActiveProgress.nodeAddress = 1
                            preForQuesBefore()
                        }

                        2 -> updateAddress(id)
                    }
                }
            }
        }


    /**
     * Opens the address list in pick mode, without falling back to a default address on return.
     */
    internal fun selectAddress() {
        Intent(requireActivity(), AddressListActivity::class.java).apply {
            putExtra("action", Action.PICK)
            putExtra("address_back_default", false)
            intentSelectAddress.launch(this)
        }
    }

    /**
     * In groupRaffle mode the title bar is replaced by the top image, and the content is shifted
     * down by 70% of the image's height; for example, a drawable 300 px tall gives a 210 px
     * margin. The agreement link and its web page key depend on whether this is a try-use.
     */
    private fun initActiveNormal() {
        binding.tvTitle.text = "详情"
        binding.llBottomActionDetailForAddress.gone()
        (binding.llDetailContainer.parent as? ViewGroup)?.visible()
        binding.tvActiveLiucheng.goneIf { !isTryUse() }
        binding.ivActiveLiucheng.goneIf { !isTryUse() }
        if (vm.activeType == "groupRaffle") {
            binding.ivTop.visible()
            binding.rlTitle.gone()
            binding.popContainer.updateLayoutParams<FrameLayout.LayoutParams> {
                topMargin = (binding.ivTop.drawable.intrinsicHeight * 0.7f).toInt()
            }
        }
        // The agreement page URL is IConstants.baseWebUrl() followed by the key chosen here.
        var protocolTitle =  if(isTryUse()) "《示例书院试用报名须知》"  else "《示例书院抽奖活动管理规范》"
        var url =  if(isTryUse()) "app_try_Android" else "raffle_roopy_Android"
        SpanUtils.with(binding.tvPrivacy)
            .append("我已阅读并同意").setForegroundColor(txtBlack)
            .append(protocolTitle).setClickSpan(
                AgreementClickSpan(txtPurple) {
                    requireContext().startActivity(
                        Intent(
                            requireContext(),
                            WebViewActivity::class.java
                        ).apply {
                            putExtra("url", "${IConstants.baseWebUrl()}$url")
                        })
                }
            ).create()
    }

    /**
     * Hides sharing, the agreement row and the normal bottom bar, and shows the address
     * confirmation container instead.
     */
    private fun initActiveForAddress() {
        binding.tvTitle.text = "收货信息确认"
        binding.tvActiveShare.invisible()
        binding.llPrivacy.gone()
        binding.llBottomActionDetail.gone()
        (binding.llDetailForAddressContainer.parent as? ViewGroup)?.visible()
    }

    private fun observeData() {
        // Updates from the parent view model are accepted only after this dialog's own detail has
        // loaded and only for the same activityPackageId. postValue re-emits through vm.detail, so
        // the full rebind runs.
        parentVm.queryDetail.observe(viewLifecycleOwner) { detailFromActive ->
            if (vm.detail.value == null || vm.detail.value?.activityPackageId != detailFromActive.activityPackageId) return@observe

            var mDetail = detailFromActive
            vm.detail.postValue(mDetail)
        }
        vm.detail.observe(viewLifecycleOwner) { detail ->
             applyActiveProgress = ApplyActiveProgress()
            updateBindInfo(detail)
            binding.tvActiveExtras.text = detail.progress(vm.activeType)
            Glide.with(this).load(detail.picUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(
                    CenterCrop(),
                    RoundedCorners(SizeUtils.dp2px(8f))
                ).into(binding.ivActiveIcon)
            binding.ivActiveIcon.tag = detail.picUrl

            // Address mode is used only for winners. A non-winner opened with FUNCTION_ADDRESS
            // gets the normal layout. In address mode, addressId is preloaded from the saved
            // address so that later checks see it.
            if (isFunctionForAddress() && detail.isWin()) {
                initActiveForAddress()
                bindDataForAddress()
                addressId = detail.addressBaseInfo?.addressId ?: ""
            } else {
                initActiveNormal()
                bindDataForNormal(detail)
            }
        }

        vm.shareSuccess.observe(viewLifecycleOwner) {
            if (it) "已分享".toast()
        }

        // true marks the questionnaire passed, closes its popup and continues to the points step.
        // false offers a tip that opens the questionnaire page. The owner here is the fragment,
        // not viewLifecycleOwner.
        vm.questionFilled.observe(this) {
            if (it) {
                applyActiveProgress.nodeQuesBefore = 1
                popQuesBefore.dismiss()
                preForIntegral()
            } else {
                XPopup.Builder(context).asCustom(
                    CenterTipsPop(requireContext(), "检测到您未完成问卷填写，请完成填写") {
                        val detail = vm.detail.value ?: return@CenterTipsPop
                        toQuestionFillPage(detail.quesBeforeUrl(userApi.phone()))
                    }
                ).show()
            }
        }

    }

    /**
     * Fields shared by both modes. The running state alone picks the status badge's background and
     * text colour.
     */
    private fun updateBindInfo(detail: TryoutDetailInfo) {
        binding.tvActiveTitle.text = detail.name
        binding.tvActiveStatus.setBackgroundResource(
            if (detail.isRunning()) R.drawable.shape_bg_tv_status_ing else R.drawable.shape_bg_tv_status_over
        )
        binding.tvActiveStatus.text = detail.statusStr()
        binding.tvActiveStatus.setTextColor(if (detail.isRunning()) whiteColor else black)
        binding.tvActiveTime.text = detail.range()
        binding.tvActiveCondition.text = detail.conditions()
        binding.tvIntroduction.text = detail.introduction
        binding.tvTitleDep.goneIf { !detail.hasDevelop() }
        binding.tvDepContent.apply {
            this.text = detail.developmentPhase
            goneIf { !detail.hasDevelop() }
        }
        binding.tvConfirmAddressEndTime.text = detail.addressConfirmEndTime()
        binding.tvReceiver.text = detail.receiver()
        binding.tvReceiverDes.text = detail.des()
        binding.tvAddressTips.text = detail.addressTips()
    }

    /**
     * Entry point of the sign-up chain. Each step decides whether to pause for user input or fall
     * through to the next.
     */
    internal fun preApply() {
        preForCommand()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posted before super.onDismiss on every dismissal, including the one after a successful
        // sign-up.
        LiveEventBus.get<String>("raffle_dismiss").post("dismiss")
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the feedback questionnaire when returning, for example from the web page that
        // the popup opened.
        afterQuestionPop?.checkAnswer()
    }

    /**
     * Showing is skipped once the manager has saved its state, because committing the transaction
     * after that would throw. The fragment tag is the class's canonical name.
     */
    fun show(manager: FragmentManager) {
        // 检查是否状态已保存，如果需要，跳过本次显示
        if (manager.isStateSaved) {
            return
        }

        try {
            super.show(manager, javaClass.canonicalName)
        } catch (e: Exception) {
            // 捕获并记录任何异常，以防止应用程序崩溃
            e.printStackTrace()
        }
    }
}
