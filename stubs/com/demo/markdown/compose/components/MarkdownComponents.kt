// Stand-in for the Compose markdown renderer (com.demo.markdown): the replaceable block
// components (code block, code fence, table), each given the parsed node and the source text.
package com.demo.markdown.compose.components

import androidx.compose.runtime.Composable
import com.demo.markdown.compose.elements.MarkdownCode
import com.demo.markdown.compose.elements.MarkdownTable
import com.demo.markdown.model.MarkdownTypography
import org.intellij.markdown.ast.ASTNode

class MarkdownComponentModel(
    val content: String,
    val node: ASTNode,
    val typography: MarkdownTypography,
)

typealias MarkdownComponent = @Composable (MarkdownComponentModel) -> Unit

class MarkdownComponents(
    val codeBlock: MarkdownComponent,
    val codeFence: MarkdownComponent,
    val table: MarkdownComponent,
)

fun markdownComponents(
    codeBlock: MarkdownComponent = { MarkdownCode(it.content, it.node) },
    codeFence: MarkdownComponent = { MarkdownCode(it.content, it.node) },
    table: MarkdownComponent = { MarkdownTable(it.content, it.node) },
) = MarkdownComponents(codeBlock, codeFence, table)
