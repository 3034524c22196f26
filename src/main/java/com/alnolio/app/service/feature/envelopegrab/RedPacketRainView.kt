/*
 * Runs a timed falling red-envelope animation drawn as bitmaps on a custom View. startRain fills
 * an object pool, then starts two loops on the view's thread: a ValueAnimator whose every frame
 * moves all packets and redraws, and a posted Runnable that adds a packet about every 100 ms while
 * fewer than 40 are live. Both loops share the redPackets list, the pool, startTime and isRaining,
 * and stop when 20 s of wall-clock time have passed or stopRain is called. The three scaled
 * bitmaps are built at construction and by reset, and freed on detach.
 */
package com.alnolio.app.service.feature.envelopegrab

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnEnd
import com.alnolio.app.service.R
import java.util.Random

class RedPacketRainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 红包数据类
    private data class RedPacket(
        var x: Float = 0f,
        var y: Float = 0f,
        var speedX: Float = 0f,
        var speedY: Float = 0f,
        var size: Float = 1.0f,
        var bitmap: Bitmap? = null,
        var sizeType: Int = 0  // 大小类型索引
    ) {
        /**
         * True when the packet's bitmap rectangle overlaps the view bounds at all; a packet with
         * no bitmap counts as not visible.
         */
        fun isVisible(viewWidth: Int, viewHeight: Int): Boolean {
            val bmp = bitmap ?: return false
            return (x + bmp.width > 0) && (y + bmp.height > 0) &&
                    (x < viewWidth) && (y < viewHeight)
        }
    }

    // 红包集合
    private val redPackets = mutableListOf<RedPacket>()
    /**
     * Decoded or fallback source image; the scaled copies in sizedBitmaps are made from it and
     * recycleBitmaps frees it last.
     */
    private var originalBitmap: Bitmap? = null

    // 画笔
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFilterBitmap = true
    }

    // 动画控制
    private var rainAnimator: ValueAnimator? = null
    /**
     * Kept as a field so stopRain can remove the pending post and the runnable can re-post itself.
     */
    private var generateRunnable: Runnable? = null
    private val random = Random()
    /**
     * Guards startRain against double starts and lets an already queued generator run exit without
     * re-posting.
     */
    private var isRaining = false
    /**
     * Wall-clock start used by both loops and getElapsedTime, so ending does not rely on the
     * animator's scaled time.
     */
    private var startTime = 0L

    // 红包对象池
    private val redPacketPool = mutableListOf<RedPacket>()

    // 三种大小的红包位图
    private var sizedBitmaps = arrayOfNulls<Bitmap>(SIZE_LEVELS.size)

    // 一次性生成计数（用于交替生成逻辑）
    private var currentGenerateIndex = 0

    /**
     * Speeds are pixels per animation frame, not per second, so real speed follows the frame rate:
     * at 60 fps SPEED_X moves 600 px/s left.
     */
    companion object {
        // 速度配置
        private const val SPEED_Y = 16f         // Y方向速度
        private const val SPEED_X = -10f        // X方向速度

        // 持续时间
        private const val DURATION = 20000L

        // 生成间隔
        private const val GENERATE_DELAY = 100L

        // 最大红包数量
        private const val MAX_RED_PACKETS = 40

        // 基础大小
        private val SIZE_LEVELS = floatArrayOf(0.6f, 0.8f, 1.0f)
    }

    init {
        initView()
    }

    private fun initView() {
        // 预加载红包图片
        loadRedPacketBitmap()
    }

    /**
     * 开始红包雨
     */
    fun startRain() {
        if (isRaining) return

        // Clears any leftover animator, queued runnable or live packets before new state is set.
        stopRain()
        isRaining = true
        startTime = System.currentTimeMillis()
        currentGenerateIndex = 0

        // 初始化对象池
        initRedPacketPool()

        // 开始动画
        createAndStartAnimator()

        // 开始生成红包
        startGeneratingRedPackets()
    }

    /**
     * 停止红包雨
     */
    fun stopRain() {
        rainAnimator?.cancel()
        rainAnimator = null

        generateRunnable?.let {
            removeCallbacks(it)
        }
        generateRunnable = null

        // 回收所有红包
        recycleAllRedPackets()

        isRaining = false
        invalidate()
    }

    /**
     * 重置红包雨
     */
    fun reset() {
        stopRain()
        recycleBitmaps()
        loadRedPacketBitmap()
    }

    /**
     * 加载红包图片
     */
    private fun loadRedPacketBitmap() {
        try {
            // decodeResource returns null when the resource cannot be decoded, which the next
            // check covers.
            originalBitmap = BitmapFactory.decodeResource(
                context.resources,
                R.drawable.ic_envelop_tween
            )

            if (originalBitmap == null) {
                originalBitmap = createDefaultRedPacketBitmap()
            }

            // 生成三种大小的位图
            originalBitmap?.let { original ->
                for (i in SIZE_LEVELS.indices) {
                    val scale = SIZE_LEVELS[i]
                    // With the 100x150 fallback, level 0.6 gives 60x90 and level 1.0 keeps
                    // 100x150.
                    val scaledWidth = (original.width * scale).toInt()
                    val scaledHeight = (original.height * scale).toInt()

                    sizedBitmaps[i] = Bitmap.createScaledBitmap(
                        original,
                        scaledWidth,
                        scaledHeight,
                        true
                    )
                }
            }

        } catch (e: Exception) {
            // The catch path sets only originalBitmap and does not rebuild the scaled copies.
            e.printStackTrace()
            originalBitmap = createDefaultRedPacketBitmap()
        }
    }

    /**
     * 创建默认红包图片
     */
    private fun createDefaultRedPacketBitmap(): Bitmap {
        // Fallback size in pixels: a red filled rectangle with a 4 px gold border and one centered
        // glyph.
        val width = 100
        val height = 150
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 绘制红包背景
        val bgPaint = Paint().apply {
            color = android.graphics.Color.RED
            style = Paint.Style.FILL
        }
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), bgPaint)

        // 绘制边框
        val borderPaint = Paint().apply {
            color = 0xFFFFD700.toInt() // 金色
            style = Paint.Style.STROKE
            strokeWidth = 4f
        }
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), borderPaint)

        // 绘制文字
        val textPaint = Paint().apply {
            color = 0xFFFFFF00.toInt() // 黄色
            style = Paint.Style.FILL
            textSize = 40f
            textAlign = Paint.Align.CENTER
        }
        // The +15 lowers the text baseline so the 40 px glyph sits near the vertical center.
        canvas.drawText("福", width / 2f, height / 2f + 15, textPaint)

        return bitmap
    }

    /**
     * 初始化红包对象池
     */
    private fun initRedPacketPool() {
        redPacketPool.clear()
        // Pre-fills 40 packets so a full screen normally needs no new allocations.
        repeat(MAX_RED_PACKETS) {
            redPacketPool.add(RedPacket())
        }
    }

    /**
     * 从对象池获取红包
     */
    private fun getRedPacketFromPool(): RedPacket {
        return if (redPacketPool.isNotEmpty()) {
            // Takes from the front; when the pool is empty a fresh packet is allocated instead.
            redPacketPool.removeAt(0)
        } else {
            RedPacket()
        }
    }

    /**
     * 回收红包到对象池
     */
    private fun recycleRedPacket(redPacket: RedPacket) {
        // 重置状态
        redPacket.x = 0f
        redPacket.y = 0f
        redPacket.speedX = 0f
        redPacket.speedY = 0f
        redPacket.size = 1f
        redPacket.bitmap = null
        redPacket.sizeType = 0

        // The pool is capped at 80 entries; a packet recycled beyond that is dropped for garbage
        // collection.
        if (redPacketPool.size < MAX_RED_PACKETS * 2) {
            redPacketPool.add(redPacket)
        }
    }

    /**
     * 回收所有红包
     */
    private fun recycleAllRedPackets() {
        // Each live packet is reset and offered to the pool before the list is emptied.
        redPackets.forEach { recycleRedPacket(it) }
        redPackets.clear()
    }

    /**
     * 创建并开始动画
     */
    private fun createAndStartAnimator() {
        rainAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = DURATION
            interpolator = LinearInterpolator()

            addUpdateListener {
                // Each frame first moves packets and drops those that have left the view, then
                // requests onDraw.
                updateRedPackets()
                invalidate()

                // 检查时间
                val elapsed = System.currentTimeMillis() - startTime
                if (elapsed >= DURATION) {
                    // Ends the rain after 20 s of wall-clock time even if the animator is still
                    // running.
                    stopRain()
                }
            }
            // Under a reduced or zero animator duration scale the animator ends before DURATION of
            // wall-clock time, and no later frame reaches the check above, so its end stops the rain.
            doOnEnd { stopRain() }
        }
        rainAnimator?.start()
    }

    /**
     * 开始生成红包
     */
    private fun startGeneratingRedPackets() {
        generateRunnable = object : Runnable {
            override fun run() {
                // A run that was already posted can still fire after stopRain, so it stops here
                // without adding anything.
                if (!isRaining) return

                if (redPackets.size < MAX_RED_PACKETS) {
                    generateRedPacket()
                }

                // 检查时间
                val elapsed = System.currentTimeMillis() - startTime
                val remaining = DURATION - elapsed
                if (remaining > 0) {
                    // At the 40-packet cap the next check waits 200 ms instead of 100 ms.
                    val delay = if (redPackets.size >= MAX_RED_PACKETS) {
                        GENERATE_DELAY * 2
                    } else {
                        GENERATE_DELAY
                    }
                    // The runnable re-posts itself until 20 s have passed, so there is one pending
                    // post at a time.
                    postDelayed(generateRunnable!!, delay)
                }
            }
        }
        postDelayed(generateRunnable!!, GENERATE_DELAY)
    }

    /**
     * 生成一个红包
     */
    private fun generateRedPacket() {
        // 检查位图是否有效
        if (sizedBitmaps.isEmpty() || sizedBitmaps.all { it == null }) {
            // With no scaled bitmaps, for example after recycleBitmaps, nothing is taken from the
            // pool.
            return
        }

        // 从对象池获取
        val redPacket = getRedPacketFromPool()

        // 随机选择大小
        redPacket.sizeType = random.nextInt(SIZE_LEVELS.size)
        redPacket.size = SIZE_LEVELS[redPacket.sizeType]

        // 设置对应大小的位图
        redPacket.bitmap = sizedBitmaps[redPacket.sizeType]

        // 重置速度
        redPacket.speedX = SPEED_X
        redPacket.speedY = SPEED_Y

        // 生成位置
        val viewWidth = measuredWidth
        // measuredWidth and measuredHeight are zero before the first layout, so the packet goes
        // straight back to the pool.
        val viewHeight = measuredHeight

        if (viewWidth == 0 || viewHeight == 0) {
            recycleRedPacket(redPacket)
            return
        }

        val bitmap = redPacket.bitmap ?: run {
            recycleRedPacket(redPacket)
            return
        }

        // 使用固定模式生成位置
        currentGenerateIndex++

        when (currentGenerateIndex % 3) {

            // The counter is incremented first, so spawns cycle through cases 1, 2, 0. Example
            // with width 1000, height 2000 and bitmap height 150: x falls in 700..999 and y falls
            // in -300..599.
            0 -> {
                // 从上方右侧区域生成
                var leftPart = (0.7f * viewWidth).toInt()
                redPacket.x = leftPart.toFloat() + random.nextInt(viewWidth - leftPart)
                val maxYFromCenter = (0.3f * viewHeight).toInt()
                val yOffsetLevel2 = -bitmap.height * 2
                redPacket.y =
                    (yOffsetLevel2 + random.nextInt(maxYFromCenter - yOffsetLevel2)).toFloat()
            }

            // x falls in 0 to viewWidth minus bitmap width, and y falls in -3 to 0 bitmap heights,
            // so packets start at or above the top edge.
            1 -> {
                // 从上方随机位置生成，横向全屏分布
                // X坐标：整个屏幕宽度内均匀分布
                redPacket.x = random.nextInt(viewWidth - bitmap.width).toFloat()

                // Y坐标：在屏幕上方
                redPacket.y = -random.nextInt(bitmap.height * 3).toFloat()
            }

            // x starts 0 to 2 bitmap widths past the right edge and y falls in the top two thirds,
            // so packets drift in from the right.
            2 -> {
                // 从右侧生成，保证从右侧斜上方向左斜下方向移动
                // 右侧位置（从屏幕右侧外生成）
                redPacket.x = viewWidth.toFloat() + random.nextInt(bitmap.width * 2)

                // Y坐标：屏幕上方三分之二范围内
                val maxYOffset = (viewHeight * 2 / 3)  // 确保在屏幕内
                redPacket.y = random.nextInt(maxYOffset).toFloat()
            }
        }

        // 添加到集合
        redPackets.add(redPacket)
    }

    /**
     * 更新红包位置
     */
    private fun updateRedPackets() {
        val viewWidth = measuredWidth
        val viewHeight = measuredHeight

        val toRemove = mutableListOf<RedPacket>()

        redPackets.forEach { redPacket ->
            redPacket.x += redPacket.speedX
            redPacket.y += redPacket.speedY

            val bitmap = redPacket.bitmap
            if (bitmap != null) {
                // 检查是否飞出屏幕
                if ((redPacket.x + bitmap.width < -50) ||
                    (redPacket.y > viewHeight + 50) ||
                    // Right-side packets start up to two bitmap widths past the right edge.
                    (redPacket.x > viewWidth + bitmap.width * 2 + 50)
                ) {
                    toRemove.add(redPacket)
                }
            }
        }

        // 移除飞出屏幕的红包
        toRemove.forEach {
            redPackets.remove(it)
            recycleRedPacket(it)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Keeps drawing fully opaque even if the shared paint's alpha changed.
        paint.alpha = 255

        // 绘制所有红包
        redPackets.forEach { redPacket ->
            val bitmap = redPacket.bitmap ?: return@forEach
            canvas.drawBitmap(bitmap, redPacket.x, redPacket.y, paint)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detaching, the bitmaps stay freed until reset reloads them, so a later startRain
        // adds no packets until then.
        stopRain()
        recycleBitmaps()
    }

    /**
     * 回收位图
     */
    private fun recycleBitmaps() {
        // 回收所有尺寸位图
        sizedBitmaps.forEach { bitmap ->
            if (bitmap != null && bitmap != originalBitmap && !bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
        // 回收原始位图
        if (originalBitmap != null && !originalBitmap!!.isRecycled) {
            originalBitmap?.recycle()
            originalBitmap = null
        }
        // A fresh null array makes generateRedPacket's all-null check skip spawning until
        // loadRedPacketBitmap runs again.
        sizedBitmaps = arrayOfNulls(SIZE_LEVELS.size)
    }

    /**
     * 获取当前红包数量
     */
    fun getCurrentRedPacketCount(): Int {
        return redPackets.size
    }

    /**
     * 检查是否正在下雨
     */
    fun isRaining(): Boolean {
        return isRaining
    }

    /**
     * 获取已运行时间
     */
    fun getElapsedTime(): Long {
        return if (isRaining) {
            // Counts from startTime in wall-clock milliseconds and returns 0 whenever the rain is
            // stopped.
            System.currentTimeMillis() - startTime
        } else {
            0L
        }
    }

    /**
     * 获取总时长
     */
    fun getDuration(): Long {
        return DURATION
    }

    /**
     * 获取最大红包数量
     */
    fun getMaxRedPackets(): Int {
        return MAX_RED_PACKETS
    }
}
