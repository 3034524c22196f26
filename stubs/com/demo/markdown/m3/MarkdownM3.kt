// Stand-in for the Compose markdown renderer (com.demo.markdown): colours and text styles taken
// from the Material 3 theme.
package com.demo.markdown.m3

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import com.demo.markdown.model.MarkdownColors
import com.demo.markdown.model.MarkdownTypography

@Composable
fun markdownColor(): MarkdownColors {
    val scheme = MaterialTheme.colorScheme
    return MarkdownColors(
        text = scheme.onBackground,
        codeBackground = scheme.onBackground.copy(alpha = 0.06f),
        dividerColor = scheme.outlineVariant,
        tableBackground = scheme.onBackground.copy(alpha = 0.03f),
    )
}

@Composable
fun markdownTypography(
    h1: TextStyle = MaterialTheme.typography.headlineSmall,
    h2: TextStyle = MaterialTheme.typography.titleLarge,
    h3: TextStyle = MaterialTheme.typography.titleMedium,
    h4: TextStyle = MaterialTheme.typography.titleSmall,
    h5: TextStyle = MaterialTheme.typography.bodyLarge,
    h6: TextStyle = MaterialTheme.typography.bodyMedium,
    text: TextStyle = MaterialTheme.typography.bodyMedium,
    code: TextStyle = MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace),
    quote: TextStyle = MaterialTheme.typography.bodyMedium,
    link: TextStyle = MaterialTheme.typography.bodyMedium,
    table: TextStyle = MaterialTheme.typography.bodySmall,
) = MarkdownTypography(h1, h2, h3, h4, h5, h6, text, code, quote, link, table)
