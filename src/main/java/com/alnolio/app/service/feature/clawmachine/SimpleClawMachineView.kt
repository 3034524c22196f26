/*
 * Draws a claw-machine game on one View and runs a single round: a swing of the claw, a drop, and
 * a lift with the prize. Bitmaps are loaded once at construction, and colored placeholders stand
 * in for any that fail to load. onSizeChanged maps the 1200x1600 design coordinates onto the view
 * through setupLayout. startGame chains three ValueAnimators (preparation, grab, retract), and
 * each one starts the next from its end listener. Every update writes the shared fields
 * (clawRotation, armHeight, clawRect, prizeY, isGrabbing), and onDraw reads them back. When the
 * round ends, onFinish runs and a delayed runnable clears the game flags.
 */
package com.alnolio.app.service.feature.clawmachine

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import com.melrovan.utils.LogUtils
import com.alnolio.app.service.R
import kotlin.math.sin

class SimpleClawMachineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Coordinate space of the artwork; positions and sizes are converted to view pixels as ratios
     * of these two values.
     */
    private val BACKGROUND_DESIGN_WIDTH = 1200
    private val BACKGROUND_DESIGN_HEIGHT = 1600

    /**
     * Claw size and top edge in design pixels; setupLayout scales them against the displayed
     * background.
     */
    private val CLAW_DESIGN_WIDTH = 156
    private val CLAW_DESIGN_HEIGHT = 227
    private val CLAW_DESIGN_Y = 520

    private var backgroundBitmap: Bitmap? = null
    private var foregroundBitmap: Bitmap? = null
    private var clawBitmap: Bitmap? = null
    private var armBitmap: Bitmap? = null
    private var prizeBitmap: Bitmap? = null

    private var viewWidth = 0
    private var viewHeight = 0

    private var backgroundDisplayHeight = 0f
    private var backgroundTop = 0f

    private var clawStartY = 0f
    private var prizeStartY = 0f

    private val backgroundRect = RectF()
    private val foregroundRect = RectF()
    private val armRect = RectF()
    private val clawRect = RectF()
    private val prizeRect = RectF()

    private var clawWidth = 0f
    private var clawHeight = 0f

    private var viewCenterX = 0f
    private var clawRotation = 0f

    /**
     * Placeholder values; init replaces them with 20dp and 4dp in pixels before any layout runs.
     */
    private var minArmHeightPx = 20f
    private var armWidthPx = 4f

    /**
     * armHeight runs from armMinHeight (claw at rest) to armMinHeight + armMaxHeight (claw fully
     * lowered).
     */
    private var armHeight = 0f
    private var armMinHeight = 0f
    private var armMaxHeight = 0f

    /**
     * Top edge of the prize while it hangs from the claw; it is only used while gameInProgress is
     * true.
     */
    private var prizeY = 0f

    private var animator: ValueAnimator? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Posted one second after the retract ends, so the prize stays drawn on the claw for that
     * second; startGame and resetGame remove it so a new round is not cleared halfway.
     */
    private val resetRunnable = Runnable {
        mGameInProgress = false
        isGrabbing = false
    }

    private var isGrabbing = false

    // 游戏结束的回调
    var onFinish: (() -> Unit)? = null;

    private var mGameInProgress = false
    val gameInProgress: Boolean
        get() = mGameInProgress

    /**
     * initResources runs before the density scaling, but neither depends on the other; layout
     * happens later in onSizeChanged, so it already sees the scaled pixel values.
     */
    init {
        initResources()

        val density = resources.displayMetrics.density
        minArmHeightPx = 20 * density
        armWidthPx = 4 * density
    }

    /**
     * 初始化所有资源图片
     */
    private fun initResources() {
        val density = resources.displayMetrics.density
        LogUtils.e("bitmap density = $density")
        try {
            backgroundBitmap =
                BitmapFactory.decodeResource(resources, R.drawable.bg_claw_machine_back)
            foregroundBitmap =
                BitmapFactory.decodeResource(resources, R.drawable.bg_claw_machine_foreground)
            clawBitmap = BitmapFactory.decodeResource(resources, R.drawable.bg_claw_claw)
            armBitmap = BitmapFactory.decodeResource(resources, R.drawable.bg_claw_arm)

            // decodeResource returns null when an image cannot be decoded, so each missing bitmap
            // gets a placeholder and onDraw finds all four non-null.
            if (backgroundBitmap == null) {
                backgroundBitmap =
                    createPlaceholderBitmap(
                        BACKGROUND_DESIGN_WIDTH,
                        BACKGROUND_DESIGN_HEIGHT,
                        Color.DKGRAY
                    )
            }

            if (foregroundBitmap == null) {
                // 创建一个与背景相同尺寸的占位图，模拟真实图
                // 使用半透明浅灰色
                foregroundBitmap = createPlaceholderBitmap(
                    BACKGROUND_DESIGN_WIDTH,
                    BACKGROUND_DESIGN_HEIGHT,
                    Color.argb(100, 200, 200, 200)
                )
            }

            if (clawBitmap == null) {
                clawBitmap = createClawPlaceholderBitmap(
                    CLAW_DESIGN_WIDTH,
                    CLAW_DESIGN_HEIGHT
                )
            }

            if (armBitmap == null) {
                // Placeholder arm is 4dp wide and 400px tall; onDraw stretches it to the current
                // arm frame, so its height only sets the stripe density.
                armBitmap = createArmPlaceholderBitmap((4 * density).toInt(), 400)
            }

        } catch (e: Exception) {
            // Any exception during loading replaces all four bitmaps with placeholders, including
            // any that had already decoded.
            e.printStackTrace()
            // 如果加载失败，创建占位图片
            backgroundBitmap = createPlaceholderBitmap(
                BACKGROUND_DESIGN_WIDTH,
                BACKGROUND_DESIGN_HEIGHT,
                Color.DKGRAY
            )

            // 创建一个与背景相同尺寸的占位图，模拟真实图
            foregroundBitmap = createPlaceholderBitmap(
                BACKGROUND_DESIGN_WIDTH,
                BACKGROUND_DESIGN_HEIGHT,
                Color.argb(100, 200, 200, 200)
            )

            clawBitmap = createClawPlaceholderBitmap(
                CLAW_DESIGN_WIDTH,
                CLAW_DESIGN_HEIGHT
            )

            armBitmap = createArmPlaceholderBitmap(
                (density * 4).toInt(), 400
            )
        }
    }

    /**
     * 创建基础占位图像
     */
    private fun createPlaceholderBitmap(width: Int, height: Int, color: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            this.color = color
            style = Paint.Style.FILL
        }
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        return bitmap
    }

    /**
     * For 156x227: a gray disc of radius 52 centered at (78, 75.7), and two dark prongs 39px wide,
     * spanning x 19.5–58.5 and 97.5–136.5, from y 113.5 to 227.
     */
    private fun createClawPlaceholderBitmap(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            color = Color.GRAY
            style = Paint.Style.FILL
        }

        val centerX = width / 2f
        val centerY = height / 3f

        canvas.drawCircle(centerX, centerY, width / 3f, paint)

        paint.color = Color.DKGRAY
        val clawWidth = width / 4f
        val clawHeight = height / 2f

        // 两个爪子从图片一半高度画到底部
        canvas.drawRect(
            centerX - clawWidth * 1.5f,
            clawHeight,
            centerX - clawWidth / 2f,
            clawHeight + clawHeight,
            paint
        )

        canvas.drawRect(
            centerX + clawWidth / 2f,
            clawHeight,
            centerX + clawWidth * 1.5f,
            clawHeight + clawHeight,
            paint
        )

        return bitmap
    }

    private fun createArmPlaceholderBitmap(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            color = Color.LTGRAY
            style = Paint.Style.FILL
        }

        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        // 添加深灰色条纹
        paint.color = Color.DKGRAY
        // Dark 20px bands every 40px; at height 400 that is 10 bands, starting at y = 0, 40, …,
        // 360.
        for (i in 0 until height step 40) {
            canvas.drawRect(0f, i.toFloat(), width.toFloat(), (i + 20).toFloat(), paint)
        }

        return bitmap
    }

    /**
     * Red disc filling the width, with a yellow disc of half the radius at its center.
     */
    private fun createPrizePlaceholderBitmap(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            isAntiAlias = true
            color = Color.RED
        }

        val centerX = width / 2f
        val centerY = height / 2f
        val radius = width / 2f
        canvas.drawCircle(centerX, centerY, radius, paint)

        paint.color = Color.YELLOW
        canvas.drawCircle(centerX, centerY, radius / 2, paint)

        return bitmap
    }

    /**
     * 视图大小变化时重新计算布局
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Every layout value derives from these sizes, so setupLayout must rerun on each size
        // change.
        viewWidth = w
        viewHeight = h
        viewCenterX = viewWidth / 2f
        setupLayout()
    }

    private fun setupLayout() {
        // The background keeps the 3:4 design aspect and is centered vertically. For a 1080x2340
        // view: height 1440 and top (2340 − 1440) / 2 = 450. A view shorter than 4/3 of its width
        // gives a negative top and crops the image.
        backgroundDisplayHeight = viewWidth * 4f / 3f
        backgroundTop = (viewHeight - backgroundDisplayHeight) / 2f
        backgroundRect.set(
            0f,
            backgroundTop,
            viewWidth.toFloat(),
            backgroundTop + backgroundDisplayHeight
        )
        foregroundRect.set(backgroundRect)

        val clawWidthRatio = CLAW_DESIGN_WIDTH.toFloat() / BACKGROUND_DESIGN_WIDTH
        val clawHeightRatio = CLAW_DESIGN_HEIGHT.toFloat() / BACKGROUND_DESIGN_HEIGHT

        // Width scales with the view width and height with the displayed height; for 1080x1440 the
        // claw is 140.4 x 204.3.
        clawWidth = viewWidth * clawWidthRatio
        clawHeight = backgroundDisplayHeight * clawHeightRatio

        val clawYRatio = CLAW_DESIGN_Y.toFloat() / BACKGROUND_DESIGN_HEIGHT
        // Design y 520 of 1600 becomes 450 + 1440 × 0.325 = 918 in the example; this is the fixed
        // top of the arm.
        clawStartY = backgroundRect.top + backgroundDisplayHeight * clawYRatio

        clawRect.left = viewCenterX - clawWidth / 2
        clawRect.right = viewCenterX + clawWidth / 2
        // At rest the claw hangs one minimum arm length below the arm anchor; with density 3 that
        // gives 918 + 60 = 978.
        clawRect.top = clawStartY + minArmHeightPx
        clawRect.bottom = clawStartY + minArmHeightPx + clawHeight

        armRect.left = viewCenterX - armWidthPx / 2
        armRect.right = viewCenterX + armWidthPx / 2

        val prizeYRatio = 1000f / BACKGROUND_DESIGN_HEIGHT
        // The prize's resting top is at design y 1000: 450 + 900 = 1350 in the example, and its
        // diameter is 1.2 × 140.4 ≈ 168.5.
        prizeStartY = backgroundRect.top + backgroundDisplayHeight * prizeYRatio

        val prizeDiameter = clawWidth * 1.2f
        prizeRect.left = viewCenterX - prizeDiameter / 2
        prizeRect.right = viewCenterX + prizeDiameter / 2
        prizeRect.top = prizeStartY
        prizeRect.bottom = prizeStartY + prizeDiameter

        armMinHeight = minArmHeightPx
        // Drop distance stops 80px above the prize top: 1350 − 978 − 80 = 292 in the example. A
        // very short view can make this negative, and the claw would then move upward.
        armMaxHeight = (prizeStartY - clawRect.top) - 80 // 留80px空间
        armHeight = armMinHeight
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var size = backgroundBitmap?.byteCount ?: 0
        LogUtils.e("bitmap backgroundBitmap = $size")
        size = foregroundBitmap?.byteCount ?: 0
        LogUtils.e("bitmap foregroundBitmap = $size")

        // Paint order gives the layering: background, arm, prize, claw, then foreground over
        // everything.
        backgroundBitmap?.let {
            canvas.drawBitmap(it, null, backgroundRect, null)
        }

        armBitmap?.let {
            // The arm ends at the claw top and is armHeight tall. Because the claw top and
            // armHeight both grow by the same armMaxHeight × t, the arm's top edge stays at
            // clawStartY.
            val armFrame = RectF(
                armRect.left,
                clawRect.top - armHeight,
                armRect.right,
                clawRect.top
            )
            canvas.drawBitmap(it, null, armFrame, null)
        }

        // The prize is hidden until the grab passes 85%. During a round it is drawn at prizeY,
        // moving with the claw; otherwise it is drawn at its resting rect.
        if (isGrabbing) {
            prizeBitmap?.let {
                if (prizeBitmap != null) {
                    canvas.drawBitmap(
                        it,
                        null,
                        if (gameInProgress) RectF(
                            prizeRect.left,
                            prizeY,
                            prizeRect.right,
                            prizeY + prizeRect.height()
                        ) else prizeRect,
                        null
                    )
                }
            }
        }

        clawBitmap?.let {
            canvas.save()
            // The origin moves to the claw's top center, so the rotation pivots there like a
            // hanging pendulum.
            canvas.translate(clawRect.left + clawRect.width() / 2, clawRect.top)
            // Rotation only shows in the preparation swing; once grabbing, the claw hangs
            // straight.
            if (gameInProgress && !isGrabbing) {
                canvas.rotate(clawRotation)
            }
            val drawRect = RectF(-clawWidth / 2, 0f, clawWidth / 2, clawHeight)
            canvas.drawBitmap(it, null, drawRect, null)
            canvas.restore()
        }

        foregroundBitmap?.let {
            canvas.drawBitmap(it, null, foregroundRect, null)
        }
    }

    /**
     * 开始游戏动画
     */
    fun startGame() {
        mainHandler.removeCallbacks(resetRunnable)
        // A second call during a running round is ignored; a call after the round ends starts a
        // fresh round.
        if (gameInProgress && animator?.isRunning == true) return

        mGameInProgress = true
        isGrabbing = false
        clawRotation = 0f
        // Restores the resting pose, in case the previous round left the claw lowered or the prize
        // raised.
        armHeight = armMinHeight
        prizeY = prizeStartY
        clawRect.top = clawStartY + minArmHeightPx
        clawRect.bottom = clawStartY + minArmHeightPx + clawHeight
        startPreparationAnimation()
    }

    /**
     * 设置奖品图片
     */
    fun setPrizeBitmap(bitmap: Bitmap?) {
        this.prizeBitmap = bitmap
    }

    /**
     * First phase, one second long; its end starts the grab, which in turn starts the retract.
     */
    private fun startPreparationAnimation() {
        animator?.cancel()

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            repeatCount = 0

            addUpdateListener {
                val animatedValue = it.animatedValue as Float
                // One full sine period scaled to ±45°: +45 at t = 0.25, −45 at t = 0.75, back to 0
                // at t = 1, so the drop starts upright.
                clawRotation = sin(animatedValue * Math.PI * 2).toFloat() * 45f
                invalidate()
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    startGrabAnimation()
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        animator?.start()
    }

    /**
     * 抓取动画
     */
    private fun startGrabAnimation() {
        animator?.cancel()

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1400 // 1.4秒完成下降

            addUpdateListener {
                val animatedValue = it.animatedValue as Float

                // Arm length and claw top advance by the same armMaxHeight × t, which keeps the
                // arm anchored at clawStartY.
                armHeight = armMinHeight + (armMaxHeight * animatedValue)

                val newTop = clawStartY + minArmHeightPx + (armMaxHeight * animatedValue)
                clawRect.top = newTop
                clawRect.bottom = newTop + clawHeight

                // The prize attaches in the last 15% of the drop. With armMaxHeight 292, that is
                // after 248px of travel. Its top is then set to the claw's vertical middle, so it
                // snaps from its resting spot onto the claw.
                if (animatedValue > 0.85f) {
                    isGrabbing = true
                    prizeY = newTop + clawHeight / 2
                }

                invalidate()
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    startRetractAnimation()
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        animator?.start()
    }

    /**
     * 收回动画
     */
    private fun startRetractAnimation() {
        animator?.cancel()

        // Runs from 1 back to 0 with the same formulas as the grab, so the claw rises along its
        // drop path, and the prize rides with it through prizeY.
        animator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 1000 // 1秒完成收回

            addUpdateListener {
                val animatedValue = it.animatedValue as Float

                armHeight = armMinHeight + (armMaxHeight * animatedValue)

                val newTop = clawStartY + minArmHeightPx + (armMaxHeight * animatedValue)
                clawRect.top = newTop
                clawRect.bottom = newTop + clawHeight

                prizeY = newTop + clawHeight / 2

                invalidate()
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // 重置状态
                    mainHandler.postDelayed(resetRunnable, 1000L)
                    onFinish?.invoke()
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        animator?.start()
    }

    fun resetGame() {
        // Unlike startGame, this also drops the prize image, so the next round needs
        // setPrizeBitmap again before the prize can be drawn.
        prizeBitmap = null
        animator?.cancel()
        mainHandler.removeCallbacks(resetRunnable)
        mGameInProgress = false
        isGrabbing = false
        clawRotation = 0f
        armHeight = armMinHeight
        prizeY = prizeStartY
        clawRect.top = clawStartY + minArmHeightPx
        clawRect.bottom = clawStartY + minArmHeightPx + clawHeight

        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the running phase when the view leaves the window, so the animator stops calling
        // invalidate on a detached view.
        animator?.cancel()
    }
}
