/*
 * Renders a borderless, transparent multi-line text field with a "length/1000" counter beside it.
 * The caller owns the text: it passes the current value in and gets edits through onValueChange,
 * so new text only appears after the caller stores it and recomposes. The counter reads the same
 * value, so it always matches the displayed text.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * All parameters have defaults, so it can be called with no arguments, as the preview does.
 */
@Composable
fun ContentInputCard(
    value: String = "",
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(end = 16.dp),
    ) {
        // Bottom alignment puts the counter level with the lower edge of the field, which is at
        // least 120dp tall.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom,
        ) {
            TextField(
                value = value,
                // Input is capped at 1000 characters; longer values are ignored.
                onValueChange = {
                    if (it.length <= 1000) {
                        onValueChange(it)
                    }
                },
                modifier = Modifier
                    .heightIn(min = 120.dp)
                    .weight(1f),
                textStyle = TextStyle(
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontFamily = FontFamily.Default,
                ),
                placeholder = {
                    Text(text = "请输入内容")
                },
                keyboardOptions = KeyboardOptions.Default,
                maxLines = 100,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
            )
            Text(
                text = "${value.length}/1000",
                modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                color = Color(0xFF898989),
                fontSize = 10.sp,
            )
        }
    }
}

@Preview
@Composable
private fun PreviewContentInputCard() {
    // The field is transparent, so the white box sets the background it is drawn on.
    Box(modifier = Modifier.background(Color.White), contentAlignment = Alignment.TopStart) {
        ContentInputCard()
    }
}
