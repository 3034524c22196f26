/*
 * Builds the Compose screen where a user sets quantities of exchangeable goods for one store and
 * pays for them in energy value. ExchangeConfigPage gets the view model, collects its
 * exchangeConfigUiState, asks for the store's config once, and passes the state and callbacks to
 * InternalContainer, which draws the list and the bottom bar. Quantity taps go back through
 * changeGoodsQuantity, so the new count shows only after the view model emits fresh state. Confirm
 * runs confirmExchange in a coroutine and hands it the tips list holder. Any non-empty list in
 * that holder opens ExchangeTipsBottomSheet, and while the sheet is open, back closes it first.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.goods

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.melrovan.core.ui.compose.colorSecond
import com.melrovan.core.ui.compose.containerSurface
import com.melrovan.core.ui.compose.purpleInvalid
import com.melrovan.core.ui.compose.purpleMain
import com.melrovan.core.ui.compose.textBlack
import com.melrovan.core.ui.compose.textBlack00
import com.melrovan.core.ui.compose.textSecond
import com.melrovan.core.ui.compose.whiteFF
import com.alnolio.app.mall.R
import com.alnolio.app.mall.domain.alurecycle.entity.ExchangeGoods
import com.alnolio.app.mall.feature.alurecycle.ui.components.AluLoading
import com.alnolio.app.mall.feature.alurecycle.ui.components.AluTopBar
import com.alnolio.app.mall.feature.alurecycle.ui.components.SubmittingDialog
import com.alnolio.app.mall.feature.alurecycle.ui.state.EnergyExchangeState
import com.alnolio.app.mall.feature.alurecycle.ui.state.initialEnergyExchangeState
import com.alnolio.app.mall.feature.alurecycle.ui.state.isLoading
import com.alnolio.app.mall.feature.alurecycle.ui.state.isSubmitting
import com.alnolio.app.mall.feature.alurecycle.viewmodel.aluViewModel

import kotlinx.coroutines.launch

/**
 * Stateful entry point that wires the view model, back handling and the tips sheet around the
 * stateless InternalContainer. storeId picks the store whose config is loaded, and onBack is given
 * only to confirmExchange, not to the top bar.
 */
@Composable
fun ExchangeConfigPage(
    storeId: String,
    onBack: () -> Unit = {},
) {
    val aluViewModel = aluViewModel()
    // Reading through `by` recomposes this page on every state emission, which also refreshes
    // isSubmitting below.
    val uiState by aluViewModel.exchangeConfigUiState.collectAsState()
    val isSubmitting = uiState.status.isSubmitting()
    val coroutineScope = rememberCoroutineScope()
    // The top bar's back goes through the activity dispatcher, so it also reaches the BackHandler
    // below. If the context is not a ComponentActivity this is null and the top-bar back does
    // nothing.
    val currentOnBack = (LocalContext.current as? ComponentActivity)?.onBackPressedDispatcher
    // Holds the goods shown in the tips sheet. An empty list means hidden, so clearing it is how
    // every path closes the sheet.
    val tipsVisible = remember { mutableStateOf(emptyList<ExchangeGoods>()) }
    // derivedStateOf makes readers recompose only when the list flips between empty and non-empty,
    // not on each new list.
    val showTips by remember {
        derivedStateOf {
            tipsVisible.value.isNotEmpty()
        }
    }
    // Enabled only while the sheet shows, so back closes the sheet instead of leaving the page.
    // Once it is closed, back falls through to other handlers again.
    BackHandler(enabled = showTips) {
        tipsVisible.value = emptyList()
    }
    // Load data
    LaunchedEffect(Unit) {
        aluViewModel.queryStoreExchangeConfig(storeId)
    }
    InternalContainer(
        uiState,
        onBack = {
            currentOnBack?.onBackPressed()
        },
        onQuantityChange = { goods, quantity ->
            aluViewModel.changeGoodsQuantity(goods, quantity)
        },
        onConfirm = {
            coroutineScope.launch {
               confirmExchange(aluViewModel, onBack, tipsVisible)
            }
        }
    )
    // Drawn after the container so it sits above it, and shown whenever status reports submitting.
    SubmittingDialog(isSubmitting)
    ExchangeTipsBottomSheet(
        show = showTips,
        tipsList = tipsVisible.value,
        onDismiss = {
            tipsVisible.value = emptyList()
        }
    )
}

/**
 * Pure rendering of EnergyExchangeState. Every user action leaves through the lambdas, which lets
 * the preview below call it with only a state.
 */
@Composable
private fun InternalContainer(
    uiState: EnergyExchangeState,
    onBack: () -> Unit = {},
    onQuantityChange: (goods: ExchangeGoods, quantity: Int) -> Unit = { _, _ -> },
    onConfirm: () -> Unit = {}
) {
    val storeSave = uiState.storeInfo
    val goodsList = uiState.goodsList
    val energyAmount = uiState.currentEnergy
    // While loading, the list and the bottom bar are left out entirely and only AluLoading is
    // drawn.
    val isLoadingState = uiState.status.isLoading()
    Scaffold(
        topBar = {
            AluTopBar(
                title =  "可兑换商品",
                onBackClick = onBack
            )
        },
        bottomBar = {
            if (!isLoadingState) {
                // Gets the predicted consumption and the remaining energy already computed in
                // state. The confirm button's enabled state depends only on that consumption.
                ExchangeBottomBar(
                    uiState.energyPredictConsume,
                    uiState.residueEnergy,
                    onConfirm
                )
            }
        },
        containerColor = Color.White,
    ) { paddingValues ->
        if (!isLoadingState) {
            LazyColumn(
                modifier = Modifier.fillMaxSize().background(containerSurface),
                contentPadding = paddingValues,
                verticalArrangement = Arrangement.spacedBy(0.dp)
            ) {
                item {
                    // A null store info or name shows the label with an empty name instead of
                    // failing.
                    StoreInfoItem(storeSave?.storeName.orEmpty())
                }
                item {
                    MyEnergyItem(energyAmount)
                }
                if (goodsList.isNotEmpty()) {
                    // Keys must be unique per id or LazyColumn throws. The plus button's enabled
                    // flag is computed per row: with energy 100, predicted consume 70 and a
                    // 30-energy item, 30 >= 30 enables it, but a 40-energy item stays disabled.
                    items(goodsList, key = { it.id }) { goods ->
                        GoodsItem(
                            goods,
                            { quantity ->
                                onQuantityChange.invoke(
                                    goods,
                                    quantity
                                )
                            },
                            // Adding is allowed while the remaining energy covers one more unit
                            energyAmount - uiState.energyPredictConsume >= goods.energy.toInt()
                        )
                    }
                } else {
                    item {
                        EmptyGoodsState()
                    }
                }

                item {
                    exchangeNotice()
                }
                item {
                    exchangeRules()
                }
            }
        }
        // Placed after the list in the same content, so the loading indicator draws on top of the
        // page area.
        AluLoading(isLoadingState)
    }
}

/**
 * White rounded card showing the chosen store's name after a fixed label.
 */
@Composable
private fun StoreInfoItem(
    storeName: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color.White, shape = RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        Text(
            text = "已选：$storeName",
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Only the top corners are rounded, so the card joins the square goods rows drawn under it.
 */
@Composable
internal fun MyEnergyItem(
    currentEnergy: Int,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White,  shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(16.dp)
    ) {
        Text(
            text = "我的能量值 $currentEnergy",
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
private fun GoodsItem(
    goods: ExchangeGoods,
    onQuantityChange: (Int) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // The fixed 108dp height equals the 92dp image plus 8dp vertical padding on each side, so rows
    // stay the same height whatever the name length.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(whiteFF)
            .height(108.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The same small default image serves both while loading and when the URL fails.
        AsyncImage(
            model = goods.picUrl,
            contentDescription = "商品LoGo",
            modifier = Modifier
                .size(92.dp)
                .clip(RoundedCornerShape(8.dp)),
            placeholder = painterResource(R.mipmap.default_img_small),
            error = painterResource(R.mipmap.default_img_small),
            contentScale = ContentScale.Crop
        )
        /* 右侧商品信息 */
        Column(
            modifier = Modifier.fillMaxHeight().fillMaxHeight().weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = goods.itemName,
                color = textBlack,
                fontWeight = FontWeight.Medium,
                maxLines = 2,
            )
            // The spacer takes the free height, pushing the specification and the energy/quantity
            // row to the bottom of the row.
            Spacer(modifier = Modifier.weight(1f))
            /* 规格 */
            Text(
                text = goods.specification,
                modifier = Modifier.padding(top = 8.dp),
                color = textSecond,
                fontSize = 12.sp
            )
            /* 能量值和数量 */
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom,
            ) {
                /* 能量值 */
                Text(
                    text = "${goods.energy}能量值",
                    color = purpleMain,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                /* 数量选择器 */
                QuantitySelector(
                    quantity = goods.count,
                    maxCount = goods.maxCount,
                    onQuantityChange = onQuantityChange,
                    enabled = enabled
                )
            }
        }
    }
}


/**
 * Minus and plus stepper that only reports the requested value. The caller's state decides what is
 * shown next, and this body does not read maxCount.
 */
@Composable
private fun QuantitySelector(
    quantity: Int,
    maxCount: Int,
    onQuantityChange: (Int) -> Unit,
    enabled: Boolean
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
       // The minus button is disabled at zero, and the click checks again, so a value below 0 is
       // never requested.
       IconButton(
            onClick = {
                if (quantity > 0) {
                    onQuantityChange(quantity - 1)
                }
            },
            modifier = Modifier
                .size(24.dp) // 控制 IconButton 的触摸区域大小
                .background(containerSurface, CircleShape) // 将背景应用到 IconButton
                .padding(4.dp), // 在背景内部添加内边距
            enabled = quantity > 0
        ) {
            Icon(
                painterResource(R.drawable.icon_sub),
                contentDescription = "减少",
                tint = if (quantity > 0) Color.Black else colorSecond
            )
        }
        // The fixed width keeps both buttons in place as the number of digits changes.
        Text(
            text = quantity.toString(),
            modifier = Modifier.width(24.dp),
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center
        )
        // Plus has no limit of its own: it always requests quantity + 1, and only the caller's
        // enabled flag, driven by remaining energy, stops it.
        IconButton(
            onClick = {
                onQuantityChange(quantity + 1)
            },
            modifier = Modifier
                .size(24.dp) // 控制 IconButton 的触摸区域大小
                .background(containerSurface, CircleShape) // 将背景应用到 IconButton
                .padding(4.dp), // 在背景内部添加内边距
            enabled = enabled,
        ) {
            Icon(
                painterResource(R.drawable.icon_add),
                contentDescription = "增加",
                tint = if (enabled) Color.Black else colorSecond
            )
        }
    }
}


/**
 * Shows total consumption and balance next to a confirm button. It stays inert until something is
 * selected.
 */
@Composable
private fun ExchangeBottomBar(consume: Int, residue: Int, onConfirm: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Color.White,
            )
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
            .navigationBarsPadding()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Column {
                Row(verticalAlignment = Alignment.Bottom) {
                    Text(
                        text = "共消耗能量值：",
                        color = textBlack00
                    )
                    Text(
                        text = consume.toString(),
                        color = purpleMain,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Text(
                    text = "余额${residue}",
                    color = textSecond,
                    fontSize = 12.sp
                )
            }
            // Confirm is purple and clickable only when consume > 0. Because clickable comes after
            // the vertical padding, the top and bottom 12dp of the pill do not respond to taps,
            // while the 42dp sides do.
            Box(
                modifier = Modifier
                    .background(
                        if (consume > 0) purpleMain else purpleInvalid,
                        RoundedCornerShape(24.dp)
                    )
                    .padding(vertical = 12.dp)
                    .clickable(enabled = consume > 0, onClick = onConfirm)
                    .padding(horizontal = 42.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "确认",
                    color = Color.White,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

/**
 * Renders the container with the initial state, without a view model.
 */
@Preview(showBackground = true, name = "兑换商品页面")
@Composable
private fun PreviewExchangeGoodsPage() {
    InternalContainer(initialEnergyExchangeState)
}

/**
 * Also used in the list whenever goodsList is empty, not only as a preview.
 */
@Preview
@Composable
private fun EmptyGoodsState() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(whiteFF)
            .padding(vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        androidx.compose.foundation.Image(
            painter = androidx.compose.ui.res.painterResource(id = R.drawable.ic_empty_box),
            contentDescription = null,
        )
        Text(
            text = "暂无数据",
            color = textSecond,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center
        )
    }
}

/**
 * Wraps the tips item preview content in a Surface so it gets the theme's background and content
 * color.
 */
@Preview(showBackground = true,name = "查看兑换弹窗")
@Composable
private fun PreviewExchangeItem() {
    Surface {
        exchangeItemPreviewContent()
    }
}
