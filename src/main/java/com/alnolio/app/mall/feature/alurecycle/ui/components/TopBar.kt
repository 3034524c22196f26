/*
 * Provides two top bars built on DefaultTopBar with bold 18sp titles. WhiteTopBar uses white text
 * and an optional right icon button. BlackTopBar uses black text and places the caller's actions
 * in the bar.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.melrovan.core.ui.compose.textBlack00
import com.melrovan.core.ui.compose.textWhite
import com.melrovan.core.ui.compose.topbars.DefaultTopBar

@Composable
fun WhiteTopBar(
    title: String = "",
    onBack: () -> Unit = {},
    rightIcon: Painter? = null,
    onRightClick: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {}
) {
    DefaultTopBar(
        title = { Text(title, color = textWhite, fontSize = 18.sp, fontWeight = FontWeight.Bold) },
        navigationIcon = {
            IconButton(onClick = onBack) {
            }
        },
        actions = {
            if (rightIcon != null) {
                // onRightClick is force-unwrapped whenever rightIcon is set. A caller that passes
                // an icon must also pass a click handler, or this throws.
                IconButton(onClick = onRightClick!!) {
                    Icon(painter = rightIcon, contentDescription = "share")
                }
            }
        })
}

@Composable
fun BlackTopBar(
    title: String = "",
    onBack: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {}
) {
    // Unlike WhiteTopBar, this bar fills its action slot from the caller's actions lambda rather
    // than a fixed icon.
    DefaultTopBar(
        title = { Text(title, color = textBlack00, fontSize = 18.sp, fontWeight = FontWeight.Bold) },
        navigationIcon = {
            IconButton(onClick = onBack) {
            }
        },
        actions = actions
    )
}
