/*
 * Renders the screen that verifies a pickup code, with all screen data coming from AluViewModel's
 * verifyUiState and every user action sent back to it. A code arrives either from the QR scanner,
 * which feeds inputCode followed by scan, or from typing; typed codes are queried when the field
 * loses focus. Below the code field the list shows the store name, then either recycle rows with
 * editable counts and an energy total, or a read-only list of exchange goods. The camera flow runs
 * through three steps: startScan checks the permission, the explanation dialog requests it, and
 * permissionLauncher either opens the scanner or sends a permanently denied user to the app
 * settings page.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.verification

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.melrovan.core.ui.compose.containerSurface
import com.melrovan.core.ui.compose.colorSecond
import com.melrovan.core.ui.compose.purpleInvalid
import com.melrovan.core.ui.compose.purpleMain
import com.melrovan.core.ui.compose.textBlack00
import com.melrovan.core.ui.compose.textSecond
import com.melrovan.core.ui.compose.whiteFF
import com.alnolio.app.mall.R
import com.alnolio.app.mall.domain.alurecycle.entity.AlumRecycleConfigItem
import com.alnolio.app.mall.domain.alurecycle.entity.ExchangeGoods
import com.alnolio.app.mall.feature.alurecycle.ui.components.AluTopBar
import com.alnolio.app.mall.feature.alurecycle.ui.components.SubmittingDialog
import com.alnolio.app.mall.domain.alurecycle.entity.StoreInfo
import com.alnolio.app.mall.feature.alurecycle.ui.state.VerificationState
import com.alnolio.app.mall.feature.alurecycle.viewmodel.AluViewModel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import com.alnolio.app.mall.feature.alurecycle.ui.state.isInitializing
import com.alnolio.app.mall.feature.alurecycle.ui.state.isSearching
import com.alnolio.app.mall.feature.alurecycle.ui.state.isSubmitting
import com.alnolio.app.mall.feature.alurecycle.viewmodel.aluViewModel

@Composable
fun VerificationPage(onBack: () -> Unit = {}) {
    val context = LocalContext.current
    // The activity is null when the context is not a ComponentActivity, for example in a preview;
    // the back arrow then does nothing.
    val activity = context as? ComponentActivity
    val onBackPressedDispatcher = activity?.onBackPressedDispatcher

    val viewModel: AluViewModel = aluViewModel()
    // Every new state emitted by the view model recomposes the page, and the title, button flags
    // and list sections below are all derived again from it.
    val state by viewModel.verifyUiState.collectAsState()
    val storeInfo = state.storeInfo
    val isSubmitting = state.status.isSubmitting()

    // The flag for the camera explanation dialog lives only in this composition, not in the view
    // model. It is set by a non-silent startScan and cleared by either dialog button.
    var showPermissionDialog by remember { mutableStateOf(false) }

    // 扫码 Launcher
    val scanLauncher = rememberLauncherForActivityResult(ScanContract()) { result ->
        result.contents?.let { contents ->
            if (contents.isNotEmpty()) {
                // Null contents, which the scanner returns when cancelled, and empty text leave
                // the state untouched. A real result is first stored with inputCode and then
                // queried with scan(), the same order a typed code follows when the field loses
                // focus.
                viewModel.inputCode(contents)
                viewModel.scan()
            }
        }
    }

    // 权限请求 Launcher
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // These are the same options startScan builds, so the scanner opens right after
            // permission is granted and the user does not have to tap again.
            val options = ScanOptions()
            options.setDesiredBarcodeFormats("QR_CODE")
            options.setPrompt("扫描二维码")
            options.setCameraId(0)
            options.setBeepEnabled(true)
            options.setBarcodeImageEnabled(true)
            options.setOrientationLocked(true)
            scanLauncher.launch(options)
        } else {
            // 检查是否永久拒绝过（shouldShowRequestPermissionRationale 返回 false）
            val comActivity = context as? ComponentActivity
            // A denial where shouldShowRequestPermissionRationale returns false is treated as a
            // permanent refusal, so the user is sent to this app's details page in the system
            // settings. A denial that still allows a rationale does nothing, and so does a context
            // that is not a ComponentActivity.
            if (comActivity != null && !comActivity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                val intent =
                    Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The "package" scheme with the package name makes the settings screen open on
                // this app specifically.
                intent.data = Uri.fromParts("package", comActivity.packageName, null)
                comActivity.startActivity(intent)
            }
        }
    }

    // 进入页面时立即启动扫码（无权限时静默跳过）
    LaunchedEffect(Unit) {
        // The Unit key runs this once each time the page enters the composition. Because it is
        // silent, a user without camera permission lands on the manual input with no dialog and no
        // permission request.
        startScan(scanLauncher, context, { showPermissionDialog = it }, silent = true)
    }

    Scaffold(
        topBar = {
            val title = when {
                // When both flags are true, the recycle title wins because its branch is checked
                // first, which matches the list branch below.
                state.isAluRecycle -> "核销铝管回收"
                state.isExchangeGoods -> "商品兑换核销"
                else -> "扫码核销"
            }
            AluTopBar(
                title = title,
                onBackClick = { onBackPressedDispatcher?.onBackPressed() }
            )
        },
        bottomBar = {
            // 初始化/查询阶段不显示底部区域
            if (!state.status.isInitializing() && !state.status.isSearching()) {
                // The bottom area is hidden while the state is initializing or searching, so these
                // values are only computed once a code's data is shown.
                val isChecked = state.isChecked
                // Exchange verification ignores counts, so only recycle rows are summed; for
                // example, rows with selectNum 2 and 3 give selected = 5.
                val selected = if (state.isExchangeGoods) 0 else state.recycleRecords.sumOf { it.selectNum }
                // Tracing the enabled flag: recycle with selected 5 and the box checked gives
                // canConfirm true and an enabled button. Recycle with 0 selected or the box
                // unchecked gives a disabled button. Exchange is enabled until it is verified.
                // With neither flag set, isBtnEnabled is still true unless the code is verified.
                val canConfirm = state.isExchangeGoods || (state.isAluRecycle && selected > 0 && isChecked)
                val isBtnEnabled =
                    if (state.isVerifiedSuccess || (state.isAluRecycle && (!canConfirm || !isChecked))) false else true
                val isSuccess = state.isVerifiedSuccess
                BottomConfirmSection(
                    isAluRecycle = state.isAluRecycle,
                    isChecked = isChecked,
                    isEnabled = isBtnEnabled,
                    isSuccess = isSuccess,
                    onCheckedChange = { viewModel.checkConfirmPrivacy() },
                    onConfirm = { viewModel.confirmVerify() }
                )
            }
        },
        containerColor = containerSurface
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // 头部区域（扫码后回显输入框）
            item {
                // The header item holds the code field; it receives the scan launcher and the
                // dialog setter so its clear button can start a scan with the permission dialog.
                VerificationHeaderItem(
                    viewModel = viewModel,
                    context = context,
                    scanLauncher = scanLauncher,
                    state = state,
                    onShowPermissionDialog = { showPermissionDialog = it }
                )
            }

            // 门店信息
            item {
                StoreInfoItem(storeInfo = storeInfo)
            }

            // 内容区域：Alum/Exchange 特有内容
            if (state.isAluRecycle) {
                item { RecycleTitleItem(state = state) }
                // Every recycle row receives the whole state so it can lock its count editor once
                // the code is verified.
                items(state.recycleRecords) { record ->
                    RecycleRecordItem(
                        item = record,
                        viewModel = viewModel,
                        state = state
                    )
                }
                item { RecycleFooterItem(state = state) }
            } else if (state.isExchangeGoods) {
                item { ExchangeTitleItem() }
                // The element argument is discarded; each row gets the full list plus its index
                // and looks the item up itself.
                itemsIndexed(state.exchangeRecords) { index, _ ->
                    ExchangeRecordItem(
                        records = state.exchangeRecords,
                        index = index
                    )
                }
                // This rounded white spacer closes the bottom of the exchange card opened by
                // ExchangeTitleItem, just as RecycleFooterItem closes the recycle card.
                item { StoreInfoPlaceholderItem() }
            }
        }
    }

    // 全屏核销中 Loading
    SubmittingDialog(isSubmitting)

    // 相机权限说明弹窗
    if (showPermissionDialog) {
        // Confirm hides the dialog before requesting CAMERA, and the answer is handled by
        // permissionLauncher. Cancel, a tap outside or back only hide the dialog.
        CameraPermissionDialogCompose(
            content = "我们需要获取您的相机权限来扫描订单核销码",
            onConfirm = {
                showPermissionDialog = false
                permissionLauncher.launch(Manifest.permission.CAMERA)
            },
            onCancel = { showPermissionDialog = false }
        )
    }
}

/**
 * 检查相机权限
 */
private fun hasCameraPermission(context: Context): Boolean {
    // Granted only when the current check returns PERMISSION_GRANTED; any other result, including
    // a denial, makes this false.
    return ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * 启动二维码扫码（QR_CODE 模式，锁定方向）
 * @param silent true=权限未授予时直接返回；false=权限未授予时弹出引导弹窗
 */
private fun startScan(
    scanLauncher: ManagedActivityResultLauncher<ScanOptions, ScanIntentResult>,
    context: Context,
    onShowDialog: (Boolean) -> Unit,
    silent: Boolean
) {
    // Without permission, a non-silent call does not request it directly. It only raises the
    // explanation dialog, whose confirm button then requests the permission.
    if (!hasCameraPermission(context)) {
        if (silent) {
            // 静默模式：无权限直接返回
            return
        }
        onShowDialog(true)
        return
    }
    // The scan accepts only QR codes, beeps on a hit, saves the barcode image and locks
    // orientation. The result comes back to scanLauncher's callback in VerificationPage.
    val options = ScanOptions()
    options.setDesiredBarcodeFormats("QR_CODE")
    options.setPrompt("扫描二维码")
    options.setCameraId(0)
    options.setBeepEnabled(true)
    options.setBarcodeImageEnabled(true)
    options.setOrientationLocked(true)
    scanLauncher.launch(options)
}

/**
 * 扫码输入框区域
 */
@Composable
internal fun ScanInputSection(
    verificationCode: String,
    isEnabled: Boolean = true, // 是否可用（未核销/失败时true，已核销时false）
    onValueChange: (String) -> Unit, // 输入回调
    onFocusLost: () -> Unit, // 失焦回调
    onClear: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // This remembers whether the field was focused at the previous callback. onFocusChanged also
    // reports the initial unfocused state, so without this flag onFocusLost could fire before the
    // user ever touched the field.
    var wasSoftFocused by remember { mutableStateOf(false) }

    // The first padding and background pair draws the white 16dp-rounded card. The second pair
    // draws the inner surface-colored 8dp-rounded box in which the text field and icon sit.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .background(
                color = whiteFF,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .background(
                color = containerSurface,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(8.dp), // 内层 padding 8dp
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 根据是否可用及内容决定文本颜色：不可用 → colorSecond，空 → textSecond，否则 → Black00
            val textColor = when {
                // The disabled check comes first, so a verified code is shown in colorSecond even
                // though the text is not empty.
                !isEnabled -> colorSecond
                verificationCode.isEmpty() -> textSecond
                else -> textBlack00
            }

            val textStyle = TextStyle(
                color = textColor,
                fontSize = 16.sp
            )

            // The Characters capitalization only asks the keyboard for upper case; lower-case
            // letters still pass the filter below unchanged.
            val keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search
            )

            // Only onSearch acts, matching ImeAction.Search, and it hides the keyboard and clears
            // focus while the field is enabled. The other actions only log.
            val keyboardActions = KeyboardActions(
                onSearch = {
                    Log.d("VerificationPage", "KeyboardActions.onSearch triggered")
                    if (isEnabled) {
                        // Clearing focus makes onFocusChanged report a focused-to-unfocused
                        // change, which calls onFocusLost. In the header, that queries the code,
                        // so the search key submits the code indirectly.
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    }
                },
                onGo = { Log.d("VerificationPage", "KeyboardActions.onGo triggered") },
                onNext = { Log.d("VerificationPage", "KeyboardActions.onNext triggered") },
                onPrevious = { Log.d("VerificationPage", "KeyboardActions.onPrevious triggered") },
                onSend = { Log.d("VerificationPage", "KeyboardActions.onSend triggered") },
                onDone = { Log.d("VerificationPage", "KeyboardActions.onDone triggered") }
            )

            BasicTextField(
                value = verificationCode,
                onValueChange = { newValue ->
                    if (isEnabled) {
                        // 限制字符为大写字母 A-Z、小写字母 a-z和数字0-9
                        val filtered = newValue.filter { it in 'A'..'Z' || it in 'a'..'z' || it in '0'..'9' }
                        onValueChange(filtered)
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged { focusState ->
                        val wasFocused = wasSoftFocused
                        // The new focus is recorded before comparing, so only a true-to-false
                        // transition counts. For example, false→true does nothing, and true→false
                        // calls onFocusLost once.
                        wasSoftFocused = focusState.isFocused
                        if (wasFocused && !focusState.isFocused) {
                            onFocusLost()
                        }
                    },
                enabled = isEnabled, // 已核销时禁用，不可编辑
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.TopStart) {
                        // The hint only shows when the code is empty: enabled shows the input
                        // prompt, and disabled shows the completed text.
                        if (verificationCode.isEmpty()) {
                            Text(
                                text = if (isEnabled) "请输入核销编码" else "已核销完成",
                                color = textSecond,
                                fontSize = 14.sp
                            )
                        }
                        innerTextField()
                    }
                }
            )

            // 右侧图标按钮
            IconButton(
                onClick = onClear,
                modifier = Modifier.size(40.dp),
                enabled = isEnabled // 与输入框保持一致的启用状态
            ) {
                // The icon's tint follows the enabled flag, matching the disabled button state.
                ScanClearIcon(isEnabled = isEnabled)
            }
        }
    }
}

/**
 * 只允许输入数字的数量输入框，居中 16sp Medium 字体，数量限制在 0~999
 */
@Composable
internal fun QuantityInputField(
    quantity: Int,
    onQuantityChange: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    val focusManager = LocalFocusManager.current
    // The text is keyed on quantity, so a new count from the parent, such as a -/+ tap, replaces
    // whatever is typed here.
    var quantityText by remember(quantity) { mutableStateOf(quantity.toString()) }

    val textStyle = TextStyle(
        color = Color.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center
    )

    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done
    )

    BasicTextField(
        value = quantityText,
        onValueChange = { newValue ->
            val filtered = newValue.filter { it.isDigit() }
            if (filtered.isEmpty()) {
                // Deleting every digit shows "0" and reports 0, so the field never stays blank and
                // the count never becomes empty.
                quantityText = "0"
                onQuantityChange(0)
            } else {
                // Typed text is clamped to 0..999. For example, "1234" becomes 999 and "007"
                // becomes 7, shown as "7". Text too long for an Int makes toIntOrNull return null,
                // which falls back to 0. Because only digits remain, the lower bound of 0 is never
                // hit by a negative number.
                val newQuantity = filtered.toIntOrNull()?.let { maxOf(0, minOf(999, it)) } ?: 0
                quantityText = newQuantity.toString()
                onQuantityChange(newQuantity)
            }
        },
        modifier = modifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        singleLine = true,
        decorationBox = {
            Box(contentAlignment = Alignment.Center) {
                // The decoration only centers the inner text field and adds no hint or border.
                it()
            }
        }
    )
}

/**
 * 门店信息区域
 */
@Composable
internal fun StoreInfoSection(info: String) {
    // An empty store name renders nothing, not even the padding.
    if (info.isEmpty()) return

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(
            text = info,
            color = textBlack00,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * 确认回收数量标题
 */
@Composable
internal fun RecycleConfirmSection(successVerify: Boolean = false) {
    // Only the top corners are rounded. The rows below draw square white backgrounds, and
    // RecycleFooterItem rounds the bottom, so together they look like one card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = whiteFF,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp) // 顶部两个角16dp圆角
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "确认回收数量",
                color = if (successVerify) purpleMain else textBlack00,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * 能源项目卡片
 */
@Composable
internal fun EnergyItemCard(
    item: AlumRecycleConfigItem,
    selected: Boolean = true,
    onCountChange: (Int) -> Unit
) {
    // Zero corner radius and zero elevation let consecutive rows merge into the surrounding white
    // card without gaps or shadows.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        EnergyItemCardContent(
            item = item,
            selected = selected,
            onCountChange = onCountChange
        )
    }
}

/**
 * 确认商品数量标题
 */
@Composable
internal fun ExchangeConfirmSection() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = whiteFF,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
    ) {
        // This title opens the exchange card; StoreInfoPlaceholderItem closes it at the bottom.
        Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(
                text = "需确认商品数量",
                color = textBlack00,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * 商品项目卡片
 * 显示商品名称、规格型号、数量
 */
@Composable
internal fun ExchangeItemCard(goods: ExchangeGoods) {
    // Each goods row has a flat white background with no rounding, so it fits between the exchange
    // title and its closing spacer.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(whiteFF)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            // 商品名称
            Text(
                text = goods.itemName,
                color = textBlack00,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(8.dp))
            // 商品规格型号
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Specification and count share a row, pushed to opposite ends by SpaceBetween.
                Text(
                    text = goods.specification,
                    color = textSecond,
                    fontSize = 14.sp
                )

                // 商品数量
                Text(
                    text = "数量 ${goods.count}",
                    color = textSecond,
                    fontSize = 14.sp
                )
            }
        }
    }
}


/**
 * 底部确认核销按钮区域
 */
@Composable
private fun BottomConfirmSection(
    isAluRecycle: Boolean,
    isChecked: Boolean,
    isEnabled: Boolean,
    isSuccess: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onConfirm: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // The store confirmation checkbox exists only for recycle verification; exchange shows
        // just the button.
        if (isAluRecycle) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .clickable {
                            // The checkbox does not keep state itself: it reports the flipped
                            // value, and the image only changes once the caller's state comes
                            // back.
                            onCheckedChange(!isChecked) // 由调用方（ViewModel）控制状态
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(
                            id = if (isChecked) R.drawable.ic_check_yes else R.drawable.ic_check_no
                        ),
                        contentDescription = "check",
                        modifier = Modifier.size(20.dp)
                    )
                }
                Text(
                    text = "确认门店无误",
                    color = textBlack00,
                    fontSize = 14.sp
                )
            }
        }

        // The 24dp spacer is present even when the checkbox row is absent, so the button's
        // position stays the same in both modes.
        Spacer(Modifier.height(24.dp))

        // 确认核销按钮：可用状态由调用方决定，核销成功后禁用
        Button(
            onClick = onConfirm,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp), // 按钮高度
            enabled = isEnabled,
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = purpleMain,
                disabledContainerColor = purpleInvalid
            )
        ) {
            // The label only reflects success; the disabled look comes from disabledContainerColor
            // when isEnabled is false.
            Text(
                text = if (isSuccess) "核销成功" else "确认核销",
                color = whiteFF,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }

        Spacer(Modifier.height(24.dp))
    }
}


/**
 * 相机权限说明弹窗
 */
@Composable
private fun CameraPermissionDialogCompose(
    content: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // A tap outside the dialog or the back key calls onCancel, so these close it the same way as
    // the cancel button.
    Dialog(
        onDismissRequest = onCancel
    ) {
        Column(
            modifier = Modifier
                .width(280.dp)
                .background(whiteFF, RoundedCornerShape(20.dp))
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 图标
            Image(
                painter = painterResource(id = R.drawable.permission_camera),
                contentDescription = "相机权限",
                modifier = Modifier
                    .size(60.dp)
                    .padding(top = 10.dp)
            )

            // 说明文字
            Text(
                text = content,
                modifier = Modifier.padding(top = 20.dp),
                color = Color(0xFF333333),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )

            // 按钮行
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // 取消按钮（紫色描边）
                Button(
                    onClick = onCancel,
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp),
                    shape = RoundedCornerShape(40.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent
                    ),
                    border = BorderStroke(1.dp, purpleMain)
                ) {
                    Text(
                        text = "取消",
                        color = purpleMain,
                        fontSize = 14.sp
                    )
                }

                // 确定按钮（紫色）
                Button(
                    onClick = onConfirm,
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp),
                    shape = RoundedCornerShape(40.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = purpleMain
                    )
                ) {
                    Text(
                        text = "确定",
                        color = whiteFF,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}


@Preview(showBackground = true)
@Composable
private fun PreviewVerificationPageDefault() {
    // The preview builds the real page, including the view model from aluViewModel().
    VerificationPage()
}

/**
 * 扫码/输入核销码: typing stores the code, leaving the field queries it, the right button clears a
 * typed code or, when empty, opens the scanner.
 */
@Composable
private fun VerificationHeaderItem(
    viewModel: AluViewModel,
    context: Context,
    scanLauncher: ManagedActivityResultLauncher<ScanOptions, ScanIntentResult>,
    state: VerificationState,
    onShowPermissionDialog: (Boolean) -> Unit
) {
    ScanInputSection(
        verificationCode = state.code,
        isEnabled = !state.isVerifiedSuccess,
        onValueChange = { viewModel.inputCode(it) },
        onFocusLost = { if (state.code.isNotBlank()) viewModel.scan() },
        onClear = {
            if (state.code.isEmpty()) startScan(scanLauncher, context, onShowPermissionDialog, false)
            else viewModel.inputCode("")
        }
    )
}

@Composable
private fun ScanClearIcon(isEnabled: Boolean) {
    Icon(Icons.Filled.Clear, contentDescription = "清除", tint = if (isEnabled) textBlack00 else colorSecond)
}

@Composable
private fun StoreInfoItem(storeInfo: StoreInfo) {
    // Passing an empty store name hides the whole section, because StoreInfoSection returns early.
    StoreInfoSection(storeInfo.storeName)
}

@Composable
private fun RecycleTitleItem(state: VerificationState) {
    // The verified flag only recolors the title; it does not hide the rows.
    RecycleConfirmSection(state.isVerifiedSuccess)
}

/**
 * One recycle row; the count can change until the code is verified.
 */
@Composable
private fun RecycleRecordItem(item: AlumRecycleConfigItem, viewModel: AluViewModel, state: VerificationState) {
    // Once verified, selected is false, so the row shows a read-only count. Each edit sends a copy
    // of the item with the new selectNum, flagged with isVerify = true.
    EnergyItemCard(
        item = item,
        selected = !state.isVerifiedSuccess,
        onCountChange = { viewModel.changeQuality(item.copy(selectNum = it), isVerify = true) }
    )
}

/**
 * 合计能量值 (bottom of the recycle card)
 */
@Composable
private fun RecycleFooterItem(state: VerificationState) {
    // The total is taken as given from the state, not summed here. The rounded bottom corners
    // close the card begun by RecycleConfirmSection.
    Text(
        text = "共可得能量值 ${state.totalEnergy}",
        modifier = Modifier
            .fillMaxWidth()
            .background(whiteFF, RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
            .padding(16.dp),
        color = textBlack00,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.End
    )
}

@Composable
private fun ExchangeTitleItem() {
    ExchangeConfirmSection()
}

@Composable
private fun ExchangeRecordItem(records: List<ExchangeGoods>, index: Int) {
    // The index always comes from itemsIndexed over the same list, so it is in range when the row
    // is composed.
    ExchangeItemCard(records[index])
}

@Composable
private fun StoreInfoPlaceholderItem() {
    // This 16dp white strip with rounded bottom corners serves as the footer of the exchange card.
    Spacer(
        Modifier
            .fillMaxWidth()
            .height(16.dp)
            .background(whiteFF, RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
    )
}

/**
 * Name, specification and energy of one item; while selected the count is edited with -/+ and
 * the input field, otherwise the count is shown.
 */
@Composable
private fun EnergyItemCardContent(item: AlumRecycleConfigItem, selected: Boolean, onCountChange: (Int) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            // A null name, specification or energy is shown as empty text instead of "null".
            Text(text = item.itemName.orEmpty(), color = textBlack00, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(8.dp))
            Text(text = "${item.specification.orEmpty()}  能量值 ${item.energy.orEmpty()}", color = textSecond, fontSize = 14.sp)
        }
        if (selected) {
            // The minus button is disabled at 0, and the click also checks selectNum > 0, so the
            // count cannot go below 0.
            IconButton(onClick = { if (item.selectNum > 0) onCountChange(item.selectNum - 1) }, enabled = item.selectNum > 0) {
                EnergyItemCardSubIcon(item)
            }
            // At 40dp wide, three digits fit, which matches the field's 999 limit.
            QuantityInputField(quantity = item.selectNum, onQuantityChange = onCountChange, modifier = Modifier.width(40.dp))
            // The plus button is disabled at 999, matching QuantityInputField's clamp. For
            // example, 998 goes to 999, after which the button turns off.
            IconButton(onClick = { onCountChange(item.selectNum + 1) }, enabled = item.selectNum < 999) {
                EnergyItemCardAddIcon(item)
            }
        } else {
            // Once verification succeeds, the count is read-only text.
            Text(text = "数量 ${item.selectNum}", color = textSecond, fontSize = 14.sp)
        }
    }
}
