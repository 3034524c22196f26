package com.melrovan.core.ui.rv.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item the same offsets on its four sides, in pixels.
 */
class MarginDecoration(
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, top, right, bottom)
    }
}

/**
 * Puts a gap of [margin] pixels after every item but the last: to its right in a horizontal
 * list, below it in a vertical one.
 */
class SpaceBetweenDecoration(
    private val margin: Int,
    private val isHorizontal: Boolean,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = state.itemCount - 1
        if (position == RecyclerView.NO_POSITION || position >= last) {
            outRect.set(0, 0, 0, 0)
        } else if (isHorizontal) {
            outRect.set(0, 0, margin, 0)
        } else {
            outRect.set(0, 0, 0, margin)
        }
    }
}

fun RecyclerView.marginDecoration(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    addItemDecoration(MarginDecoration(left, top, right, bottom))
}

fun RecyclerView.marginDecoration(margin: Int, isHorizontal: Boolean = false) {
    addItemDecoration(SpaceBetweenDecoration(margin, isHorizontal))
}

/**
 * A gap of [width] pixels between items, along the orientation of the list's LinearLayoutManager
 * (vertical for any other layout manager). The layout manager is read when the decoration is
 * added, so set it first.
 */
fun RecyclerView.marginDecoration(width: Int) {
    val horizontal = (layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
    addItemDecoration(SpaceBetweenDecoration(width, horizontal))
}

@JvmName("marginDecorationOf")
fun marginDecoration(rv: RecyclerView, left: Int, top: Int, right: Int, bottom: Int) {
    rv.marginDecoration(left, top, right, bottom)
}
