/*
 * Fixed text colors for selected and unselected tabs.
 */
package com.alnolio.app.service.feature.blackboard.college

import androidx.compose.ui.graphics.Color

internal object TabColors {
    val SELECTED = Color(0xFF333333)
    val UNSELECTED = Color(0xFF898989)
}
