package com.alnolio.app.ext

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of space dp between the rows of a vertical list (above every row but the first).
 */
class LinearItemDecoration(context: Context, space: Float) : RecyclerView.ItemDecoration() {

    private val spacePx = (space * context.resources.displayMetrics.density + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position > 0) outRect.top = spacePx
    }
}
