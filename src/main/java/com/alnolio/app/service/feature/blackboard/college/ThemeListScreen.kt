/*
 * Shows the blackboard themes as a pull-to-refresh list of cards. ThemeListScreen reads
 * totalThemeList and isThemeRefresh from the view model's uiThemeListState and passes them to
 * ThemeRefreshable, which wraps InternalThemeList in DefaultPullToRefresh. Each row is a
 * ThemeListItem made of ThemeImage and ThemeInfo. A tap sends that row's BlackBoardThemeInfo up
 * through onSelectTheme to the caller's onClickTheme, and a pull calls vm.loadThemeList(true). The
 * spinner follows isThemeRefresh, so it stays visible until the view model sets that flag back to
 * false.
 */
package com.alnolio.app.service.feature.blackboard.college

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.melrovan.core.ui.compose.containerSurface
import com.melrovan.core.ui.compose.purpleMain
import com.melrovan.core.ui.compose.refreshs.DefaultPullToRefresh
import com.melrovan.core.ui.compose.textSecond
import com.melrovan.core.ui.compose.whiteFF
import com.melrovan.data.model.service.BlackBoardThemeInfo

@Composable
fun ThemeListScreen(
    vm: CollegeBlackboardViewModel,
    onClickTheme: (BlackBoardThemeInfo) -> Unit,
) {
    // collectAsState without an initial value works on a StateFlow, so the first frame already
    // renders the flow's current list, which may be empty. Each later emission recomposes the
    // screen.
    val state by vm.uiThemeListState.collectAsState()

    val totalThemeList = state.totalThemeList
    val themeRefresh = state.isThemeRefresh

    ThemeRefreshable(
        themeList = totalThemeList,
        refreshState = themeRefresh,
        onSelectTheme = onClickTheme,
        onRefresh = {
            vm.loadThemeList(true)
        },
    )

}

// ===================== 主页面（带下拉刷新）=====================
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThemeRefreshable(
    modifier: Modifier = Modifier,
    themeList: List<BlackBoardThemeInfo>,
    refreshState: Boolean,
    onSelectTheme: (BlackBoardThemeInfo) -> Unit = { },
    onRefresh: () -> Unit = {},
) {
    // The same state object goes to both the container and the Indicator, so the indicator draws
    // from the pull progress the container is given.
    val state = rememberPullToRefreshState()

    DefaultPullToRefresh(
        isRefreshing = refreshState,
        onRefresh = onRefresh,
        modifier = modifier.fillMaxSize(),
        state = state,
        indicator = {
            PullToRefreshDefaults.Indicator(
                modifier = Modifier.align(Alignment.TopCenter),
                isRefreshing = refreshState,
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                state = state
            )
        },
    ) {
        InternalThemeList(
            themeList = themeList,
            onSelectTheme = onSelectTheme
        )
    }
}

// ===================== 主题列表区 =====================
@Composable
private fun InternalThemeList(
    themeList: List<BlackBoardThemeInfo>,
    onSelectTheme: (BlackBoardThemeInfo) -> Unit
) {
    // Painting containerSurface on a full-size Column keeps the background visible even when the
    // list is empty or shorter than the screen.
    Column(
        Modifier
            .fillMaxSize()
            .background(containerSurface)
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Rows are created by index with no key, so Compose identifies them by position. For
            // example, with three themes the indices are 0 to 2, and a tap on row 1 reports
            // themeList[1]. An empty list draws no rows.
            items(themeList.size) { index ->
                val item = themeList[index]

                ThemeListItem(item) {
                    onSelectTheme(item)
                }
            }
        }
    }
}

// ===================== 单个主题卡片 =====================
@Composable
internal fun ThemeListItem(
    info: BlackBoardThemeInfo,
    onClick: () -> Unit
) {
    // Modifier order matters here. The white rounded fill and the clickable area are applied
    // before padding(12.dp), so they cover the whole card including its padding, while the content
    // is inset by 12dp.
    var modifier = Modifier
        .fillMaxWidth()
        .background(whiteFF, RoundedCornerShape(8.dp))
        .clickable(onClick = onClick)
        .padding(12.dp)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ThemeImage(
            imageUrl = info.picUrl,
        )
        
        Spacer(Modifier.width(12.dp))
        
        // weight(1f) gives ThemeInfo all the width left after the 60dp image and the 12dp spacer.
        // Long titles therefore wrap and ellipsize instead of widening the row.
        ThemeInfo(info, modifier=Modifier.weight(1f))
    }
}

@Composable
private fun ThemeImage(imageUrl: String) {
    // Clipping before the grey background crops both the fill and the loaded image to the same
    // 60dp rounded square.
    Box(
        modifier = Modifier
            .size(60.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xFFF5F5F5)),
        contentAlignment = Alignment.TopStart
    ) {
        // The same drawable is used while loading and on failure, so a bad URL leaves the
        // placeholder in place. Crop scales the image to cover 60x60 and cuts off whatever
        // overflows.
        AsyncImage(
            model = imageUrl,
            contentDescription = "主题图片",
            modifier = Modifier.fillMaxSize(),
            placeholder = painterResource(com.alnolio.app.service.R.drawable.img_placeholder_default),
            error = painterResource(com.alnolio.app.service.R.drawable.img_placeholder_default),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
private fun ThemeInfo(
    info: BlackBoardThemeInfo,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // 标题区域
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The padding before background is not painted and only pushes the badge down 2dp. The
            // padding after background enlarges the purple fill around the "#".
            Text(
                text = "#",
                modifier = Modifier
                    .padding(top = 2.dp)
                    .background(Color(0xFF61366E), RoundedCornerShape(4.dp))
                    .padding(horizontal = 4.dp, vertical = 1.7.dp),
                color = whiteFF,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
            // The title keeps the width left beside the badge, is capped at two lines with an
            // ellipsis, and turns off Android font padding so its top sits closer to the badge's
            // top.
            Text(
                text = info.title,
                modifier = Modifier
                    .weight(1f)
                    .alignByBaseline(),
                color = purpleMain,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle.Default.merge(
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            )
        }
        
        // 内容数量
        Text(
            text = "${info.contentCount}条内容",
            color = textSecond,
            fontSize = 12.sp
        )
    }
}
