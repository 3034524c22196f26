/*
 * Shows the detail of one goods exchange order, driven by the detail state that the view model
 * publishes. The page turns a single status value into loading, refreshing and canceling flags. It
 * draws the store, goods, total and time cards in a pull-to-refresh list. For orders in the
 * waiting status it adds a QR code, a live auto-cancel countdown and a cancel button. Pulling down
 * and the end of the countdown both reload through queryExchangeDetail with isRefreshing = true.
 * Cancelling goes through a confirmation dialog before cancelExchangeOrder is called.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.goods

import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import coil.compose.AsyncImage
import com.melrovan.commonlib.feature.qrcode.generateQRCodeV2
import com.melrovan.core.ui.compose.containerSurface
import com.melrovan.core.ui.compose.lineColor
import com.melrovan.core.ui.compose.purpleMain
import com.melrovan.core.ui.compose.textBlack
import com.melrovan.core.ui.compose.textBlack00
import com.melrovan.core.ui.compose.textSecond
import com.melrovan.core.ui.compose.whiteFF
import com.melrovan.core.ui.compose.refreshs.DefaultPullToRefresh
import com.alnolio.app.mall.domain.alurecycle.entity.ExchangeGoods
import com.alnolio.app.mall.domain.alurecycle.entity.GoodsExchangeDetail
import com.alnolio.app.mall.feature.alurecycle.ui.components.AluLoading
import com.alnolio.app.mall.feature.alurecycle.ui.components.ConfirmSubmitDialog
import com.alnolio.app.mall.feature.alurecycle.ui.components.SubmittingDialog
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.viewmodel.AluViewModel
import com.alnolio.app.mall.feature.alurecycle.viewmodel.aluViewModel
import com.alnolio.app.mall.R
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * 商品兑换订单详情页
 */
@Composable
fun ExchangeOrderDetailPage() {
    val context = LocalContext.current
    // The safe cast gives null when the context is not a ComponentActivity; the back button then
    // does nothing.
    val dispatcher = (context as? ComponentActivity)?.onBackPressedDispatcher
    val viewModel: AluViewModel = aluViewModel()
    // collectAsState recomposes the page on each new state, so every read of uiState below sees
    // the latest detail and status.
    val uiState by viewModel.energyOrderDetailUiState.collectAsState()
    
    // All three flags compare the same status field, so at most one of them is true at a time.
    val isLoading = uiState.status == AluUiStatus.Loading
    val isRefreshing = uiState.status == AluUiStatus.Refreshing
    val isCanceling = uiState.status == AluUiStatus.Canceling
    // Kept with remember, so it survives recomposition but not recreation of the activity.
    var showCancelDialog by remember { mutableStateOf(false) }

    // A null detail or any status other than the three listed gives an empty title.
    Scaffold(topBar = {
        val title = when (uiState.detail?.appointmentStatus) {
            "WAIT_ARRIVE" -> "待门店确认"
            "CANCELED" -> "已取消"
            "FINISHED" -> "已完成"
            else -> ""
        }
        ExchangeOrderTopBar(title = title) {
            dispatcher?.onBackPressed()
        }
    }, containerColor = containerSurface, content = { contentPadding ->
        if (!isLoading && uiState.detail != null) {
            // The content is hidden only while loading; during Refreshing the old detail stays on
            // screen under the pull indicator. The detail != null check above is what makes the !!
            // below hold.
            InternalContainer(
                modifier = Modifier.padding(contentPadding),
                detail = uiState.detail!!,
                isRefreshing = isRefreshing,
                onRefresh = {
                    viewModel.queryExchangeDetail(uiState.exchangeDetailId, isRefreshing = true)
                },
                onCancelOrder = {
                    showCancelDialog = true
                }
            )

        }
        AluLoading(isLoading)
        SubmittingDialog(isCanceling)
        if (showCancelDialog) {
            // The first lambda hides the dialog and starts the cancel; the second only hides it.
            ConfirmSubmitDialog(
                "提示",
                "是否取消商品兑换？",
                "取消",
                "确认",
                {
                    // The dialog is closed before the cancel starts, so it is not left on top of
                    // SubmittingDialog, which shows while the status is Canceling.
                    showCancelDialog = false
                    viewModel.cancelExchangeOrder()
                },
                {
                    showCancelDialog = false
                }
            )
        }
    })
}

@Composable
private fun PreviewExchangeOrderDetailPage() {
    // Renders only the top bar with a fixed title over an empty body, without any view model.
    Scaffold(
        topBar = {
            // 自定义顶部栏
            ExchangeOrderTopBar(title = "待门店确认") {}
        },
        content = { innerPadding ->
            // 订单内容
            Box(modifier = Modifier.padding(innerPadding))
        }
    )
}

/**
 * The opt-in is needed for rememberPullToRefreshState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun InternalContainer(
    modifier: Modifier = Modifier,
    detail: GoodsExchangeDetail,
    isRefreshing: Boolean = false,
    onRefresh: () -> Unit = {},
    onCancelOrder: () -> Unit = {}
) {
    val storeInfo = detail.storeInfo
    // A null goods list is treated as empty, so the list shows no goods rows between the two
    // spacers.
    val goods = detail.exchangeGoodsList ?: emptyList()
    val autoCancelTime = detail.autoCancelTime
    // 剩余秒数
    val remainingSeconds = remember { mutableIntStateOf(0) }
    var lastOrderStatus by remember { mutableStateOf(detail.appointmentStatus) }
    
    // 计算剩余秒数
    LaunchedEffect(autoCancelTime, detail.appointmentStatus) {
        lastOrderStatus = detail.appointmentStatus
        // Without a deadline, remainingSeconds keeps its last value, which is 0 on first
        // composition.
        if (autoCancelTime.isNullOrEmpty()) {
            return@LaunchedEffect
        }
        // 只在待门店确认状态时进行倒计时
        if (!detail.isWaitingArrive) {
            // Finished and canceled orders never start the loop, so their countdown stays at 0.
            return@LaunchedEffect
        }

        // A string that does not match the pattern throws and is handled by the catch below. A
        // null parse result becomes 0L, so the first pass finds the deadline already past.
        try {
            // 解析目标时间
            val targetTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(autoCancelTime)?.time ?: 0L
            
            // 循环更新剩余秒数，直到结束
            do {
                // The clock is read again on each pass, so time lost in delay does not pile up.
                // Example: target 10:00:05 and now 10:00:00.400 gives 4600 ms, which shows as 4
                // seconds.
                val currentTime = System.currentTimeMillis()
                val diffTime = targetTime - currentTime
                // 转换为秒（向下取整）
                remainingSeconds.intValue = (diffTime / 1000).toInt().coerceAtLeast(0)
                
                // 如果已经过期，退出循环
                if (diffTime <= 0) {
                    break
                }
                
                // 等待1秒
                delay(1000)
            } while (true)

            // 倒计时结束后延迟刷新
            if (remainingSeconds.intValue == 0) {
                // When the loop ends this way, remainingSeconds is always 0 because of the clamp.
                // The three-second wait comes before onRefresh reloads the detail, and no reload
                // happens if the effect is cancelled during it.
                delay(3000)
                onRefresh()
            }
        } catch (e: Exception) {
            // 出现异常时重置为0
            remainingSeconds.intValue = 0
        }
    }
    // The state is remembered across recompositions and passed to DefaultPullToRefresh, which
    // tracks the pull gesture with it.
    val refreshState = rememberPullToRefreshState()
    
    
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        DefaultPullToRefresh(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            modifier = Modifier.fillMaxSize(),
            state = refreshState
        ) {
            // The spacing is zero, so every gap in the list comes from the explicit Spacer items.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(containerSurface),
                verticalArrangement = Arrangement.spacedBy(0.dp)
            ) {
                // 门店信息项
                item { StoreInfoItem(storeInfo.storeName) }
                item {
                    Spacer(modifier = Modifier.height(12.dp))
                }
                // Keys come from the goods ids, so rows keep their identity across refreshes;
                // LazyColumn requires each id to be unique within the list.
                items(goods, key = { it.id}) { good ->
                    OrderItem(good)
                }
                item {
                    Spacer(modifier = Modifier.height(12.dp))
                }
                item {
                    OrderSummaryItem(detail.totalEnergyValue)
                }
                item {
                    OperateTime(detail)
                }
                // This uses the same waiting check as the countdown effect, so the QR section and
                // the cancel button appear exactly when a countdown can run.
                if (detail.isWaitingArrive) {
                    item {
                        // remainingSeconds is read here, so each countdown tick recomposes only
                        // this item. The cancel callback is passed as onRefresh.
                        QRCodeSection(detail.randomCode, remainingSeconds.intValue, onRefresh = onCancelOrder)
                    }
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    item { CancelOrderButton(onClick = onCancelOrder) }
                }
                item {
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }
    }
}

/**
 * Reused title row. It has a back arrow and a bold title, and is padded below the status bar.
 */
@Composable
internal fun ExchangeOrderTopBar(
    title: String,
    onBack: () -> Unit
) {
    // The background is applied before the status bar padding, so the surface colour also fills
    // the area behind the status bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(containerSurface)
            .padding(WindowInsets.statusBars.asPaddingValues()),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            // The icon has no content description.
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        Text(text = title, fontWeight = FontWeight.Bold, fontSize = 18.sp)
    }
}

/**
 * 门店信息项
 */
@Composable
private fun StoreInfoItem(
    storeName: String,
    modifier: Modifier = Modifier
) {
    // A single white card with all four corners rounded, holding only the store name.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = storeName,
            fontSize = 16.sp,
            color = Color.Black,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * 订单商品项
 */
@Composable
internal fun OrderItem(
    goods: ExchangeGoods,
    modifier: Modifier = Modifier
) {
    // Goods rows are square-cornered white strips with no gap between them, so a run of goods
    // forms one continuous block.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            AsyncImage(
                model = goods.picUrl,
                contentDescription = goods.itemName,
                modifier = Modifier
                    .size(92.dp)
                    .clip(RoundedCornerShape(16.dp)),
                placeholder = painterResource(id = R.mipmap.default_img_small),
                error = painterResource(id = R.mipmap.default_img_small),
                contentScale = ContentScale.Crop
            )
            // The column has the same 92dp height as the image. The weighted spacer pushes the
            // specification and energy row to the bottom edge of the image.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .height(92.dp)
                    .weight(1f),
            ) {
                Text(
                    text = goods.itemName,
                    fontSize = 14.sp,
                    color = Color.Black,
                    maxLines = 2,
                    fontWeight = FontWeight.Medium
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = goods.specification,
                    fontSize = 12.sp,
                    color = textSecond,
                )
                Row(
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Shows the per-item energy with the count beside it. The total card uses
                    // detail.totalEnergyValue and does not sum these rows.
                    Text(
                        text = "${goods.energy}能量值",
                        fontSize = 12.sp,
                        color = purpleMain,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = "x${goods.count}",
                        fontSize = 12.sp,
                        color = textSecond,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}

/**
 * 订单总计项
 */
@Composable
internal fun OrderSummaryItem(
    total: Int,
    modifier: Modifier = Modifier
) {
    // A white block with only its bottom corners rounded. It shows the total energy passed in,
    // right-aligned by SpaceBetween.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(whiteFF, RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "能量总值",
                fontSize = 14.sp,
                color = textBlack00,
            )
            Text(
                text = total.toString(),
                fontSize = 16.sp,
                color = purpleMain,
                fontWeight = FontWeight.Bold
            )
        }
        // Gives the white block its bottom padding, since the horizontal padding above adds none.
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * 操作时间项
 */
@Composable
internal fun OperateTime(
    detail: GoodsExchangeDetail
) {
    // The top padding comes before the background, so it leaves a 12dp gap outside the card. The
    // later padding insets the content inside the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding( vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "下单时间",
                fontSize = 14.sp,
                color = textSecond
            )
            Text(
                text = detail.submitTime,
                fontSize = 14.sp,
                color = textBlack00
            )
        }
        // A second time row appears only for finished or canceled orders; waiting orders show just
        // the submit time.
        if (detail.isFinished || detail.isCanceled) {
            // Uses verificationTime when it is non-empty, otherwise cancelTime, otherwise an empty
            // string. The label below is chosen by isFinished on its own, so a finished order with
            // no verification time shows cancelTime under the finished label.
            val time = if (detail.verificationTime.isNullOrEmpty()) detail.cancelTime ?: ""
                else detail.verificationTime
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = if (detail.isFinished) "门店确认时间" else "取消时间",
                    fontSize = 14.sp,
                    color = textSecond
                )
                Text(
                    text = time,
                    fontSize = 14.sp,
                    color = textBlack00
                )
            }
        }
    }
}

/**
 * Draws the QR code next to the usage text and an HH:MM:SS auto-cancel countdown. The code bitmap
 * is generated once per qrCodeData value.
 */
@Composable
internal fun QRCodeSection(
    qrCodeData: String,
    remainingSeconds: Int = 0,
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit = {}
) {
    // 生成二维码 Bitmap（使用 remember 缓存）
    val qrCodeBitmap = remember { mutableStateOf<Bitmap?>(null) }
    val context = LocalContext.current
    
    // Keyed on qrCodeData, so generation reruns only when the code changes. The bitmap state is
    // not cleared first, so the previous image stays until the new one is assigned.
    LaunchedEffect(qrCodeData) {
        // With blank data no bitmap is made, and the loading placeholder stays.
        if (qrCodeData.isBlank()) {
            return@LaunchedEffect
        }
        
        // 获取 logo drawable
        val logoDrawable = ContextCompat.getDrawable(context, R.drawable.ic_logo)
        // The logo is sized to 24dp in pixels; for example, density 3.0 gives 72 × 72 px. A
        // missing drawable gives a null logo, which is passed on as is.
        val logoBitmap = logoDrawable?.toBitmap(
            width = (24 * context.resources.displayMetrics.density).toInt(),
            height = (24 * context.resources.displayMetrics.density).toInt()
        )
        
        // 生成二维码
        val qrBitmap = qrCodeData.generateQRCodeV2(
            120.0f,
            logoBitmap
        )
        qrCodeBitmap.value = qrBitmap
    }
    
    // 二维码容器
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .height(120.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(
            modifier = Modifier
                .size(120.dp),
            contentAlignment = Alignment.Center
        ) {
            // The Image branch shows the generated bitmap once assigned; until then the
            // placeholder box shows.
            if (qrCodeBitmap.value != null) {
                // 显示生成的二维码
                Image(
                    bitmap = qrCodeBitmap.value!!.asImageBitmap(),
                    contentDescription = "兑换二维码",
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                // 占位符（生成前或生成失败时显示）
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(containerSurface, RoundedCornerShape(4.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "加载中...",
                        fontSize = 12.sp,
                        color = textSecond
                    )
                }
            }
        }
        // Inside a Row this spacer sets only a height, so the gap between the code and the text
        // comes from the column's 8dp horizontal padding.
        Spacer(
            modifier = Modifier.height(16.dp)
        )
        Column (
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "向店内工作人员出示二维码进行核销兑换下单",
                fontSize = 14.sp,
                color = textBlack,
            )
            // 时间计算
            val hours = remainingSeconds / 3600
            // Example: 3725 seconds splits into 1 hour, 2 minutes and 5 seconds, shown as
            // 01:02:05. Hours are not wrapped at 24.
            val minutes = (remainingSeconds % 3600) / 60
            val seconds = remainingSeconds % 60
            val timeText = String.format("%02d:%02d:%02d 后自动取消", hours, minutes, seconds)
            
            Spacer(
                modifier = Modifier.height(8.dp)
            )
            Text(
                text = "商品实际可兑换内存以到门店真实内存为主",
                fontSize = 12.sp,
                color = textSecond
            )
            // The weighted spacer pushes the countdown to the bottom of the fixed 120dp row, level
            // with the bottom of the QR code.
            Spacer(
                modifier = Modifier.weight(1f)
            )
            Text(
                text = timeText,
                fontSize = 12.sp,
                color = textSecond
            )
        }
    }
}

/**
 * 取消兑换按钮
 */
@Composable
internal fun CancelOrderButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The Box wraps its text, so the button is only as wide as its label plus padding. clickable
    // comes before padding, so taps anywhere inside the border, padding included, trigger onClick.
    Box(
        modifier = modifier
            .border(1.dp, lineColor, RoundedCornerShape(24.dp))
            .clickable {
                onClick()
            }
            .padding( 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "取消兑换",
            fontSize = 12.sp,
            color = textSecond,
            fontWeight = FontWeight.Medium
        )
    }
}
