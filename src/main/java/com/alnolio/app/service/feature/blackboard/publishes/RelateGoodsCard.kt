/*
 * Draws one clickable row, 36 dp tall, with an icon and label on the left, a flexible middle slot
 * and a trailing arrow. The middle slot shows either a credits text, when there are no products,
 * or a scrolling strip of product thumbnails loaded from each mainPicUrl. The caller supplies
 * products, credits and onClick, and the composable keeps no state of its own.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.melrovan.commonlib.bean.HotProduct
import com.melrovan.core.ui.compose.containerSurface
import com.alnolio.app.service.R

@Composable
fun RelateGoodsCard(
    modifier: Modifier = Modifier,
    products: List<HotProduct> = emptyList(),
    credits: Int = 0,
    onClick: () -> Unit = {}
) {
    // Padding comes before clickable, so the outer 16/8 dp margin is not part of the tap area.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .height(36.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // wrapContentWidth keeps the label at its natural width, leaving the rest of the row to
        // the weighted box.
        Row(modifier = Modifier.wrapContentWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(R.drawable.ic_related_commodity),
                contentDescription = "商品图标",
                modifier = Modifier.size(16.dp),
                tint = Color.Black
            )
            Spacer(Modifier.width(4.dp))
            Text("关联商品",style = TextStyle(Color.Black,16.sp))
        }

        // weight(1f) gives this box all the width the label and arrow leave, which pushes the
        // arrow to the far end. CenterEnd keeps its content next to the arrow.
        Box(modifier = Modifier.weight(1f)) {
            // The text appears only for positive credits; for example, 5 is embedded in the text,
            // while 0 or less shows nothing.
            val title = if (credits > 0) "发布成功额外获得${credits}学分" else ""
            // Any product at all replaces the credits text with thumbnails, whatever credits is.
            if (products.isEmpty()) {
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 8.dp).align(Alignment.CenterEnd),
                    style = TextStyle(color = Color(0xFF898989), fontSize = 14.sp)
                )
            } else {
                // Each thumbnail is 36 dp with 4 dp gaps, so three products need 116 dp plus the
                // 12 dp start padding. Beyond the box width the row scrolls.
                LazyRow(
                    modifier = Modifier.wrapContentWidth().padding(start = 12.dp).align(Alignment.CenterEnd),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The same small default image is shown while loading and when loading fails.
                    items(products) { product ->
                        AsyncImage(
                            model = product.mainPicUrl,
                            contentDescription = "商品图片",
                            modifier = Modifier.background(containerSurface, RoundedCornerShape(8.dp)).size(36.dp).clip(RoundedCornerShape(8.dp)),
                            placeholder = painterResource(R.mipmap.default_img_small),
                            error = painterResource(id = R.mipmap.default_img_small),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }
        // The arrow is always drawn, whatever the middle slot shows.
        Icon(
            painter = painterResource(R.drawable.ic_right_arraw_press),
            contentDescription = "查看攻略箭头",
            modifier = Modifier.padding(start = 4.dp).size(12.dp),
            tint = Color.Black
        )
    }
}


/**
 * With all defaults (no products, zero credits), only the label and arrow are visible.
 */
@Preview
@Composable
private fun PreviewRelatedGoodsCard() {
    Box(modifier = Modifier.background(Color.White)) {
        RelateGoodsCard()
    }
}
