/*
 * Draws the plus icon of an item's quantity control, tinted to show whether the selected count may
 * still grow.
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
 * 加号图标
 */
@Composable
internal fun IncreaseIcon(item: AlumRecycleConfigItem) {
    // Upper bound for selectNum: at 998 the tint is black, while at 999 or more it turns
    // colorSecond.
    val maxNumber = 999
    Icon(
        painter = painterResource(id = R.drawable.icon_add),
        contentDescription = "增加",
        tint = if (maxNumber > item.selectNum) Color.Black else colorSecond,
    )
}
