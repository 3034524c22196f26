/*
 * Wraps Material 3's CenterAlignedTopAppBar, passing every slot through unchanged and overriding
 * only its container colour.
 */
package com.melrovan.core.ui.compose.topbars

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A centred-title top bar with a transparent background, so the screen's own background shows
 * through.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DefaultTopBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    containerColor: Color = Color.Transparent,
) {
    // Only the container colour is replaced in centerAlignedTopAppBarColors; the title, icon and
    // action colours keep the Material defaults, so a dark screen background may need a title that
    // sets its own colour.
    CenterAlignedTopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = containerColor),
    )
}
