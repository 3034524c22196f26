/*
 * Renders a centred top app bar for the blackboard publish page, with PublishTitle as its title, a
 * white background and black title and navigation colours. The navigation button hands the press
 * to the hosting activity's back dispatcher, so any back callbacks that activity registered run
 * just as they would for a system back press.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import androidx.activity.ComponentActivity
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * 黑板发布页顶部应用栏
 */
@Composable
fun PublishesBlackboardTopBar() {
    // The context is read during composition so the click lambda can cast it later; if it is not a
    // ComponentActivity, the safe cast gives null and the click does nothing.
    val mContext = LocalContext.current

    CenterAlignedTopAppBar(
        title = {
            PublishTitle()
        },
        navigationIcon = {
            IconButton(
                onClick = {
                    val activity = mContext as? ComponentActivity
                    activity?.onBackPressedDispatcher?.onBackPressed()
                },
            ) {
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            // 白色背景
            containerColor = Color.White,
            // 导航图标颜色
            navigationIconContentColor = Color.Black,
            // 标题颜色
            titleContentColor = Color.Black,
        )
    )
}
