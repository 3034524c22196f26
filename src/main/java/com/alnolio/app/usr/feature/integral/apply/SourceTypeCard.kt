/*
 * Shows a modal bottom sheet that asks the user to pick one option and reports the result through
 * a single callback. IntegralTypeSheet owns the sheet state and the dismiss handling, and passes
 * the same callback to BottomTypeContent. BottomTypeContent draws a title and one tonal button per
 * option. Tapping a button passes that option's string, and dismissing the sheet passes null.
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
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IntegralTypeSheet(onItemSelected: (String?) -> Unit) {
    // Nothing here hides the sheet after a button tap, so closing it is left to whatever the
    // caller does with the callback.
    val state = rememberModalBottomSheetState()
    ModalBottomSheet(
        onDismissRequest = { onItemSelected(null) },
        sheetState = state,
    ) {
        BottomTypeContent(onItemSelected)
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
private fun BottomTypeContent(onItemSelected: (String?) -> Unit) {
    Column(
        modifier = Modifier
            .background(Color(0xfff7f7f7))
            .padding(16.dp)
    ) {

        // Each option string is also its LazyColumn key, so the entries must be unique. With this
        // one entry, exactly one button is shown.
        val options = listOf("下单")
        Text("请选择", modifier = Modifier.align(Alignment.CenterHorizontally), style = MaterialTheme.typography.titleMedium)
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            items(options, key = { it }) {
                FilledTonalButton(
                    onClick = { onItemSelected(it) },
                    colors = ButtonDefaults.filledTonalButtonColors(
                        containerColor = Color.White,
                    )
                ) {
                    // Filling the button's width lets the centered alignment center the label
                    // across the whole button.
                    Text(text = it, style = TextStyle(fontSize = 14.sp, textAlign = TextAlign.Center), modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}
