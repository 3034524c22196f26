/*
 * Draws the subtract icon for a recycle config item and dims it when nothing is selected; it
 * renders only and handles no clicks.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.verification

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.melrovan.core.ui.compose.colorSecond
import com.alnolio.app.mall.R
import com.alnolio.app.mall.domain.alurecycle.entity.AlumRecycleConfigItem

/**
 * 减少图标组件。
 *
 * 先算出 `tint`，再把图标实际绘制交给 [Icon]。
 */
@Composable
internal fun EnergyItemCardSubIcon(
    item: AlumRecycleConfigItem,
) {
    // 选中数量大于 0 时图标为黑色，否则为次要色。
    val tint = if (item.selectNum > 0) Color.Black else colorSecond
    // A selectNum of 0 or below gives colorSecond, and a selectNum of 1 gives black.
    Icon(painter = painterResource(R.drawable.icon_sub), "减少", tint = tint)
}
