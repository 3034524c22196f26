/*
 * Shows a dialog for turning energy into points: the user types an amount or takes all of it, sees
 * the points it would give, and confirms or cancels. Only the typed text is state. The parsed
 * amount, its validity and the point preview are recomputed from it on every recomposition. Each
 * button calls its own handler first and onDismiss second.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 能量值兑换学分弹窗
 *
 * @param visible 是否显示
 * @param energyAndRate first 为当前能量值，second 为 1 能量值可兑换的学分
 * @param onDismiss 关闭弹窗（取消、确认、点外部或返回都会调用）
 * @param onCancel 点击取消
 * @param onConfirm 确认兑换，参数为输入的能量值（可能为空串）
 */
@Composable
fun ExchangePointsDialog(
    visible: Boolean,
    energyAndRate: Pair<BigDecimal, BigDecimal>,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // Returning before remember drops the typed text from composition while the dialog is hidden,
    // so input starts empty the next time it shows.
    if (!visible) return
    val (energy, rate) = energyAndRate
    var input by remember { mutableStateOf("") }
    // An empty string or a lone dot parses to null, which keeps the confirm button disabled.
    val amount = input.toBigDecimalOrNull()
    // 输入超过现有能量值或不是正数时不能确认
    val valid = amount != null && amount > BigDecimal.ZERO && amount <= energy
    // Points are amount times rate, truncated toward zero. Input "3.7" at rate 2 gives 7.4 and
    // shows 7, and unparsable input shows 0.
    val points = (amount ?: BigDecimal.ZERO).multiply(rate).setScale(0, RoundingMode.DOWN)

    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = "能量值兑换学分",
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF222222),
            )
            Text(
                text = "当前能量值 ${energy.stripTrailingZeros().toPlainString()}，1能量值可兑换${rate.stripTrailingZeros().toPlainString()}学分",
                fontSize = 13.sp,
                color = Color(0xFF898989),
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = input,
                    onValueChange = { value ->
                        // 只接受数字和一个小数点
                        if (value.isEmpty() || value.matches(Regex("\\d*\\.?\\d*"))) input = value
                    },
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                    placeholder = { Text("请输入兑换的能量值") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                )
                // Fills in the whole energy in plain form. This parses back to exactly energy, so
                // it is valid whenever energy is above zero.
                TextButton(onClick = { input = energy.stripTrailingZeros().toPlainString() }) {
                    Text("全部")
                }
            }
            Text(
                text = "预计可得 ${points.toPlainString()} 学分",
                fontSize = 13.sp,
                color = Color(0xFF7B5CFA),
            )
            Row(modifier = Modifier.fillMaxWidth()) {
                OutlinedButton(
                    onClick = {
                        onCancel()
                        onDismiss()
                    },
                    modifier = Modifier.weight(1f),
                ) {
                    Text("取消")
                }
                Spacer(modifier = Modifier.width(12.dp))
                // onConfirm receives the raw text, not the parsed amount, so "05" arrives as "05".
                // The enabled flag ensures the text parsed to an in-range value at the time of the
                // click.
                Button(
                    onClick = {
                        onConfirm(input)
                        onDismiss()
                    },
                    enabled = valid,
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF7B5CFA)),
                ) {
                    Text("确定")
                }
            }
        }
    }
}
