/*
 * Draws the blackboard publish button, full width with rounded corners, whose background color
 * switches on isPublished while the label stays the same. Clicks go straight to the caller's
 * onClick, which does nothing by default. The preview shows it in the published state on white.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * 发布到空中黑板按钮
 *
 * @param isPublished 是否已发布
 * @param onClick     点击回调
 */
@Composable
fun PublishesBlackboardButton(
    isPublished: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {


    // The caller's modifier comes first, then 16dp horizontal padding and full width. Any size or
    // padding the caller sets is therefore combined with these rather than replacing them.
    Button(
        onClick = onClick,
        modifier = Modifier
            .then(modifier)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(25.dp),
        colors = ButtonDefaults.buttonColors(
            // 已发布与未发布使用不同的背景色
            containerColor = if (isPublished) Color(0xFFB6B0C8) else Color(0xFF61366E)
        )


    ) {
        Text("发布")
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun PreviewPublishesBlackboardButton() {
    Box(modifier = Modifier.background(Color.White)) {
        PublishesBlackboardButton(isPublished = true)
    }
}
