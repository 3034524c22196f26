/*
 * A horizontally panning scene is built from a wide room image, a table image and overlaid labels
 * and buttons, and is scrolled by drag and fling with parallax. setBitmaps must run before layout
 * or touch do anything: it adds the image children, then the overlay children, and sets
 * isSetBitmap. onLayout places the images around the view centre, and addTitles places the
 * overlays and stores their untranslated bounds in clickMap. Every touch is intercepted and fed to
 * a GestureDetector: drags and fling frames call smoothScrollTo, which shifts each child listed in
 * ivSpeeds or titleSpeeds by the step times its factor, and taps are hit-tested against clickMap.
 */
package com.alnolio.app.service.feature.indoor

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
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

import com.melrovan.core.ui.widget.horizonDrawable
import com.melrovan.utils.LogUtils
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.kotlinext.getSceneHeight
import com.melrovan.utils.kotlinext.getScreenWidth
import com.melrovan.utils.kotlinext.getWhiteColor
import com.melrovan.utils.kotlinext.toast
import com.melrovan.commonlib.router.app.getAppService
import com.alnolio.app.service.R

import kotlin.math.abs

/**
 * Children are placed with absolute coordinates in onLayout; the only layout params read back are
 * the width and height given to addView.
 */
class IndoorV(context: Context, attributeSet: AttributeSet?, defaultStyle: Int) :
    ViewGroup(context, attributeSet, defaultStyle) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * Fling frames are posted to this main-looper handler, so every translation change runs on the
     * UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Built lazily on its first use in initView, which runs from init.
     */
    private val gestureD by lazy { initGesture() }

    /**
     * Screen width and scene height are read once on first access and serve as both the measure
     * limits and the base for every overlay position.
     */
    private val viewWidth by lazy { context.getScreenWidth() }
    private val viewHeight by lazy { context.getSceneHeight() }

    /**
     * Read once, during the first addTitles; with no root insets available the value falls back to
     * 0.
     */
    private val navBarHeight by lazy {
        ViewCompat.getRootWindowInsets(this)?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
    }

    private lateinit var roomBmp: ImageView
    private lateinit var tableBmp: ImageView

    //保持移动速度
    private val ivSpeeds by lazy { mutableMapOf<ImageView, Float>() }
    /**
     * Parallax factor per overlay: 1.0 pans with the room, 0.9 pans like the table, and 0 stays
     * put; backIv and shareIv are not listed, so they never pan.
     */
    private val titleSpeeds by lazy { mutableMapOf<TextView, Float>() }
    /**
     * Bounds of each tappable overlay from addTitles, without translation; titleTv and
     * translateTipsTv are never added, so taps on them do nothing.
     */
    private val clickMap by lazy { mutableMapOf<View, Rect>() }

    private lateinit var titleTv: TextView
    private lateinit var cacheTv: TextView
    private lateinit var makeTv: TextView
    private lateinit var doorTv: TextView
    private lateinit var backIv: ImageView
    private lateinit var shareIv: ImageView
    private lateinit var translateTipsTv: TextView
    /**
     * Fling velocity in px/s, set by onFling and multiplied by 0.8 on every fling frame.
     */
    private var speedX = 0F

    /**
     * Gates onLayout and onTouchEvent, because the lateinit children exist only once setBitmaps
     * has run.
     */
    private var isSetBitmap = false

    /**
     * Ensures the initial offset scroll is posted only on the first layout after the bitmaps are
     * set.
     */
    private var isInitScrolled = false

    /**
     * Room bitmap width, which bounds how far smoothScrollTo may pan.
     */
    private var totalWidth = 0


    init {
        initView()
    }

    private fun initView() {
        // With long press disabled, a finger held still and then dragged still produces onScroll
        // events.
        gestureD.setIsLongpressEnabled(false)
    }

    /**
     * The room gets factor 1.0 and the table 0.9, so the table drifts about 10% less than the room
     * and gives depth; call this once, before the first layout.
     */
    fun setBitmaps(room: Bitmap, table: Bitmap) {
        roomBmp = ImageView(context).apply {
            setImageBitmap(room)
            ivSpeeds[this] = 1.0f
        }

        tableBmp = ImageView(context).apply {
            setImageBitmap(table)
            ivSpeeds[this] = 0.9f
        }
        totalWidth = room.width

        // The explicit width and height become the layout params, at bitmap pixel size, which
        // onLayout reads back.
        addView(roomBmp, room.width, room.height)
        addView(tableBmp, table.width, table.height)
        initTitles()

        isSetBitmap = true
    }

    private fun initTitles() {
        // The overlays are created only when all four drawables resolve; each size is 1.2x
        // intrinsic, or 1.4x for the back and share icons.
        ContextCompat.getDrawable(context, R.mipmap.bg_garden_title)?.let { background ->
            val bWidth = (background.intrinsicWidth * 1.2f).toInt()
            val bHeight = (background.intrinsicHeight * 1.2f).toInt()

            ContextCompat.getDrawable(context, R.mipmap.bg_garden_not_open)?.let { bgNotOpen ->
                val btnW = (bgNotOpen.intrinsicWidth * 1.2f).toInt()
                val btnH = (bgNotOpen.intrinsicHeight * 1.2f).toInt()

                ContextCompat.getDrawable(context, R.mipmap.ic_garden_back)?.let { back ->
                    val dBackW = (back.intrinsicWidth * 1.4f).toInt()
                    val dBackH = (back.intrinsicHeight * 1.4f).toInt()

                    ContextCompat.getDrawable(context, R.mipmap.ic_garden_share)?.let { share ->
                        val shareW = (share.intrinsicWidth * 1.4f).toInt()
                        val shareH = (share.intrinsicHeight * 1.4f).toInt()



                        // 香氛研究所
                        titleTv = TextView(context).apply {
                            setBackground(background)
                            text = SpanUtils.with(this)
                                .append("香氛研究所")
                                .setFontSize(13, true)
                                .create()
                            gravity = Gravity.CENTER_HORIZONTAL
                            setTextColor(getWhiteColor())
                            // A top padding of a quarter of the banner height drops the text below
                            // the top of the banner art.
                            setPadding(0, (background.intrinsicHeight * 0.25f).toInt(), 0, 0)
                            // Inside apply on a TextView, addView resolves to the enclosing
                            // IndoorV, so the label becomes a child of this group.
                            addView(this, LayoutParams(bWidth, bHeight))
                            titleSpeeds[this] = 1.0f

                        }

                        // Shared 4dp padding for the three button labels.
                        val dp4 = SizeUtils.dp2px(4f)

                        // 存香
                        cacheTv = TextView(context).apply {
                            setBackground(bgNotOpen)
                            text = SpanUtils.with(this)
                                .append("存香\n")
                                .setFontSize(12, true)
                                .append("（待开放）")
                                .setFontSize(10, true)
                                .create()
                            // A multiplier of 0.8 tightens the gap between the name line and the
                            // status line.
                            setLineSpacing(0f, 0.8f)
                            gravity = Gravity.CENTER
                            setTextColor(getWhiteColor())
                            addView(this, LayoutParams(btnW, btnH))

                            setPadding(dp4, dp4, dp4, dp4)

                            titleSpeeds[this] = 1.0f

                            // SingleClickListener drops repeat clicks within 800 ms of the last
                            // accepted one.
                            this.setOnClickListener(SingleClickListener {
                                toast("存香暂未开放")
                            })
                        }

                        // 制香
                        makeTv = TextView(context).apply {
                            setBackground(bgNotOpen)
                            text = SpanUtils.with(this)
                                .append("制香")
                                .create()
                            setLineSpacing(0f, 0.8f)
                            gravity = Gravity.CENTER
                            setTextColor(getWhiteColor())
                            addView(this, LayoutParams(btnW, btnH))

                            setPadding(dp4, dp4, dp4, dp4)

                            // A factor of 0.9 matches tableBmp, so this button pans with the table
                            // rather than the room.
                            titleSpeeds[this] = 0.9f

                            this.setOnClickListener(SingleClickListener {
                                SweetStudyRoomActivity.show()
                            })
                        }

                        // 寻香
                        doorTv = TextView(context).apply {
                            setBackground(bgNotOpen)
                            setLineSpacing(0f, 0.8f)
                            gravity = Gravity.CENTER
                            textAlignment = View.TEXT_ALIGNMENT_CENTER

                            text = SpanUtils.with(this)
                                .append("寻香\n")
                                .setFontSize(12, true)
                                .append("（待开放）")
                                .setFontSize(10, true)
                                .create()
                            setTextColor(getWhiteColor())
                            addView(this, LayoutParams(btnW, btnH))

                            setPadding(dp4, dp4, dp4, dp4)
                            titleSpeeds[this] = 1.0f

                            this.setOnClickListener(SingleClickListener {
                                toast("寻香暂未开放")
                            })
                        }

                        // 返回
                        backIv = ImageView(context).apply {
                            setImageDrawable(back)
                            addView(this, LayoutParams(dBackW, dBackH))

                            // Finishes only when the context is an Activity; any other context
                            // makes the tap a no-op.
                            this.setOnClickListener(SingleClickListener {
                                (context as? Activity)?.finish()
                            })
                        }

                        // 分享
                        shareIv = ImageView(context).apply {
                            setImageDrawable(share)
                            addView(this, LayoutParams(shareW, shareH))
                            this.setOnClickListener(SingleClickListener {
                                getAppService().shareIndoor("香氛研究所")
                            })
                        }

                        // 提示：左右滑动
                        translateTipsTv = TextView(context).apply {
                            setLineSpacing(0f, 0.8f)
                            gravity = Gravity.CENTER
                            textAlignment = View.TEXT_ALIGNMENT_CENTER
                            textSize = 10F
                            text = "左右滑动探索房间"
                            setTextColor(getWhiteColor())

                            horizonDrawable(
                                R.mipmap.ic_garden_arrow_left,
                                R.mipmap.ic_garden_arrow_right,
                                12F
                            )
                            addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

                            // A factor of 0 keeps the hint fixed on screen while everything else
                            // pans.
                            titleSpeeds[this] = 0F
                        }
                    }
                }
            }
        }
    }

    /**
     * measureChild gives any child with a fixed layout size exactly that size, so the images keep
     * their full bitmap width even beyond the screen; the wrap_content hint is capped at screen
     * size. super.onMeasure with AT_MOST specs sizes this view to the full screen width and scene
     * height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wSpec = MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.AT_MOST)

        val hSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.AT_MOST)
        for (i in 0 until childCount) {
            val child = getChildAt(i)

            measureChild(child, wSpec, hSpec)
        }

        super.onMeasure(wSpec, hSpec)

    }

    /**
     * Example: with bounds 0,0,1080,2000 and a 3000x2000 room, the room spans -960..2040 from the
     * top edge, and the table centre becomes (745, 1470).
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        LogUtils.i("onLayout:$l,$t,$r,$b")
        if (!isSetBitmap) {
            return
        }

        val centerX = (r + l) / 2
        val centerY = (t + b) / 2

        roomBmp.run {
            val width = layoutParams.width
            val height = layoutParams.height
            val left = centerX - width / 2
            val top = 0
            val right = centerX + width / 2
            val bottom = top + height
            layout(left, top, right, bottom)
        }

        tableBmp.run {
            val width = layoutParams.width
            val height = layoutParams.height
            // The table centre is scaled from the view centre (1.38x horizontally, 1.47x
            // vertically), so its place tracks the screen size, not the room bitmap.
            val newCenterX = (centerX * 1.38f).toInt()
            val newCenterY = (centerY * 1.47f).toInt()

            val left = newCenterX - width / 2
            val top = newCenterY - height / 2
            val right = newCenterX + width / 2
            val bottom = newCenterY + height / 2
            layout(left, top, right, bottom)
        }

        addTitles()

        // Posted so it runs after layout completes; with a 3000 px room the step is 150, which
        // moves the room by -150 and the table by -135.
        if (!isInitScrolled) {
            isInitScrolled = true
            post {
                smoothScrollTo(roomBmp.layoutParams.width * 0.05f)
            }
        }
    }

    /**
     * Overlay positions come from the screen width and fractions of the scene height, not from
     * onLayout bounds, and are layout coordinates taken before any translationX.
     */
    private fun addTitles() {

        val fixCenterX = viewWidth / 2

        // 香氛研究所
        val labLeft3 = fixCenterX - titleTv.layoutParams.width / 2

        val labTop3 = (viewHeight * 0.1f).toInt()
        val labRight3 = labLeft3 + titleTv.layoutParams.width
        val labBottom3 = labTop3 + titleTv.layoutParams.height

        // The banner is shifted right by 5% of the room width, the same step as the initial
        // scroll; at factor 1.0 that scroll moves it back to the screen centre.
        titleTv.layout(labLeft3 + (roomBmp.layoutParams.width * 0.05f).toInt(), labTop3, labRight3 + (roomBmp.layoutParams.width * 0.05f).toInt(), labBottom3)


        // 存香
        val labWidth = cacheTv.layoutParams.width
        // roomBmp.right is the layout edge, untouched by translation, so the label ends one label
        // width inside the room's right edge: with right 2040 and width W, it spans
        // 2040-2W..2040-W.
        val labRight = roomBmp.right - labWidth
        val labLeft = labRight - labWidth
        val labTop = (viewHeight * 0.45f).toInt()
        val labBottom = labTop + cacheTv.layoutParams.height

        clickMap[cacheTv] = Rect(labLeft, labTop, labRight, labBottom)
        cacheTv.layout(labLeft, labTop, labRight, labBottom)

        // 寻香
        val doorW = doorTv.layoutParams.width
        // Placed 1.8 label widths inside the room's left edge.
        val labLeft2 = roomBmp.left + (doorW * 1.8f).toInt()
        val labTop2 = (viewHeight * 0.56f).toInt()
        val labRight2 = labLeft2 + doorW
        val labBottom2 = labTop2 + doorTv.layoutParams.height

        clickMap[doorTv] = Rect(labLeft2, labTop2, labRight2, labBottom2)
        doorTv.layout(labLeft2, labTop2, labRight2, labBottom2)

        // 制香
        val makeW = makeTv.layoutParams.width
        // Left edge sits 0.39 label widths right of the screen centre.
        val labLeft4 = fixCenterX + (makeW * 0.39f).toInt()
        val labTop4 = (viewHeight * 0.6f).toInt()
        val labRight4 = labLeft4 + makeW
        val labBottom4 = labTop4 + makeTv.layoutParams.height

        clickMap[makeTv] = Rect(labLeft4, labTop4, labRight4, labBottom4)
        makeTv.layout(labLeft4, labTop4, labRight4, labBottom4)

        // 返回
        val wBack = backIv.layoutParams.width
        // Centred at a quarter of the screen width and raised by the navigation bar height; on a
        // 1080 px screen the centre is 270.
        val labLeft5 = fixCenterX / 2 - wBack / 2
        val labTop5 = (viewHeight * 0.85f).toInt() - navBarHeight
        val labRight5 = labLeft5 + wBack
        val labBottom5 = labTop5 + backIv.layoutParams.height

        clickMap[backIv] = Rect(labLeft5, labTop5, labRight5, labBottom5)
        backIv.layout(labLeft5, labTop5, labRight5, labBottom5)

        // 分享
        val wShare = shareIv.layoutParams.width
        // fixCenterX/2 + fixCenterX is three quarters of the width, and the right edge is half an
        // icon past it, so the icon is centred there (810 on a 1080 px screen).
        val labRight6 = fixCenterX / 2 + fixCenterX + wShare / 2
        val labTop6 = (viewHeight * 0.85f).toInt() - navBarHeight
        val labLeft6 = labRight6 - wShare
        val labBottom6 = labTop6 + shareIv.layoutParams.height

        clickMap[shareIv] = Rect(labLeft6, labTop6, labRight6, labBottom6)
        shareIv.layout(labLeft6, labTop6, labRight6, labBottom6)

        // 左右滑动
        val wTips = translateTipsTv.measuredWidth
        val hTips = translateTipsTv.measuredHeight
        val labLeft7 = fixCenterX - wTips / 2
        val labTop7 = (viewHeight * 0.91f).toInt() - navBarHeight
        val labRight7 = fixCenterX + wTips / 2
        val labBottom7 = labTop7 + hTips

        translateTipsTv.layout(labLeft7, labTop7, labRight7, labBottom7)

    }

    /**
     * Children never receive touches directly; their clicks arrive only through the tap hit test
     * in onSingleTapConfirmed.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    /**
     * Every event goes to the detector; returning true before the bitmaps exist still consumes the
     * stream.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isSetBitmap) {
            return true
        }

        val isGesture = gestureD.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // On up or cancel, if the detector did not consume the event, performClick runs so
                // accessibility click handling still fires.
                return if (isGesture) {
                    true
                } else {
                    performClick()
                    false
                }
            }
            else -> {
                return true
            }
        }
    }

    /**
     * Calls super so listeners and accessibility events fire, and always reports the click
     * handled.
     */
    override fun performClick(): Boolean {
        super.performClick()

        return true
    }


    private fun initGesture(): GestureDetector {
        return GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                // Each stored rect is copied so the original is not mutated, then shifted by the
                // view's current translationX. Example: left 1500 with translationX -300 is tested
                // from 1200. mutableMapOf keeps insertion order, and only the first hit is
                // clicked.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    for (entry in clickMap) {
                        val rect = Rect(entry.value)
                        rect.left += entry.key.translationX.toInt()
                        rect.right += entry.key.translationX.toInt()

                        if (rect.contains(e.x.toInt(), e.y.toInt())) {
                            entry.key.performClick()
                            break
                        }
                    }
                    return true
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // velocityX is in px/s; startFling replaces any running decay chain.
                    speedX = velocityX
                    startFling()
                    return true
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // distanceX is the previous x minus the current x, so dragging left gives a
                    // positive step, and smoothScrollTo subtracts it, moving the content with the
                    // finger.
                    smoothScrollTo(distanceX)
                    return true
                }
            })

    }


    /**
     * desX is a relative step, not a target. The step is checked against the room's new offset:
     * with a 3000 px room on a 1080 px screen, |offset| may reach 960, at which point the room's
     * edge meets the screen edge. A step crossing that bound is dropped whole, not clamped.
     */
    private fun smoothScrollTo(desX: Float) {
        if (abs(roomBmp.translationX - desX) + viewWidth / 2 > totalWidth / 2) {
            return
        }

        ivSpeeds.forEach {
            it.key.translationX -= (it.value * desX)
        }

        titleSpeeds.forEach {
            it.key.translationX -= (it.value * desX)
        }
    }

    private val fling = object : Runnable {
        override fun run() {
            // The chain ends once |speedX| drops below 10; a frame dropped by smoothScrollTo's
            // bound does not end it.
            if (abs(speedX) < 10f) {
                //停止惯性滑动
                mHandler.removeCallbacks(this)
            } else {
                speedX *= 0.8f // 惯性，每次移动的速度都比上一次要小
                // One 60 fps frame of travel; negated because a positive velocity, finger moving
                // right, must raise translationX. Example: 3000 px/s gives 40, 32, 25.6 px per
                // frame, about 200 px in total over roughly 26 frames.
                val destX = speedX / 60
                smoothScrollTo(-destX)
                mHandler.postDelayed(this, 1000 / 60L)
            }
        }
    }

    private fun startFling() {
        // Any pending step is dropped first, so only one chain runs.
        mHandler.removeCallbacks(fling)
        // A zero delay runs the first frame on the next pass of the main looper.
        mHandler.postDelayed(fling, 0L)
    }

    // Ignores a click that follows the last accepted one on the same view within 800 ms.
    private class SingleClickListener(private val action: () -> Unit) : View.OnClickListener {
        override fun onClick(view: View) {
            // The timestamp lives in a tag on the clicked view under a shared id, so the debounce
            // state belongs to the view, not the listener.
            val key = com.melrovan.commonlib.R.id.key_single_click
            val now = System.currentTimeMillis()
            val last = view.getTag(key)
            // The first click finds no Long tag and always passes.
            if (last is Long && now - last <= 800L) {
                return
            }
            view.setTag(key, now)
            action()
        }
    }
}
