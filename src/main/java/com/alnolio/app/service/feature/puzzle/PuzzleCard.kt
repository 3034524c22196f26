/*
 * Holds a puzzle piece's image view and grid position; isPuzzleOk is true only when the current
 * axes equal the original ones.
 */
package com.alnolio.app.service.feature.puzzle

import android.widget.ImageView

class PuzzleCard(
    var id: Int,
    var iv: ImageView,
    private var origAxisX: Int = -1,
    private var origAxisY: Int = -1,
    var axisX: Int = -1,
    var axisY: Int = -1,
) {

    fun isPuzzleOk(): Boolean {
        return origAxisX == axisX && origAxisY == axisY
    }
}
