/*
 * Shows a college blackboard feed as a two-column staggered grid under pull-to-refresh, driven by
 * the state of CollegeBlackboardViewModel. BlackboardListScreen collects the view model's list
 * state and passes the items, theme info and refresh flag to BlackboardRefreshable.
 * BlackboardRefreshable wraps InternalCollegeBlackboardList in DefaultPullToRefresh. The grid lays
 * out the first item, then the theme card when theme info exists, then the other items. Scrolling
 * near the end calls loadBlackboardList(isRefresh = false), while a pull calls loadThemeDetail and
 * then loadBlackboardList(true). Each card is built from a cover section with overlays and a title
 * section, and formatWan shortens counts of 10000 and above.
 */
package com.alnolio.app.service.feature.blackboard.college

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import coil.compose.AsyncImage
import com.melrovan.core.ui.compose.Black00
import com.melrovan.core.ui.compose.PurpleMain
import com.melrovan.core.ui.compose.TextBlack
import com.melrovan.core.ui.compose.TextSecond
import com.melrovan.core.ui.compose.WhiteFF
import com.melrovan.core.ui.compose.refreshs.DefaultPullToRefresh
import com.melrovan.data.model.service.BlackBoardThemeInfo
import com.melrovan.utils.media.RemoteImageLinkThumbnailUtil
import com.alnolio.app.service.R
import com.alnolio.app.service.entity.BlackBoardItem
import kotlin.math.floor

/**
 * 学院黑板报列表布局
 */
@Composable
fun BlackboardListScreen(
    model: CollegeBlackboardViewModel,
    onSelectBlackboard: (BlackBoardItem) -> Unit = {},
    onSelectTheme: (BlackBoardThemeInfo) -> Unit = {}
) {
    // collectAsState recomposes this screen each time the view model's state flow emits. The list,
    // theme and refresh flag below are all read from this one snapshot.
    val uiState by model.uiBlackboardListState.collectAsState()


    // Runs on every recomposition. It logs the hash codes of the view model and of the current
    // ViewModelStoreOwner, using 0 when there is no owner, so you can check whether the same view
    // model instance is reused.
    Log.d(
        "BlackboardRefreshTag",
        "vm:${model.hashCode()}, viewModelStoreOwner:${LocalViewModelStoreOwner.current?.hashCode() ?: 0}"
    )

    val list = uiState.blackboardList
    val themeInfo = uiState.themeInfo

    if (themeInfo == null) {
        LaunchedThemeAndFirstList()
    }

    val isRefreshing = uiState.isRefresh

    // The theme lambda unwraps themeInfo with !!. It can only be reached through the theme card,
    // and InternalCollegeBlackboardList emits that card only when this same info value is
    // non-null. A refresh reloads the theme and the list from the start, while loadMore appends.
    BlackboardRefreshable(
        blackboardList = list,
        info = themeInfo,
        onSelectBlackboard = onSelectBlackboard,
        onSelectTheme = { onSelectTheme(themeInfo!!) },
        onRefresh = {
            Log.d("BlackboardRefreshTag", "loadRefresh")
            model.loadThemeDetail()
            model.loadBlackboardList(true)
        },
        refreshState = isRefreshing,
        loadMore = {
            model.loadBlackboardList(isRefresh = false)
        }
    )

}

/**
 * 具备刷新控件的列表
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BlackboardRefreshable(
    modifier: Modifier = Modifier,
    blackboardList: List<BlackBoardItem>,
    info: BlackBoardThemeInfo?,
    refreshState: Boolean,
    onSelectBlackboard: (BlackBoardItem) -> Unit = {},
    onSelectTheme: () -> Unit = {},
    onRefresh: () -> Unit = {},
    loadMore: () -> Unit = {}
) {
    // One remembered state object is shared by the container and the indicator. Because the
    // indicator reads refreshState, it keeps spinning until the view model clears isRefresh.
    val pullRefreshState = rememberPullToRefreshState()
    // The caller's modifier is chained before fillMaxSize, so its padding or size limits apply
    // first.
    DefaultPullToRefresh(
        isRefreshing = refreshState,
        onRefresh = onRefresh,
        modifier = Modifier
            .then(modifier)
            .fillMaxSize(),
        state = pullRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = pullRefreshState,
                isRefreshing = refreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                color = MaterialTheme.colorScheme.onPrimaryContainer
            )
        }
    ) {
        InternalCollegeBlackboardList(
            list = blackboardList,
            info = info,
            onSelectBlackboard = onSelectBlackboard,
            onSelectTheme = onSelectTheme,
            loadMore = loadMore
        )
    }
}

@Composable
private fun InternalCollegeBlackboardList(
    list: List<BlackBoardItem> = emptyList(),
    info: BlackBoardThemeInfo? = null,
    onSelectBlackboard: (BlackBoardItem) -> Unit = {},
    onSelectTheme: () -> Unit,
    loadMore: () -> Unit
) {

    // The theme count can only be 1 or 0, because at most one theme card is shown.
    Log.d("CollegeBlackboardTag", "列表大小(${list.size}), 主题数量(${if (info != null) 1 else 0})")

    val lazyState = rememberLazyStaggeredGridState()
    // derivedStateOf reruns whenever the layout info changes, but it only notifies readers when
    // the Boolean result flips. This keeps the LaunchedEffect below from restarting on every
    // scroll frame.
    val shouldLoadMore by remember {
        derivedStateOf {
            val lastVisibleItem = lazyState.layoutInfo.visibleItemsInfo.lastOrNull()
            // totalItemsCount includes the first item and the theme card. With 30 grid items the
            // flag turns true once the last visible index goes above 20. With fewer than 10 items
            // the threshold is negative, so any visible item sets the flag right after the first
            // layout.
            lastVisibleItem != null && (lastVisibleItem.index > lazyState.layoutInfo.totalItemsCount - 10)
        }
    }
    // The effect is keyed on the flag, so loadMore runs once each time the flag changes from false
    // to true. While the flag stays true there is no repeat call. The flag must drop back to
    // false, for example when appended items raise totalItemsCount, before another page can be
    // requested.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) {
            loadMore()
        }
    }

    // 布局
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(2),
        state = lazyState,
        contentPadding = PaddingValues(8.dp, 8.dp),
        verticalItemSpacing = 8.dp,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        // The first item is emitted before the theme card. With two fixed lanes, these two items
        // open the grid side by side in the top row.
        val mainItem = list.firstOrNull()
        if (null != mainItem) {
            item {
                BlackboardCard(mainItem, onSelectBlackboard)
            }
        }

        if (null != info) {
            item {
                BlackboardThemeType(info, onSelectTheme)
            }
        }

        // The sublist covers indices 1 until size, so a list of exactly one item adds nothing
        // here.
        if (1 < list.size) {
            val subList = list.subList(1, list.size)
            // Lazy grid keys must be unique, so each key joins the position with the item's
            // hashCode. The first item and the theme card keep the grid's default keys.
            items(count = subList.size, key = {
                "${it}_${subList[it].hashCode()}"
            }) {
                BlackboardCard(subList[it], onSelectBlackboard)
            }
        }

    }
}

/**
 * 学院黑板报主题展示条目
 */
@Composable
fun BlackboardThemeType(
    info: BlackBoardThemeInfo = BlackBoardThemeInfo(),
    onClick: () -> Unit = {}
) {
    // In this card clickable comes before clip, so the press ripple is not clipped to the rounded
    // corners. BlackboardCard clips first instead.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(onClick = onClick)
            .clip(RoundedCornerShape(8.dp))
            .background(WhiteFF)
            .padding(start = 12.dp, end = 4.dp, top = 8.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Turning off includeFontPadding removes the platform's extra font padding, so the heading
        // sits directly against the column's top padding.
        Text(
            text = "本期黑板报主题",
            fontSize = 16.sp,
            fontWeight = FontWeight.W600,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle.Default.merge(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )

        Row(
            modifier = Modifier
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The same default drawable is shown while the image loads and when it fails to load.
            AsyncImage(
                model = info.picUrl,
                contentDescription = "主题封面",
                modifier = Modifier
                    .size(52.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
                placeholder = painterResource(R.drawable.img_placeholder_default),
                error = painterResource(R.drawable.img_placeholder_default),
            )
            Column(
                modifier = Modifier
                    .padding(start = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null title becomes an empty string, so the row keeps its layout.
                Text(
                    text = info.title ?: "",
                    color = PurpleMain,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Row {
                    // The count goes through formatWan, so 23456 renders as 2.3w+ followed by the
                    // suffix.
                    Text(
                        text = "${formatWan(info.contentCount)}条内容",
                        fontSize = 12.sp,
                        color = TextSecond
                    )

                    // The reward tag is shown only when hasReward is true. It sits to the right of
                    // the count.
                    if (info.hasReward) {
                        Text(
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .background(
                                    color = Color(0xffffd13c),
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .padding(horizontal = 4.dp, vertical = 2.dp),
                            text = "奖励",
                            fontSize = 10.sp,
                            fontWeight = FontWeight.W600,
                            color = TextBlack
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun LaunchedThemeAndFirstList() {

}

/**
 * The whole card, cover and title together, is one click target that passes its item to onClick.
 * Because clip comes before clickable, the ripple stays inside the rounded corners.
 */
@Composable
fun BlackboardCard(
    item: BlackBoardItem,
    onClick: (BlackBoardItem) -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(8.dp))
            .background(WhiteFF)
            .clickable {
                onClick(item)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 封面
        BlackboardCoverSection(item)

        // 标题
        BlackboardTitleSection(item)
    }
}

@Composable
private fun BlackboardCoverSection(item: BlackBoardItem) {
    // aspectRatio sets the box height from the column width and item.ratio(), so cards in the
    // staggered grid get different heights.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(item.ratio()),
        contentAlignment = Alignment.TopStart
    ) {
        // The URL from RemoteImageLinkThumbnailUtil is loaded with Crop scaling, so the image
        // fills the fixed-ratio box and any overflow is trimmed.
        AsyncImage(
            model = RemoteImageLinkThumbnailUtil.generateThumbnailHalfScreenWidth(item.picUrl),
            contentDescription = "黑板报列表封面图",
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Video items get a play icon in the top-end corner, drawn above the cover image.
        if (item.isVideo) {
            Image(
                painter = painterResource(id = R.drawable.sr_icon_play),
                contentDescription = "播放按钮",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 8.dp, end = 8.dp),

                )
        }

        // Only one tag is shown, with PK taking priority over vote and vote over answer. An empty
        // string means the item has none of these flags.
        val topic = if (item.isPk) {
            "PK"
        } else if (item.isVote) {
            "投票"
        } else if (item.isAnswer) {
            "答题"
        } else {
            ""
        }
        // The tag is drawn at the top-start corner, on a translucent dark pill.
        if (topic.isNotEmpty()) {
            Text(
                modifier = Modifier
                    .padding(start = 8.dp, top = 8.dp)
                    .background(
                        color = Black00.copy(alpha = 0.3f),
                        shape = RoundedCornerShape(25.dp)
                    )
                    .padding(horizontal = 2.7.dp, vertical = 1.dp),
                text = topic,
                color = WhiteFF,
                fontSize = 10.sp
            )
        }

        // This overlay is anchored to the bottom of the cover and appears only for items where
        // isUser is true.
        if (item.isUser) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                BlackboardThemeInfoSection(item)
            }
        }


    }
}

@Composable
private fun BlackboardThemeInfoSection(item: BlackBoardItem) {
    // The strip gets a translucent white background only when the item has a theme. Otherwise it
    // stays transparent, leaving just the like pill visible.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (item.hasTheme) {
                    WhiteFF.copy(alpha = 0.7f)
                } else {
                    Color.Transparent
                }
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        if (item.hasTheme) {
            Text(
                modifier = Modifier
                    .background(
                        color = PurpleMain,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 4.dp, vertical = 1.dp),
                text = "#",
                color = WhiteFF,
                fontSize = 10.sp
            )

            Spacer(modifier = Modifier.width(4.dp))


            // weight(1f) makes the title take the leftover width, which pushes the like pill to
            // the end. Without a theme there is no weighted child, so the pill sits at the start.
            Text(
                modifier = Modifier
                    .weight(1f),
                text = "${item.themeTitle ?: ""}",
                color = PurpleMain,
                fontSize = 12.sp,
                fontWeight = FontWeight.W600,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

        }
        Row(
            modifier = Modifier
                .background(
                    color = Black00.copy(alpha = 0.3f),
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(horizontal = 4.dp, vertical = 1.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The heart icon is solid when the current item is liked and hollow when it is not.
            Image(
                painter = painterResource(id = if (item.isLike) R.drawable.ic_blackboard_heart_solid else R.drawable.ic_blackboard_heart_hollow),
                contentDescription = "喜欢数"
            )
            // A null likeCount is shown as 0. Other values go through formatWan, so 15000 is shown
            // as 1.5w+.
            Text(
                modifier = Modifier
                    .padding(start = 2.dp),
                text = "${formatWan(item.likeCount ?: 0)}",
                color = WhiteFF,
                fontSize = 10.sp
            )
        }
    }
}

@Composable
private fun BlackboardTitleSection(item: BlackBoardItem) {
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) lets the title fill the row and wrap up to two lines, which keeps the avatar
        // at the end.
        Text(
            modifier = Modifier
                .weight(1f),
            text = item.title(),
            color = TextBlack,
            fontWeight = FontWeight.W600,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // The spacer is added even when no avatar follows, so the gap stays at the end of every
        // title row.
        Spacer(modifier = Modifier.size(4.dp))

        if (item.isUser) {
            // The publisher avatar is only shown for items where isUser is true. It uses the
            // default avatar both while loading and on failure.
            AsyncImage(
                model = item.iconUrl,
                contentDescription = "黑板报发布者头像",
                modifier = Modifier
                    .size(20.dp)
                    .clip(CircleShape),
                placeholder = painterResource(R.drawable.ic_avatar_default),
                error = painterResource(R.drawable.ic_avatar_default),
                contentScale = ContentScale.Crop
            )
        }
    }
}


/**
 * 一万及以上显示为 x.xw+，保留一位小数
 */
fun formatWan(number: Int): String {
    // This truncates to one decimal rather than rounding. For example, 19999 / 1000f gives 19.999,
    // floor gives 19, and dividing by 10 gives 1.9w+. Values below 10000, negatives included, are
    // printed unchanged. String.format uses the default locale, which sets the decimal separator.
    return if (number >= 10000) {
        val originalWan = floor(number / 1000f) / 10.0
        String.format("%.1fw+", originalWan)
    } else {
        "$number"
    }
}

/**
 * Preview that renders the theme card with a default BlackBoardThemeInfo on a dark background.
 */
@Preview(showBackground = true)
@Composable
private fun BlackboardThemeItemPreview() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Black00.copy(alpha = 0.8f)),
        contentAlignment = Alignment.TopStart
    ) {
        BlackboardThemeType()
    }
}

@Preview(showBackground = true)
@Composable
private fun BlackboardCardPreview() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Black00.copy(alpha = 0.8f)),
        contentAlignment = Alignment.TopStart
    ) {
        // Sample item for the card preview. Its empty picUrl and null theme, avatar and reward
        // fields exercise the cover and title sections with no remote data.
        val item = BlackBoardItem(
            blackboardReportId = "",
            commentCount = 0,
            createTime = "",
            mediaType = "IMAGE_TEXT",
            picUrl = "",
            title = "title",
            whRation = "0.6",
            isReward = 0,
            themeId = null,
            themeTitle = null,
            iconUrl = null
        )
        BlackboardCard(item, onClick = {})
    }
}
