/*
 * Lays out a tile-matching board from a SheepBean and runs one round. setGame adds one ImageView
 * per element in z order, so higher layers are drawn on top. A tile can be tapped only while no
 * higher tile shares its cell. A tap moves the tile into a seven-slot tray next to others of its
 * kind, and three of a kind leave the tray. onMeasure and onLayout both call sizes(), so cell
 * sizes agree between the two passes.
 */
package com.alnolio.app.service.feature.sheep

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.alnolio.app.service.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 消消乐棋盘：按 x/y/z 摆放元素，被更高层压住的元素不可点；点中的元素进入底部 7 格槽位，
 * 槽位里凑齐 3 个同类就消除。全部消除为通关，槽位满 7 个为失败。
 */
class SheepBoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private class Tile(val element: SheepElement, val view: ImageView)

    /** 每次点中元素时回调（用于播放音效） */
    var onTileTap: ((SheepElement) -> Unit)? = null

    /** 结束回调：是否通关、按点击顺序的元素 onlyId */
    var onFinish: ((Boolean, List<String>) -> Unit)? = null

    private val boardTiles = mutableListOf<Tile>()
    private val slotTiles = mutableListOf<Tile>()
    /**
     * Holds the onlyId of each tapped element in tap order; onFinish reports it and isPlaying
     * reads it.
     */
    private val tapped = mutableListOf<String>()
    private var cols = 1
    private var rows = 1
    /**
     * Starts true, so taps are ignored until setGame opens a round.
     */
    private var finished = true
    private val slotBg = View(context).apply {
        background = GradientDrawable().apply {
            cornerRadius = 12f
            setColor(Color.parseColor("#8D6E63"))
        }
    }

    init {
        addView(slotBg)
    }

    /** 是否有一局正在进行（已点过元素且未结束） */
    val isPlaying: Boolean
        get() = !finished && tapped.isNotEmpty()

    fun setGame(bean: SheepBean) {
        boardTiles.forEach { removeView(it.view) }
        slotTiles.forEach { removeView(it.view) }
        boardTiles.clear()
        slotTiles.clear()
        tapped.clear()
        // Sorting by z makes the order of addView calls match layer order, so later layers draw
        // above earlier ones.
        val elements = bean.elementList.flatten().sortedBy { it.z }
        // The grid spans whichever is larger: the declared size or the highest used index plus
        // one. For example, maxCol 6 with an element at x = 7 gives 8 columns. The minimum of 1
        // keeps the divisions in sizes() from dividing by zero.
        cols = max(bean.maxCol, (elements.maxOfOrNull { it.x } ?: 0) + 1).coerceAtLeast(1)
        rows = max(bean.maxRow, (elements.maxOfOrNull { it.y } ?: 0) + 1).coerceAtLeast(1)
        // When a setting id appears twice, the last entry wins.
        val products = bean.matchThreeSettingVOList.associateBy { it.id }
        for (element in elements) {
            val view = ImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                background = GradientDrawable().apply {
                    cornerRadius = 8f
                    setColor(Color.WHITE)
                    setStroke(2, Color.parseColor("#6D4C41"))
                }
                setPadding(4, 4, 4, 4)
                contentDescription = element.matchThreeSettingId
            }
            Glide.with(this)
                .load(products[element.matchThreeSettingId]?.skuUrl)
                .placeholder(R.drawable.img_default_icon)
                .error(R.drawable.img_default_icon)
                .into(view)
            val tile = Tile(element, view)
            view.setOnClickListener { onTap(tile) }
            boardTiles.add(tile)
            addView(view)
        }
        finished = false
        // Covered state is computed only after the whole board exists, since each tile is judged
        // against all the others.
        refreshCovered()
        requestLayout()
    }

    /**
     * Coordinates are whole numbers, so a tile is covered only when a tile with a higher z sits in
     * exactly the same cell. Tiles with equal z never cover each other.
     */
    private fun isCovered(tile: Tile): Boolean = boardTiles.any { other ->
        other !== tile && other.element.z > tile.element.z &&
                abs(other.element.x - tile.element.x) < 1 && abs(other.element.y - tile.element.y) < 1
    }

    private fun refreshCovered() {
        for (tile in boardTiles) {
            val covered = isCovered(tile)
            tile.view.isEnabled = !covered
            tile.view.alpha = if (covered) 0.45f else 1f
        }
    }

    private fun onTap(tile: Tile) {
        // Ignores taps after the round ends, a tile already moved to the tray, and a covered tile;
        // covering is rechecked directly instead of relying on the view's enabled flag.
        if (finished || tile !in boardTiles || isCovered(tile)) return
        boardTiles.remove(tile)
        tapped.add(tile.element.onlyId)
        onTileTap?.invoke(tile.element)
        tile.view.setOnClickListener(null)
        tile.view.alpha = 1f
        // 槽位里的元素画在棋盘之上
        tile.view.bringToFront()
        // 与同类放在一起
        val sameIndex = slotTiles.indexOfLast { it.element.matchThreeSettingId == tile.element.matchThreeSettingId }
        // Inserting after the last tile of the same kind keeps kinds adjacent. With a tray of A,
        // A, B, a tapped A goes to index 2, giving A, A, A, B.
        if (sameIndex >= 0) slotTiles.add(sameIndex + 1, tile) else slotTiles.add(tile)
        val same = slotTiles.filter { it.element.matchThreeSettingId == tile.element.matchThreeSettingId }
        // Exactly three of the kind leave. Since this check runs after every insert, no kind can
        // build up to four in the tray.
        if (same.size >= 3) {
            same.take(3).forEach {
                slotTiles.remove(it)
                removeView(it.view)
            }
        }
        refreshCovered()
        requestLayout()
        // The win is checked first, so the tap that clears the last three never counts as a loss.
        // A loss happens when seven tiles are still in the tray after clearing.
        when {
            boardTiles.isEmpty() && slotTiles.isEmpty() -> finish(true)
            slotTiles.size >= SLOT_SIZE -> finish(false)
        }
    }

    private fun finish(win: Boolean) {
        finished = true
        // Remaining board tiles are disabled; tray tiles lost their click listeners when they
        // moved.
        boardTiles.forEach { it.view.isEnabled = false }
        onFinish?.invoke(win, tapped.toList())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // With a height of 0, for example an unspecified spec, the view becomes square.
        val height = MeasureSpec.getSize(heightMeasureSpec).takeIf { it > 0 } ?: width
        setMeasuredDimension(width, height)
        val (cell, slotCell) = sizes(width, height)
        val cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
        boardTiles.forEach { it.view.measure(cellSpec, cellSpec) }
        val slotSpec = MeasureSpec.makeMeasureSpec(slotCell, MeasureSpec.EXACTLY)
        slotTiles.forEach { it.view.measure(slotSpec, slotSpec) }
        slotBg.measure(
            MeasureSpec.makeMeasureSpec(slotCell * SLOT_SIZE + SLOT_PADDING * 2, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(slotCell + SLOT_PADDING * 2, MeasureSpec.EXACTLY)
        )
    }

    /** 棋盘格子边长、槽位格子边长 */
    private fun sizes(width: Int, height: Int): Pair<Int, Int> {
        // Tray cells split the width minus padding into seven. Width 1080 gives (1080 - 16) / 7 =
        // 152.
        val slotCell = ((width - SLOT_PADDING * 2) / SLOT_SIZE).coerceAtLeast(1)
        // The board gets the height left after the tray cell and four paddings. With height 1920,
        // that is 1920 - 152 - 32 = 1736.
        val boardHeight = (height - slotCell - SLOT_PADDING * 4).coerceAtLeast(1)
        // Cells are square and sized by the tighter axis. With 8 columns and 10 rows, that is
        // min(1080 / 8, 1736 / 10) = min(135, 173) = 135.
        val cell = min(width / cols, boardHeight / rows).coerceAtLeast(1)
        return cell to slotCell
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        val height = bottom - top
        val (cell, slotCell) = sizes(width, height)
        // The board is centred horizontally and anchored to the top edge.
        val offsetX = (width - cell * cols) / 2
        for (tile in boardTiles) {
            val l = offsetX + tile.element.x * cell
            val t = tile.element.y * cell
            tile.view.layout(l, t, l + cell, t + cell)
        }
        // The tray background sits at the bottom; it is the slot cell plus padding above and
        // below.
        val slotTop = height - slotCell - SLOT_PADDING * 2
        val slotLeft = (width - slotBg.measuredWidth) / 2
        slotBg.layout(slotLeft, slotTop, slotLeft + slotBg.measuredWidth, slotTop + slotBg.measuredHeight)
        // Tray tiles are placed by list position, so the grouping done in onTap is the order the
        // player sees.
        slotTiles.forEachIndexed { index, tile ->
            val l = slotLeft + SLOT_PADDING + index * slotCell
            val t = slotTop + SLOT_PADDING
            tile.view.layout(l, t, l + slotCell, t + slotCell)
        }
    }

    companion object {
        const val SLOT_SIZE = 7
        private const val SLOT_PADDING = 8
    }
}
