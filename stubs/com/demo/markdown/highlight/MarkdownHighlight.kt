// Stand-in for the Compose markdown renderer (com.demo.markdown): code blocks coloured with
// dev.snipme highlights, using the language named on the fence.
package com.demo.markdown.highlight

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import com.demo.markdown.compose.elements.MarkdownCodeText
import com.demo.markdown.compose.elements.codeLanguage
import com.demo.markdown.compose.elements.codeText
import dev.snipme.highlights.Highlights
import dev.snipme.highlights.model.BoldHighlight
import dev.snipme.highlights.model.ColorHighlight
import dev.snipme.highlights.model.SyntaxLanguage
import org.intellij.markdown.ast.ASTNode

@Composable
fun MarkdownHighlightedCodeBlock(content: String, node: ASTNode, highlightsBuilder: Highlights.Builder) {
    MarkdownHighlightedCode(content, node, highlightsBuilder)
}

@Composable
fun MarkdownHighlightedCodeFence(content: String, node: ASTNode, highlightsBuilder: Highlights.Builder) {
    MarkdownHighlightedCode(content, node, highlightsBuilder)
}

@Composable
private fun MarkdownHighlightedCode(content: String, node: ASTNode, builder: Highlights.Builder) {
    val code = codeText(content, node)
    val language = codeLanguage(content, node)
    val text = remember(code, language, builder) {
        val highlights = runCatching {
            builder.code(code)
                .language(language?.let { SyntaxLanguage.getByName(it) } ?: SyntaxLanguage.DEFAULT)
                .build()
                .getHighlights()
        }.getOrDefault(emptyList())
        buildAnnotatedString {
            append(code)
            highlights.forEach { h ->
                val start = h.location.start.coerceIn(0, code.length)
                val end = h.location.end.coerceIn(start, code.length)
                when (h) {
                    is ColorHighlight -> addStyle(SpanStyle(color = Color(0xFF000000.toInt() or h.rgb)), start, end)
                    is BoldHighlight -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                }
            }
        }
    }
    MarkdownCodeText(text)
}
