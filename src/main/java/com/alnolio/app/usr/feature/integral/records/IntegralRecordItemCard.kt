/*
 * Renders one credit-application record as a card. The card has a header row with the creation
 * time and, for refused records, a link that reopens IntegralApplyActivity with the record. Below
 * that come a colored status line chosen from reviewStatus, then an inner card built by
 * IntegralRecordActions listing source, type, optional message and thumbnails from
 * IntegralImageItem. Tapping a thumbnail opens a full photo view. The preview functions pass fixed
 * IntegralRecord values through IntegralRecordItem.
 */
package com.alnolio.app.usr.feature.integral.records

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.melrovan.commonlib.model.integrals.IntegralRecord
import com.melrovan.commonlib.widget.showDetailPhoto
import com.alnolio.app.usr.feature.integral.IntegralApplyActivity

@Composable
fun IntegralRecordItem(record: IntegralRecord) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 日期和重新申请入口
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = record.createTime,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )

                // Runs on every recomposition of this row, so it logs each time the card is
                // redrawn, not only when the status changes.
                Log.d("TAG_integral", "IntegralRecordItem: ${record.isRefuse},${record.reviewStatus},REFUSE")
                // The reapply link follows the isRefuse flag, while the status line below follows
                // the reviewStatus string; the two are read independently of each other.
                if (record.isRefuse) {
                    // The context is read here during composition because the clickable lambda is
                    // not composable and cannot read LocalContext itself; the captured value is
                    // passed to IntegralApplyActivity.open together with the whole record.
                    val context = LocalContext.current
                    Text(
                        text = "重新申请",
                        modifier = Modifier.clickable { IntegralApplyActivity.open(context, record) },
                        color = Color(0xFF61366E),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }

            // 状态和图片
            val (statusText, statusColor) = when (record.reviewStatus) {
                "REFUSE" -> "未通过（原因：${record.refuseCause}）" to Color(0xFFF44336)
                "PASS" -> "通过 +${record.addIntegral}学分" to Color(0xFF4CAF50)
                "EXAMINING" -> "审核中" to Color(0xFFFFA000)
                else -> "未知" to Color.Gray
            }

            Spacer(modifier = Modifier.height(8.dp))
            // Text and color come from the when above, which matches reviewStatus exactly. For
            // example, "PASS" with addIntegral 12 gives "通过 +12学分" in green, "REFUSE" appends
            // refuseCause in red, and "EXAMINING" is amber. Any other value, such as a lowercase
            // status, shows gray "未知".
            Text(
                text = statusText,
                color = statusColor,
                style = MaterialTheme.typography.bodySmall
            )

            // 凭证预览
            Spacer(modifier = Modifier.height(8.dp))
            // The nested card puts the application details in a separate light grey panel inside
            // the white outer column.
            Card(modifier = Modifier.fillMaxWidth()) {
                IntegralRecordActions(record)
            }
        }
    }
}

/**
 * 申请内容: 来源、类型、留言和凭证图片
 */
@Composable
fun IntegralRecordActions(record: IntegralRecord) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color(0xFFF7F7F7))
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(text = "来源：${record.source}", style = MaterialTheme.typography.bodySmall)
        Text(text = "类型：${record.type}", style = MaterialTheme.typography.bodySmall)
        // isNullOrEmpty skips the message line for null or empty text, but a string of only spaces
        // still renders as a message line.
        if (!record.info.isNullOrEmpty()) {
            Text(text = "留言：${record.info}", style = MaterialTheme.typography.bodySmall)
        }
        // A null picture list is treated like an empty one, so in both cases no image row is
        // composed.
        val pics = record.picUrlList.orEmpty()
        if (pics.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Each URL becomes its own 24dp thumbnail, laid out side by side in one row with
                // 4dp gaps.
                pics.forEach { IntegralImageItem(it) }
            }
        }
    }
}

@Composable
fun IntegralImageItem(picUrl: String) {
    AsyncImage(
        model = picUrl,
        contentDescription = null,
        modifier = Modifier
            .clickable(interactionSource = null, indication = null) { showDetailPhoto(picUrl) }
            .size(24.dp)
            .clip(RoundedCornerShape(4.dp)),
        contentScale = ContentScale.Crop
    )
}

@Composable
@Preview
private fun IntegralImageItemPreview() {
    IntegralImageItem("https://images.example/sm/check/test/image/1512482240905449472_840x1300.jpeg")
}


/**
 * This and the two previews below cover the PASS, REFUSE and EXAMINING branches of the status
 * when; the gray fallback branch has no preview.
 */
@Composable
@Preview
fun IntegralRecordItemPreview() {
    IntegralRecordItem(
        IntegralRecord(
            "1", "",
            "示例小红书官方店", "下单", null,
            "PASS", "", null,
            "2025-03-05 15:44:28", 0, 12
        )
    )
}

@Composable
@Preview
fun IntegralRecordItemRefusePreview() {
    IntegralRecordItem(
        IntegralRecord(
            "2", "",
            "示例天猫官方旗舰店", "下单", null,
            "REFUSE", "订单购买渠道不正规", null,
            "2025-03-05 15:44:05", 0, -5
        )
    )
}

@Composable
@Preview
fun IntegralRecordItemExaminingPreview() {
    IntegralRecordItem(
        IntegralRecord(
            "3", "",
            "示例天猫官方旗舰店", "下单", null,
            "EXAMINING", "", null,
            "2025-03-05 15:41:15", 0, 8
        )
    )
}
