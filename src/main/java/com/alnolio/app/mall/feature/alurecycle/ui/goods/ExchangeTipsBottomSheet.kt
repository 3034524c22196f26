/*
 * Shows a bottom sheet that lists exchange goods whose stock is short, one row per item with
 * picture, name, specification and remaining count. The caller drives visibility through show and
 * gets dismissals through onDismiss, both handed straight to AnimatedBottomLayout. The sheet is
 * pinned to the bottom, and its height is clamped between a floor and a fraction of the screen, so
 * a long list scrolls inside the LazyColumn instead of growing the sheet. TipsItem draws each
 * ExchangeGoods row.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.goods

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.melrovan.core.ui.compose.sheets.AnimatedBottomLayout
import com.melrovan.core.ui.compose.containerSurface
import com.melrovan.core.ui.compose.textBlack
import com.melrovan.core.ui.compose.textError
import com.melrovan.core.ui.compose.textSecond
import com.alnolio.app.mall.R
import com.alnolio.app.mall.domain.alurecycle.entity.ExchangeGoods

/**
 * 兑换库存不足提示弹窗
 */
@Composable
fun ExchangeTipsBottomSheet(
    show: Boolean,
    tipsList: List<ExchangeGoods>,
    onDismiss: () -> Unit = {}
) {
    val configuration = LocalConfiguration.current
    // screenHeightDp is already in dp, so multiplying it by 0.6 gives the sheet's height cap
    // directly; on an 800dp screen the sheet may grow to at most 480dp.
    val screenHeight = configuration.screenHeightDp
    AnimatedBottomLayout(
        show,
        onDismiss
    ) {
        // navigationBarsPadding comes before heightIn and background, so the size clamp and the
        // white rounded fill apply only inside the inset, and the navigation bar area is left
        // unpainted.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .navigationBarsPadding()
                .heightIn(
                    min = 200.dp,
                    max = (screenHeight * 0.6f).dp
                )
                .background(
                    Color.White,
                    RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "提示",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 24.dp),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(20.dp))
            // 列表
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Each goods entry becomes one TipsItem with no key, so rows are identified by
                // their position in tipsList.
                items(tipsList) { goods ->
                    TipsItem(goods = goods)
                }
                // This single entry always follows the goods rows, so it still shows when tipsList
                // is empty.
                item {
                    Text(
                        text = "优化排版",
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * Renders one row with a 92dp image beside a text column of the same fixed height, so the bottom
 * text lines up with the image's lower edge.
 */
@Composable
private fun TipsItem(
    goods: ExchangeGoods,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The same mipmap is used while loading and on failure, so an item with an unusable picUrl
        // still keeps its 92dp square.
        AsyncImage(
            model = goods.picUrl,
            contentDescription = goods.itemName,
            modifier = Modifier
                .size(92.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(containerSurface),
            placeholder = painterResource(R.mipmap.default_img_small),
            error = painterResource(R.mipmap.default_img_small),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .height(92.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = goods.itemName,
                color = textBlack,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 2
            )
            Text(
                text = goods.specification,
                color = textSecond,
                fontSize = 12.sp
            )
            // The weighted spacer takes all height left in the 92dp column, pushing the stock
            // warning to the bottom whether the name uses one or two lines.
            Spacer(modifier = Modifier.weight(1f))
            // A null stock is shown as 0, for example "仅剩0件可兑换".
            Text(
                text = "库存不足，仅剩${goods.stock ?: 0}件可兑换",
                color = textError,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * With an empty list, the preview shows only the title, the trailing text entry and the spacing.
 */
@Preview
@Composable
private fun PreviewExchangeTipsBottomSheet() {
    ExchangeTipsBottomSheet(
        show = true,
        tipsList = emptyList()
    )
}
