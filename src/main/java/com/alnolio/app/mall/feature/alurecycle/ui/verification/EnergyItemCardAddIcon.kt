/*
 * Draws the add icon for a recycle config item and dims its color once the selected count reaches
 * the upper limit.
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
 * 增加图标组件。
 *
 * 当前选择数量小于 999 时图标为黑色；否则为次要色。
 */
@Composable
internal fun EnergyItemCardAddIcon(
    item: AlumRecycleConfigItem,
) {
    // For example, a selectNum of 998 gives black, while 999 or more gives colorSecond.
    val tint = if (999 > item.selectNum) Color.Black else colorSecond
    Icon(painter = painterResource(R.drawable.icon_add), "增加", tint = tint)
}
