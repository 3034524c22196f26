/*
 * Shows a horizontally scrollable garden scene built from five stacked bitmap layers plus overlaid
 * labels and buttons, where each layer and label moves by its own speed factor to give a parallax
 * effect. The caller passes the bitmaps to setBitmaps, which builds the children and enables
 * layout. onLayout then centres the layers, stores each image layer's horizontal overhang in its
 * tag and places the overlays, recording their tap rectangles in clickMap. Every touch is
 * intercepted and fed to a GestureDetector: drags and decaying flings shift translationX on all
 * registered views within those tag limits, and single taps go to the overlay whose shifted
 * rectangle contains the point.
 */
package com.alnolio.app.service.feature.garden

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.melrovan.commonlib.config.urls.getHyBirdNew
import com.melrovan.commonlib.router.app.getAppService
import com.melrovan.core.ui.widget.horizonDrawable
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.kotlinext.getScreenWidth
import com.melrovan.utils.kotlinext.getSceneHeight
import com.melrovan.utils.kotlinext.getWhiteColor
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.service.R
import java.util.LinkedHashMap
import kotlin.math.abs

class GardenWindowView : ViewGroup {
    companion object {
        /**
         * Zero value used as the initial scroll limit in each image tag, as the fallback
         * navigation bar height and as the initial totals.
         */
        const val COMPAT_DEL = 0
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context, attributeSet, defStyle
    )

    /**
     * Although lazy, this is created during construction, because the init block calls initView,
     * which touches it.
     */
    private val gestureD by lazy { initGesture() }

    /**
     * Both sizes are read once and cached, so the view keeps the dimensions it saw on first access
     * even if the screen size changes later.
     */
    private val viewWidth by lazy { context.getScreenWidth() }
    private val viewHeight by lazy { context.getSceneHeight() }
    /**
     * Resolved on its first read, which happens during the first layout. If the root insets are
     * not available yet it becomes 0, and lazy keeps that value from then on.
     */
    private val navBarHeight by lazy {
        ViewCompat.getRootWindowInsets(
            this
        )?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: COMPAT_DEL
    }

    /**
     * Maps each image layer to its parallax factor. Each move shifts a layer by factor times the
     * distance, and its tag holds the largest allowed |translationX|.
     */
    private val ivSpeeds by lazy { LinkedHashMap<ImageView, Float>() }
    /**
     * Labels moved alongside the layers, with the same factor scheme but no scroll limit of their
     * own; a factor of 0 keeps a view fixed.
     */
    private val titleSpeeds by lazy { LinkedHashMap<TextView, Float>() }

    /**
     * Tap rectangles in untranslated layout coordinates, filled by addTitles. Insertion order
     * decides which view wins when rectangles overlap.
     */
    private val clickMap by lazy { LinkedHashMap<View, Rect>() }

    /**
     * Runs the fling frames on the main thread, where translationX may be changed.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Stays false until setBitmaps has created every child, so onLayout does nothing before then.
     */
    private var isSetBitmap = false

    private var totalWidth = COMPAT_DEL
    private var totalHeight = COMPAT_DEL

    //大背景图
    private lateinit var behindBmp: ImageView

    //中背景图
    private lateinit var middleBmp: ImageView

    //前景图
    private lateinit var frontBmp: ImageView
    private lateinit var floorBmp: ImageView
    private lateinit var fountainBmp: ImageView

    private lateinit var titleTv: TextView
    private lateinit var fountainTv: TextView
    private lateinit var flowerTv: TextView
    private lateinit var middleTv: TextView
    private lateinit var behindTv: TextView
    private lateinit var backIv: ImageView
    private lateinit var shareIv: ImageView
    private lateinit var translateTipsTv: TextView

    init {
        initView()
    }

    private fun initView() {
        // With long press enabled, holding still before dragging would stop onScroll events from
        // arriving, so it is turned off.
        gestureD.setIsLongpressEnabled(false)
    }

    /**
     * Must be called once before layout can place anything. Each call creates new child views.
     */
    fun setBitmaps(
        behind: Bitmap,
        middle: Bitmap,
        fountain: Bitmap,
        front: Bitmap,
        floor: Bitmap,
    ) {
        behindBmp = ImageView(context).apply {
            setImageBitmap(behind)
            // The farthest layer gets the largest factor: a 20 px drag moves it 22 px, the middle
            // and fountain 18 px, and the front and floor 14 px.
            ivSpeeds[this] = 1.1f
        }
        middleBmp = ImageView(context).apply {
            setImageBitmap(middle)
            ivSpeeds[this] = 0.9f
        }

        fountainBmp = ImageView(context).apply {
            setImageBitmap(fountain)
            ivSpeeds[this] = 0.9f
        }

        frontBmp = ImageView(context).apply {
            setImageBitmap(front)
            ivSpeeds[this] = 0.7f
        }

        floorBmp = ImageView(context).apply {
            setImageBitmap(floor)
            ivSpeeds[this] = 0.7f
        }

        totalWidth = behind.width
        totalHeight = context.getSceneHeight()

        // The order of addView sets drawing order: behind at the back, then floor, fountain,
        // middle and front. Every label is added afterwards and draws above all the images.
        addView(behindBmp, behind.width, behind.height)
        addView(floorBmp, floor.width, floor.height)

        addView(fountainBmp, fountain.width, fountain.height)
        addView(middleBmp, middle.width, middle.height)
        addView(frontBmp, front.width, front.height)
        initTitles()
        // A zero limit blocks any scroll until onLayout stores the real overhang, and it makes the
        // Int cast in smoothScrollTo valid from the start.
        ivSpeeds.forEach {
            it.key.tag = COMPAT_DEL
        }
        isSetBitmap = true
    }

    /**
     * A null or empty url leaves the closed state unchanged. Otherwise fountainTv must already
     * exist, which means setBitmaps has run.
     */
    fun updateFountain(url: String?) {
        if (url.isNullOrEmpty()) return
        ContextCompat.getDrawable(fountainTv.context, R.mipmap.bg_garden_open)?.let {
            fountainTv.background = it
            fountainTv.text =
                SpanUtils.with(fountainTv).append("线上展览").setFontSize(12, true).create()
            // Setting a new click listener replaces the closed-state toast listener that
            // initTitles installed.
            fountainTv.clickSingle {
                fountainTv.context.navGardenWeb(
                    url, ""
                )
            }
        }
    }

    /**
     * Each drawable must resolve. An early return leaves the remaining lateinit views unassigned,
     * yet addTitles reads every one of them.
     */
    private fun initTitles() {
        val titleDrawable = ContextCompat.getDrawable(
            context, R.mipmap.bg_garden_title
        ) ?: return
        // Labels are drawn at 1.2 times the drawable size and the back and share icons at 1.4
        // times.
        val titleWidth = titleDrawable.intrinsicWidth * 1.2f
        val titleHeight = titleDrawable.intrinsicHeight * 1.2f

        val closeDrawable = ContextCompat.getDrawable(
            context, R.mipmap.bg_garden_not_open
        ) ?: return
        val closeWidth = closeDrawable.intrinsicWidth * 1.2f
        val closeHeight = closeDrawable.intrinsicHeight * 1.2f

        val backDrawable = ContextCompat.getDrawable(
            context, R.mipmap.ic_garden_back
        ) ?: return
        val backWidth = backDrawable.intrinsicWidth * 1.4f
        val backHeight = backDrawable.intrinsicHeight * 1.4f

        val shareDrawable = ContextCompat.getDrawable(
            context, R.mipmap.ic_garden_share
        ) ?: return
        val shareWidth = shareDrawable.intrinsicWidth * 1.4f
        val shareHeight = shareDrawable.intrinsicHeight * 1.4f

        titleTv = TextView(context).apply {
            background = titleDrawable
            text = SpanUtils.with(this).append("感官花园").setFontSize(13, true).create()
            gravity = Gravity.CENTER_HORIZONTAL
            setTextColor(getWhiteColor())
            // The top padding is a quarter of the unscaled drawable height, which pushes the text
            // down into the banner.
            setPadding(0, (titleDrawable.intrinsicHeight * 0.25f).toInt(), 0, 0)
            addView(this, LayoutParams(titleWidth.toInt(), titleHeight.toInt()))
            // Factor 1.1 matches the behind layer, so the title keeps its place relative to that
            // image.
            titleSpeeds[this] = 1.1f
        }

        fountainTv = TextView(context).apply {
            background = closeDrawable
            text = SpanUtils.with(this).append("线上展览\n").setFontSize(12, true)
                .append("（待开放）").setFontSize(10, true).create()
            setLineSpacing(0f, 0.8f)
            gravity = Gravity.CENTER
            setTextColor(getWhiteColor())
            addView(this, LayoutParams(closeWidth.toInt(), closeHeight.toInt()))

            // Factor 0.9 matches the fountain and middle layers that this label sits over.
            titleSpeeds[this] = 0.9f
            clickSingle {
                toast("线上展览暂未开放")
            }
        }

        flowerTv = TextView(context).apply {
            background = closeDrawable
            text = SpanUtils.with(this).append("标本馆\n").setFontSize(12, true)
                .append("（待开放）").setFontSize(10, true).create()
            setLineSpacing(0f, 0.8f)
            gravity = Gravity.CENTER
            setTextColor(getWhiteColor())
            addView(this, LayoutParams(closeWidth.toInt(), closeHeight.toInt()))
            // Factor 0.7 matches the front and floor layers.
            titleSpeeds[this] = 0.7f
            clickSingle {
                toast("标本馆暂未开放")
            }
        }

        middleTv = TextView(context).apply {
            background = closeDrawable
            text = SpanUtils.with(this).append("绽放人生\n").setFontSize(12, true)
                .append("（待开放）").setFontSize(10, true).create()
            setLineSpacing(0f, 0.8f)
            gravity = Gravity.CENTER
            setTextColor(getWhiteColor())
            addView(this, LayoutParams(closeWidth.toInt(), closeHeight.toInt()))
            titleSpeeds[this] = 0.7f
            clickSingle {
                toast("绽放人生暂未开放")
            }
        }

        behindTv = TextView(context).apply {
            background = closeDrawable
            setLineSpacing(0f, 0.8f)
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            text = SpanUtils.with(this).append("灵感之窗").setFontSize(12, true).create()
            setTextColor(getWhiteColor())
            addView(this, LayoutParams(closeWidth.toInt(), closeHeight.toInt()))
            // This label uses the behind layer's factor and opens the web page through the same
            // clickSingle throttle.
            titleSpeeds[this] = 1.1f
            clickSingle {
                context.navGardenWeb(
                    "${getHyBirdNew()}/window",
                    "灵感之窗"
                )
            }
        }

        // The back and share icons are not in titleSpeeds, so they never move. Their translationX
        // stays 0, which keeps the tap rectangle lookup exact for them.
        backIv = ImageView(context).apply {
            setImageDrawable(backDrawable)
            addView(this, LayoutParams(backWidth.toInt(), backHeight.toInt()))
            // Does nothing when the context is not an Activity, for example a wrapped context.
            clickSingle {
                ((context as? Activity) ?: return@clickSingle).finish()
            }
        }

        shareIv = ImageView(context).apply {
            setImageDrawable(shareDrawable)
            addView(this, LayoutParams(shareWidth.toInt(), shareHeight.toInt()))
            clickSingle {
                getAppService().shareGarden("感官花园")
                toast("分享")
            }
        }

        translateTipsTv = TextView(context).apply {
            setLineSpacing(0f, 0.8f)
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            text = "左右滑动探索房间"
            setTextColor(getWhiteColor())
            horizonDrawable(
                R.mipmap.ic_garden_arrow_left,
                R.mipmap.ic_garden_arrow_right,
                12f,
            )
            addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            // Factor 0 pins the swipe hint in place. It is absent from clickMap, so taps on it
            // reach nothing.
            titleSpeeds[this] = 0f
        }
    }

    /**
     * Ignores the parent's constraints and sizes itself to the cached screen width and scene
     * height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mWidthMeasureSpec =
            MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.AT_MOST)
        val mHeightMeasureSpec =
            MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.AT_MOST)
        (0 until childCount).forEach { measureChild(getChildAt(it), mWidthMeasureSpec, mHeightMeasureSpec) }
        // For AT_MOST specs the default measurement takes the spec size, so the view ends up
        // exactly viewWidth by viewHeight.
        super.onMeasure(mWidthMeasureSpec, mHeightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        LogUtils.i("onLayout:$l,$t,$r,$b")
        if (isSetBitmap.not()) return
        // Every layer is centred on this x and overhangs equally on both sides.
        val cx = (l + r) / 2

        val behindWidth = behindBmp.layoutParams.width
        val behindHeight = behindBmp.layoutParams.height
        behindBmp.layout(
            cx - behindWidth / 2,
            0,
            cx + behindWidth / 2,
            behindHeight,
        )
        // The overhang on one side becomes the scroll limit. For example, a 1500 px layer in a
        // 1080 px view has cx 540 and left −210, so the tag is 210.
        behindBmp.tag = abs(cx - behindWidth / 2)

        val middleWidth = middleBmp.layoutParams.width
        val middleHeight = middleBmp.layoutParams.height
        middleBmp.layout(
            cx - middleWidth / 2,
            0,
            cx + middleWidth / 2,
            middleHeight,
        )
        middleBmp.tag = abs(cx - middleWidth / 2)
        // The fountain takes its limit from the middle layer's width, not its own, so it stops
        // scrolling at the same point as that layer.
        fountainBmp.tag = abs(cx - middleWidth / 2)

        val frontWidth = frontBmp.layoutParams.width
        val frontHeight = frontBmp.layoutParams.height
        // Front and floor sit with their bottoms at 95% of the middle layer's height. A 2000 px
        // middle gives a bottom at 1900.
        val frontBottom = (middleBmp.layoutParams.height * 0.95f).toInt()
        frontBmp.layout(
            cx - frontWidth / 2,
            frontBottom - frontHeight,
            cx + frontWidth / 2,
            frontBottom,
        )
        frontBmp.tag = abs(cx - frontWidth / 2)

        val floorWidth = floorBmp.layoutParams.width
        val floorHeight = floorBmp.layoutParams.height
        val floorBottom = (middleBmp.layoutParams.height * 0.95f).toInt()
        floorBmp.layout(
            cx - floorWidth / 2,
            floorBottom - floorHeight,
            cx + floorWidth / 2,
            floorBottom,
        )
        floorBmp.tag = abs(cx - floorWidth / 2)

        val fountainWidth = fountainBmp.layoutParams.width
        val fountainHeight = fountainBmp.layoutParams.height
        // The fountain's bottom sits 10% below the floor's top. A floor that is 600 px tall with
        // bottom 1900 has its top at 1300, so the fountain ends at 1430.
        val fountainBottom = ((floorBottom - floorHeight) * 1.1f).toInt()
        fountainBmp.layout(
            cx - fountainWidth / 2,
            fountainBottom - fountainHeight,
            cx + fountainWidth / 2,
            fountainBottom,
        )

        // Labels are placed after the layers because they are positioned from fountainBmp's final
        // bounds.
        addTitles()
    }

    private fun addTitles() {
        // Uses the cached screen width rather than the l and r passed to onLayout.
        val cx = viewWidth / 2

        val titleWidth = titleTv.layoutParams.width
        val titleHeight = titleTv.layoutParams.height
        val titleTop = (viewHeight * 0.1f).toInt()
        titleTv.layout(
            cx - titleWidth / 2,
            titleTop,
            cx + titleWidth / 2,
            titleTop + titleHeight,
        )

        val closeWidth = fountainTv.layoutParams.width
        val closeHeight = fountainTv.layoutParams.height
        val fountainCloseLeft = cx - closeWidth / 2
        val fountainCloseRight = cx + closeWidth / 2
        // The label overlaps the fountain's lower edge: 70% of its height hangs below the image
        // and 30% sits over it.
        val fountainCloseBottom =
            fountainBmp.bottom + (closeHeight * 0.7f).toInt()
        val fountainCloseTop = fountainCloseBottom - closeHeight
        val fountainCloseRect = Rect(
            fountainCloseLeft,
            fountainCloseTop,
            fountainCloseRight,
            fountainCloseBottom,
        )
        // Re-putting an existing key only replaces the rectangle and keeps the original insertion
        // order.
        clickMap[fountainTv] = fountainCloseRect
        fountainTv.layout(
            fountainCloseLeft,
            fountainCloseTop,
            fountainCloseRight,
            fountainCloseBottom,
        )

        val flowerTvWidth = flowerTv.layoutParams.width
        val flowerTvHeight = flowerTv.layoutParams.height
        // Placed left of the fountain with a gap of 70% of the fountain's width, at 53% of the
        // view height.
        val flowerTvLeft =
            fountainBmp.left - (fountainBmp.layoutParams.width * 0.7f).toInt()
        val flowerTvRight = flowerTvLeft + flowerTvWidth
        val flowerTvTop = (viewHeight * 0.53f).toInt()
        val flowerTvBottom = flowerTvTop + flowerTvHeight
        val flowerCloseRect = Rect(
            flowerTvLeft,
            flowerTvTop,
            flowerTvRight,
            flowerTvBottom,
        )
        clickMap[flowerTv] = flowerCloseRect
        flowerTv.layout(
            flowerTvLeft,
            flowerTvTop,
            flowerTvRight,
            flowerTvBottom,
        )

        val middleTvWidth = middleTv.layoutParams.width
        val middleTvHeight = middleTv.layoutParams.height
        // Mirrors the flower label on the right side of the fountain, but higher, at 43% of the
        // height.
        val middleTvLeft =
            fountainBmp.right + (fountainBmp.layoutParams.width * 0.7f).toInt()
        val middleTvRight = middleTvLeft + middleTvWidth
        val middleTvTop = (viewHeight * 0.43f).toInt()
        val middleTvBottom = middleTvTop + middleTvHeight
        val middleCloseRect = Rect(
            middleTvLeft,
            middleTvTop,
            middleTvRight,
            middleTvBottom,
        )
        clickMap[middleTv] = middleCloseRect
        middleTv.layout(
            middleTvLeft,
            middleTvTop,
            middleTvRight,
            middleTvBottom,
        )

        val behindTvWidth = behindTv.layoutParams.width
        val behindTvHeight = behindTv.layoutParams.height
        val behindTvLeft = cx - behindTvWidth / 2
        val behindTvRight = cx + behindTvWidth / 2
        val behindTvTop = (viewHeight * 0.25f).toInt()
        val behindTvBottom = behindTvTop + behindTvHeight
        val behindCloseRect = Rect(
            behindTvLeft,
            behindTvTop,
            behindTvRight,
            behindTvBottom,
        )
        clickMap[behindTv] = behindCloseRect
        behindTv.layout(
            behindTvLeft,
            behindTvTop,
            behindTvRight,
            behindTvBottom,
        )

        val backWidth = backIv.layoutParams.width
        val backHeight = backIv.layoutParams.height
        // Centres the back icon at a quarter of the width. Share is centred at three quarters,
        // because its right edge is cx + cx/2 + half its width.
        val backLeft = cx / 2 - backWidth / 2
        // Moved up by the navigation bar height so it stays clear of the bar.
        val backTop = (viewHeight * 0.85f).toInt() - navBarHeight
        val backRight = backLeft + backWidth
        val backBottom = backTop + backHeight
        val backRect = Rect(backLeft, backTop, backRight, backBottom)
        clickMap[backIv] = backRect
        backIv.layout(backLeft, backTop, backRight, backBottom)

        val shareWidth = shareIv.layoutParams.width
        val shareHeight = shareIv.layoutParams.height
        val shareRight = cx + cx / 2 + shareWidth / 2
        val shareTop = (viewHeight * 0.85f).toInt() - navBarHeight
        val shareLeft = shareRight - shareWidth
        val shareBottom = shareTop + shareHeight
        val shareRect = Rect(shareLeft, shareTop, shareRight, shareBottom)
        clickMap[shareIv] = shareRect
        shareIv.layout(shareLeft, shareTop, shareRight, shareBottom)

        // This is the only child placed by its measured size, since its LayoutParams are
        // wrap-content.
        val tipsWidth = translateTipsTv.measuredWidth
        val tipsHeight = translateTipsTv.measuredHeight
        val tipsTop = (viewHeight * 0.91f).toInt() - navBarHeight
        translateTipsTv.layout(
            cx - tipsWidth / 2,
            tipsTop,
            cx + tipsWidth / 2,
            tipsTop + tipsHeight,
        )
    }

    /**
     * Every event goes to this view's own onTouchEvent. Children never receive touches directly;
     * their clicks arrive only through clickMap.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val isHandle = gestureD.onTouchEvent(event)
        // Returning true for every other action, including DOWN, keeps the whole gesture stream
        // coming to this view.
        return when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // When the detector did not consume the release, the view's own click path runs
                // and the event reports as unhandled.
                if (isHandle.not()) {
                    performClick()
                    false
                } else {
                    true
                }
            }

            else -> true
        }
    }

    /**
     * Returns true even when no listener is set on this view.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    private fun initGesture() =
        GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // Checks the views in clickMap insertion order, and only the first rectangle
                    // that contains the point gets the click.
                    for (entry in clickMap) {
                        val k = entry.value
                        val v = entry.key
                        val viewRect = Rect(k)
                        // The stored rectangle is shifted by the view's current translation, so
                        // the hit area follows the label as it scrolls.
                        viewRect.left += v.translationX.toInt()
                        viewRect.right += v.translationX.toInt()
                        if (viewRect.contains(e.x.toInt(), e.y.toInt())) {
                            v.performClick()
                            break
                        }
                    }
                    return true
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float,
                ): Boolean {
                    // Fling velocity is in px/s and is positive for a rightward swipe. The
                    // runnable decays it frame by frame.
                    speedX = velocityX
                    startFling()
                    return true
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float,
                ): Boolean {
                    // distanceX is the previous x minus the current x, so a leftward drag is
                    // positive and moves the layers left.
                    smoothScrollTo(distanceX)
                    return true
                }
            })

    private var speedX = 0f
    /**
     * Moves all layers and labels by factor × desX, or not at all. Each layer is checked against
     * its limit before anything moves.
     */
    private fun smoothScrollTo(desX: Float) {

        // A step is refused as a whole if any image layer would pass its tag limit. With limit 210
        // and translationX −200, a drag of 20 px on the 1.1 layer gives |−222| > 210, so nothing
        // moves.
        if (ivSpeeds.any { entry -> (entry.key.tag as Int) < abs(entry.key.translationX - entry.value * desX) }) {
            // Clears every pending callback and message on the handler, including any queued fling
            // frame.
            mHandler.removeCallbacksAndMessages(null)
            return
        }

        ivSpeeds.forEach {
            val view = it.key
            view.translationX -= it.value * desX
        }

        // Labels have no limit of their own; they only move when the image check passes.
        titleSpeeds.forEach {
            val view = it.key
            view.translationX -= it.value * desX
        }
    }

    private val fling = object : Runnable {
        override fun run() {
            // The stop test runs before the decay. Starting at 3000 px/s, 26 frames move the view
            // before the speed drops under 10.
            if (abs(speedX) < 10f) {
                mHandler.removeCallbacks(this)
                return
            }
            speedX *= 0.8f
            // Converts px/s into one 16 ms frame at roughly 60 fps. A speed of 2400 gives 40,
            // which moves the behind layer 44 px that frame.
            val ratioX = speedX / 60
            smoothScrollTo(-ratioX)
            // Reposts itself for the next frame. It ends only through the speed check at the top.
            mHandler.postDelayed(this, 16)
        }
    }

    private fun startFling() {
        // Removing the old runnable first means a new fling restarts from the new speed instead of
        // running two loops.
        mHandler.removeCallbacks(fling)
        mHandler.postDelayed(fling, 0)
    }
}

// Ignores clicks that come within intervalTime ms of the last accepted click
private inline fun <T : View> T.clickSingle(
    key: Int = com.melrovan.commonlib.R.id.key_single_click,
    intervalTime: Long = 800L,
    crossinline block: (T) -> Unit,
) {
    // The time of the last accepted click is kept in a view tag under key, so each view throttles
    // on its own.
    setOnClickListener { view ->
        val lastTime = view.getTag(key)
        val currentTimeMillis = System.currentTimeMillis()
        // Null on the first click fails the Long check and lets it through. Ignored clicks do not
        // update the time: after an accepted click at 1000, one at 1700 is dropped and one at 1900
        // is accepted.
        if (lastTime is Long && currentTimeMillis - lastTime <= intervalTime) return@setOnClickListener
        view.setTag(key, currentTimeMillis)
        block(this)
    }
}
