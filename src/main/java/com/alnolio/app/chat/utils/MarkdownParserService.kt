/*
 * Holds one parser for GitHub-flavoured Markdown. Text is parsed into an AST, the root's children
 * minus line-end tokens give the top-level blocks, and covertToHtml renders the source text with a
 * node to HTML. getInstance creates one shared instance on first call and returns it after that.
 */
package com.alnolio.app.chat.utils

import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor
import org.intellij.markdown.html.HtmlGenerator
import org.intellij.markdown.parser.MarkdownParser

class MarkdownParserService {
    private val parser = MarkdownParser(GFMFlavourDescriptor())

    // 解析 Markdown 文本为 AST 节点
    fun parseMarkdown(text: String): ASTNode {
        return parser.buildMarkdownTreeFromString(text)
    }

    fun getTopLevelNodes(rootNode: ASTNode): List<ASTNode> {
        // Only direct children of the root are filtered, so EOL tokens nested inside blocks
        // remain.
        return rootNode.children.filterNot { it.type == MarkdownTokenTypes.EOL }
    }

    fun covertToHtml(markdown: String, node: ASTNode): String {
        return HtmlGenerator(markdown, node, GFMFlavourDescriptor()).generateHtml()
    }


    // Kotlin 单例实现（双重检查锁定）
    companion object {
        private var instance: MarkdownParserService? = null
        private val TAG = MarkdownParserService::class.simpleName

        fun getInstance(): MarkdownParserService {
            return instance ?: synchronized(this) {
                instance ?: MarkdownParserService().also { instance = it }
            }
        }
    }
}
