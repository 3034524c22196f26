/*
 * Renders a single-line title field with a character counter beside it. The caller owns the text:
 * the field shows value and forwards edits through onValueChange, so the field and counter change
 * only after the caller writes the new string back into value. An edit longer than
 * TITLE_MAX_LENGTH is dropped whole, not trimmed.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 标题最长字数 */
private const val TITLE_MAX_LENGTH = 30

/**
 * 帖子标题输入：单行，超过 [TITLE_MAX_LENGTH] 个字的输入整段丢弃，右侧显示字数
 */
@Composable
fun TitleInputCard(
    value: String = "",
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(end = 16.dp),
    ) {
        // The field takes the remaining width through weight, and the counter sits at its right
        // edge, centred vertically.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextField(
                value = value,
                onValueChange = {
                    if (it.length <= TITLE_MAX_LENGTH) {
                        // Only edits of at most 30 characters reach the caller. Pasting 35
                        // characters into an empty field leaves it empty, because the whole change
                        // is ignored rather than cut to 30. Length counts UTF-16 units, so some
                        // characters count as two.
                        onValueChange(it)
                    }
                },
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Default,
                ),
                placeholder = {
                    Text(text = "请输入标题")
                },
                singleLine = true,
                keyboardOptions = KeyboardOptions.Default,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
            )
            // The count comes from value, not from the field's own state, so it shows, for
            // example, "12/30" for a twelve-character title.
            Text(
                text = "${value.length}/$TITLE_MAX_LENGTH",
                modifier = Modifier.padding(start = 8.dp),
                color = Color(0xFF898989),
                fontSize = 10.sp,
            )
        }
    }
}
