/*
 * Shows reasoning text beside a thin vertical rule, after rewriting any URLs in it so that long
 * links can wrap. ThinkingCard passes its text to withUrlSoftBreaks. That function finds each URL
 * with a regex and hands each match to withSingleUrlSoftBreaks, which does a per-character pass.
 */
package com.alnolio.app.chat.feature.ai.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melrovan.core.ui.compose.textSecond

private val UrlRegex = Regex("https?://\\S+|www\\.\\S+")
/**
 * This serves as both the minimum URL length that gets processed and the run of letters or digits
 * after which a break is forced.
 */
private const val UrlLongSegmentBreakLength = 8
private const val UrlSoftBreak = '\u200B'
private val UrlBreakChars = setOf('/', '?', '&', '=', '-', '_', '.', '#', '%', ':')

@Composable
fun ThinkingCard(
	text: String = "empty thinking"
) {
	val lineColor = Color(0xFFDDDDDD)
	val lineOffsetX = 1.7.dp
	val lineWidth = 1.dp
	Row(
		Modifier
			.fillMaxWidth()
			.padding(bottom = 4.dp)
			.wrapContentHeight()
			.drawBehind {
				// The rule spans the full row height at 1.7dp from the left, so it sits inside the
				// 8dp spacer before the text.
				drawRect(
					color = lineColor,
					topLeft = Offset(lineOffsetX.toPx(), 0f),
					size = Size(lineWidth.toPx(), size.height)
				)
			},
		Arrangement.Start,
		Alignment.Top
	) {
		Spacer(Modifier.width(8.dp))
		val softBreakText = text.withUrlSoftBreaks()
		Text(
			softBreakText,
			Modifier.weight(1f),
			color = textSecond,
			style = MaterialTheme.typography.bodySmall.copy(letterSpacing = 0.7.sp, lineHeight = 18.sp)
		)
	}
}

private fun String.withUrlSoftBreaks(): String =
	replace(UrlRegex) { match -> match.value.withSingleUrlSoftBreaks() }

// Inserts zero-width spaces after URL separators and inside long alphanumeric runs so long URLs can wrap.
private fun String.withSingleUrlSoftBreaks(): String {
	if (length <= UrlLongSegmentBreakLength) return this
	val result = StringBuilder(length + length / UrlLongSegmentBreakLength)
	var currentSegmentLength = 0
	for (index in indices) {
		val char = this[index]
		result.append(char)
		// Without this check, a URL ending in a separator or a full run would get a useless
		// trailing break.
		val hasRemaining = index < lastIndex
		if (char.isLetterOrDigit()) {
			// For example, "abcdefghij" gets a break after "h", the eighth character, and the
			// count resets; "ij" then reaches the end.
			currentSegmentLength++
			if (currentSegmentLength >= UrlLongSegmentBreakLength && hasRemaining) {
				result.append(UrlSoftBreak)
				currentSegmentLength = 0
			}
		} else {
			if (char in UrlBreakChars && hasRemaining) {
				result.append(UrlSoftBreak)
			}
			// Any character that is not a letter or digit resets the run, even one outside
			// UrlBreakChars.
			currentSegmentLength = 0
		}
	}
	return result.toString()
}

@Preview(showBackground = true)
@Composable
private fun PreviewThinking() {
	Surface {
		ThinkingCard("empty thinking")
	}
}
