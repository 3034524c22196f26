/*
 * Runs a timed tap game in a full-screen popup. A 3-second intro countdown leads into a rain phase
 * in which taps on ivRob are throttled, counted and timestamped. When that phase ends, a signed
 * record of the taps is submitted and a reward popup may follow. The click handler and the finish
 * callback share count, timeRecord and lastClickTime. onCreate starts preStart, and preStart calls
 * countDown only if the intro was not cancelled; most exits end with dismiss followed by nextPop.
 */
package com.alnolio.app.service.feature.envelopegrab

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.melrovan.commonlib.data.entity.RedPackRainResp
import com.melrovan.commonlib.ext.click
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.visible
import com.melrovan.core.network.api.launchRequest
import com.melrovan.utils.LogUtils
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.countDownCoroutinesWithCancel
import com.melrovan.utils.event.stringPost
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.PopEnvelopBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EnvelopePop(
    context: Context,
    val config: RedPackRainResp,
) :
    FullScreenPopupView(context) {

    companion object {
        const val redPackEnd = "redPackEnd"

        /**
         * Builds the popup on topActivity(); back presses and outside touches cannot close it, so
         * the game ends only through its own buttons or timers.
         */
        fun show(config: RedPackRainResp) {
            val activity = topActivity()
            XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(EnvelopePop(activity, config))
                .show()
        }
    }

    /**
     * Written by appLifecycleObserver and read once, when the rain countdown finishes, to decide
     * between submitting and silently closing.
     */
    private var isForeground = true

    private val binding: PopEnvelopBinding by lazy {
        PopEnvelopBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.pop_envelop

    override fun onCreate() {
        super.onCreate()
        // Registered here and removed in onDetachedFromWindow, so the observer is only attached
        // while the popup is alive.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            appLifecycleObserver
        )
        binding.digitalNumber.setNumber(0)
        preStart()
        initClick()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtils.e("envelopPop---,onAttachedToWindow")
    }

    override fun onDetachedFromWindow() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(
            appLifecycleObserver
        )
        super.onDetachedFromWindow()
        LogUtils.e("envelopPop---,onDetachedFromWindow")
    }

    private var lastClickTime = 0L

    /**
     * gameTime is in milliseconds and integer division truncates it: 15_500 gives 15 seconds, and
     * null gives 10.
     */
    private val rainTime: Int by lazy {
        ((config.gameTime ?: 10_000L) / 1000).toInt()
    }
    private val timeInterval: Int = config.minClickInterval ?: 100
    private var preStartJob: Job? = null
    private var countDownJob: Job? = null
    private val timeRecord: MutableList<Long> = mutableListOf()
    /**
     * Counts only the taps that passed the interval check, so it always equals timeRecord.size.
     */
    var count = 0

    private fun initClick() {
        // Leaves during the intro; cancelling preStartJob keeps countDown from starting.
        binding.ivQuiet1.clickSingle {
            preStartJob?.cancel()
            dismiss()
            nextPop()
        }
        binding.ivQuiet2.clickSingle {
            countDownJob?.cancel()
            dismiss()
        }
        binding.ivRob.click {
            val now = System.currentTimeMillis()
            // Strict comparison against the last accepted tap: with a 100 ms interval, a tap 80 ms
            // after an accepted one is dropped, and one 101 ms after it is counted.
            if (now - lastClickTime > timeInterval) {
                timeRecord.add(now)
                count += 1
                binding.digitalNumber.setNumber(count)
                lastClickTime = now
                binding.ivRob.animate()
                    .scaleX(1.2f)
                    .scaleY(1.2f)
                    .setDuration(10)
                    .withEndAction { binding.ivRob.animate().scaleX(1f).scaleY(1f).setDuration(20).start() }
                    .start()
            }
        }
    }


    private fun preStart() {
        // The onFinish callback runs even when the intro is cancelled, hiding the intro and
        // starting the rain, but countDown is skipped in that case.
        lifecycleScope.launch {
            preStartJob = countDownCoroutinesWithCancel(
                totalSeconds = 3,
                scope = lifecycleScope,
                onTick = {
                    when (it) {
                        1 -> {
                            binding.ivTimeCounter.setImageResource(R.drawable.ic_time_counter_01)
                        }

                        2 -> {
                            binding.ivTimeCounter.setImageResource(R.drawable.ic_time_counter_02)
                        }
                    }
                },
                onStart = {
                },
                onFinish = { isCancelled ->
                    binding.ccStart.gone()
                    binding.redPacketRainView.startRain()
                    binding.ccRunning.visible()
                    if (!isCancelled) countDown()
                }
            )
        }
    }

    private fun countDown() {
        lifecycleScope.launch {
            // rainTime is lazy, so config.gameTime is first read here or in onStart.
            countDownJob = countDownCoroutinesWithCancel(
                totalSeconds = rainTime,
                scope = lifecycleScope,
                onTick = {
                    binding.dnvCountDown.setNumber(it)
                },
                onStart = {
                    binding.dnvCountDown.setNumber(rainTime)
                },
                onFinish = { _ ->
                    binding.ivRob.isEnabled = false
                    if (!isForeground) {
                        dismiss()
                        nextPop()
                    } else {
                        lifecycleScope.launch {
                            // Click times relative to the first click, signed with the session secret
                            val baseTime = timeRecord.firstOrNull() ?: 0L
                            // Taps recorded at 5000, 5300 and 5750 give [0, 300, 750]; with no
                            // taps the list is empty and baseTime 0 is never used.
                            val timestamps = timeRecord.map { it - baseTime }
                            val nonce = generateRandomString()
                            // The fields are joined with '|', for example "id|0,300,750|nonce",
                            // and this exact string is what gets signed. A missing sessionId or
                            // secret becomes an empty string.
                            val payload = "${config.sessionId ?: ""}|${timestamps.joinToString(",")}|${nonce}"
                            LogUtils.e("Envelop... payload == $payload")
                            val signature = HmacSigner.hmac(payload, config.secret ?: "")
                            val params = mapOf(
                                "sessionId" to (config.sessionId ?: ""),
                                "clickCount" to count,
                                "timestamps" to timestamps,
                                "nonce" to nonce,
                                "signature" to signature
                            )
                            launchRequest({
                                envelopApi.redPackSubmit(params)
                            }, vmResult = {
                                onSuccess {
                                    dismiss()
                                    // A non-null result shows EnvelopRewardPop and defers nextPop
                                    // until that popup calls back.
                                    if (it != null) EnvelopRewardPop.show(it) { nextPop() } else nextPop()
                                }
                                onError {
                                    // A failed submission still closes the popup and moves on, so
                                    // the flow is never left waiting.
                                    LogUtils.i(it.errorMsg)
                                    dismiss()
                                    nextPop()
                                }
                            })
                        }
                    }
                }
            )
        }
    }

    private fun nextPop() {
        // Posts the redPackEnd string event so listeners know this popup's flow has ended.
        stringPost(redPackEnd)
    }

    /**
     * Listens to process-wide ON_START and ON_STOP rather than the activity's, so isForeground
     * reflects whether the whole app is visible.
     */
    private val appLifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                isForeground = true
                LogUtils.e("envelopPop--- ON_START")
            }

            Lifecycle.Event.ON_STOP -> {
                isForeground = false
                LogUtils.e("envelopPop--- ON_STOP")
            }

            else -> Unit
        }
    }

}
