/*
 * Renders a reward screen from three state flows on a view model: reward data, a loading flag and
 * an error message. HighSchoolRewardScreen collects them and picks one body: nothing while
 * loading, an error view whose tap calls reLoad, the content, or an empty-data error view. The
 * content scrolls through a header image, then one card per reward entry, then a description or a
 * bottom gap. Once the header image loads, its height is recomputed from the image's aspect ratio.
 * The app bar sits above the body in every state and takes its title from the loaded data.
 */
package com.alnolio.app.usr.feature.level

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import com.melrovan.core.ui.compose.containerSurface
import com.melrovan.core.ui.compose.textSecond
import com.alnolio.app.usr.R
import com.alnolio.app.usr.entity.HighSchoolRewardResponse

/**
 * 高考有礼页面 — Jetpack Compose 版本
 */
@Composable
fun HighSchoolRewardScreen(
    model: HighSchoolRewardViewModel = viewModel(),
    showBack: Boolean = false,
    onBack: () -> Unit = {},
    onAction: () -> Unit = {}
) {
    // collectAsState recomposes the screen each time one of the flows emits.
    val rewardData by model.rewardData.collectAsState()
    val isLoading by model.isLoading.collectAsState()
    val error by model.error.collectAsState()

    Box(modifier = Modifier
        .fillMaxSize()
        .background(containerSurface)
    ) {
        // Drawn first inside the Box, so the Column below is painted over it.
        GradeLoading(visible = isLoading)

        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // Shown in every state. The title stays empty until data arrives, which also hides the
            // right-hand button.
            HighSchoolRewardAppBar(
                title = rewardData?.title ?: "",
                showBack = showBack,
                onBack = onBack,
                onAction = onAction
            )
            Box(modifier = Modifier.fillMaxSize()) {
                when {
                    // Checked first, so a stale error or stale data is hidden while a reload runs,
                    // and the body stays blank.
                    isLoading -> {}
                    // An error outranks data: if both are set, only the error view shows.
                    error != null -> {
                        GradeError(error) {
                            model.reLoad()
                        }
                    }

                    rewardData != null -> {
                        // The delegated property can't be smart-cast, so the non-null check in the
                        // branch condition is repeated with !!.
                        HighSchoolRewardContent(rewardData = rewardData!!)
                    }

                    else -> {
                        // Reached when loading is off, there is no error and there is no data.
                        // Tapping retries the same way as the error view.
                        GradeError("暂无数据") {
                            model.reLoad()
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun GradeLoading(
    visible: Boolean
) {
    // The content block is empty, so the fade animates nothing visible.
    AnimatedVisibility(
        modifier = Modifier.fillMaxSize(),
        visible = visible, enter = fadeIn(),
        exit = fadeOut(),
        content = {
        }
    )
}

/**
 * 加载错误和暂无数据页面
 */
@Composable
fun GradeError(error: String? = null, onClick: () -> Unit = {}) {
    // 错误视图
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The whole Column is clickable, so tapping the image or the text both trigger onClick.
        Image(painter = painterResource(R.drawable.pic_error), contentDescription = "error")
        Text(
            text = error ?: "",
            modifier = Modifier.padding(top = 8.dp),
            color = Color.Gray,
            fontSize = 14.sp, textAlign = TextAlign.Center
        )
    }
}

/**
 * 内容体
 * 结构：海报 + N个规则卡片
 * 每个卡片前间距8dp
 * 底部为 data.description 文本，没有时为16dp间距
 */
@Composable
fun HighSchoolRewardContent(rewardData: HighSchoolRewardResponse) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        // 高考大图
        val width = LocalConfiguration.current.screenWidthDp
        // Starts square, with the height equal to the screen width in dp. remember keeps the
        // measured height once onSuccess updates it.
        val height = remember { mutableIntStateOf(width) }
        // A null or empty headUrl skips the image, so the first card's spacer sits at the top.
        rewardData.headUrl?.let {
            if(it.isNotEmpty()){
                // onSuccess divides the screen width by the image's width/height ratio. For
                // example, a 1080×540 image on a 360dp screen gives a ratio of 2.0 and a height of
                // 180dp. Writing that height to the state recomposes the image at the new size, so
                // FillBounds no longer distorts it.
                AsyncImage(
                    model = it,
                    contentDescription = "标题海报",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height.intValue.dp),
                    placeholder = painterResource(R.mipmap.default_img),
                    contentScale = ContentScale.FillBounds,
                    onSuccess = { state: AsyncImagePainter.State.Success ->
                        val intrinsicWidth = state.painter.intrinsicSize.width
                        val intrinsicHeight = state.painter.intrinsicSize.height
                        val heightRatio = intrinsicWidth / intrinsicHeight
                        // 按屏幕宽度和图片宽高比计算高度
                        val imgHeight = (width / heightRatio).toInt()
                        height.intValue = imgHeight
                    }
                )
            }
        }
        // Every card, including the first, gets an 8dp spacer above it, which leaves a gap under
        // the header.
        rewardData.upgradeRewardVOList.forEach { rewardBean ->
            Spacer(modifier = Modifier.height(8.dp))
            GradeCard(rewardBean)
        }
        // Copied to a local so the null check below can smart-cast it to String.
        val description = rewardData.description
        // Both null and "" fall through to the 16dp spacer, so the last card never touches the
        // bottom edge.
        if (!description.isNullOrEmpty()) {
            Text(
                text = description,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                color = textSecond,
                fontSize = 12.sp
            )
        } else {
            // 底部间距
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}



/**
 * AppBar — 标题居中 + 返回/右侧按钮
 */
@Composable
fun HighSchoolRewardAppBar(
    title: String = "",
    showBack: Boolean = false,
    onBack: () -> Unit = {},
    onAction: () -> Unit = {}
) {
    // The white background is applied before statusBarsPadding, so it also fills the status bar
    // area. The 8dp vertical padding is added inside that.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .statusBarsPadding()
            .padding(vertical = 8.dp)
    ) {
        // The back button has no icon content, so it is an empty tap target at the start.
        if (showBack) {
            IconButton(
                onClick = onBack,
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
            }
        }
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        // The right-hand button only exists once a non-empty title has loaded.
        if (title.isNotEmpty()) {
            IconButton(
                onClick = onAction,
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                // 右侧按钮占位
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun HighSchoolRewardScreenPreview() {
    // Calls the screen with every default, so the model comes from viewModel() and the back button
    // is hidden.
    HighSchoolRewardScreen()
}
