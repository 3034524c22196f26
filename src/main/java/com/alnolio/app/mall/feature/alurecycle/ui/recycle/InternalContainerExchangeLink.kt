/*
 * Renders a centered purple text line inside a lazy list item. A tap on it hands storeInfo.id to
 * onViewExchangeGoods, and the caller decides what to show.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.recycle

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melrovan.core.ui.compose.purpleMain
import com.alnolio.app.mall.domain.alurecycle.entity.StoreInfo

/**
 * 查看能量值可兑换商品的入口（点击无水波纹）
 */
@Composable
internal fun LazyItemScope.ExchangeGoodsCard(
    onViewExchangeGoods: (String) -> Unit,
    storeInfo: StoreInfo
) {
    Text(
        "能量值可以兑换什么？",
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .clickable(interactionSource = null, indication = null) {
                onViewExchangeGoods(storeInfo.id)
            },
        color = purpleMain,
        fontSize = 14.sp,
        textAlign = TextAlign.Center
    )
}
