/*
 * Lays out one full-size column with 16 dp padding: a heading, then the environment from UrlConfig
 * and the version from AppConfig. Both values are read each time the screen composes.
 */
package com.alnolio.app.home.component.debug

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melrovan.commonlib.config.AppConfig
import com.melrovan.commonlib.config.urls.UrlConfig

/**
 * Content of [DebugActivity] ("功能调试"): the build's environment and version.
 */
@Composable
fun DebugScreen() {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text(text = "功能调试", fontSize = 18.sp)
        Text(text = "环境: ${UrlConfig.getEnv()}", modifier = Modifier.padding(top = 12.dp))
        Text(text = "版本: ${AppConfig.getAppVersion()}", modifier = Modifier.padding(top = 8.dp))
    }
}
