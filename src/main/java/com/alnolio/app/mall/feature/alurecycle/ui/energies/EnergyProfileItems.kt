package com.alnolio.app.mall.feature.alurecycle.ui.energies

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melrovan.core.ui.compose.purpleMain
import com.melrovan.core.ui.compose.textBlack00
import com.melrovan.core.ui.compose.textSecond
import com.melrovan.core.ui.compose.whiteFF
import com.alnolio.app.mall.domain.alurecycle.entity.EnergyDetail
import com.alnolio.app.mall.domain.alurecycle.entity.EnergyValue
import java.math.BigDecimal

/**
 * Balance card at the top of my energy page.
 */
@Composable
internal fun EnergyHeader(value: EnergyValue, onExchangeClick: () -> Unit) {
    EnergyBalanceCard(
        energy = value.energy,
        points = value.predictPoints,
        enabled = value.enabled,
        onExchangeClick = onExchangeClick
    )
}

/**
 * 能量值说明
 */
@Composable
internal fun EnergyRulesCard(context: Context) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(whiteFF, RoundedCornerShape(12.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Text("能量值明细", color = textBlack00, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        Text("回收铝管获得能量值，能量值可兑换学分或商品", color = textSecond, fontSize = 12.sp)
    }
}

/**
 * One change of the energy balance.
 */
@Composable
internal fun EnergyDetailItem(detail: EnergyDetail) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(whiteFF)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(detail.description ?: detail.type, color = textBlack00, fontSize = 14.sp)
            Spacer(Modifier.height(4.dp))
            Text(detail.changeTime, color = textSecond, fontSize = 12.sp)
        }
        Text(detail.energy, color = if (detail.energy.startsWith("-")) textBlack00 else purpleMain, fontSize = 16.sp)
    }
}

/**
 * 能量值兑换学分: the user enters an amount of energy (at most the balance), the dialog shows the
 * points it gives at the current rate.
 */
@Composable
internal fun ExchangePointsDialog(
    visible: Boolean,
    energyAndRate: Pair<BigDecimal, BigDecimal>,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
    onConfirm: (String) -> Unit
) {
    if (!visible) return
    var input by remember { mutableStateOf("") }
    val (balance, rate) = energyAndRate
    val amount = input.toBigDecimalOrNull() ?: BigDecimal.ZERO
    val valid = amount > BigDecimal.ZERO && amount <= balance
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("兑换学分") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("当前能量值 ${balance.toPlainString()}", color = textSecond, fontSize = 14.sp)
                OutlinedTextField(
                    value = input,
                    onValueChange = { v -> input = v.filter { it.isDigit() } },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    placeholder = { Text("请输入兑换的能量值") }
                )
                Text("可得学分 ${(amount * rate).stripTrailingZeros().toPlainString()}", color = purpleMain, fontSize = 14.sp)
            }
        },
        confirmButton = {
            TextButton(enabled = valid, onClick = {
                onConfirm(input)
                onDismiss()
            }) { Text("确认兑换") }
        },
        dismissButton = {
            TextButton(onClick = {
                onCancel()
                onDismiss()
            }) { Text("取消") }
        }
    )
}
