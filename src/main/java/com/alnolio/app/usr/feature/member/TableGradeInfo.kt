/*
 * Holds one grade entry's layout sizes plus its changeable opacity, logo and selection state.
 */
package com.alnolio.app.usr.feature.member

import androidx.compose.ui.unit.Dp

data class TableGradeInfo(
    val width: Dp,
    val bottomLine: Dp,
    val gradeInfo: GradeInfo,
    var opacity: Float,
    var logoUrl: String = "",
    var isSelected: Boolean = false
)
