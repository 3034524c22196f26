/*
 * Renders a grade card as a white rounded column of two rows: an orange corner badge with the
 * grade name beside the title, then a headcount label beside a horizontal strip of member avatars
 * or a placeholder message. GradeCard reads every value from one UpgradeRewardVO and passes each
 * list entry's picture URL and shop name to UserAvatar, which draws a circular image above a name.
 * GradeCardPreview feeds a hand-built value into GradeCard inside a padded surface for the IDE
 * preview.
 */
package com.alnolio.app.usr.feature.level

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.melrovan.core.ui.compose.containerSurface
import com.melrovan.core.ui.compose.textSecond
import com.alnolio.app.usr.R
import com.alnolio.app.usr.entity.UpgradeRewardSubParam
import com.alnolio.app.usr.entity.UpgradeRewardVO

/**
 * 等级卡片组件
 * 
 * 1. 显示等级名称和标题
 * 2. 显示名单人数统计（已达人数/总人数，或已满）
 * 3. 以横向滚动列表方式显示学员头像及名称，无学员时显示提示
 */
@Composable
fun GradeCard(
    gradeData: UpgradeRewardVO,
    modifier: Modifier = Modifier
) {
    // The card pads only its end edge, so the badge can sit flush in the top-start corner;
    // spacedBy puts 16dp between every child, including before the trailing spacer.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color.White, 
                shape = RoundedCornerShape(16.dp)
            )
            .padding(
                end = 12.dp
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // 第一行：等级标识和标题
        Row {
            // 左侧：等级标识
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .background(
                        color = Color(0xFFFF8C00),
                        shape = RoundedCornerShape(
                            topStart = 16.dp,
                            bottomEnd = 16.dp
                        )
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The badge rounds only its top-start and bottom-end corners, so its top-start
                // curve matches the card's 16dp corner.
                Text(
                    text = gradeData.gradeName,
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.align(Alignment.Center) // 文字居中
                )
            }
            
            // 右侧：标题
            Spacer(modifier = Modifier.width(24.dp))
            // The title column starts 44dp + 24dp from the card's start edge, the same offset the
            // second row gives the avatar strip.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                // The card has no top padding, so this spacer keeps the title from touching the
                // top edge.
                Spacer(Modifier.height(12.dp))
                Text(
                    text = gradeData.title,
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(bottom = 8.dp)
                )
            }
        }
        
        // 第二行：名单人数与学员头像
        Row {
            // 左侧：名单人数统计
            Box(
                modifier = Modifier
                    .size(44.dp),  
                contentAlignment = Alignment.TopStart
            ) {
                // With reachNum 3 and totalNum 10 the label reads "名单" over "(3/10)"; when
                // reachNum equals or exceeds totalNum, including both being 0, it reads "已满"
                // instead of a count.
                var name = "名单"
                if (gradeData.reachNum < gradeData.totalNum) {
                    name += "\n(" + gradeData.reachNum + "/" + gradeData.totalNum + ")"
                } else {
                    name += "\n已满"
                }
                // The label is pinned to the top-end of the fixed 44dp box, so its right edge
                // lines up with the badge above it.
                Text(
                    text = name,
                    color = Color.Gray,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.align(Alignment.TopEnd)
                )
            }
            
            // Matches the 24dp gap after the badge, so the avatars or the placeholder start at the
            // same horizontal offset as the title.
            Spacer(modifier = Modifier.width(24.dp))

            // 右侧：学员头像横向列表，无学员时显示提示
            if (!gradeData.customerBaseDTOList.isNullOrEmpty()) {
                // Avatars sit 4dp apart and scroll sideways when they are wider than the remaining
                // space.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // Each list entry becomes one avatar, with its shopName shown as the caption.
                    items(gradeData.customerBaseDTOList) { user ->
                        UserAvatar(
                            picUrl = user.picUrl,
                            userName = user.shopName
                        )
                    }
                }
            } else {
                // Shown for both a null list and an empty one; the end padding offsets the card's
                // own 12dp end padding when centering.
                Text(
                    text = "暂无学员达到该等级",
                    fontSize = 12.sp,
                    color = textSecond,
                    modifier = Modifier.fillMaxWidth().padding(end = 24.dp),
                    textAlign = TextAlign.Center
                )
            }
        }

        // Together with the 16dp spacedBy gap before it, this 1dp spacer leaves 17dp of white
        // below the second row, standing in for the missing bottom padding.
        Spacer(modifier = Modifier.height(1.dp))
    }
}

/**
 * Draws a 24dp circular avatar with the user name 4dp below it, centered horizontally in a column.
 */
@Composable
fun UserAvatar(
    picUrl: String?,
    userName: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clipping to CircleShape crops whichever image is drawn inside to a circle.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape),

        ) {
            if (picUrl != null) {
                // Coil loads the URL asynchronously; the default avatar drawable shows while
                // loading and replaces the image if the request fails.
                AsyncImage(
                    model = picUrl,
                    contentDescription = "用户头像",
                    modifier = Modifier
                        .fillMaxWidth(),
                    placeholder = painterResource(R.drawable.ic_avatar_default),
                    error = painterResource(R.drawable.ic_avatar_default),
                    contentScale = ContentScale.Crop
                )
            } else {
                // 默认头像
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // A null URL skips the network request and draws the bundled default avatar at
                    // the same 24dp size.
                    Image(
                        painter = painterResource(id = R.drawable.ic_avatar_default),
                        contentDescription = "default avatar",
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        }
        
        Spacer(modifier = Modifier.height(4.dp))
        // No line limit is set, so a long name widens this column and pushes later avatars along
        // the row.
        Text(
            text = userName,
            fontSize = 12.sp,
            color = Color.Gray
        )
    }
}

@Preview
@Composable
fun GradeCardPreview() {
    // 使用模拟数据进行预览
    val mockData = UpgradeRewardVO(
        "test-id",
        "高二",
        "2斤货!!",
        10,
        3,
        listOf(
            UpgradeRewardSubParam(
                skuId = "1",
                skuCode = "001",
                itemName = "护手霜",
                specification = "75g",
                displayName = "护手霜75g",
                num = 1
            ),
            UpgradeRewardSubParam(
                skuId = "2",
                skuCode = "002",
                itemName = "沐浴露",
                specification = "360g",
                displayName = "沐浴露360g",
                num = 1
            )
        )
    )
    
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(containerSurface)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The card gets no modifier here, so it fills the box's width inside the 16dp padding.
        GradeCard(
            gradeData = mockData
        )
    }
}
