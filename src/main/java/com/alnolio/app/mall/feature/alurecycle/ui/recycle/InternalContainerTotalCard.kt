/*
 * Displays a total energy count in a flat, full-width white card meant to be composed inside a
 * lazy list item.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.recycle

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 显示总能量值的卡片（底部圆角）
 */
@Composable
internal fun LazyItemScope.TotalEnergyFooter(totalEnergy: Int) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(0.dp, 0.dp, 12.dp, 12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp) // 禁用卡片阴影
    ) {
        // totalEnergy is inserted as a plain Int with no formatting, so 1200 shows as 1200. The
        // text fills the width inside 16dp padding and is aligned to its end edge.
        Text(
            "共可得能量值 $totalEnergy",
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.End
        )
    }
}
