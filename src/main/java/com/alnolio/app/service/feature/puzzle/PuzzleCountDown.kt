/*
 * Runs a one-second tick on the main thread, counting elapsed seconds up from zero until the total
 * passed to start() is exceeded. Each tick hands the elapsed count to the countDown() block, and
 * the final tick calls the whenEnd() block before end() clears all state. Once init() registers it
 * as a lifecycle observer, onStop cancels the pending tick and onResume rebuilds the count from
 * wall-clock time. This lets time spent in the background still count.
 */
package com.alnolio.app.service.feature.puzzle

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PuzzleCountDown: IPuzzleCountDown, DefaultLifecycleObserver {

    private var totalSeconds: Int = 0
    private var currentSeconds: Int = 0
    private var endBlock: (()-> Unit)? = null
    private var repeatBlock: ((Int) -> Unit)? = null
    private var startTime: Long = 0L

    /**
     * 游戏状态
     * 0.初始，游戏未开始
     * 1.进行中
     * */
    private var status: Int = 0

    private val countDownHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val countDownRunnable = object : Runnable {
        override fun run() {
            // The count increments before the check. With start(60), ticks 1 to 60 report progress
            // and tick 61 ends the game. endBlock runs while isGaming() is still true.
            if (++currentSeconds > totalSeconds) {
                endBlock?.invoke()
                status = 0
                end()
            } else {
                repeatBlock?.invoke(currentSeconds)
                countDownHandler.postDelayed(this, 1000)
            }
        }
    }
    override fun isGaming(): Boolean {
        return status == 1
    }

    fun init(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * currentSeconds is not reset here; it is zero only because end() or the initial value left it
     * so.
     */
    override fun start(seconds: Int) {
        totalSeconds = seconds
        status = 1
        countDownHandler.postDelayed(countDownRunnable, 1000)
        startTime = System.currentTimeMillis()
    }

    override fun countDown(block: (Int) -> Unit)  {
        repeatBlock = block
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (isGaming()) {
            reCountDown()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Only the pending tick is removed; status stays 1, so onResume can resume it.
        countDownHandler.removeCallbacks(countDownRunnable)
    }

    private fun reCountDown() {
        // The minus one offsets the pre-increment in run(). With 5.7 s elapsed, this gives 5 - 1 =
        // 4, and the immediate post ticks to 5.
        currentSeconds = ((System.currentTimeMillis() - startTime) / 1000).toInt() - 1
        countDownHandler.removeCallbacks(countDownRunnable)
        countDownHandler.post(countDownRunnable)
    }

    override fun cancel() {
        end()
    }

    private fun end() {
        countDownHandler.removeCallbacks(countDownRunnable)
        status = 0
        totalSeconds = 0
        currentSeconds = 0
        startTime = 0L
    }

    override fun whenEnd(block: () -> Unit) {
        endBlock = block
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Dropping the callbacks keeps a late tick from calling into a destroyed owner.
        repeatBlock = null
        endBlock = null
    }
}
