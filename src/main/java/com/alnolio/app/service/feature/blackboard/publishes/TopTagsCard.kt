/*
 * Draws a tappable banner above the user's published items, but only when a non-empty uuid is
 * given. Tapping anywhere on the banner opens BlackboardDetailActivity for that uuid. The left
 * text shows expCoin when it is positive, and the right side is an orange pill with a label and an
 * arrow.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alnolio.app.service.R
import com.alnolio.app.service.feature.blackboard.detail.BlackboardDetailActivity

/** 我发布的 tab 顶部标签卡片 */
@Composable
fun PublishesTopTagCard(uuid: String?, expCoin: Int = 0) {
    // The context is read during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current


    // Both null and "" skip the whole banner, so nothing is composed and no space is taken.
    if (uuid?.isNotEmpty() == true) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp)
                .background(Color(0x33FF8A00), shape = RoundedCornerShape(25.dp))
                .clickable {
                    // The isNullOrEmpty contract lets uuid smart-cast to a non-null String for
                    // start.
                    if (!uuid.isNullOrEmpty()) {
                        BlackboardDetailActivity.start(context, uuid)
                    }
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // When expCoin is 0 or negative, the message is shown without a number; an expCoin of
            // 5 puts 5 into the sentence.
            Text(
                text = if (expCoin > 0) "发布并通过审核可得${expCoin}学分" else "发布并通过审核可得学分",
                modifier = Modifier
                    .padding(start = 12.dp, top = 0.dp, end = 48.dp, bottom = 0.dp),
                color = Color.Black,
                fontSize = 12.sp
            )
            // The pill has no click handler of its own, so taps on it reach the outer row's
            // clickable and open the same detail screen.
            Row(
                modifier = Modifier
                    .background(Color(0xFFFF8A00), shape = RoundedCornerShape(25.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "查看攻略",
                    color = Color.White,
                    fontSize = 10.sp,
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right_small),
                    contentDescription = "查看攻略箭头",
                    tint = Color.White,
                    modifier = Modifier.size(8.dp)
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewPublishesTopTag() {
    // The preview passes a null uuid, so only the white Box is drawn and the card itself renders
    // nothing.
    Box(modifier = Modifier.background(Color.White), contentAlignment = Alignment.TopStart) {
        PublishesTopTagCard(null)
    }
}
