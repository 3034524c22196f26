/*
 * Holds a reusable composable lambda that draws the round share drawable as a Material 3 icon.
 */
package com.alnolio.app.mall.feature.surprisebox.page

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.alnolio.app.mall.R

internal val shareIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_share_round),
        contentDescription = "back"
    )
}
