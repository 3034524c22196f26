/*
 * A ScrollView that declines touches landing inside the registered PuzzleGroupView, so that view
 * handles them. startPuzzle() registers the view and endPuzzle() clears it.
 */
package com.alnolio.app.service.feature.puzzle

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView

class PuzzleScrollControlView : ScrollView {

    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attr: AttributeSet?) : super(ctx, attr)

    constructor(ctx: Context, attr: AttributeSet?, defStyle: Int) : super(
        ctx,
        attr,
        defStyle
    )

    private var puzzleGroup: PuzzleGroupView? = null

    fun startPuzzle(vPuzzle: PuzzleGroupView) {
        puzzleGroup = vPuzzle
    }

    fun endPuzzle() {
        puzzleGroup = null
    }

    private fun isTouchInsideChild(child: View?, event: MotionEvent): Boolean {
        if (child == null) return false
        val rect = Rect()
        child.getGlobalVisibleRect(rect)
        // Raw screen coordinates are compared with the child's on-screen visible rect, so scroll
        // offset does not matter.
        return rect.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    /**
     * Returning false skips ScrollView's own touch handling for events inside the puzzle.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (puzzleGroup == null || !isTouchInsideChild(puzzleGroup, ev)) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

}
