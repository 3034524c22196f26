/*
 * Shows a park map image and turns short taps into per-area actions. On the first measure with a
 * drawable, it has MapParse build the regions for the measured size and keeps that list. On
 * ACTION_UP, a tap that moved under 10px is shifted 50px down and matched against the regions. The
 * matched region's name selects a handler from ParkSelect, which callers fill through region { }.
 * An optional white overlay fades out over 300ms once the view starts.
 */
package com.alnolio.app.widget.parkmap

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatImageView

import com.melrovan.utils.LogUtils
import com.melrovan.utils.dp

import kotlin.math.absoluteValue

class GardenMapView : AppCompatImageView {
    private val select by lazy { ParkSelect() }

    private var borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * This refers to MapParse.mapDataLists itself, so any later createArchsFromDrawable call
     * changes what this view hit-tests.
     */
    private var archList: List<ArchItem>? = null

    // 基准缩放系数 x 轴和 y 轴缩放的最大值
    private var basicScale = 0f

    private var borderWidth = 2f


    private var scaleX = 1f

    private var scaleY = 1f


    companion object {
        private val TAG = GardenMapView::class.simpleName
        /**
         * Pixel threshold per axis below which a down/up pair counts as a tap.
         */
        const val EFFECTIVE_MOVE = 10
    }


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private var downX = 0f
    private var downY = 0f

    /**
     * Property initializers run before a secondary constructor's body, so this is non-null when
     * initView runs. Its value, going from 1 to 0, is the alpha fraction of the white overlay.
     */
    private var screenColor: ValueAnimator? =
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 300
            repeatCount = 0
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
        }

    // 开启白屏进场效果
    fun enableScreenAnim(open: Boolean) {
        // Passing true changes nothing. Once the field is cleared, onDraw skips the overlay, and
        // the posted start finds null and does nothing.
        if (!open) screenColor = null
    }

    private fun initView() {
        screenColor?.apply {
            addUpdateListener {
                val animatedFraction = it.animatedValue as Float
                // At the final value 0 the field is cleared, so later draws skip the overlay.
                if (animatedFraction == 0f) screenColor = null
                postInvalidate()
            }
        }
        // The start is posted instead of called here, so a caller can still turn the fade off with
        // enableScreenAnim(false) first.
        post {
            screenColor?.start()
        }
        borderPaint.apply {
            // 设置画笔颜色
            color = Color.RED
            // 此属性表示只绘制图形轮廓（描边）
            style = Paint.Style.STROKE
            // 描边处理
            strokeWidth = borderWidth.dp.toFloat()
        }
        fillPaint.apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }
    }

    private fun selectBasicScale(x: Float, y: Float): Float {
        return Math.max(x, y)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        // With a zero size or no drawable, regions stay unbuilt and a later measure pass tries
        // again.
        if (w == 0 || h == 0) return
        if (drawable == null) return
        // Regions are built only once per view; later size changes keep the first list.
        if (!archList.isNullOrEmpty()) return

        MapParse.createArchsFromDrawable(
            drawable,
            w,
            h
        )
        archList = MapParse.mapDataLists
        // Dividing as doubles avoids integer division: a 1080px-wide view with a 540px drawable
        // gives scaleX 2.
        scaleX = w.toDouble().div(drawable.intrinsicWidth).toFloat()
        scaleY = h.toDouble().div(drawable.intrinsicHeight).toFloat()
        LogUtils.e("mapView w = $w y= $h")
        LogUtils.e("mapView drawableW = ${drawable.intrinsicWidth}")
        LogUtils.e("mapView drawableH = ${drawable.intrinsicHeight}")
        LogUtils.e("mapView scaleX = $scaleX scaleY = $scaleY")
        basicScale = selectBasicScale(scaleX, scaleY)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 特效 白屏进场
        if (screenColor != null) {
            // Before the animator starts, the overlay is fully white. While it runs, alpha is 255
            // times its value, so 0.5 gives 127.
            val clearAlpha = if (screenColor!!.isRunning) {
                screenColor!!.animatedValue as Float
            } else {
                1f
            }
            val alpha = (255 * clearAlpha.coerceAtLeast(0f)).toInt()
            canvas.drawColor(Color.argb(alpha, 255, 255, 255))
        }

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Returning true here is what lets the view receive the matching up event.
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                return true
            }
            MotionEvent.ACTION_UP -> {
                val tempX = event.x
                val tempY = event.y
                val mx = downX - tempX
                val my = downY - tempY
                LogUtils.e("mapView in onTouchEvent 111 x = $x y = $y")
                // For example, a down at (100,200) and an up at (105,209) count as a tap, but an
                // up at (100,210) does not.
                if (mx.absoluteValue < EFFECTIVE_MOVE && my.absoluteValue < EFFECTIVE_MOVE) {
                    // A touch at y 150 is tested as 200, so each region responds to touches 50px
                    // above its rectangle.
                    handleTouch(event.x, event.y + 50)
                }
                return super.onTouchEvent(event)
            }
            else -> return super.onTouchEvent(event)
        }
    }

    private fun handleTouch(x: Float, y: Float) {
        LogUtils.e("mapView in handleTouch 222 x = $x y = $y")

        // Regions are checked in list order and the first hit wins. A hit with no handler stored
        // for its name does nothing.
        val curTouch = archList?.find { it.isTouch(x, y) }
        curTouch?.apply {
            select.selectMap[name]?.invoke()
        }
    }

    /**
     * The block runs with the ParkSelect as receiver, so its IPark calls reach the same object
     * whose selectMap handleTouch reads.
     */
    infix fun region(block: IPark.() -> Unit) {
        select.block()
    }

    fun cancelRunningAnim() {
        // Only a running animator is cancelled and dropped. One that has not started yet stays,
        // and the posted call will still start it.
        screenColor ?.let {
            if (it.isRunning) {
                it.cancel()
                screenColor = null
            }
        }
    }
}
