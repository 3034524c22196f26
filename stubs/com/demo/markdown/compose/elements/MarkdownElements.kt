// Stand-in for the Compose markdown renderer (com.demo.markdown): code and table blocks.
package com.demo.markdown.compose.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.demo.markdown.compose.LocalMarkdownColors
import com.demo.markdown.compose.LocalMarkdownDimens
import com.demo.markdown.compose.LocalMarkdownPadding
import com.demo.markdown.compose.LocalMarkdownTypography
import com.demo.markdown.compose.MarkdownText
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.getTextInNode
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMTokenTypes

/** The code text of a fence (between the fences) or an indented block (indent removed). */
fun codeText(content: String, node: ASTNode): String = when (node.type) {
    MarkdownElementTypes.CODE_FENCE -> {
        val parts = node.children.dropWhile { it.type != MarkdownTokenTypes.CODE_FENCE_CONTENT }
            .dropLastWhile { it.type != MarkdownTokenTypes.CODE_FENCE_CONTENT }
        parts.joinToString("") { if (it.type == MarkdownTokenTypes.EOL) "\n" else it.getTextInNode(content) }
    }
    MarkdownElementTypes.CODE_BLOCK -> node.getTextInNode(content).lines()
        .joinToString("\n") { it.removePrefix("    ").removePrefix("\t") }.trimEnd()
    else -> node.getTextInNode(content).toString()
}

/** The language named after the opening fence, e.g. "kotlin" for ```kotlin. */
fun codeLanguage(content: String, node: ASTNode): String? =
    node.children.firstOrNull { it.type == MarkdownTokenTypes.FENCE_LANG }?.getTextInNode(content)?.toString()?.trim()

@Composable
fun MarkdownCode(content: String, node: ASTNode) {
    MarkdownCodeText(AnnotatedString(codeText(content, node)))
}

@Composable
fun MarkdownCodeText(text: AnnotatedString) {
    val colors = LocalMarkdownColors.current
    Text(
        text,
        style = LocalMarkdownTypography.current.code,
        color = colors.text,
        softWrap = false,
        modifier = Modifier
            .padding(vertical = LocalMarkdownPadding.current.block)
            .fillMaxWidth()
            .background(colors.codeBackground, RoundedCornerShape(LocalMarkdownDimens.current.codeBackgroundCornerSize))
            .horizontalScroll(rememberScrollState())
            .padding(LocalMarkdownPadding.current.codeBlock),
    )
}

/** A GFM table: header row in bold, then the rows; scrolls sideways when wider than the screen. */
@Composable
fun MarkdownTable(content: String, node: ASTNode) {
    val colors = LocalMarkdownColors.current
    val dimens = LocalMarkdownDimens.current
    val style = LocalMarkdownTypography.current.table
    val rows = node.children.filter { it.type == GFMElementTypes.HEADER || it.type == GFMElementTypes.ROW }
    Column(
        Modifier
            .padding(vertical = LocalMarkdownPadding.current.block)
            .horizontalScroll(rememberScrollState())
            .background(colors.tableBackground)
            .border(dimens.dividerThickness, colors.dividerColor),
    ) {
        rows.forEach { row ->
            val header = row.type == GFMElementTypes.HEADER
            Row {
                row.children.filter { it.type == GFMTokenTypes.CELL }.forEach { cell ->
                    MarkdownText(
                        cell, content,
                        if (header) style.copy(fontWeight = FontWeight.Bold) else style,
                        Modifier.width(dimens.tableCellWidth).padding(horizontal = 8.dp, vertical = 4.dp),
                        trim = true,
                    )
                }
            }
        }
    }
}
