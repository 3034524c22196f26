/*
 * Shows a focus overlay for one conversation: a card with its last message slides from the given
 * offset's y position down to the middle of the screen, then a small action panel with a delete
 * row grows in beneath it. Two animations drive this. offsetY moves the card, and opSizeAnim runs
 * from 0 to 1 and scales the panel's width, height, shadow, text and icon. Tapping the delete row
 * calls onDelete, and other taps in the full-screen box call onBackClick.
 */
package com.alnolio.app.chat.feature.ai.ui

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.unit.sp
import com.melrovan.core.ui.compose.containerSurface
import com.melrovan.core.ui.compose.textBlack00
import com.melrovan.core.ui.compose.whiteFF
import com.alnolio.app.chat.R
import com.alnolio.app.chat.data.model.Conversation

@Composable
fun FocusInteractionScreen(
    focused: Boolean,
    conversation: Conversation?,
    offset: IntOffset?,
    onBackClick: () -> Unit,
    onDelete: () -> Unit
) {
    Log.d("FocusTAG",offset.toString())
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Half the screen height converted to pixels, so the column's top edge ends at mid-screen. For
    // example, an 800dp screen at density 2 gives 400dp, which is 800px.
    val targetY = with(density) {
        (configuration.screenHeightDp / 2).dp.toPx()
    }

    // With no offset, the card starts from the top of the box (y = 0).
    val startY = offset?.y?.toFloat() ?: 0f
    // Both animations are keyed to startY, so a new offset creates fresh ones and the panel
    // restarts from 0. A change in focused alone keeps them, so focusing again with the same
    // offset does not replay the motion.
    val offsetY = remember(startY) { Animatable(startY) }
    val opSizeAnim = remember (startY){
        Animatable(0f)
    }

    if (focused) {
        // animateTo suspends, so the two 300 ms phases run one after the other, 600 ms in total,
        // and the panel only starts growing once the card has arrived.
        LaunchedEffect(startY) {
            // Move to the target position first, then expand the action panel
            offsetY.animateTo(targetY, animationSpec = tween(300, easing = FastOutSlowInEasing))
            opSizeAnim.animateTo(1f, animationSpec = tween(300, easing = FastOutSlowInEasing))
        }
    }

    // When not focused, the box is sized to zero and its click is disabled.
    Box(
        modifier = Modifier
            .fillMaxSize(if (focused) 1f else 0f)
            .clickable(
                interactionSource = null,
                indication = null,
                enabled = focused,
                onClick = onBackClick
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .offset { IntOffset(0, offsetY.value.toInt()) }
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .width((configuration.screenWidthDp/10* 8).dp)
                    .shadow(opSizeAnim.value * 4.dp, RoundedCornerShape(12.dp))
                    .background(whiteFF, RoundedCornerShape(12.dp))
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // A fixed fallback text is shown when there is no conversation or no last message.
                val entity = conversation?.lastMessage ?: "empty空内容"
                Text(
                    text =entity,
                    color = textBlack00,
                    style = MaterialTheme.typography.bodyMedium,
                    fontFamily = FontFamily.SansSerif,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // The panel's width is 60% × progress of the available width, and its height is 44dp ×
            // progress. At progress 0.5 that is 30% wide and 22dp tall, and at 0 it takes no
            // space.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.6f* opSizeAnim.value)
                    .height((opSizeAnim.value* 44).dp)
                    .shadow(opSizeAnim.value * 4.dp, RoundedCornerShape(12.dp))
                    .background(containerSurface)
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This row has its own clickable, so taps on it run onDelete instead of reaching
                // the outer onBackClick.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(interactionSource = null, indication = null, onClick = onDelete),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The font scales from 0 to 14sp together with the panel, so the label grows
                    // along with the panel.
                    Text(
                        text = "删除",
                        color = MaterialTheme.colorScheme.error,
                        fontSize = (14 * opSizeAnim.value).sp,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    Icon(
                        modifier = Modifier.size((24* opSizeAnim.value).dp),
                        painter = painterResource(id = R.drawable.icon_del),  // 图片资源
                        contentDescription = "del",
                    )
                }

            }

        }
    }
}
