/*
 * Draws a product-style card for an AI chat answer: a thumbnail beside a bold name and a red
 * price, then a divider and a grey caption. The image and all text are fixed resources and
 * strings, so the card takes no parameters. Its width is capped at two thirds of the device's
 * smallest screen width, and a preview shows it on a full-size themed surface.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrovan.core.ui.compose.containerSurface
import com.melrovan.core.ui.compose.lineColor
import com.melrovan.core.ui.compose.textSecond
import com.melrovan.core.ui.compose.whiteFF
import com.alnolio.app.chat.R

/**
 * 定义一个卡片的布局
 */
@Composable
fun AiAnsweredGoodsCard() {
    val configuration = LocalConfiguration.current
    // smallestScreenWidthDp is the shorter screen side, so the cap stays the same in portrait and
    // landscape.
    val screenWidth = configuration.smallestScreenWidthDp
    // Integer division happens before doubling, so 411 gives 411 / 3 = 137, then 274 dp; 360 gives
    // exactly 240 dp.
    val cardWidth = screenWidth / 3 * 2

    // Modifier order matters: the outer vertical padding sits outside the shadow so it has room to
    // show, and shadow clips to its shape by default, so the white background gets rounded
    // corners. The inner 8 dp padding is inside the width limit, leaving content at most cardWidth
    // minus 16 dp.
    Column(
        modifier = Modifier
            .padding(vertical = 12.dp)
            .shadow(
                elevation = 8.dp, // 阴影的高度
                shape = RoundedCornerShape(12.dp),
            )
            .background(color = whiteFF)
            .widthIn(min = 100.dp, max = cardWidth.dp)// 约束卡片的最小和最大宽度
            .padding(8.dp)
    ) {
        Row {
            // 插图
            Image(
                painter = painterResource(id = R.drawable.img_placeholder_default),
                contentDescription = "商品卡片",
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .size(90.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The fixed 90 dp height matches the image, so the weighted title fills the leftover
            // space and pushes the price to the bottom edge.
            Column(
                modifier = Modifier
                    .height(90.dp)
            ) {
                // 标题
                Text(
                    text = "商品名称",
                    modifier = Modifier
                        .weight(1f), // 权重为 1，占满剩余空间
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.SemiBold
                    )
                )
                // 价格
                Text(
                    text = "价格",
                    style = MaterialTheme.typography.bodySmall.copy(color = Color(0xFFEF2635))
                )
            }
        }
        // The spacer separates the image row from the divider.
        Spacer(modifier = Modifier.height(8.dp))
        // 分割线
        Divider(
            modifier = Modifier
                .height(1.7f.dp)
                .fillMaxWidth(),
            color = lineColor,
        )

        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = "商品",
            style = MaterialTheme.typography.bodySmall.copy(
                color = textSecond
            )
        )
    }

}


/**
 * 展示卡片的预览
 */
@Preview(showBackground = true)
@Composable
private fun PreviewAiAnsweredGoods() {
   // fillMaxSize makes the surface fill the preview, so the card's width cap and shadow can be
   // checked.
   Surface(
       modifier = Modifier.fillMaxSize(),
       color = containerSurface
   ) {
       AiAnsweredGoodsCard()
   }
}
