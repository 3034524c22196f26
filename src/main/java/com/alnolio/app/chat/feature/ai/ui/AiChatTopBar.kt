/*
 * Draws the AI chat screen's centered top app bar: a back arrow, a tappable title, and new-chat
 * and history icons, each wired to a callback passed in by the caller.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melrovan.core.ui.compose.debounceClick
import com.alnolio.app.chat.R

/**
 * Every callback defaults to a no-op, so callers pass only the actions they handle; the opt-in is
 * required because CenterAlignedTopAppBar is experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AiChatTopBar(
    navUp: () -> Unit = {},
    onClick: () -> Unit = {},
    onHistoryClick: () -> Unit = {},
    onNewChatClick: () -> Unit = {}
) {
    // In the history icon's modifier, padding comes before size, so it sits outside the 20dp box:
    // the icon spans 18 + 20 + 12 = 50dp, but only the inner 20dp takes debounced clicks.
    CenterAlignedTopAppBar(
        title = {
            Text(
                "AI小蜜",
                color = Color(0xFF262626),
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.debounceClick(onClick = onClick)
            )
        },
        navigationIcon = {
            IconButton(onClick = navUp) {
                // The back arrow is a text glyph, and its taps reach navUp through IconButton
                // directly rather than through debounceClick like the title and icons.
                Text("←", color = Color(0xFF262626), fontSize = 22.sp)
            }
        },
        actions = {
            Image(
                painter = painterResource(R.mipmap.ic_new_chat_ai),
                contentDescription = "新增",
                modifier = Modifier.size(20.dp).debounceClick(onClick = onNewChatClick)
            )
            Image(
                painter = painterResource(R.mipmap.ic_history_chat_ai),
                contentDescription = "历史",
                modifier = Modifier
                    .padding(start = 18.dp, end = 12.dp)
                    .size(20.dp)
                    .debounceClick(onClick = onHistoryClick)
            )
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.White
        )
    )
}
