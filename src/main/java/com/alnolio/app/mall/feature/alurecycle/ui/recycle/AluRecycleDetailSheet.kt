/*
 * Shows a bottom sheet with the details of one aluminium tube recycle appointment, driven by a
 * single RecycleDetailState from AluViewModel's recycleDetailUiState. AluRecycleDetailSheet
 * handles visibility, back presses, page tracking and the cancel confirmation, then hands the
 * state to InternalDetail. InternalDetail picks a body first by UI status (Loading, Verified) and
 * otherwise by the appointment status string. The three record bodies share the store, quantity
 * and energy sections, and only WAIT_ARRIVE adds a QR code and a cancel button. Cancelling runs as
 * button tap, confirm dialog, then viewModel.cancelRecycle(), and the Canceling status raises the
 * submitting dialog.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.recycle

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.melrovan.commonlib.feature.qrcode.generateQRCodeV2
import com.melrovan.core.analytics.DialogTrackingOptions
import com.melrovan.core.analytics.PageCatalog
import com.melrovan.core.analytics.TrackDialogPageEffect
import com.melrovan.core.ui.compose.containerSurface
import com.melrovan.core.ui.compose.greenLight
import com.melrovan.core.ui.compose.lineColor
import com.melrovan.core.ui.compose.purpleMain
import com.melrovan.core.ui.compose.textBlack
import com.melrovan.core.ui.compose.textBlack00
import com.melrovan.core.ui.compose.textGreen
import com.melrovan.core.ui.compose.textOrange
import com.melrovan.core.ui.compose.textSecond
import com.melrovan.core.ui.compose.sheets.AnimatedBottomLayout
import com.melrovan.utils.ClipboardUtils
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.mall.R
import com.alnolio.app.mall.domain.alurecycle.entity.AlumRecycleConfigItem
import com.alnolio.app.mall.domain.alurecycle.entity.RecycleDetailInfo
import com.alnolio.app.mall.feature.alurecycle.ui.components.AluLoading
import com.alnolio.app.mall.feature.alurecycle.ui.components.ConfirmSubmitDialog
import com.alnolio.app.mall.feature.alurecycle.ui.components.SubmittingDialog
import com.alnolio.app.mall.feature.alurecycle.ui.state.AluUiStatus
import com.alnolio.app.mall.feature.alurecycle.ui.state.RecycleDetailState
import com.alnolio.app.mall.feature.alurecycle.ui.state.initialRecycleDetailState
import com.alnolio.app.mall.feature.alurecycle.viewmodel.AluViewModel
import com.alnolio.app.mall.feature.alurecycle.viewmodel.aluViewModel

/**
 * 回收详情
 * 待到店、已兑换、已取消
 */
@Composable
fun AluRecycleDetailSheet(
    onViewExchangeGoods: (String) -> Unit = {},
    onBackToMyEnergy: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    // aluViewModel() supplies the view model; this sheet only reads recycleDetailUiState and calls
    // cancelRecycle and confirmRecycle on it.
    val viewModel: AluViewModel = aluViewModel()
    // Collecting as state recomposes the sheet on each new RecycleDetailState; visibility,
    // tracking and the processing flag below are all derived from this one value.
    val state by viewModel.recycleDetailUiState.collectAsState()

    // 1. 统一决定窗口显示状态
    val shouldShow = state.status !is AluUiStatus.Initializing

    // 2. 关联埋点：根据不同的预约状态区分 PageCode
    val pageDescriptor = when (state.detail.appointmentStatus) {
        "FINISHED" -> PageCatalog.get("AlumTube_RecycleRecord_Detail_Page", "AluRecycleDetailSheet")
        "CANCELED" -> PageCatalog.get("AlumTube_RecycleRecord_Detail_Page", "AluRecycleDetailSheet")
        "WAIT_ARRIVE" -> PageCatalog.get("AlumTube_RecycleRecord_Confirm_Page", "AluRecycleDetailSheet")
        else -> PageCatalog.get("AlumTube_RecycleRecord_Detail_Page", "AluRecycleDetailSheet")
    }
    // Only WAIT_ARRIVE selects the Confirm page code; FINISHED, CANCELED and any other string all
    // map to the Detail page. The descriptor and shouldShow go to TrackDialogPageEffect with
    // DialogTrackingOptions(true).
    TrackDialogPageEffect(shouldShow, pageDescriptor, DialogTrackingOptions(true))

    // 3. 计算派生状态 (优化重组性能)
    val isProcessing by remember { derivedStateOf { state.status is AluUiStatus.Canceling } }

    // 基础对话框状态：是否显示取消提示框
    var showCancelTips by remember { mutableStateOf(false) }

    // Back presses are intercepted only while the sheet is shown; once the status is Initializing
    // again the handler is disabled and the press falls through to any handler below.
    BackHandler(
        enabled = shouldShow,
        onBack = onBack
    )

    // UI 渲染：使用底部抽屉布局
    AnimatedBottomLayout(
        shouldShow,
        onBack,
    ) {
        // The cancel button only raises the local showCancelTips flag, and the real cancel happens
        // in the dialog's confirm. The energy action calls onBack before onBackToMyEnergy, so both
        // callbacks fire in that order.
        InternalDetail(
            state = state,
            onCancel = { showCancelTips = true },
            onViewExchangeGoods = onViewExchangeGoods,
            onClickToMyEnergy = { onBack();onBackToMyEnergy(); }
        )
    }
    // 二次提示对话框：询问是否取消回收预约
    if (showCancelTips) {
        // Both buttons clear showCancelTips first, so the dialog leaves composition whichever is
        // pressed, and only confirm calls cancelRecycle. isProcessing, read through derivedStateOf
        // so it changes only when the Canceling check flips, is what the submitting dialog below
        // receives.
        ConfirmSubmitDialog(
            title = "提示",
            message = "是否取消铝管回收预约？",
            cancelText = "取消",
            confirmText = "确定",
            onConfirm = { showCancelTips = false; viewModel.cancelRecycle() },
            onCancel = { showCancelTips = false }
        )
    }

    // 提交中弹窗
    SubmittingDialog(isProcessing) { viewModel.confirmRecycle() }
}

/**
 * Chooses the body from the state and paints it on a white panel with rounded top corners, padded
 * 20dp and kept above the navigation bar. The whole state is passed so the Verified branch can
 * read the store id when tapped.
 */
@Composable
private fun InternalDetail(
    state: RecycleDetailState,
    onCancel: () -> Unit = {},
    onViewExchangeGoods: (String) -> Unit = {},
    onClickToMyEnergy: () -> Unit = {}
) {
    val info = state.detail
    val status = state.status
    // appointmentStatus is read from the current state outside AnimatedContent, so during a fade
    // both the outgoing and incoming else-branch bodies use the latest status.
    val appointmentStatus = info.appointmentStatus

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Color.White,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            )
            .padding(20.dp)
            .navigationBarsPadding()
    ) {
        // 根据总状态决定显示的内容
        AnimatedContent(
            targetState = status,
            transitionSpec = {
                fadeIn(animationSpec = tween(300)) togetherWith
                        fadeOut(animationSpec = tween(300))
            },
            label = "confirm_content_animation"
        ) { targetStatus ->
            when (targetStatus) {
                is AluUiStatus.Loading -> {
                    // Loading reserves half of the height constraint the sheet provides, so the
                    // spinner has room while no detail is drawn.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(0.5f)
                    ) {
                        AluLoading(true)
                    }
                }

                is AluUiStatus.Verified -> {
                    // The success view takes a no-argument callback; the store id is looked up
                    // here from the state and passed to onViewExchangeGoods.
                    VerifiedJustNowContent(info, onViewExchangeGoods = {
                        onViewExchangeGoods(state.detail.storeInfo.id)
                    }, onBackToMyEnergy = onClickToMyEnergy)
                }

                else -> {
                    // 根据 预约状态 显示
                    when (appointmentStatus) {
                        "FINISHED" -> {
                            // FINISHED and CANCELED both render the read-only record layout; they
                            // differ only in the status colour and the label of the finished-time
                            // row.
                            FinishedStatusContent(info)
                        }

                        "CANCELED" -> {
                            CancelContent(info)
                        }

                        "WAIT_ARRIVE" -> {
                            // Only WAIT_ARRIVE gets the cancellable view with the QR code. Any
                            // status string outside the three handled ones falls to the empty
                            // branch, leaving the panel blank apart from its padding.
                            ConfirmingContent(info, onCancel)
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}

/**
 * Fixed-size gap with both sides defaulting to 0dp. Space(height = 20.dp) yields a 0dp-wide,
 * 20dp-tall spacer for a Column, and Space(width = 8.dp) yields a horizontal gap for a Row.
 */
@Composable
private fun Space(width: Dp = 0.dp, height: Dp = 0.dp) {
    Spacer(Modifier.size(width, height))
}

/**
 * Body for WAIT_ARRIVE: the record layout plus the QR code shown in store and the cancel button,
 * whose tap goes straight to onCancel.
 */
@Composable
private fun ConfirmingContent(
    info: RecycleDetailInfo,
    onCancel: () -> Unit,
) {
    Column {
        // 标题
        Text(
            text = "确认完成",
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        Space(height = 20.dp)

        // 店铺信息区域
        val storeInfo = info.storeInfo
        val submitTimeStr = info.submitTime
        // Passing an empty string is what makes StoreInfoSection skip its second time row.
        val finishedTimeStr = "" // 待到店无核销时间
        val statusStr = info.appointmentStatus
        // For this body the status is normally WAIT_ARRIVE, which gives textOrange.
        val statusColor = when (statusStr) {
            "FINISHED" -> textGreen
            "WAIT_ARRIVE" -> textOrange
            else ->
                textSecond
        }

        // remember keyed on storeInfo keeps the same lambda until a different storeInfo arrives. A
        // null location copies nothing and shows no toast, and the trailing Unit makes the block's
        // value Unit whatever let returns.
        val copyLocation: () -> Unit = remember(storeInfo) {
            {
                storeInfo.location?.let {
                    ClipboardUtils.copyText(it)
                    toast("复制成功")
                }
                Unit
            }
        }
        StoreInfoSection(
            storeName = storeInfo.storeName,
            submitTime = submitTimeStr,
            finishedTime = finishedTimeStr,
            status = statusStr,
            statusColor = statusColor,
            onCopy = copyLocation
        )

        Space(height = 16.dp)

        // 铝管数量列表
        QuantityListSection(info.recycledItems)

        Space(height = 16.dp)

        // 共可得能量值
        EnergyValueSection(info.totalEnergyValue)

        Space(height = 20.dp)

        // 二维码区域
        QRCodeSection(info.randomCode, Modifier.align(Alignment.CenterHorizontally))

        // 取消预约按钮
        Space(height = 24.dp)

        // Tapping opens the confirmation dialog in AluRecycleDetailSheet rather than cancelling at
        // once.
        CancelButton(onCancel)
    }
}

// 核销成功
@Composable
fun VerifiedJustNowContent(
    info: RecycleDetailInfo,
    onViewExchangeGoods: () -> Unit,
    onBackToMyEnergy: () -> Unit
) {
    // Success view shown when the UI status is Verified: a check badge, the earned energy total
    // and two actions, all centred in a full-width column.
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Space(height = 40.dp)

        // 绿色圆形 Check 图标
        Box(
            modifier = Modifier
                .size(60.dp)
                .background(greenLight, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = "成功",
                tint = Color.White,
                modifier = Modifier.size(40.dp)
            )
        }

        Space(height = 24.dp)

        // 核销成功
        Text(
            text = "核销成功",
            color = Color.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )

        Space(height = 8.dp)

        // 获得能量值
        Text(
            text = "获得能量值",
            color = textSecond,
            fontSize = 14.sp
        )

        Space(height = 32.dp)

        // 能量值
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is tinted green while the number beside it uses purpleMain; the value is
            // printed with toString, so it has no grouping or unit.
            Icon(
                painter = painterResource(id = R.drawable.icon_store_energy),
                contentDescription = "能量",
                modifier = Modifier.size(24.dp),
                tint = textGreen
            )
            Space(width = 8.dp)
            Text(
                text = info.totalEnergyValue.toString(),
                color = purpleMain,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Space(height = 60.dp)

        // 查看可兑换商品按钮
        Box(
            Modifier
                .height(48.dp)
                .background(purpleMain, RoundedCornerShape(24.dp))
                .clickable(onClick = onViewExchangeGoods)
                .padding(horizontal = 42.dp)
        ) {
            Text(
                text = "查看可兑换商品",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.align(Alignment.Center)
            )
        }

        Space(height = 20.dp)

        // The secondary action is outlined instead of filled. It is clickable with no indication
        // and no interaction source, so it shows no ripple, and it calls the combined
        // close-and-navigate callback from the sheet.
        Box(
            Modifier
                .height(48.dp)
                .border(1.dp, lineColor, RoundedCornerShape(25.dp))
                .clickable(interactionSource = null, indication = null, onClick = onBackToMyEnergy)
                .padding(horizontal = 42.dp)
        ) {
            Text(
                text = "返回我的能量值",
                color = purpleMain,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.align(Alignment.Center)
            )
        }

        Space(height = 20.dp)
    }

}

/**
 * Body for CANCELED: the record layout with no QR code or actions. The status falls to the else
 * colour, textSecond, and the finished time is labelled as the cancel time.
 */
@Composable
private fun CancelContent(info: RecycleDetailInfo) {
    Column {
        Text(
            text = "回收记录",
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        Space(height = 20.dp)

        // 店铺信息区域
        val storeInfo = info.storeInfo
        val submitTimeStr = info.submitTime
        val finishedTimeStr = info.finishedTime
        val statusStr = info.appointmentStatus
        val statusColor = when (statusStr) {
            "FINISHED" -> textGreen
            "WAIT_ARRIVE" -> textOrange
            else ->
                textSecond
        }

        // This is the same copy handler as in the other bodies: it is rebuilt only when storeInfo
        // changes and does nothing when the location is null.
        val copyLocation: () -> Unit = remember(storeInfo) {
            {
                storeInfo.location?.let {
                    ClipboardUtils.copyText(it)
                    toast("复制成功")
                }
                Unit
            }
        }
        StoreInfoSection(
            storeName = storeInfo.storeName,
            submitTime = submitTimeStr,
            finishedTime = finishedTimeStr,
            status = statusStr,
            statusColor = statusColor,
            onCopy = copyLocation
        )

        Space(height = 16.dp)

        // 铝管数量列表
        QuantityListSection(info.recycledItems)

        Space(height = 16.dp)

        // 共可得能量值
        EnergyValueSection(info.totalEnergyValue)

        Space(height = 20.dp)
    }
}

/**
 * Body for FINISHED: the read-only record with the verification time; the status maps to textGreen
 * here.
 */
@Composable
private fun FinishedStatusContent(info: RecycleDetailInfo) {
    Column {
        Text(
            text = "回收记录",
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        Space(height = 20.dp)

        // 店铺信息区域
        val storeInfo = info.storeInfo
        val submitTimeStr = info.submitTime
        val finishedTimeStr = info.finishedTime
        val statusStr = info.appointmentStatus

        val statusColor = when (statusStr) {
            "FINISHED" -> textGreen
            "WAIT_ARRIVE" -> textOrange
            else ->
                textSecond
        }

        val copyLocation: () -> Unit = remember(storeInfo) {
            {
                storeInfo.location?.let {
                    ClipboardUtils.copyText(it)
                    toast("复制成功")
                }
                Unit
            }
        }

        StoreInfoSection(
            storeName = storeInfo.storeName,
            submitTime = submitTimeStr,
            finishedTime = finishedTimeStr,
            status = statusStr,
            statusColor = statusColor,
            onCopy = copyLocation
        )

        Space(height = 16.dp)

        // 铝管数量列表
        QuantityListSection(info.recycledItems)

        Space(height = 16.dp)

        // 共可得能量值
        EnergyValueSection(info.totalEnergyValue)

        Space(height = 20.dp)
    }
}

/**
 * Lays out the store name with a copy-address action, then the submit time with the status label,
 * and optionally a second time row. The label is mapped from status separately from statusColor,
 * so callers must keep the two consistent.
 */
@Composable
private fun StoreInfoSection(
    storeName: String,
    submitTime: String,
    finishedTime: String,
    status: String,
    statusColor: Color = textBlack,
    onCopy: () -> Unit
) {
    Column {
        // 店铺名称和 复制位置
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets a long store name take the remaining width and wrap, which keeps the
            // copy action at the right edge.
            Text(
                text = storeName,
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.weight(1f)
            )
            // The whole icon-plus-text row is the click target for onCopy.
            Row(
                modifier = Modifier.clickable(onClick = onCopy),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.icon_store_copy_address_stroke),
                    contentDescription = "复制地址",
                    modifier = Modifier.size(16.dp),
                    tint = textSecond
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = "复制地址",
                    color = textSecond,
                    fontSize = 12.sp
                )
            }
        }

        Spacer(Modifier.height(8.dp))

        // 提交时间
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The time is appended straight after the label with no separator, so the string from
            // the detail must carry its own formatting.
            Text(
                text = "数量提交时间$submitTime",
                color = textSecond,
                fontSize = 12.sp
            )
            // Unknown status strings get the cancelled label, the same as CANCELED.
            Text(
                text = when (status) {
                    "WAIT_ARRIVE" -> "待到店"
                    "FINISHED" -> "已兑换"
                    "CANCELED" -> "已取消"
                    else -> "已取消"
                },
                color = statusColor,
                fontSize = 12.sp
            )
        }
        // This row appears only for a non-empty finishedTime. Status FINISHED prefixes the time
        // with "核销时间", and any other status, CANCELED included, prefixes it with "取消时间".
        if (finishedTime.isNotEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = (if (status == "FINISHED") "核销时间" else "取消时间") + finishedTime,
                    color = textSecond,
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * Shows the recycled items two per row; an empty list leaves just the title and the 12dp gap under
 * it.
 */
@Composable
private fun QuantityListSection(items: List<AlumRecycleConfigItem>) {
    Column {
        // 标题
        Text(
            text = "铝管数量",
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )

        Spacer(Modifier.height(12.dp))

        // 商品项列表（每行显示两个）
        items.chunked(2).forEach { rowItems ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each card takes weight 1f. With three items, chunked(2) gives [a, b] and [c],
                // and the lone c is paired with an equal-weight spacer so it keeps half the row
                // width instead of stretching.
                rowItems.forEach { item ->
                    QuantityItemCard(
                        item = item,
                        modifier = Modifier.weight(1f)
                    )
                }
                // 如果这一行只有一个项，添加一个占位符
                if (rowItems.size == 1) {
                    Spacer(Modifier.weight(1f))
                }
            }
            // Adds 8dp between rows but not after the last one. With three items the first row
            // ends at index 1 < 2 and gets the gap, while the second ends at index 2 and does not.
            if (items.indexOf(rowItems.last()) < items.size - 1) {
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

/**
 * One rounded card with the name on the left and the selected count on the right. A null itemName
 * shows as empty text, and the count is appended directly after "数量".
 */
@Composable
private fun QuantityItemCard(item: AlumRecycleConfigItem, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .background(containerSurface, RoundedCornerShape(24.dp))
            .padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = item.itemName ?: "",
            color = textBlack00,
            fontSize = 14.sp
        )

        Text(
            text = "数量" + item.selectNum.toString(),
            color = textBlack00,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Prints the total energy as one bold line, with the Int inserted unformatted.
 */
@Composable
private fun EnergyValueSection(value: Int) {
    Text(
        text = "共可得能量值 $value",
        color = Color.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Renders the verification QR code for qrCodeUrl, which in this file is always the detail's
 * randomCode, together with the raw code text underneath.
 */
@Composable
private fun QRCodeSection(qrCodeUrl: String, modifier: Modifier = Modifier) {
    // This state is not keyed on qrCodeUrl, so a changed code keeps showing the previous bitmap
    // until the effect below assigns the new one.
    var qrCodeBitmap by remember {
        mutableStateOf<Bitmap?>(null)
    }
    val context = LocalContext.current
    // 根据 qrCodeUrl 生成二维码 Bitmap
    LaunchedEffect(qrCodeUrl) {
        // The effect restarts whenever qrCodeUrl changes. A blank code skips generation, so the
        // bitmap stays null and the placeholder remains on screen.
        if (qrCodeUrl.isNotBlank()) {
            LogUtils.i("create bitmap for $qrCodeUrl")
            // generateQRCodeV2 receives 200f and an optional centre logo; if the drawable cannot
            // be loaded, the logo argument is null.
            qrCodeBitmap = qrCodeUrl.generateQRCodeV2(
                200f,
                ContextCompat.getDrawable(context, R.drawable.ic_logo)
                    ?.let { logo ->
                        // 中心 Logo 边长 24dp
                        val logoSize = (24 * context.resources.displayMetrics.density).toInt()
                        // The logo is rasterised at 24dp converted to pixels and truncated by
                        // toInt. At density 3.0 that is 72×72, and at density 1.5 it is 36×36.
                        logo.toBitmap(logoSize, logoSize)
                    }
            )
        }
    }

    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // 提示文本
        Text(
            text = "到店后向店内工作人员出示二维码进行核销",
            color = textBlack,
            fontSize = 12.sp,
            modifier = Modifier.padding(bottom = 12.dp)
        )

        // 二维码显示区域
        Box(
            modifier = Modifier.size(200.dp),
            contentAlignment = Alignment.Center
        ) {
            // The !! below relies on this null check within the same composition; the bitmap fills
            // the 200dp box.
            if (qrCodeBitmap != null) {
                // 显示动态生成的二维码
                Image(
                    bitmap = qrCodeBitmap!!.asImageBitmap(),
                    contentDescription = "核销二维码",
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                // 显示占位符
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(containerSurface, RoundedCornerShape(4.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "加载中...",
                        color = textSecond,
                        fontSize = 12.sp
                    )
                }
            }
        }

        Spacer(Modifier.height(8.dp))

        // 二维码 ID
        Text(
            text = qrCodeUrl,
            color = textSecond,
            fontSize = 12.sp
        )
    }
}

/**
 * A full-width 48dp purple button that only forwards the tap to onCancel and has no enabled state
 * of its own.
 */
@Composable
private fun CancelButton(onCancel: () -> Unit) {
    Button(
        onClick = onCancel,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = purpleMain
        )
    ) {
        Text(
            text = "取消预约",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

// --- Preview 部分 ---
@Preview(showBackground = true)
@Composable
private fun PreviewConfirmExchangeBottomSheet() {
    // Previews the body with the initial state and no-op callbacks. Which branch it shows depends
    // on the status and appointmentStatus held in initialRecycleDetailState.
    InternalDetail(
        state = initialRecycleDetailState
    )
}

@Preview(showBackground = true, name = "铝管回收 - 成功弹窗")
@Composable
private fun PreviewConfirmExchangeBottomSheet_Success() {
    Surface {
    }
}
