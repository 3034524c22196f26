/*
 * Holds one map tile that stacks a cropped path image under a GameNodeViewV2 and feeds that view
 * the node bitmap, the tile's position and an optional label bitmap. setNodeDrawableWithIndex,
 * onPath and overPath store or change the GameNodeItem and then call updateNode. Only updateNode
 * pushes state to the child view, so setNodeItem and setMapIndex alone leave the drawing as it
 * was. Tap hit-testing is passed to the node view, whose click bounds come from its last draw.
 */
package com.alnolio.app.service.feature.fdpath.layout

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.alnolio.app.service.R
import com.alnolio.app.service.entity.GameNodeItem
import com.alnolio.app.service.feature.fdpath.GameResourceV2
import com.alnolio.app.service.feature.sgame.ResourceNode

class GameMapItemLayoutV2 : FrameLayout {

    companion object {
        /**
         * Holds thirteen horizontal factors, one per tile position. GameNodeViewV2 picks one with
         * mapIndex % 13, so the table length and that modulus must stay equal.
         */
        private val offsetX = arrayOf(
            1.1f,
            0.9f,
            0.85f,
            0.75f,
            0.8f,
            0.9f,
            1.1f,
            1.25f,
            1.20f,
            1.0f,
            0.8f,
            0.85f,
            1.10f
        )

        /**
         * Scales a factor by half the tile width to get the node's centre x. For example, middleX
         * 500 with index 0 gives 1.1 × 500 = 550. An index outside 0..12 throws.
         */
        fun offSetX(middleX: Int, index: Int): Float {
            return offsetX[index] * middleX
        }
    }

    private var nodeItem: GameNodeItem? = null
    private lateinit var mapIv: RoadmapItemImageView
    private lateinit var nodeV: GameNodeViewV2
    private var roadItemDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.game_pic_path_part1)
    private var mapIndex: Int = 0

    /**
     * The image view is added before the node view, so the node is drawn on top of the path. All
     * three constructors build the children the same way.
     */
    constructor(context: Context) : super(context) {
        mapIv = RoadmapItemImageView(context)
        nodeV = GameNodeViewV2(context)
        addView(mapIv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(nodeV, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mapIv = RoadmapItemImageView(context)
        nodeV = GameNodeViewV2(context)
        addView(mapIv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(nodeV, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    ) {
        mapIv = RoadmapItemImageView(context)
        nodeV = GameNodeViewV2(context)
        addView(mapIv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(nodeV, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setMapDrawable(drawable: Drawable) {
        roadItemDrawable = drawable
        mapIv.setImageDrawable(drawable)
    }

    fun getNodeItem(): GameNodeItem? {
        return nodeItem
    }

    fun setNodeItem(nodeItem: GameNodeItem?) {
        this.nodeItem = nodeItem
    }

    fun getMapIndex(): Int {
        return mapIndex
    }


    fun setMapIndex(mapIndex: Int) {
        this.mapIndex = mapIndex
    }

    /**
     * Sets both the item and the position, then redraws. This is the usual way to bind a tile.
     */
    fun setNodeDrawableWithIndex(nodeItem: GameNodeItem?, index: Int) {
        this.nodeItem = nodeItem
        this.mapIndex = index
        updateNode()
    }

    /**
     * Calls onPace on the item, if there is one, and then rebuilds the node view from the item's
     * updated resource.
     */
    fun onPath() {
        nodeItem?.onPace()
        updateNode()
    }

    fun overPath() {
        nodeItem?.overPace()
        updateNode()
    }

    /**
     * Only the x coordinate is checked. The result is false until the node view has drawn at least
     * once after its last update.
     */
    fun isClickRegion(x: Float): Boolean {
        return nodeV.isClickRegion(x)
    }

    private fun updateNode() {
        // Shifts the position so that the label number matches the text drawn by GameNodeViewV2.
        // For example, mapIndex 4 gives 1 and shows a label, mapIndex 8 gives 5 and shows one, and
        // mapIndex 3 gives 0 and shows none.
        val index = mapIndex - 3
        // Label shown on node 1 and every fifth node
        val nodeText = when {
            // The resource mode picks the label style: 0 uses the first bitmap, 1 the second, and
            // any other value the third. A null item or resource means no label.
            index != 0 && index % 5 == 0 || index == 1 -> nodeItem?.resource?.let {
                when (it.mode) {
                    0 -> textNormal
                    1 -> textDark
                    else -> textLight
                }
            }

            else -> null
        }

        val nodeBmp = nodeItem?.resource?.nodeResource
        // Passes the raw mapIndex, not the shifted one, because the node view uses it both for the
        // offset table and for its own label text.
        nodeV.setNodeDrawableWithIndex(nodeBmp, mapIndex, nodeText?.nodeResource)
    }

    /**
     * The label bitmaps are built once per layout, on the first labelled update.
     */
    private val texts: List<ResourceNode> by lazy {
        listOf(
            GameResourceV2.textNodeBmp(false, false),
            GameResourceV2.textNodeBmp(true, false),
            GameResourceV2.textNodeBmp(false, true)
        )
    }
    private val textNormal: ResourceNode get() = texts[0]
    private val textDark: ResourceNode get() = texts[1]
    private val textLight: ResourceNode get() = texts[2]
}
