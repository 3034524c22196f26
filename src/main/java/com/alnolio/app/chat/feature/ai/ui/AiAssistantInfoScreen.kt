/*
 * Static intro page for the AI assistant, built on a Material 3 Scaffold. A centred top bar has a
 * text arrow that pops the navigation back stack. Below it, a white column shows the assistant's
 * round avatar, its name, a description of what it can do and a note that its answers are
 * AI-generated. The screen holds no state and uses nothing but the NavController it is given.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.alnolio.app.chat.R

/** AI 助手介绍页（对话页右上角进入），返回时回到对话页。 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AiAssistantInfoScreen(navController: NavController) {
    // The scaffold's inner padding goes on the column before its background and its own 24 by 32
    // dp padding, so the content starts below the top bar.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text("AI小蜜", color = Color(0xFF262626), fontSize = 17.sp) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        // The back icon is a plain text arrow; tapping it pops one entry off the
                        // NavController back stack.
                        Text("←", color = Color(0xFF262626), fontSize = 22.sp)
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.White)
            )
        },
        containerColor = Color.White
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .background(Color.White)
                .padding(horizontal = 24.dp, vertical = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Size is applied before clip, so the avatar is cut into a 72 dp circle whatever the
            // shape of the mipmap.
            Image(
                painter = painterResource(R.mipmap.ic_roopy_ai),
                contentDescription = "AI小蜜",
                modifier = Modifier.size(72.dp).clip(CircleShape)
            )
            // Spacers of 16, 12 and 12 dp separate the avatar, the name, the description and the
            // disclaimer.
            Spacer(Modifier.height(16.dp))
            Text("AI小蜜", style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(12.dp))
            Text(
                text = "你的经营助手：解答开店、选品、活动与平台规则等问题，支持发送图片提问。" +
                    "回答可复制、重新生成，也可以生成长图分享到会话。",
                style = MaterialTheme.typography.bodyMedium,
                color = Color(0xFF666666),
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(12.dp))
            // The disclaimer uses the smaller, lighter grey body style, so it reads as a footnote
            // under the description.
            Text(
                text = "内容由 AI 生成，不能完全保障真实",
                style = MaterialTheme.typography.bodySmall,
                color = Color(0xFF999999)
            )
        }
    }
}
