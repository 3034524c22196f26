/*
 * Draws up to 13 path nodes of one map page on a canvas and animates a marker stepping along them.
 * setMapNodes loads the page's nodes and finds the current marker; prepareCenterPoint turns the
 * measured size into one RectF per node; onDraw paints each node's bitmap into its rect, plus a
 * numbered label on some nodes. lights drives the stepping on the main thread through
 * internalLightRunnable, which updates node states through onNode and redraws after every step.
 * click maps a touch point back to a node through the same rects.
 */
package com.alnolio.app.service.feature.sgame.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import com.melrovan.utils.SizeUtils
import com.melrovan.utils.kotlinext.whiteColor
import com.alnolio.app.service.entity.GameNodeItem
import com.alnolio.app.service.feature.sgame.GameResourceUtil
import com.alnolio.app.service.feature.sgame.IGameControl
import com.alnolio.app.service.feature.sgame.ResourceNode

class GameNodeView : View {

    val nodes : MutableList<GameNodeItem> by lazy { mutableListOf() }
    /**
     * Always holds MAP_NODE_SIZE rects, filled in initView, even when nodes has fewer items; rect
     * i belongs to nodes[i].
     */
    private val nodeRectFs : MutableList<RectF> by lazy { mutableListOf() }
    private val lightHandler : Handler by lazy { Handler(Looper.getMainLooper()) }
    
    /**
     * Built on first use: normal, dark and light label bitmaps, picked in onDraw by the node's
     * mode 0, 1 or any other value.
     */
    private val texts : List<ResourceNode> by lazy {
        listOf(
            GameResourceUtil.textNodeBmp(),
            GameResourceUtil.textNodeBmp(true),
            GameResourceUtil.textNodeBmp(false,true)
        )
    }

    private val textNormal : ResourceNode
        get() = texts[0]

    private val textDark : ResourceNode
        get() = texts[1]

    private val textLight : ResourceNode
        get() = texts[2]
    
    private var realRatio  = 0f

    /**
     * Computed once from the first usable width and reused by every later prepareCenterPoint call.
     */
    private var arrayPoints : Array<Float>? = null

    private val gamePaint : Paint by lazy { Paint() }

    /**
     * Gives 13 x positions as multiples of the center; with width 1000 the center is 500, so the
     * values run 550, 425, 400, 500 and so on. prepareCenterPoint reads them in reverse, so node 0
     * takes the last value, 550.
     */
    private fun getPointsByCenterX(middleX:Float) : Array<Float> {
        val d0 = middleX * 1.1
        val d1 = middleX * 0.85
        val d2 = middleX * 0.8
        val d3 = middleX * 1.0
        val d4 = middleX * 1.2
        val d5 = middleX * 1.25
        val d7 = middleX * 0.9
        val d8 = middleX * 0.75
        val array = doubleArrayOf(
            d0,
            d1,
            d2,
            d3,
            d4,
            d5,
            d0,
            d7,
            d2,
            d8,
            d1,
            d7,
            d0,
            )
        val pointsArray = mutableListOf<Float>()
        repeat(13){ pointsArray.add(array[it].toFloat()) }
        return pointsArray.toTypedArray()
    }

    private val textPaint : Paint by lazy {
        Paint().apply {
            this.color = whiteColor
            this.style = Paint.Style.FILL
            this.textSize = SizeUtils.sp2px(12f).toFloat()
        }
    }

    var parentPosition = 0

    private var lightCompletedCallback :(()->Unit)? = null

    /**
     * targetNodePosition and currentLightPosition have no initializer, so each constructor must
     * set them; -1 means no node.
     */
    constructor(context: Context) : super(context) {
        initView()
        targetNodePosition = -1
        currentLightPosition = -1
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {
        initView()
        targetNodePosition = -1
        currentLightPosition = -1
    }

    constructor(context: Context, attributeSet: AttributeSet?, defaultStyle: Int) : super(
        context,
        attributeSet,
        defaultStyle
    ) {
        initView()
        targetNodePosition = -1
        currentLightPosition = -1
    }

    private fun initView(){
        repeat(MAP_NODE_SIZE){
            nodeRectFs.add(RectF())
        }
    }

    var isLastMap = false

    /**
     * The marker starts on the first node whose mode is 2, or -1 if there is none, so the next
     * step lands on node 0.
     */
    fun setMapNodes(mapPosition: Int,list: Array<GameNodeItem>){
        this.parentPosition = mapPosition
        nodes.clear()
        nodes.addAll(list)
        //去正在行走的格子
        currentLightPosition = nodes.find { it.resource.mode == 2 }?.let { nodes.indexOf(it) } ?: -1
        prepareCenterPoint()
        postInvalidate()
    }


    private var targetNodePosition :Int

    private var currentLightPosition :Int

    /**
     * Target is current plus count: from 3 with 4 it is 7, and the runnable steps through 4, 5, 6
     * and 7. A target past the last node becomes -1, so the runnable makes no move and runs the
     * callback at once.
     */
    fun lights(lightCount:Int, completedCallback:(()->Unit)? = null){
        this.lightCompletedCallback = completedCallback
        this.targetNodePosition = currentLightPosition + lightCount
        if (this.targetNodePosition >= nodes.size) this.targetNodePosition = -1
        lightHandler.post(internalLightRunnable)
    }

    private val internalLightRunnable = object : Runnable{
        override fun run() {
            if (currentLightPosition < targetNodePosition){
                currentLightPosition++
                onNode(currentLightPosition)
                //移动声音
                (context as? IGameControl)?.control()?.playPace()
                // Posts itself again every 300 ms until the target is reached, then the else
                // branch runs the callback once and clears the target.
                lightHandler.postDelayed(this,300)
            }else{
                lightCompletedCallback?.invoke()
                targetNodePosition = -1
                lightCompletedCallback = null
            }
        }
    }

    /**
     * On the last map the final node becomes the current one; on any other map it is only marked
     * as passed.
     */
    fun overLast(){
        if (isLastMap){
            onNode(nodes.size - 1)
        }else{
            overNode(nodes.size -1)
            prepareCenterPoint()
            postInvalidate()
        }
    }

    private fun overNode(position: Int){
        nodes[position].overPace()
    }

    /**
     * Marks the node as current and the node before it as passed, then lays out and redraws again.
     */
    private fun onNode(position: Int){
        nodes[position].onPace()
        if (position > 0) overNode(position - 1)
        prepareCenterPoint()
        postInvalidate()
    }

    /**
     * Stops at the first rect that contains the point. A hit on a rect with no matching node calls
     * nothing.
     */
    fun click(x: Float,y: Float,block:(GameNodeItem)->Unit){
        run {
            nodeRectFs.forEach {
                if (it.contains(x, y)) {
                    val index = nodeRectFs.indexOf(it)
                    if (index < nodes.size) {
                        block(nodes[index])
                    }
                    return@run
                }
            }
        }
    }

    private fun prepareCenterPoint(){
        // Before the first measure the size is zero, so this returns early; onMeasure calls it
        // again once a size exists.
        if (this.measuredWidth <= 0 || this.measuredHeight <= 0)return

        realRatio = 1125f / this.measuredWidth

        // The height is split into 13 rows. Node i sits in row 12 - i, so node 0 is at the bottom,
        // and each center is moved down by 20 px.
        var nodeHeight = this.measuredHeight.toFloat() / 13

        val middleX = this.measuredWidth / 2f

        if (arrayPoints == null) arrayPoints = getPointsByCenterX(middleX)

        nodes.forEachIndexed { index ,node ->
            val resource = node.resource
            val nodeRect = nodeRectFs[index]
            val x = arrayPoints!![MAP_NODE_SIZE - 1 - index]
            var y = nodeHeight * (MAP_NODE_SIZE - 1 - index) + nodeHeight / 2f + 20
            // A door node is raised by a fifth of a row.
            if (resource.tag == "door"){
                y = (y - nodeHeight * 0.2).toFloat()
            }
            // The rect is centered on (x, y) and takes the resource's own width and height.
            nodeRect.set(x - resource.width / 2f,y - resource.height / 2f,x + resource.width / 2f,y + resource.height / 2f)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        prepareCenterPoint()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Numbering continues across pages: page 1 starts at 13, so labels appear on 15, 20 and
        // 25; page 0 labels 1, 5 and 10.
        var index = parentPosition * MAP_NODE_SIZE
        nodes.forEachIndexed { position, node ->
            val resource = node.resource
            val nodeRectF = nodeRectFs[position]
            canvas.drawBitmap(resource.nodeResource,resource.drawRect,nodeRectF,gamePaint)
            if (index > 0 && (index % 5 == 0 || index == 1)){
                val titleRes =  when(resource.mode){
                    0 -> textNormal
                    1 -> textDark
                    else -> textLight
                }
                // A pillar's label starts at the node's left edge; any other label starts 1/1.75
                // of the node width in.
                val x =  if (resource.tag == "pillar") nodeRectF.left else nodeRectF.left + (nodeRectF.right - nodeRectF.left) / 1.75f
                val y = nodeRectF.top + (nodeRectF.bottom - nodeRectF.top) / 1.5f
                val s = y + titleRes.height
                canvas.drawBitmap(titleRes.nodeResource,x,y,gamePaint)
                val text = index.toString()
                val w = textPaint.measureText(text)
                // Centers the number across the label bitmap, and the baseline is worked out from
                // the label's bottom edge s.
                val so = x + (titleRes.width - w) / 2f
                val fontMetrics = textPaint.fontMetrics
                val fontHeight = fontMetrics.bottom - fontMetrics.top
                val baseLine = s - (fontHeight / 1.5f - fontMetrics.bottom)
                canvas.drawText(text,so,baseLine,textPaint)
            }
            index++
        }
    }


    companion object {
        const val MAP_NODE_SIZE = 13
    }

}
