/*
 * Holds a named tap region made of rectangles. isTouch checks a point against each rectangle, and
 * packRect copies the rectangles into a clockwise Path.
 */
package com.alnolio.app.widget.parkmap

import android.graphics.Path
import android.graphics.RectF

class ArchItem(val name: String = "") {

    val path = Path()
    val rects = mutableListOf<RectF>()
    fun addRect(rectF: RectF) {
        rects.add(rectF)
    }

    fun packRect() {
        rects.forEach {
            path.addRect(it, Path.Direction.CW)
        }
    }

    fun isTouch(x: Float, y: Float): Boolean {
        rects.forEach {
            if (it.contains(x, y)) return true
        }
        return false
    }
}
