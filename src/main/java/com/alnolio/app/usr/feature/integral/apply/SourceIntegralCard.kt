/*
 * Shows a modal bottom sheet with a title and a scrollable column of fixed store-name buttons, and
 * reports the user's choice through one callback. SourceIntegralSheet owns the sheet and its
 * state, while BottomSourceContent draws the list, and both share the same callback. A tap sends
 * the tapped label and dismissing the sheet sends null, so callers must treat null as a cancel.
 */
package com.alnolio.app.usr.feature.integral.apply

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SourceIntegralSheet(
    onItemSelected: (String?) -> Unit
) {
    // Remembered across recompositions so the sheet keeps its expanded or hidden position while it
    // is shown.
    val sheetState = rememberModalBottomSheetState()
    ModalBottomSheet(
        onDismissRequest = {
            // Dismissing the sheet reports no selection
            onItemSelected(null)
        },
        sheetState = sheetState
    ) {
        BottomSourceContent(onItemSelected)
        // Adds space inside the sheet, below the grey content block.
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
private fun BottomSourceContent(
    onItemSelected: (String?) -> Unit
) {
    Column(Modifier
        .background(Color(0xfff7f7f7))
        .padding(16.dp)) {
        // Each label is both the text shown on its button and the value handed to the callback.
        val list = listOf("示例天猫官方旗舰店", "示例抖音官方旗舰店", "示例小红书官方店", "小明的小红书店", "示例快手店", "示例微信视频号官方旗舰店")
        Text(text = "请选择",style= MaterialTheme.typography.titleMedium,
            modifier = Modifier.align(Alignment.CenterHorizontally))
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // Each label is its own key, so the labels must stay distinct, because LazyColumn
            // rejects duplicate keys at runtime.
            items(list, key = {
                it
            }) {
                // This only reports the label and does not hide the sheet, so the sheet stays up
                // until the caller stops composing it.
                FilledTonalButton(onClick = { onItemSelected(it) }, colors = ButtonDefaults.filledTonalButtonColors(
                    containerColor = Color.White
                )) {
                    Text(
                        text = it, modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(fontSize = 14.sp, textAlign = TextAlign.Center)
                    )
                }
            }
        }

    }

}
