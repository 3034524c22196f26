/*
 * Shows the chosen store as a flat, full-width white card, prefixed with a selected label. The
 * LazyItemScope receiver means it can only be called from inside a lazy list item's content.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.recycle

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alnolio.app.mall.domain.alurecycle.entity.StoreInfo

/**
 * 显示当前已选门店的卡片
 */
@Composable
internal fun LazyItemScope.StoreInfoHeader(storeInfo: StoreInfo) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp) // 禁用卡片阴影
    ) {
        // Only storeName is read from storeInfo, and the 16dp padding on every side keeps the text
        // off the card's edges.
        Text(
            "已选：${storeInfo.storeName}",
            modifier = Modifier.padding(16.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
