/*
 * Draws a scrolling road in which each row shows one road image, cycling through the drawables,
 * plus the node at the row's position minus startIndex. On attach, the first image's size scaled
 * to the screen width sets the height of rows created after that. updateNodes swaps the node list
 * and rebinds every row, and with no nodes the list shows 30 blank road rows.
 */
package com.alnolio.app.service.feature.fdpath

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.getScreenWidth
import com.alnolio.app.service.entity.GameNodeItem
import com.alnolio.app.service.feature.fdpath.layout.GameMapItemLayoutV2

/**
 * startIndex sets how many leading rows carry no node, and defaults to START_NODE_INDEX.
 */
class GameRoadAdapter(private val roadIds: List<Int>, context: Context, private val startIndex: Int = START_NODE_INDEX) :
    RecyclerView.Adapter<GameRoadVH>() {

    companion object {
        const val START_NODE_INDEX = 3
        /**
         * Count of blank rows appended after the last node.
         */
        const val END_EMPTY_NODE_SIZE = 1
    }

    /**
     * Ids whose drawable resolves to null are dropped, so the image cycle can be shorter than
     * roadIds.
     */
    private val roadDrawables: List<Drawable> = roadIds.mapNotNull { resId ->
        ContextCompat.getDrawable(context, resId)
    }
    val nodes = mutableListOf<GameNodeItem>()

    private var itemHeight = 1125

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        BitmapFactory.Options().apply {
            // Only outWidth and outHeight are filled in, and no bitmap is allocated.
            inJustDecodeBounds = true
            BitmapFactory.decodeResource(recyclerView.context.resources, roadIds[0], this)
        }.run {
            val originWidth = outWidth
            val originHeight = outHeight
            // scale the road image to the screen width
            val dx =
                recyclerView.context.getScreenWidth()
                    .toFloat() / originWidth
            // Example: a 1080×1125 image on a 1440-wide screen gives dx 1.333 and itemHeight 1500.
            itemHeight = (originHeight * dx).toInt()
            LogUtils.i("reset itemHeight :${itemHeight} for{${originWidth},${originHeight}} at{${recyclerView.context.getScreenWidth()},${recyclerView.context.getScreenWidth()}}")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GameRoadVH {
        return GameRoadVH(
            GameMapItemLayoutV2(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    itemHeight
                )
            }
        )
    }

    override fun getItemCount(): Int {
        return if (nodes.isNotEmpty()) {
            // Example: 10 nodes with startIndex 3 give 14 rows, which are 3 blank, 10 nodes and 1
            // blank.
            nodes.size + startIndex + END_EMPTY_NODE_SIZE
        } else {
            30
        }
    }


    override fun onBindViewHolder(holder: GameRoadVH, position: Int) {
        // Example: with 2 drawables, position 5 shows drawable 1.
        roadDrawables.getOrNull(position % roadDrawables.size)?.apply {
            holder.layout.setMapDrawable(this)
            // getOrNull yields null for the leading and trailing blank rows.
            holder.layout.setNodeDrawableWithIndex(nodes.getOrNull(position - startIndex), position)
        }
    }

    fun updateNodes(nodes: List<GameNodeItem>) {
        this.nodes.clear()
        this.nodes += nodes
        notifyDataSetChanged()
    }

}
