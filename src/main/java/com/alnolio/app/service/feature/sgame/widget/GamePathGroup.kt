/*
 * Stacks a node overlay on top of a map image in one frame. The map is added first and the node
 * view second, so the nodes are drawn above the map and the pair can be used through gameMap and
 * nodeView.
 */
package com.alnolio.app.service.feature.sgame.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class GamePathGroup : FrameLayout {

    constructor(context: Context) : super(context) {
        initView()
    }
    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defaultStyle: Int) : super(
        context,
        attributeSet,
        defaultStyle
    ) {
        initView()
    }



    val gameMap : GameMapView by lazy { GameMapView(context) }

    val nodeView : GameNodeView by lazy { GameNodeView(context) }

    private fun initView(){
        val wrapContent = LayoutParams.WRAP_CONTENT
        val matchParent = LayoutParams.MATCH_PARENT
        // Full width with a wrap_content height lets GameMapView's adjustViewBounds decide the
        // map's height from the image.
        addView(gameMap, matchParent, wrapContent)

        // Matching the parent in both directions gives the node view the same area as the frame,
        // so its 13 rows span the whole height.
        addView(nodeView, matchParent, matchParent)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
