/*
 * Runs the claw-machine game screen. It loads game details through the view model and enables the
 * start button only when a detail with a non-empty id arrives, showing plays left and cost per
 * play. Starting a play first checks the per-period limit. It then reuses a password stored in
 * MMKV under the current user id if it was entered within the last five minutes, or asks for one
 * through appService, and sends it with actionClaw. The result decides whether a prize bitmap is
 * loaded before the claw view animates. The view's onFinish callback shows the reward popup,
 * refreshes the counts and re-enables the button.
 */
package com.alnolio.app.service.feature.clawmachine

import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.services.ServicesPath
import android.graphics.Bitmap
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.melrovan.commonlib.base.activity.BaseVmVbActivity
import com.melrovan.commonlib.base.enums.ViewStatusEnum
import com.melrovan.commonlib.constants.rule_game_catch_doll
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.visible
import com.melrovan.commonlib.hybird.act.navWeb
import com.melrovan.commonlib.router.app.appService
import com.melrovan.commonlib.router.usr.userApi
import com.melrovan.commonlib.utis.MMKVHelper
import com.melrovan.commonlib.utis.isZero
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.ActivityClawMachineBinding
import com.alnolio.app.service.feature.clawmachine.model.ClawResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = ServicesPath.ACTIVITY_CLAW)
class ClawMachineActivity : BaseVmVbActivity<ViewModelClawMachine, ActivityClawMachineBinding>() {




    override fun initView() {
        // 先禁用按钮，等待详情加载完成后再启用
        mBinding.llStartGame.isEnabled = false
        initClick()
    }


    private fun initClick() {
        mBinding.ivBack.clickSingle {
            finish()
        }

        mBinding.ivShare.clickSingle {
            appService.shareGame("catch_doll")
        }

        mBinding.llRecord.clickSingle {
            // The record popup needs loaded details, so taps before the first detail arrives do
            // nothing; a null id is passed on as an empty string.
            val value = mViewModel.detail.value ?: return@clickSingle
            ClawRecordPop.show(value.id ?: "", mViewModel)
        }

        mBinding.llStartGame.clickSingle {
            preClaw()
        }

        mBinding.tvRule.clickSingle {
            mBinding.tvRule.context.navWeb(rule_game_catch_doll, "游戏规则")
        }
    }

    override fun initStatueBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).keyboardEnable(true).init()
    }


    override fun loadNet() {
        // Results come back only through the viewStatus and detail observers below.
        mViewModel.fetchDetail("")
    }


    override fun initObserve() {
        mViewModel.viewStatus.observe(this) { value ->
            when (value) {
                ViewStatusEnum.LOADING -> showLoading()
                ViewStatusEnum.SUCCESS -> hideLoading(200)
                ViewStatusEnum.ERROR -> {
                    hideLoading(200)
                    // 详情加载失败，禁用开始按钮
                    mBinding.llStartGame.isEnabled = false
                }
                else -> {}
            }
        }


        // A non-empty id marks a playable round; remaining plays are num minus userNum, e.g. num 5
        // and userNum 2 shows "剩余次数 3".
        mViewModel.detail.observe(this) { rsp ->
            if (!rsp.id.isNullOrEmpty()) {
                mBinding.llStartGame.isEnabled = true
                mBinding.llStartGame.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_red_r8, null)
                mBinding.tvCount.visible()
                mBinding.tvCount.text = "剩余次数 ${rsp.num - rsp.userNum}"

                // A zero cost hides the cost label entirely instead of showing "0学分/次".
                if (rsp.integral.isZero()) {
                    mBinding.tvCost.gone()
                } else {
                    mBinding.tvCost.visible()
                    mBinding.tvCost.text = "${rsp.integral}学分/次"
                }

            } else {
                // 还没开始
                mBinding.tvStart.text = "娃娃机休息中"
                // Only the look of the button changes here; its enabled state is left as set
                // earlier.
                mBinding.llStartGame.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_red_invilide_r8, null)
                mBinding.tvCount.gone()

                mBinding.tvCount.text = "娃娃机休息中"
                mBinding.tvCost.gone()

            }
        }

        // Negative counts are shown as 0, so a value of -1 displays "剩余次数 0".
        mViewModel.clawTimes.observe(this) { times ->
            val t = if (times < 0) 0 else times
            mBinding.tvCount.text = "剩余次数 $t"
        }
    }


    fun preClaw() {
        val value = mViewModel.detail.value ?: return
        // left is userNum minus num. With num 3 and userNum 3, left is 0 and the play is refused
        // with a toast; with userNum 2, left is -1 and the play goes ahead.
        val left = value.userNum - value.num
        if (left >= 0) {
            "本期参与次数已达${value.userNum}次".toast()
            return
        }

        // This is the cached-password path: needInputPwd returns false only when this same key
        // already held a non-empty password within the time window, which the !! below relies on.
        if (!needInputPwd()) {
            val pwd = MMKVHelper.getInstance().decodeString(userApi.usrId() + "_claw_pwd")
            // 直接使用之前的密码
            mViewModel.actionClaw(pwd!!) { aw ->
                val prizeInfo = aw.prizeInfo
                if (prizeInfo == null) {
                    "奖品信息为空".toast()
                    return@actionClaw
                }

                // A winning result loads the prize image first so the claw can show it; the
                // animation starts even if loading failed.
                if (aw.isPrize) {
                    loadPrizeBitmap(prizeInfo.grabUrl ?: "") { bitmap ->
                        lifecycleScope.launch {
                            if (bitmap != null) {
                                mBinding.clawMachineView.setPrizeBitmap(bitmap)
                            }

                            // The short pause lets the view take the new bitmap before the button
                            // is disabled and the animation starts.
                            delay(100)
                            setUpStartGame(false)

                            mBinding.clawMachineView.startGame()

                            // onFinish is reassigned on every play, so only the latest result's
                            // popup is shown when the animation ends.
                            mBinding.clawMachineView.onFinish = {
                                showResultPop(aw)
                                mViewModel.updateTimes()

                                lifecycleScope.launch {
                                    delay(100)
                                    mBinding.clawMachineView.resetGame()
                                    setUpStartGame(true)
                                }
                            }

                        }
                    }
                } else {
                    startGameNotWin(aw)
                }

                // 更新最后输入密码的时间
                if (pwd.isNotEmpty()) {
                    setLastInputTime(System.currentTimeMillis())
                    MMKVHelper.getInstance().encode(userApi.usrId() + "_claw_pwd", pwd)
                }

            }
        } else {
            // A null password means the prompt was dismissed, and then nothing is sent.
            appService.actionForPwd { pwd ->
                if (pwd == null) return@actionForPwd

                // Same flow as the cached branch, but with a freshly entered password.
                mViewModel.actionClaw(pwd) { aw ->
                    val prizeInfo = aw.prizeInfo
                    if (prizeInfo == null) {
                        "奖品信息为空".toast()
                        return@actionClaw
                    }

                    if (aw.isPrize) {
                        loadPrizeBitmap(prizeInfo.grabUrl ?: "") { bitmap ->
                            lifecycleScope.launch {
                                if (bitmap != null) {
                                    mBinding.clawMachineView.setPrizeBitmap(bitmap)
                                }

                                delay(100)
                                setUpStartGame(false)

                                mBinding.clawMachineView.startGame()

                                mBinding.clawMachineView.onFinish = {
                                    showResultPop(aw)
                                    mViewModel.updateTimes()

                                    lifecycleScope.launch {
                                        delay(100)
                                        mBinding.clawMachineView.resetGame()
                                        setUpStartGame(true)
                                    }
                                }

                            }
                        }
                    } else {
                        startGameNotWin(aw)
                    }

                    // 更新最后输入密码的时间
                    if (pwd.isNotEmpty()) {
                        setLastInputTime(System.currentTimeMillis())
                        MMKVHelper.getInstance().encode(userApi.usrId() + "_claw_pwd", pwd)
                    }

                }
            }
        }
    }

    /**
     * A losing play clears any prize bitmap left from an earlier play, so the claw comes up empty,
     * then runs the same finish and reset sequence as a win.
     */
    private fun startGameNotWin(aw: ClawResult) {
        lifecycleScope.launch {
            mBinding.clawMachineView.setPrizeBitmap(null)

            delay(100)

            setUpStartGame(false)

            mBinding.clawMachineView.startGame()

            mBinding.clawMachineView.onFinish = {
                showResultPop(aw)
                mViewModel.updateTimes()

                lifecycleScope.launch {
                    delay(100)
                    mBinding.clawMachineView.resetGame()
                    setUpStartGame(true)
                }
            }
        }
    }

    /**
     * The enabled state and the background are always switched together, so the button's look
     * matches whether it can be tapped.
     */
    fun setUpStartGame(status:Boolean){
        mBinding.llStartGame.isEnabled = status
        if(status){
            mBinding.llStartGame.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_red_r8, null)
        }else{
            mBinding.llStartGame.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_red_invilide_r8, null)
        }
    }

    /**
     * 是否需要输入密码
     */
    private fun needInputPwd(): Boolean {
        // The password and its timestamp both sit under keys prefixed with the user id, so
        // switching accounts does not reuse another user's password.
        val lastInputTime = getLastInputTime()
        val pwd = MMKVHelper.getInstance().decodeString(userApi.usrId() + "_claw_pwd")

        // 密码为空，需要输入
        if (pwd.isNullOrEmpty()) return true

        // 密码不为空，
        // 时间超过5分钟 (300000ms)，需要重新输入
        val currentTime = System.currentTimeMillis()
        val fiveMinutesInMs = 5 * 60 * 1000L

        // For example, a password entered 240000 ms ago is reused, while one entered 300001 ms ago
        // forces a new prompt.
        return if (currentTime - lastInputTime <= fiveMinutesInMs) {
            false // 在5分钟内，可以使用之前的密码
        } else {
            true // 超过5分钟，需要重新输入
        }
    }

    /**
     * 获取最后输入密码的时间
     */
    private fun getLastInputTime(): Long {
        return MMKVHelper.getInstance().decodeLong(userApi.usrId() + "_claw_last_input_pwd_time")
    }

    /**
     * 保存最后输入密码的时间
     */
    private fun setLastInputTime(time: Long) {
        MMKVHelper.getInstance().encode(userApi.usrId() + "_claw_last_input_pwd_time", time)
    }

    fun showResultPop(aw: ClawResult){
        ClawRewardPop.show(aw)
    }

    /**
     * 加载奖品图片为Bitmap
     */
    private fun loadPrizeBitmap(url: String, onComplete: (Bitmap?) -> Unit) {
        // Glide's submit().get() blocks, so loading runs on the IO dispatcher and only the
        // callback is switched back to the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            var bitmap: Bitmap? = null

            try {
                // The inner catch turns any load failure into null, so the outer catch sees only
                // errors from await itself.
                val async = async {
                    // 使用Glide异步加载图片
                    try {
                        Glide.with(this@ClawMachineActivity)
                            .asBitmap()
                            .load(url)
                            .override(200, 200)
                            .submit()
                            .get()
                    } catch (e: Exception) {
                        null
                    }
                }

                bitmap = async.await()

            } catch (e: Exception) {
                e.printStackTrace()
            }

            withContext(Dispatchers.Main) {
                // Logs true when no bitmap was obtained; the callback is called in both cases, and
                // callers skip setPrizeBitmap on null.
                LogUtils.e("claw..... bitmap = ${bitmap == null}")
                onComplete(bitmap)
            }
        }
    }





}
