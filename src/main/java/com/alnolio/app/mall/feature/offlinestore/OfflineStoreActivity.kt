/*
 * Shows the offline store screen as Compose content, opened through the router path given on the
 * Route annotation.
 */
package com.alnolio.app.mall.feature.offlinestore

import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.alibaba.android.arouter.facade.annotation.Route
import com.melrovan.commonlib.router.mall.MallPath

/**
 * 线下门店: hosts the offline store navigation graph (content in ComposableSingletonsOfflineStoreActivity).
 */
@Route(path = MallPath.ACTIVITY_OFFLINE_STORE)
class OfflineStoreActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws behind the system bars, and the navigation bar gets a white scrim in both the
        // light and the dark system theme, so it looks the same in either.
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.light(scrim = Color.WHITE, darkScrim = Color.WHITE)
        )
        setContent(content = offlineStoreContent)
    }
}
