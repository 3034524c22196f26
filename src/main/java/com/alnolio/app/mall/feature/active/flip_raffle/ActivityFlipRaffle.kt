/*
 * Shows a flip-card raffle: a three-column grid of cards, a rules text and a winners banner, all
 * drawn from the detail that the view model loads. Tapping a card either reopens its existing
 * result or passes address, participation and password checks before calling vm.actionRaffle, then
 * redraws that cell and opens the result popup. The raffle password is stored in MMKV under a key
 * holding the user id, with a last-input timestamp, so it can be reused for a while without
 * prompting. Two lamp images flip every 250 ms through a self-reposting runnable on the main
 * handler. onRestart and onResume pick between a full reload and vm.updateDetail based on
 * vm.isForAddress.
 */
package com.alnolio.app.mall.feature.active.flip_raffle

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.config.isDarkMode
import com.melrovan.commonlib.ext.goneIf
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.router.app.appService
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.utis.MMKVHelper
import com.melrovan.core.ui.rv.decoration.marginDecoration
import com.melrovan.data.model.FlipRaffleDetail
import com.melrovan.data.model.FlipRaffleItem
import com.melrovan.data.model.RaffleResult
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.ActivityRaffleBinding
import com.alnolio.app.mall.databinding.RvItemFlipRaffleBinding
import com.alnolio.app.mall.feature.active.member_day.RaffleAdapter
import com.alnolio.app.mall.widget.FragmentTitle
import com.melrovan.commonlib.router.mall.MallPath
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = MallPath.ACTIVITY_RAFFLE)
class ActivityFlipRaffle : AppCompatActivity() {

    /**
     * Tick counter whose parity sets the lamp angle: even gives 0f and odd gives 180f, so times =
     * 3 rotates both lamps to 180f.
     */
    private var times: Int = 0
    private val binding by lazy {
        ActivityRaffleBinding.inflate(layoutInflater)
    }

    /**
     * Bound to the main looper so the runnable can change views directly.
     */
    private val animHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Reposts itself through rotationAnim, forming a 250 ms loop that only stops when onDestroy
     * removes the callback.
     */
    private val animRunnable = Runnable {
        binding.ivLampLeft.rotation = (times % 2) * 180f
        binding.ivLampRight.rotation = (times % 2) * 180f
        times++
        rotationAnim()
    }

    private val vm: ViewModelFlipRaffle by lazy {
        ViewModelProvider(this)[ViewModelFlipRaffle::class.java]
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        loadFlipRaffleData()
        dataObserve()
        rotationAnim()
    }

    private fun loadFlipRaffleData() {
        vm.queryDetail()
    }

    private fun rotationAnim() {
        // Clearing any pending post first keeps at most one queued tick, so repeated calls never
        // run parallel loops.
        animHandler.removeCallbacks(animRunnable)
        animHandler.postDelayed(animRunnable, 250)
    }

    private fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.topLine)
            .statusBarDarkFont(!isDarkMode())
            .init()
        // The title fragment's right-side click triggers the share action.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.flTitle, FragmentTitle.newInstance("翻翻乐").apply {
                rightClickListener {
                    appService.shareRaffle()
                }
            })
        }.commit()
        initRv()
    }

    private fun initRv() {
        binding.rvRaffle.grid(3).setup { rv ->
            addType<FlipRaffleItem>(R.layout.rv_item_flip_raffle)
            val margin = SizeUtils.dp2px(3f)
            // The same 3 dp margin is applied to all four sides of each cell.
            marginDecoration(rv, margin, margin, margin, margin)
            onCreate {
                // Ignore repeated clicks within 800 ms
                itemView.setOnClickListener { view ->
                    val key = com.melrovan.commonlib.R.id.key_single_click
                    // The tag holds the time of the last accepted click on this view. Clicks at
                    // 1000 and 1700 ms: the gap of 700 is at most 800, so the second click is
                    // dropped and the tag is not updated. A click at 1900 is then accepted.
                    val tag = view.getTag(key)
                    val now = System.currentTimeMillis()
                    if (tag is Long && now - tag <= 800L) {
                        return@setOnClickListener
                    }
                    view.setTag(key, now)
                    val model = getModel<FlipRaffleItem>()
                    preActionRaffle(model)
                }
            }

            onBind {
                val model = getModel<FlipRaffleItem>()
                val binding = getBinding<RvItemFlipRaffleBinding>()
                Glide.with(context).load(model.showUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.ivRaffle)

                // The marker is visible only for items whose isFlipPrize is true.
                binding.tvResumed.goneIf { !model.isFlipPrize }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // While vm.isForAddress is set, the full reload is skipped and onResume calls updateDetail
        // instead.
        if (vm.isForAddress) {
            return
        }
        loadFlipRaffleData()
    }

    override fun onResume() {
        super.onResume()
        if (vm.isForAddress) {
            vm.updateDetail()
        }
    }

    private fun dataObserve() {
        vm.detailObserve.observe(this) {
            // A null emission shows the empty view. Otherwise the UI is built from vm.detail, not
            // from the emitted value.
            it ?: return@observe binding.llEmpty.visible()
            setRaffleDetailUI()
        }

    }

    private fun preActionRaffle(flipModel: FlipRaffleItem) {
        // A card that is already flipped only shows its stored result again and sends no request.
        if (flipModel.isFlipped) {
            showResultPop(flipModel)
            return
        }
        // Taps do nothing until a detail has loaded.
        val detail = vm.detail ?: return
        if (!detail.isAddress) {
            SetAddressTipPop.show()
            return
        }
        // Stops when userNum minus num is zero or more. For example, userNum 3 and num 3 gives 0,
        // so the toast is shown.
        if (detail.userNum - detail.num >= 0) {
            "本期参与次数已达${detail.userNum}次".toast()
            return
        }
        if (!needInputPwd()) {
            // needInputPwd returned false, which means the stored string is non-empty, so it
            // exists here.
            val safePwd = MMKVHelper.getInstance()
                .decodeString("${userApi.usrId()}_flip_pwd")!!
            vm.actionRaffle(flipModel.id, safePwd) {
                flipModel.parseResult(it)
                flipModel.associationInfoObject = it.associationInfoObject
                // Finds the item's adapter position. If models is null, position 0 is refreshed.
                binding.rvRaffle.adapter?.notifyItemChanged(
                    binding.rvRaffle.models?.indexOf(flipModel) ?: 0
                )
                showResultPop(flipModel)
                // After each successful raffle, the timestamp and password are written again,
                // which restarts the five-minute reuse window.
                if (safePwd.isNotEmpty() != false) {
                    setLastInputTime(System.currentTimeMillis())
                    MMKVHelper.getInstance()
                        .encode("${userApi.usrId()}_flip_pwd", safePwd)
                }
                LogUtils.i(Gson().toJson(it))
            }
        } else {
            // Prompts for the password. A null result cancels the raffle.
            appService.actionForPwd { safePwd ->
                safePwd ?: return@actionForPwd
                vm.actionRaffle(flipModel.id, safePwd) {
                    flipModel.parseResult(it)
                    flipModel.associationInfoObject = it.associationInfoObject
                    binding.rvRaffle.adapter?.notifyItemChanged(
                        binding.rvRaffle.models?.indexOf(flipModel) ?: 0
                    )
                    showResultPop(flipModel)
                    if (safePwd.isNotEmpty() != false) {
                        setLastInputTime(System.currentTimeMillis())
                        MMKVHelper.getInstance()
                            .encode("${userApi.usrId()}_flip_pwd", safePwd)
                    }
                    LogUtils.i(Gson().toJson(it))
                }
            }
        }

    }

    // The stored password is reused for 5 minutes after the last input
    private fun needInputPwd(): Boolean {
        val lastInputTime = getLastInputTime()
        val safePwd = MMKVHelper.getInstance()
            .decodeString("${userApi.usrId()}_flip_pwd")
        // A prompt is needed when no password is stored or more than 300000 ms have passed. For
        // example, input at t and a tap at t + 301000 asks again.
        return safePwd.isNullOrEmpty() ||
                System.currentTimeMillis() - lastInputTime > 5 * 60 * 1000
    }

    private fun getLastInputTime(): Long {
        return MMKVHelper.getInstance().decodeLong("${userApi.usrId()}_flip_last_input_pwd_time")
    }

    private fun setLastInputTime(value: Long) {
        MMKVHelper.getInstance().encode("${userApi.usrId()}_flip_last_input_pwd_time", value)
    }

    /**
     * FlipRaffleItem is passed here, so it is a RaffleResult.
     */
    private fun showResultPop(model: RaffleResult) {
        PopRaffleResult.show(model)
    }

    /**
     * All three renderers read the same detail snapshot.
     */
    private fun setRaffleDetailUI() {
        val detail = vm.detail ?: return
        bindRaffleItems(detail)
        setRaffleRule(detail)
        refreshRaffleBanner(detail)
    }

    private fun bindRaffleItems(detail: FlipRaffleDetail) {
        binding.rvRaffle.models = detail.cardInfos
    }

    private fun setRaffleRule(detail: FlipRaffleDetail) {
        val ruleList = detail.flipPrizeRuleList ?: emptyList()
        // Each rule gets its own line, including a trailing newline after the last one. A null
        // list gives empty text.
        binding.tvRaffleRule.text = buildString {
            ruleList.forEach {
                append(it).append("\n")
            }
        }
    }

    private fun refreshRaffleBanner(detail: FlipRaffleDetail) {
        val prizeUsers = detail.flipPrizeUsers ?: emptyList()
        // The banner is shown only when there are at least three winners. With two or fewer it is
        // hidden.
        if (prizeUsers.size < 3) {
            binding.bannerRaffle.gone()
            return
        }
        binding.bannerRaffle.visible()
        with(binding.bannerRaffle) {
            // Ties the banner to this activity's lifecycle.
            addBannerLifecycleObserver(this@ActivityFlipRaffle)
            setAdapter(RaffleAdapter(prizeUsers, Color.parseColor("#FFFFFF")))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the lamp loop so no tick stays posted after the activity is destroyed.
        animHandler.removeCallbacks(animRunnable)
    }
}
