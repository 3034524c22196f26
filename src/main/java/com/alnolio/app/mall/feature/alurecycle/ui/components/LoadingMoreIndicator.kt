/*
 * Shows a full-width loading footer: a 16dp-padded box centers one row with a small spinner and
 * the secondary-color 加载中... label, and a private helper draws the spinner so its size, color and
 * stroke stay in one place.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.components

import androidx.compose.foundation.layout.size

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melrovan.core.ui.compose.textSecond

/**
 * 加载更多指示器
 */
@Composable
fun LoadingMoreIndicator() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The 8dp spacing separates spinner and label, and vertical centering lines the 16dp
        // spinner up with the 14sp text.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 加载动画
            LoadingMoreAnimation()
            Text(
                text = "加载中...",
                color = textSecond,
                fontSize = 14.sp,
            )
        }
    }
}

@Composable
private fun LoadingMoreAnimation() {
    // No progress value is passed, so this is the indeterminate form and it spins until it leaves
    // composition.
    androidx.compose.material3.CircularProgressIndicator(
        modifier = Modifier.size(16.dp),
        color = com.melrovan.core.ui.compose.purpleMain,
        strokeWidth = 2.dp
    )
}
