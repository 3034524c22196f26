/*
 * Builds a Compose screen where the user picks a count for each recycle configuration item, sees
 * the summed energy and confirms. AluRecycleConfigPage reads state from the view model's flow and
 * passes its actions into InternalContainer, a stateless layout that the preview also drives with
 * initialRecycleConfigState. A quantity change starts in QuantityInputField or in the minus and
 * plus buttons of EnergyItemCard. The list copies the item with the new selectNum and sends it to
 * the view model's changeQuality, and the updated state flows back down to reset the field text.
 * The loading status hides the list and the confirm bar, and the submitting status drives a
 * dialog.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.recycle

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.melrovan.core.ui.compose.ContainerSurface
import com.melrovan.core.ui.compose.PurpleInvalid
import com.melrovan.core.ui.compose.PurpleMain
import com.alnolio.app.mall.domain.alurecycle.entity.AlumRecycleConfigItem
import com.alnolio.app.mall.feature.alurecycle.ui.components.AluLoading
import com.alnolio.app.mall.feature.alurecycle.ui.components.AluTopBar
import com.alnolio.app.mall.feature.alurecycle.ui.components.SubmittingDialog
import com.alnolio.app.mall.feature.alurecycle.ui.state.RecycleConfigState
import com.alnolio.app.mall.feature.alurecycle.ui.state.initialRecycleConfigState
import com.alnolio.app.mall.feature.alurecycle.ui.state.isLoading
import com.alnolio.app.mall.feature.alurecycle.ui.state.isSubmitting
import com.alnolio.app.mall.feature.alurecycle.viewmodel.aluViewModel

@Composable
fun AluRecycleConfigPage(
    onNavigateToExchange: (String) -> Unit,
    onBack: () -> Unit = {}
) {
    // The state is collected with collectAsState, so every new emission from the view model
    // recomposes the whole page.
    val viewModel = aluViewModel()
    val uiState by viewModel.aluRecycleConfigUiState.collectAsState()
    val isSubmitting = uiState.status.isSubmitting()
    // The cast yields null when the context is not a ComponentActivity, and the top bar's back
    // click then does nothing. The onBack parameter is not used for that click; it only reaches
    // the detail sheet as onBackToMyEnergy.
    val activity = LocalContext.current as? ComponentActivity
    InternalContainer(
        state = uiState,
        onBackClick = { activity?.onBackPressedDispatcher?.onBackPressed() },
        onQuantityChange = { entity -> viewModel.changeQuality(entity) },
        onConfirm = { viewModel.confirmRecycle() },
        onViewExchangeGoods = onNavigateToExchange
    )
    SubmittingDialog(isSubmitting)
    // The sheet's own back action calls clearRecycleDetail on the view model, while leaving to
    // my-energy goes to the caller's onBack.
    AluRecycleDetailSheet(
        onViewExchangeGoods = onNavigateToExchange,
        onBackToMyEnergy = onBack,
        onBack = { viewModel.clearRecycleDetail() }
    )
}

@Composable
private fun InternalContainer(
    state: RecycleConfigState,
    onBackClick: () -> Unit,
    onQuantityChange: (AlumRecycleConfigItem) -> Unit,
    onConfirm: () -> Unit,
    onViewExchangeGoods: (String) -> Unit = {},
) {
    val configList = state.configList
    val storeInfo = state.storeInfo
    val isLoading = state.status.isLoading()

    // configList is a plain value rather than a State, so derivedStateOf alone would never see
    // changes; keying remember on the list rebuilds the sum whenever a new list arrives. For
    // example, an item with selectNum 2 and energy 5 and another with selectNum 3 and energy 10
    // give 2*5 + 3*10 = 40. A null energy counts as 0.
    val totalEnergy by remember(configList) {
        derivedStateOf {
            configList.sumOf { it.selectNum * (it.energy?.toInt() ?: 0) }
        }
    }

    Scaffold(
        topBar = {
            AluTopBar(
                title = "铝管回收",
                onBackClick = onBackClick
            )
        },
        bottomBar = {
            if (!isLoading) {
                // navigationBarsPadding lifts the confirm button above the system navigation bar.
                Box(Modifier.navigationBarsPadding()) {
                    // The button stays disabled until the total is positive, so confirming with
                    // every count at zero is not possible from here.
                    Button(
                        onClick = onConfirm,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        enabled = totalEnergy > 0,
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = PurpleMain,
                            disabledContainerColor = PurpleInvalid
                        )
                    ) {
                        Text(
                            text = "确认回收",
                            fontWeight = FontWeight.Bold,
                            color = Color.White
                        )
                    }
                }
            }
        },
        containerColor = ContainerSurface
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            if (!isLoading) {
                // The rows are keyed by item id, so a row and its remembered input text stay with
                // the same item when the list changes. Each row copies its entity with the new
                // selectNum and hands the whole item up, so the view model receives the full
                // updated entity rather than just a number.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0xFFF5F5F5)),
                    contentPadding = PaddingValues(vertical = 16.dp)
                ) {
                    // 门店信息卡片
                    item {
                        StoreInfoHeader(storeInfo)
                    }

                    item {
                        Spacer(modifier = Modifier.height(12.dp))
                    }

                    item {
                        Spacer(modifier = Modifier.height(12.dp))
                    }

                    // 铝管配置列表
                    items(configList, key = { it.id }) { entity ->
                        EnergyItemCard(
                            item = entity,
                            onQuantityChange = { newQuantity ->
                                val updatedEntity = entity.copy(selectNum = newQuantity)
                                onQuantityChange(updatedEntity)
                            }
                        )
                    }

                    item {
                        TotalEnergyFooter(totalEnergy)
                    }

                    item {
                        ExchangeGoodsCard(onViewExchangeGoods, storeInfo)
                    }

                    item {
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                }
            }
            // AluLoading is always composed and is placed after the list inside the Box, so it
            // draws over that area when shown.
            AluLoading(isLoading)
        }
    }
}

/**
 * Renders one config row: the picture, the name, the per-piece energy and a stepper whose count is
 * bounded to 0..999. The row holds no count of its own. Every change is reported through
 * onQuantityChange, and the row shows whatever selectNum the next state carries.
 */
@Composable
private fun EnergyItemCard(
    item: AlumRecycleConfigItem,
    onQuantityChange: (Int) -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.size(49.dp)) {
                AsyncImage(
                    model = item.picUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
            }

            Spacer(modifier = Modifier.width(16.dp))

            Column(
                modifier = Modifier.weight(1f)
            ) {
                // A null itemName is shown as an empty line, so the row keeps its height.
                Text(
                    text = item.itemName ?: "",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )

                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = "${item.energy}能量/支",
                    color = Color.Gray,
                    fontSize = 12.sp
                )
            }

            // 数量选择
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The minus button is disabled at zero, and the click also checks selectNum, so
                // the count never goes below zero from this button.
                IconButton(
                    onClick = {
                        if (item.selectNum > 0) onQuantityChange(item.selectNum - 1)
                    },
                    modifier = Modifier
                        .size(24.dp)
                        .background(ContainerSurface, CircleShape)
                        .padding(4.dp),
                    enabled = item.selectNum > 0
                ) {
                    DecreaseIcon(item)
                }

                // Typed values go straight to onQuantityChange; clamping happens inside the field,
                // not here.
                QuantityInputField(
                    value = item.selectNum,
                    onValueChange = onQuantityChange,
                    modifier = Modifier.widthIn(min = 30.dp, max = 40.dp)
                )

                // The plus button is enabled only below 999, matching the field's upper clamp, so
                // the count tops out at 999.
                IconButton(
                    onClick = { onQuantityChange(item.selectNum + 1) },
                    modifier = Modifier
                        .size(24.dp)
                        .background(ContainerSurface, CircleShape)
                        .padding(4.dp),
                    enabled = item.selectNum < 999
                ) {
                    IncreaseIcon(item)
                }
            }
        }
    }
}

/**
 * A digits-only numeric text field. It keeps its own text but reports every edit as an Int in
 * 0..999, and the Done key clears focus to close the keyboard.
 */
@Composable
private fun QuantityInputField(
    value: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    val focusManager = LocalFocusManager.current
    // The text is keyed on value, so when the parent's count changes, for example through the plus
    // button, the remembered text is rebuilt from the new number instead of keeping stale input.
    var textValue by remember(value) { mutableStateOf(value.toString()) }

    BasicTextField(
        value = textValue,
        onValueChange = { newText ->
            // Keep digits only and clamp to 0..999
            val filtered = newText.filter { it.isDigit() }
            if (filtered.isEmpty()) {
                // Clearing the field shows 0 and reports 0 at once, so the field is never left
                // blank.
                textValue = "0"
                onValueChange(0)
            } else {
                // toIntOrNull returns null when the digit string is longer than an Int can hold,
                // for example "99999999999", and the count then becomes 0 rather than 999.
                val number = filtered.toIntOrNull() ?: 0
                // Worked example: pasting "12a34" filters to "1234", which is above 999 and
                // becomes 999; typing "42" passes through as 42.
                val clampedNumber = when {
                    number > 999 -> 999
                    number < 0 -> 0
                    else -> number
                }
                // Writing back the clamped string at once replaces the typed input, so "1500" is
                // shown as "999" even before the parent's state comes back.
                textValue = clampedNumber.toString()
                onValueChange(clampedNumber)
            }
        },
        modifier = modifier.padding(horizontal = 4.dp, vertical = 8.dp),
        textStyle = TextStyle(
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            }
        ),
        singleLine = true,
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.Center) {
                innerTextField()
            }
        }
    )
}

/**
 * The preview uses initialRecycleConfigState and no-op callbacks, so it shows the layout without a
 * view model.
 */
@Preview
@Composable
private fun PreviewEnergyScreen() {
    InternalContainer(
        state = initialRecycleConfigState,
        onBackClick = {},
        onQuantityChange = {},
        onConfirm = {},
        onViewExchangeGoods = {},
    )
}
