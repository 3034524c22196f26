/*
 * Shows a day/hour/minute/second countdown as a row of number and unit TextViews separated by 2-dp
 * spacers, ticking once a second on the main thread. startCountDown cancels any running tick loop,
 * then launches a new one in the view's own scope. That loop refreshes the display through
 * updateTime and calls onCountDownFinished when the time reaches zero. Detaching from the window
 * cancels the loop and every other child of the scope.
 */
package com.alnolio.app.mall.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melrovan.utils.SizeUtils
import com.alnolio.app.mall.R
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Shows days, hours, minutes and seconds; coroutines launched in its own scope last until the view
 * is detached from the window.
 */
class CountDownView : LinearLayout, CoroutineScope {
    // 协程相关
    private val job: CompletableJob = SupervisorJob()
    /**
     * Main.immediate keeps the TextView updates on the UI thread. When the countdown is started
     * from that thread, the first updateTime runs before launch returns. SupervisorJob keeps one
     * failing child from cancelling the others.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main.immediate + job
    private var countDownJob: Job? = null

    // 子控件：数字+单位（天/小时/分钟/秒）
    private lateinit var tvDayNum: TextView
    private lateinit var tvDayUnit: TextView
    private lateinit var tvHourNum: TextView
    private lateinit var tvHourUnit: TextView
    private lateinit var tvMinNum: TextView
    private lateinit var tvMinUnit: TextView
    private lateinit var tvSecNum: TextView
    private lateinit var tvSecUnit: TextView

    // 回调：倒计时结束
    var onCountDownFinished: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // 主容器：水平排列
        orientation = HORIZONTAL
        // 初始化子控件
        initChildViews(context)
    }

    /**
     * 创建数字TextView（带圆角背景+内边距）
     */
    private fun createNumTextView(context: Context): TextView {
        return TextView(context).apply {
            setTextColor(Color.BLACK)
            // 动态设置圆角背景（代码方式）
            background = ContextCompat.getDrawable(context, R.drawable.bg_white_r4_fes)
            // 数字内边距
            setPadding(dp2px(4f), dp2px(2f), dp2px(4f), dp2px(2f))
            textSize = 12f
            minWidth = SizeUtils.dp2px(24f) // 最小宽度，避免样式变形
            gravity = Gravity.CENTER // 文字居中
        }
    }

    /**
     * 创建单位TextView
     */
    private fun createUnitTextView(context: Context, text: String): TextView {
        return TextView(context).apply {
            setTextColor(Color.BLACK)
            this.text = text
            textSize = 12f
        }
    }


    /**
     * 初始化子控件并添加到容器
     */
    private fun initChildViews(context: Context) {
        // 天
        tvDayNum = createNumTextView(context)
        tvDayUnit = createUnitTextView(context, "天")
        // 小时
        tvHourNum = createNumTextView(context)
        tvHourUnit = createUnitTextView(context, "时")
        // 分钟
        tvMinNum = createNumTextView(context)
        tvMinUnit = createUnitTextView(context, "分")
        // 秒
        tvSecNum = createNumTextView(context)
        tvSecUnit = createUnitTextView(context, "秒")

        // 按顺序添加到LinearLayout
        addView(tvDayNum)
        addView(spaceView())
        addView(tvDayUnit)
        addView(spaceView())
        addView(tvHourNum)
        addView(spaceView())
        addView(tvHourUnit)
        addView(spaceView())
        addView(tvMinNum)
        addView(spaceView())
        addView(tvMinUnit)
        addView(spaceView())
        addView(tvSecNum)
        addView(spaceView())
        addView(tvSecUnit)
    }

    /**
     * 创建一个固定间距的View
     */
    private fun spaceView(): View {
        val space = View(context)
        // Zero height and a 2-dp width make these pure horizontal gaps between the number and unit
        // views.
        space.layoutParams = LayoutParams(dp2px(2f), 0)
        return space

    }

    /**
     * dp转px
     */
    private fun dp2px(dp: Float): Int {
        val density = resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel: 4 dp at density 2.75 is 11.0 + 0.5, which
        // truncates to 11 px.
        return (dp * density + 0.5f).toInt()
    }


    /**
     * 开始倒计时（参数：剩余毫秒数）
     */
    fun startCountDown(remainingMillis: Long) {
        // Calling this again replaces the running countdown, rather than adding a second loop that
        // writes to the same views.
        stopCountDown() // 先停止已有倒计时
        if (remainingMillis <= 0) {
            // Zero or negative input only shows zeros and returns, so onCountDownFinished is not
            // called in this case.
            updateTime(0)
            return
        }

        countDownJob = launch {
            var left = remainingMillis
            // 初始化显示
            updateTime(left)

            // 循环递减时间
            while (left > 0 && isActive) {
                // A cancelled coroutine leaves at this delay or fails the isActive checks, so it
                // does not reach the finish callback.
                delay(1000) // 每秒执行一次
                left -= 1000
                // Clamping handles remainders under a second. 2500 ms shows 2, 1 and 0 seconds,
                // then reaches -500, which is clamped to 0, and the callback fires about three
                // seconds after the start.
                if (left < 0) left = 0
                updateTime(left)
            }

            // 倒计时结束（剩余时间为0且协程仍活跃）
            if (left == 0L && isActive) {
                onCountDownFinished?.invoke()
            }
        }
    }

    /**
     * 停止倒计时
     */
    private fun stopCountDown() {
        countDownJob?.cancel()
        countDownJob = null
    }

    /**
     * 更新时间显示（将毫秒数转换为天/时/分/秒）
     */
    private fun updateTime(remainingMillis: Long) {
        // 计算天、时、分、秒
        val totalSeconds = remainingMillis / 1000
        // Example: 90061000 ms is 90061 s. That gives 1 day, then 3661 s left for 1 hour, 61 s for
        // 1 minute, and 1 second.
        val days = totalSeconds / (24 * 3600)
        val hours = (totalSeconds % (24 * 3600)) / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        // 更新TextView（数字格式化）、单位（天/时/分/秒 固定显示）
        tvDayNum.text = String.format("%02d", days)
        tvHourNum.text = String.format("%02d", hours)
        tvMinNum.text = String.format("%02d", minutes)
        tvSecNum.text = String.format("%02d", seconds)

        // 单位显示规则：无天时隐藏"天"的数字和单位
        tvDayNum.visibility = if (days > 0) VISIBLE else GONE
        tvDayUnit.visibility = if (days > 0) VISIBLE else GONE
    }

    /**
     * 生命周期结束时取消协程
     */
    override fun onDetachedFromWindow() {
        // Clearing countDownJob as well leaves no stale reference for a startCountDown after
        // re-attach.
        super.onDetachedFromWindow()
        stopCountDown()
        // Cancelling the parent job's children ends every coroutine launched in this scope, not
        // only the countdown, while the scope stays usable after re-attach.
        job.cancelChildren()
    }
}
