/*
 * Draws the minus icon of an item's quantity control, tinted to show whether the selected count
 * can still shrink.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.recycle

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.melrovan.core.ui.compose.colorSecond
import com.alnolio.app.mall.R
import com.alnolio.app.mall.domain.alurecycle.entity.AlumRecycleConfigItem

/**
 * 减号图标
 */
@Composable
internal fun DecreaseIcon(item: AlumRecycleConfigItem) {
    // Black only while selectNum is above zero; at 0, or a negative count, the tint falls back to
    // colorSecond.
    Icon(
        painter = painterResource(id = R.drawable.icon_sub),
        contentDescription = "减少",
        tint = if (item.selectNum > 0) Color.Black else colorSecond,
    )
}
