/*
 * Chooses between a determinate ring with a percentage label and an indeterminate spinner, shown
 * above an optional message, all drawn in white.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 加载弹窗内容：转圈，progress 大于 0 时显示百分比，下方显示提示文字
 */
@Composable
fun LoadingDialogContent(progress: Int, tipTags: String = "") {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // A progress of 0 or below shows the indeterminate spinner. Above 100 the ring stays full
        // but the label shows the raw value, so 150 fills the ring and reads 150%.
        if (progress > 0) {
            CircularProgressIndicator(
                progress = { progress.coerceIn(0, 100) / 100f },
                modifier = Modifier.size(36.dp),
                color = Color.White,
                strokeWidth = 3.dp,
            )
            Text(text = "$progress%", color = Color.White, fontSize = 12.sp)
        } else {
            CircularProgressIndicator(
                modifier = Modifier.size(36.dp),
                color = Color.White,
                strokeWidth = 3.dp,
            )
        }
        // An empty tipTags, which is the default, adds no text row, so no extra 12 dp gap appears
        // below the spinner.
        if (tipTags.isNotEmpty()) {
            Text(text = tipTags, color = Color.White, fontSize = 14.sp)
        }
    }
}
