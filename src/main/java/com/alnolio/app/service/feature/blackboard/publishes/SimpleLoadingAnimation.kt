/*
 * Shows a white, indeterminate circular spinner. Its diameter and stroke width are passed as plain
 * Int values and turned into dp, giving 30dp and 2dp by default.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 极简动画：旋转的圆圈
 */
@Composable
fun SimpleLoadingAnimation(size: Int = 30, strokeWidth: Int = 2) {
    CircularProgressIndicator(
        modifier = Modifier.size(size.dp),
        color = Color.White,
        strokeWidth = strokeWidth.dp
    )
}
