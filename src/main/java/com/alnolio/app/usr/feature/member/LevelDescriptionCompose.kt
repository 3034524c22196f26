/*
 * Renders a member-level screen with a fixed-height bar chart of grades on top and, below it, a
 * white panel showing the current growth value, a rules link and a table of grade descriptions.
 * LevelDescriptionScreen collects three flows from LevelDescriptionViewModel: level info, loading
 * flag and error text. It passes the info to LevelTable, which turns each grade into a
 * TableGradeInfo with a precomputed bar height, and to LevelTableDescription, which lays out the
 * table. Each bar grows from zero to its height once its item is among the LazyRow's visible
 * items. The app bar, spinner and error text are stacked over the scrolling content in one Box, so
 * they stay in place while the content scrolls.
 */
package com.alnolio.app.usr.feature.member

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.items
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.melrovan.commonlib.hybird.act.navWeb
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.TrackPageEffect
import com.alnolio.app.usr.R
import androidx.compose.ui.unit.times

/**
 * Fixed height of the chart area; it also sets the bar scale, since LevelTable spreads bar heights
 * over this value minus 100dp.
 */
val LevelBarsHeight = 322.dp

/**
 * The model defaults to the ViewModel scoped to the current owner, so repeated compositions share
 * one instance and its flows.
 */
@Composable
fun LevelDescriptionScreen(
    model: LevelDescriptionViewModel = viewModel(),
    showBackButton: Boolean = false,
    onBackPressed: () -> Unit = {},
) {
    // 页面埋点
    TrackPageEffect(
        PageCatalog.get("MemberBenefits_Level_Page", "LevelDescriptionScreen")
    )
    // The scroll state is remembered here so the offset survives recomposition when any of the
    // three flows below emits.
    val scrollState = rememberScrollState()//页面滚动状态
    val info by model.levelInfo.collectAsState()//等级信息
    val isLoading by model.isLoading.collectAsState()//加载状态
    val error by model.error.collectAsState()//错误状态

    // 顶部栏背景色
    val bgColor by remember { mutableStateOf(Color.Transparent) }

    // Children of this Box draw in order, so the app bar, spinner and error text drawn later sit
    // on top of the scrolling Column.
    Box(modifier = Modifier.fillMaxSize()) {
        // 外层垂直滚动
        Column(modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
        ) {
            // 等级表格部分
            LevelTable(info = info)
            // 等级描述部分
            info?.let{
                // The description panel appears only once info is non-null, while LevelTable is
                // always shown and just has no bars when info is null.
                LevelTableDescription(info = it)
            }
             
        }

        // Placed after the scrolling Column, so the bar stays pinned at the top while the content
        // scrolls underneath.
        LevelAppBar(
            backgroundColor = bgColor,
            showBackButton = showBackButton,
            onBackPressed = onBackPressed
        )
        // 加载状态
        if (isLoading == true) {
            // The comparison with true keeps the spinner hidden unless the flag is exactly true.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(50.dp)
                    .align(Alignment.Center)
            )
        }
        // 错误状态
        error?.let {
            // Error text is centered and drawn over whatever content is already shown; it does not
            // replace it.
            Text(
                text = it,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(16.dp),
                color = Color.Red
            )
        }
    }
}


/**
 * The modifier order matters: the background is applied before statusBarsPadding, so the color
 * also fills the status-bar area, while the button and title sit below the inset inside the 64dp.
 */
@Composable
fun LevelAppBar(backgroundColor: Color, showBackButton: Boolean, onBackPressed: () -> Unit){
     Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(backgroundColor)
            .statusBarsPadding()
    ){
        // Without the back button the title stays centered, because it is aligned to the Box
        // independently of the button.
        if (showBackButton) {
            IconButton(
                onClick = onBackPressed,
                modifier = Modifier
                    .align(Alignment.CenterStart),
                content = ComposableSingletons.LevelDescriptionComposeKt.lambda_1
            )
        }
        // The title is white, so it needs a dark backgroundColor to be readable; the screen passes
        // a transparent one over the chart image.
        Text(
            text = "等级说明",
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}



/**
 * A null info, or one with no grades, still draws the background, heading and an empty LazyRow.
 */
@Composable
fun LevelTable(info: IntegralAccumulateInfo?) {


        val density = LocalDensity.current
        // Full screen width in dp, read from display metrics rather than from the parent's
        // constraints.
        val lineWidth = with(density){
            LocalContext.current.resources.displayMetrics.widthPixels.toDp()
        }
        // Seven columns fit across the screen, so more than seven grades scroll horizontally; e.g.
        // a 392dp-wide screen gives 56dp per column.
        val itemWidth = lineWidth / 7
        // The list is rebuilt only when info changes; it is keyed on the info instance.
        val infoList = remember(info) {
            mutableListOf<TableGradeInfo>().apply {
                // The height step is (322dp − 100dp) / grade count, plus a 10dp base. With 6
                // grades the step is 37dp, so index 0 gets 10dp and index 2 gets 84dp. An empty
                // list never enters the loop, so the division never runs with zero.
                info?.gradeIntegral?.forEachIndexed { index, it ->
                    val bottomLine = 10.dp + (index * ((LevelBarsHeight - 100.dp)/info.gradeIntegral.size )) // 等分高度
                    // Only the grade whose name equals currentGrade gets the logo URL and the
                    // selected flag; every other grade gets an empty URL.
                    add(
                        TableGradeInfo(
                            itemWidth,
                            bottomLine,
                            it,
                            1f,
                            logoUrl = if(it.name == info.currentGrade)info.logoUrl.orEmpty() else "",
                            isSelected = it.name == info.currentGrade
                        )
                    )
                }
           }
        }

    // 表格容器
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(LevelBarsHeight)
            .background(
                color = Color(0xFF000000),
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 20.dp,
                    bottomStart = 20.dp,
                )
            )
    ) {
        // 表格背景图
        Image(
            painter = painterResource(id = R.drawable.background_leveldescription),
            contentDescription = "顶部柱状图背景图",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // The 80dp top padding keeps this heading below the overlaid 64dp app bar.
        Text(
            "会员等级成长值",
            color = Color(0XFFFFE2B1),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .padding(start = 12.dp, top = 80.dp)
                .align(Alignment.TopStart)

        )
        // 表格内容
        val listState = rememberLazyListState()
        // derivedStateOf turns the list's layout info into state that changes only when the
        // visible set changes. Items reading it recompose then, not on every scroll frame.
        val visibleItems by remember {
            derivedStateOf { listState.layoutInfo.visibleItemsInfo }
        }
        // The row fills the whole chart box, and each item column uses fillMaxHeight with bottom
        // arrangement, so the bars rise from a shared baseline 12dp above the bottom edge.
        LazyRow(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.BottomCenter)
                .padding(bottom = 12.dp),
            state = listState,
        ) {
            // The position comes from indexOf on the list, so two equal TableGradeInfo entries
            // would both resolve to the first one's index.
            items(infoList) { item ->
                val index = infoList.indexOf(item)
                // 当item可见时启动动画
                val isVisible = visibleItems.any { it.index == index }
                // Target is the bar height while the item is visible and 0dp otherwise. Before the
                // first layout the visible set holds no items, so bars start at 0dp and grow over
                // 1000ms. Scrolling an item off and back replays the growth.
                val animatedHeight by animateDpAsState(
                    targetValue = if (isVisible) item.bottomLine else 0.dp,
                    animationSpec = tween(durationMillis = 1000),
                )
                // Only the bar gets the animated height; the number label, avatar and name keep
                // their size.
                LevelTableItem(item, height = animatedHeight)
            }
        }
    }
}

/**
 * Lays out one grade column bottom-up: optional avatar, number badge, bar and grade name.
 */
@Composable
fun LevelTableItem(
    info: TableGradeInfo,
    height: Dp
){
     // Unselected grades are drawn at 40% opacity, so the current grade stands out.
     Column(
        modifier = Modifier
            .fillMaxHeight()
            .width(info.width)
            .alpha(alpha = if(info.isSelected)1f else 0.4f),
         verticalArrangement = Arrangement.Bottom ,
         horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the selected grade shows an avatar, so other columns are shorter by 36dp (28dp
        // avatar plus 8dp padding).
        if (info.isSelected) {
            Box(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .size(28.dp)
                    .clip(shape = CircleShape)
            ) {
                // An empty logo URL falls back to the bundled default avatar drawable.
                AsyncImage(
                    model = if (info.logoUrl.isNotEmpty()) info.logoUrl else R.drawable.ic_avatar_default,
                    contentDescription = "User Avatar",
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
        // Trimming font padding and centering the line height keeps the text vertically centered
        // in its rounded white badge.
        Text(
            text = "${info.gradeInfo.num}",
            color = Color.Black,
            fontSize = 12.sp,
            style = TextStyle(
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.None
                ),
                 platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
       
            modifier = Modifier
                .background(
                    Color(0XFFFFFFFF), shape = RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 4.dp)
                
        )
        // The 8dp spacers around the bar are constant, so a bar at 0dp still leaves a 16dp gap
        // between the number and the name.
        Spacer(modifier = Modifier.height(8.dp))
        // The bar is 10dp wide and its height is the animated value passed in.
        Box(
            modifier = Modifier
                .height(height)
                .width(10.dp)
                .background(
                    Color(0XFFFFFFFF),
                    shape = RoundedCornerShape(6.dp)
                )
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The grade name sits at the bottom of each column and stays at full size throughout the
        // bar animation.
        Text(
            text = info.gradeInfo.name,
            color = Color(0XFFFFFFFF),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Each entry of subList supplies one table row: its name becomes the fixed header cell and its
 * description list becomes that row's scrollable cells.
 */
@Composable
fun LevelTableDescription(info: IntegralAccumulateInfo){
    // A null name becomes an empty header cell, so the header column keeps one cell per subList
    // entry and stays row-aligned with the data.
    val headTitle = info.subList.map { it.name ?: "" }
    // A row's description may be null; it still takes a 50dp row, just with no cells.
    val levelDataSource = info.subList.map {
        it.description
    }
    // Rounded top corners on a white background let this panel read as a sheet below the chart.
    // navigationBarsPadding keeps the last row above the system navigation bar.
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(
            color = Color(0XFFFFFFFF), shape = RoundedCornerShape(
                topStart = 20.dp,
                topEnd = 20.dp
            )
        )
        .navigationBarsPadding()
        .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        // 当前成长值
        Text(
            "当前成长值：${info.currentIntegralAccumulate}",
            color = Color(0XFF898989),
            fontSize = 12.sp
        )
        // SpaceBetween pushes the update-time note to the left edge and the rules link to the
        // right.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                "更新时间：每日整点各更新一次",
                color = Color(0XFF898989),
                fontSize = 12.sp
            )
            // The context is read during composition so the click lambda can use it later; the
            // lambda itself is not a composable scope.
            val context = LocalContext.current
            // 查看规则
            Text(
                "查看规则",
                color = Color(0XFFFF8A00),
                fontSize = 12.sp,
                modifier = Modifier.clickable {
                    // Opens the rules page in the in-app web view with the given page title.
                    context.navWeb("https://b2c.shop.example/app/cms/view?mark=grade","会员等级及成长值说明")
                }
            )
        }
        // 表格内容
        Row (
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
        ) {
            // 表头（固定列）
            Column(
                modifier = Modifier.width(90.dp).border(
                    width = 1.dp,
                    color = Color.Black,
                )
            ) {
                // Every header cell is 50dp high, the same as every data row, so header row n
                // lines up with data row n.
                headTitle.forEach { row ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth().height(50.dp).border(
                                width = 1.dp,
                                color = Color.Black,
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = row,
                            color = Color(0XFF231815),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(
                                horizontal = 5.dp
                            )
                        )
                    }

                }
            }
            // 表格数据（可横向滚动）
            Box(modifier = Modifier
                .weight(1f)
                .horizontalScroll(rememberScrollState())
            ){
                // The data column sits inside a horizontal scroll, so wide rows scroll sideways
                // while the 90dp header column stays put.
                Column(
                ) {
                    // Row 0 is rendered in bold, treating the first description row as the data
                    // table's header line.
                    levelDataSource.forEachIndexed { rowIndex, row ->
                        Row(
                            modifier = Modifier.height(50.dp)
                        ) {
                            // Each cell is at least 100dp wide and otherwise as wide as its text.
                            // Rows with different cell counts or widths are therefore not
                            // column-aligned with each other.
                            row?.forEachIndexed { cellIndex, cell ->
                                Box(
                                    modifier = Modifier.width(IntrinsicSize.Min).defaultMinSize(
                                        minWidth = 100.dp,
                                    ).height(50.dp).border(
                                        width = 1.dp,
                                        color = Color.Black,
                                    ),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Long text is centered with 5dp side padding; the cell height
                                    // is fixed at 50dp.
                                    Text(
                                        text = cell,
                                        color = Color(0XFF231815),
                                        fontSize = 12.sp,
                                        textAlign = TextAlign.Center,
                                        fontWeight = if (rowIndex == 0) FontWeight.Bold else FontWeight.Normal,
                                        modifier = Modifier.padding(
                                            horizontal = 5.dp
                                        )
                                    )
                                }
                            }
                        }

                    }
                }
            }
        }
        
    }
}

/**
 * Previews only the app bar with a black background, because the white title would not show over a
 * transparent one.
 */
@Composable
@Preview
fun PreviewLevelDescription() {
    LevelAppBar(
        backgroundColor = Color.Black,
        showBackButton = true,
        onBackPressed = {}
    )
}

/**
 * Demonstrates the visible-item technique that LevelTable uses for its bars, here applied to
 * alpha.
 */
@Composable
fun AnimatedLazyRow() {
    val listState = rememberLazyListState()

    // 获取当前可见的项目
    val visibleItems by remember { derivedStateOf { listState.layoutInfo.visibleItemsInfo } }

    // requiredHeight forces 200dp even if the parent offers less, and the 30dp spacing separates
    // the items.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(200.dp)
            .background(Color.Yellow),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(30.dp)
    ) {
        // Items outside the visible set are composed at alpha 0. An item is drawn only once the
        // list's layout info reports its index as visible, so items appear a frame after they
        // scroll in.
        items(30) { index ->
            val isVisible = visibleItems.any { it.index == index }
            Text(
                text = "Item $index",
                modifier = Modifier.alpha(if (isVisible) 1f else 0f)
            )
        }
    }
}
