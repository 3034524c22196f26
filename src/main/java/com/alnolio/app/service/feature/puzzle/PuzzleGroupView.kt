/*
 * Shows a sliding-tile puzzle built from one bitmap. setImage() creates one ImageView card per
 * grid cell, then slices the bitmap off the main thread and posts each slice to its card.
 * setSteps() places the cards in a given order and enables play. A click on a card next to the
 * blank card swaps the two, records the blank's direction, and animates the move. It also
 * debounces a check that calls the whenComplete() block with the recorded steps. puzzleStatus
 * gates clicks, so setSteps() must follow setImage() before any move is accepted.
 */
package com.alnolio.app.service.feature.puzzle

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import android.widget.ScrollView
import com.melrovan.utils.SizeUtils
import kotlin.concurrent.thread
import kotlin.math.abs

class PuzzleGroupView : ViewGroup {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    /**
     * 拼图状态：0.不可滑动、1.允许滑动、2.拼图完成、3.拼图超时
     */
    private var puzzleStatus: Int = 0
    private var sourceBitmap: Bitmap? = null
    private var percentHor = 0
    private var percentVer = 0
    private var percentWidth = 0
    private var percentHeight = 0
    /**
     * Inset applied to every card while playing, so gaps show between tiles; puzzleComplete()
     * removes it.
     */
    private var percentMargin = SizeUtils.dp2px(1f)
    /**
     * The card swapped on every move. It is always the last card created (id cardCount - 1).
     */
    private var theWhite: PuzzleCard? = null
    private var whenComplete: ((stepRecords: List<Int>) -> Unit)? = null

    private val cards by lazy { mutableListOf<PuzzleCard>() }
    private val checkHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Completion fires only when every card reports isPuzzleOk(); otherwise this check does
     * nothing until the next move reschedules it.
     */
    private val checkRunnable = Runnable {
        val allOk = cards.all { it.isPuzzleOk() }
        if (!allOk) {
            return@Runnable
        }
        puzzleComplete()
    }
    private val stepRecords by lazy { mutableListOf<Int>() }
    /**
     * Its contents are recycled and emptied on each slice iteration in setImage().
     */
    private val loadToRecycled = mutableListOf<Bitmap>()

    fun setImage(source: Bitmap, percentHor: Int, percentVer: Int) {
        sourceBitmap = source
        this.percentHor = percentHor
        this.percentVer = percentVer
        setCardAndViews()
        // Cards already exist because setCardAndViews() ran synchronously above, so the posted
        // cards[i] lookups are valid. Integer division drops leftover pixels: a 1000 px wide
        // bitmap in 3 columns gives 333 px slices, and the last pixel column is never shown.
        thread {
            val subWidth = source.width / percentHor
            val subHeight = source.height / percentVer
            val cardCount = percentHor * percentVer
            for (i in 0 until cardCount) {
                val sub = Bitmap.createBitmap(
                    source,
                    axisX(i) * subWidth,
                    axisY(i) * subHeight,
                    subWidth,
                    subHeight
                )
                val iterator = loadToRecycled.iterator()
                while (iterator.hasNext()) {
                    iterator.next().recycle()
                    iterator.remove()
                }
                post { cards[i].iv.setImageBitmap(sub) }
            }
            // Posted after every slice, so layout re-measures with the bitmap set. Status 0 keeps
            // clicks off until setSteps().
            post {
                requestLayout()
                puzzleStatus = 0
            }
        }
    }

    /**
     * Entry at position index is a 1-based card id to place in grid cell index (row-major). With
     * percentHor 3, axisList[4] = 2 puts cards[1] at column 1, row 1. axisList must hold at least
     * cards.size ids in 1..cards.size. The card named by the last entry is dimmed as the visual
     * blank.
     */
    fun setSteps(axisList: List<Int>) {
        val verPercent = percentWidth.toFloat() / percentHeight
        val horPercent = percentMargin
        // Vertical padding is scaled by the cell's aspect ratio. A 120x80 cell with a 3 px margin
        // gives a ratio of 1.5, so vertical padding is 2 px.
        val verMargin = (horPercent / verPercent).toInt()
        for (index in 0 until cards.size) {
            val i = axisList[index]
            val card = cards[i - 1]
            card.axisX = index % percentHor
            card.axisY = index / percentHor
            card.iv.setPadding(horPercent, verMargin, horPercent, verMargin)
        }
        axisList.last().also {
            cards[it - 1].iv.alpha = 0.3f
        }
        internalLayout()
        puzzleStatus = 1
    }

    fun whenComplete(block: (stepRecords: List<Int>) -> Unit) {
        whenComplete = block
    }

    fun timeout() {
        puzzleStatus = 3
    }

    /**
     * Rebuilds every card and clears recorded steps. Each card's original cell is its creation
     * index in row-major order. addView at index 0 puts each new view first, so child order is the
     * reverse of cards.
     */
    private fun setCardAndViews() {
        removeAllViews()
        cards.clear()
        theWhite = null
        stepRecords.clear()
        var theTarget: ImageView
        var currentCard: PuzzleCard
        val cardCount = percentHor * percentVer
        repeat(cardCount) {
            theTarget = ImageView(context).apply {
                this.setOnClickListener(object : OnClickListener{
                    override fun onClick(v: View?) {
                        findCardByIv(v as ImageView)?.let(::checkMove)
                    }
                })
            }
            addView(theTarget, 0)
            val axisX = axisX(it)
            val axisY = axisY(it)
            currentCard = PuzzleCard(
                id = it,
                iv = theTarget,
                axisX = axisX,
                axisY = axisY,
                origAxisX = axisX,
                origAxisY = axisY
            )
            cards.add(currentCard)
        }
        theWhite = cards[cardCount - 1]
    }

    /**
     * Height spec is ignored. Width is split into equal columns, and row height follows the
     * bitmap's aspect ratio. Width 900, 3 columns, and a 1200x1600 bitmap give a ratio of 0.75,
     * 300x400 cells, and a measured height of 400 times the row count.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (sourceBitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val sourceBitmap = this.sourceBitmap!!
        val horVerRatio = sourceBitmap.width.toFloat() / sourceBitmap.height
        percentWidth = width / percentHor
        percentHeight = (percentWidth / horVerRatio).toInt()
        setMeasuredDimension(percentWidth * percentHor, percentHeight * percentVer)
    }

    /**
     * Every layout pass animates each card to its cell instead of placing it instantly.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        internalLayout()
    }

    private fun internalLayout() {
        cards.forEach {
            updateCardAxis(it)
        }
    }

    private fun findCardByIv(iv: ImageView): PuzzleCard? {
        return cards.firstOrNull { it.iv == iv }
    }

    /**
     * Only a card one step away horizontally or vertically from the blank may move. x + y > 1
     * rejects diagonal and distant cards.
     */
    private fun checkMove(card: PuzzleCard) {
        if (card == theWhite || puzzleStatus != 1) return
        val theWhite = this.theWhite ?: return
        val x = abs(theWhite.axisX - card.axisX)
        val y = abs(theWhite.axisY - card.axisY)
        if (x + y > 1) return
        move(card)
        checkCorrect()
        updateCardAxis(card)
        (context as? IGameAudioControl)?.control()?.playMove()
    }

    /**
     * The recorded direction is the blank's movement. With the blank at x=2 and the tile at x=1,
     * the tile moves right and MOVE_LEFT is stored.
     */
    private fun move(theTarget: PuzzleCard) {
        val theWhite = this.theWhite ?: return
        val tempX = theTarget.axisX
        val tempY = theTarget.axisY
        theTarget.axisX = theWhite.axisX
        theTarget.axisY = theWhite.axisY
        val dir = if (theWhite.axisX != tempX) {
            if (theWhite.axisX > tempX) MOVE_LEFT else MOVE_RIGHT
        } else {
            if (theWhite.axisY > tempY) MOVE_UP else MOVE_DOWN
        }
        stepRecords.add(dir)
        theWhite.axisX = tempX
        theWhite.axisY = tempY
    }

    /**
     * Each move restarts the 500 ms delay, so the check runs once, after moves pause.
     */
    private fun checkCorrect() {
        checkHandler.removeCallbacks(checkRunnable)
        checkHandler.postDelayed(checkRunnable, 500)
    }

    /**
     * Status 2 stops further moves. The list handed to the callback is this view's own
     * stepRecords, which the next setImage() clears.
     */
    private fun puzzleComplete() {
        cards.forEach {
            it.iv.setPadding(0, 0, 0, 0)
        }
        theWhite?.iv?.alpha = 1f
        puzzleStatus = 2
        whenComplete?.invoke(stepRecords)
    }

    /**
     * Undoes only puzzleComplete()'s visual changes and re-enables moves. Card positions and
     * recorded steps are left as they were.
     */
    fun revocationLastStep() {
        val hozPercent = percentMargin
        val verPercent = percentMargin
        cards.forEach {
            it.iv.setPadding(hozPercent, verPercent, hozPercent, verPercent)
        }
        theWhite?.iv?.alpha = 0.3f
        puzzleStatus = 1
    }

    private fun axisX(index: Int): Int {
        return index % percentHor
    }

    private fun axisY(index: Int): Int {
        return index / percentHor
    }

    /**
     * Interpolates the view's bounds from its current left/top to its cell over 300 ms. The parent
     * check skips views already removed by setCardAndViews().
     */
    private fun updateCardAxis(card: PuzzleCard) {
        val iv = card.iv
        val targetX = card.axisX * percentWidth
        val targetY = card.axisY * percentHeight
        val oldX = iv.left
        val oldY = iv.top
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = 300
            this.repeatCount = 0
            this.repeatMode = ValueAnimator.RESTART
        }
        valueAnimator.addUpdateListener {
            val animValue = it.animatedValue as Float
            val left = oldX + (targetX - oldX) * animValue
            val top = oldY + (targetY - oldY) * animValue
            val right = left + percentWidth
            val bottom = top + percentHeight
            if (iv.parent == this@PuzzleGroupView) {
                iv.layout(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
            }
        }
        valueAnimator.start()
    }

    /**
     * On down and move, the nearest ScrollView ancestor is told not to intercept, so taps and
     * drags on the tiles are not taken as scrolling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            var current: ViewParent = parent
            while (current !is ScrollView) {
                current = current.parent
            }
            current.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }

    /**
     * Direction codes stored in stepRecords and passed to whenComplete.
     */
    companion object {
        const val MOVE_UP = 0
        const val MOVE_RIGHT = 1
        const val MOVE_DOWN = 2
        const val MOVE_LEFT = 3
    }
}
