// Stand-in for the Compose markdown renderer (com.demo.markdown): the composition locals the
// chat theme fills, and MarkdownElement, which draws one parsed markdown block (org.intellij.markdown
// AST) with Compose: headings, paragraphs with inline styles and links, lists, block quotes,
// rules, images, and code and tables through the configured components.
package com.demo.markdown.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.demo.markdown.compose.components.MarkdownComponentModel
import com.demo.markdown.compose.components.MarkdownComponents
import com.demo.markdown.compose.components.markdownComponents
import com.demo.markdown.model.MarkdownAnimations
import com.demo.markdown.model.MarkdownAnnotator
import com.demo.markdown.model.MarkdownColors
import com.demo.markdown.model.MarkdownDimens
import com.demo.markdown.model.MarkdownExtendedSpans
import com.demo.markdown.model.MarkdownInlineContent
import com.demo.markdown.model.MarkdownPadding
import com.demo.markdown.model.MarkdownTypography
import com.demo.markdown.model.ReferenceLinkHandler
import com.demo.markdown.model.ReferenceLinkHandlerImpl
import com.demo.markdown.model.markdownAnimations
import com.demo.markdown.model.markdownAnnotator
import com.demo.markdown.model.markdownDimens
import com.demo.markdown.model.markdownPadding
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.findChildOfType
import org.intellij.markdown.ast.getTextInNode
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMTokenTypes

/** Draws an image from a URL (see coil2.Coil2ImageTransformerImpl). */
interface ImageTransformer {
    @Composable
    fun Image(url: String, contentDescription: String?, modifier: Modifier)
}

val LocalReferenceLinkHandler = staticCompositionLocalOf<ReferenceLinkHandler> { ReferenceLinkHandlerImpl() }
val LocalMarkdownPadding = staticCompositionLocalOf<MarkdownPadding> { markdownPadding() }
val LocalMarkdownDimens = staticCompositionLocalOf<MarkdownDimens> { markdownDimens() }
val LocalMarkdownColors = staticCompositionLocalOf<MarkdownColors> { error("No markdown colors provided") }
val LocalMarkdownTypography = staticCompositionLocalOf<MarkdownTypography> { error("No markdown typography provided") }
val LocalImageTransformer = staticCompositionLocalOf<ImageTransformer?> { null }
val LocalMarkdownAnnotator = staticCompositionLocalOf<MarkdownAnnotator> { markdownAnnotator() }
val LocalMarkdownExtendedSpans = staticCompositionLocalOf { MarkdownExtendedSpans() }
val LocalMarkdownInlineContent = staticCompositionLocalOf { MarkdownInlineContent() }
val LocalMarkdownComponents = staticCompositionLocalOf<MarkdownComponents> { markdownComponents() }
val LocalMarkdownAnimations = staticCompositionLocalOf<MarkdownAnimations> { markdownAnimations() }

private val headings = mapOf(
    MarkdownElementTypes.ATX_1 to 1, MarkdownElementTypes.ATX_2 to 2, MarkdownElementTypes.ATX_3 to 3,
    MarkdownElementTypes.ATX_4 to 4, MarkdownElementTypes.ATX_5 to 5, MarkdownElementTypes.ATX_6 to 6,
    MarkdownElementTypes.SETEXT_1 to 1, MarkdownElementTypes.SETEXT_2 to 2,
)

/** Draws one block node; [content] is the whole text the node was parsed from. */
@Composable
fun MarkdownElement(node: ASTNode, components: MarkdownComponents, content: String) {
    val typography = LocalMarkdownTypography.current
    val colors = LocalMarkdownColors.current
    val padding = LocalMarkdownPadding.current
    val model = MarkdownComponentModel(content, node, typography)
    when (val type = node.type) {
        MarkdownElementTypes.PARAGRAPH -> {
            val image = node.children.singleOrNull { it.type != MarkdownTokenTypes.WHITE_SPACE && it.type != MarkdownTokenTypes.EOL }
                ?.takeIf { it.type == MarkdownElementTypes.IMAGE }
            if (image != null) MarkdownImage(image, content) else MarkdownText(node, content, typography.text)
        }
        in headings.keys -> {
            val style = when (headings.getValue(type)) {
                1 -> typography.h1; 2 -> typography.h2; 3 -> typography.h3
                4 -> typography.h4; 5 -> typography.h5; else -> typography.h6
            }
            val text = node.findChildOfType(MarkdownTokenTypes.ATX_CONTENT)
                ?: node.findChildOfType(MarkdownTokenTypes.SETEXT_CONTENT) ?: node
            MarkdownText(text, content, style, Modifier.padding(vertical = padding.block), trim = true)
        }
        MarkdownElementTypes.UNORDERED_LIST, MarkdownElementTypes.ORDERED_LIST -> {
            Column(Modifier.padding(vertical = padding.list), verticalArrangement = Arrangement.spacedBy(padding.list)) {
                var number = 0
                node.children.filter { it.type == MarkdownElementTypes.LIST_ITEM }.forEach { item ->
                    number++
                    val marker = if (type == MarkdownElementTypes.ORDERED_LIST) {
                        item.findChildOfType(MarkdownTokenTypes.LIST_NUMBER)?.getTextInNode(content)?.trim()?.toString()
                            ?: "$number."
                    } else "•"
                    Row {
                        Text(marker, style = typography.text, color = colors.text, modifier = Modifier.padding(end = padding.listIndent))
                        Column {
                            item.children.filter { it.isBlock() }.forEach { MarkdownElement(it, components, content) }
                        }
                    }
                }
            }
        }
        MarkdownElementTypes.CODE_FENCE -> components.codeFence(model)
        MarkdownElementTypes.CODE_BLOCK -> components.codeBlock(model)
        GFMElementTypes.TABLE -> components.table(model)
        MarkdownElementTypes.BLOCK_QUOTE -> {
            Row(Modifier.height(IntrinsicSize.Min).padding(vertical = padding.block)) {
                Box(Modifier.width(3.dp).fillMaxHeight().background(colors.dividerColor))
                Column(Modifier.padding(start = 8.dp)) {
                    node.children.filter { it.isBlock() }.forEach { MarkdownElement(it, components, content) }
                }
            }
        }
        MarkdownTokenTypes.HORIZONTAL_RULE -> HorizontalDivider(
            Modifier.padding(vertical = padding.block),
            thickness = LocalMarkdownDimens.current.dividerThickness,
            color = colors.dividerColor,
        )
        MarkdownElementTypes.LINK_DEFINITION -> {
            val handler = LocalReferenceLinkHandler.current
            val label = node.findChildOfType(MarkdownElementTypes.LINK_LABEL)?.getTextInNode(content)?.toString()
            val destination = node.findChildOfType(MarkdownElementTypes.LINK_DESTINATION)?.getTextInNode(content)?.toString()
            if (label != null) handler.store(label, destination)
        }
        MarkdownTokenTypes.EOL, MarkdownTokenTypes.WHITE_SPACE -> Unit
        else -> {
            val text = node.getTextInNode(content).toString().trim()
            if (text.isNotEmpty()) Text(text, style = typography.text, color = colors.text)
        }
    }
}

private val markerTokens = setOf(
    MarkdownTokenTypes.LIST_BULLET, MarkdownTokenTypes.LIST_NUMBER, MarkdownTokenTypes.EOL,
    MarkdownTokenTypes.WHITE_SPACE, MarkdownTokenTypes.BLOCK_QUOTE,
)

private fun ASTNode.isBlock() = type !in markerTokens

@Composable
private fun MarkdownImage(image: ASTNode, content: String) {
    val transformer = LocalImageTransformer.current ?: return
    val link = image.findChildOfType(MarkdownElementTypes.INLINE_LINK) ?: return
    val url = link.findChildOfType(MarkdownElementTypes.LINK_DESTINATION)?.getTextInNode(content)?.toString() ?: return
    val alt = link.findChildOfType(MarkdownElementTypes.LINK_TEXT)?.getTextInNode(content)?.toString()?.trim('[', ']')
    transformer.Image(url, alt, Modifier.fillMaxWidth().padding(vertical = LocalMarkdownPadding.current.block))
}

/** Text of [node] with its inline markup (bold, italic, code, links, strike-through) applied. */
@Composable
internal fun MarkdownText(
    node: ASTNode,
    content: String,
    style: androidx.compose.ui.text.TextStyle,
    modifier: Modifier = Modifier,
    trim: Boolean = false,
) {
    val typography = LocalMarkdownTypography.current
    val colors = LocalMarkdownColors.current
    val annotate = LocalMarkdownAnnotator.current.annotate
    val handler = LocalReferenceLinkHandler.current
    val animations = LocalMarkdownAnimations.current
    val text = remember(node, content, typography, annotate) {
        val built = buildAnnotatedString {
            InlineBuilder(this, content, typography, colors, annotate, handler).append(node)
        }
        if (trim) built.trimmed() else built
    }
    Text(text, style = style, color = colors.text, modifier = modifier.padding(vertical = 2.dp).then(animations.animateTextSize(Modifier)))
}

private fun AnnotatedString.trimmed(): AnnotatedString {
    val start = text.indexOfFirst { !it.isWhitespace() }.coerceAtLeast(0)
    val end = (text.indexOfLast { !it.isWhitespace() } + 1).coerceAtLeast(start)
    return subSequence(start, end)
}

private class InlineBuilder(
    val out: AnnotatedString.Builder,
    val content: String,
    val typography: MarkdownTypography,
    val colors: MarkdownColors,
    val annotate: Boolean,
    val handler: ReferenceLinkHandler,
) {
    fun append(node: ASTNode) {
        when (node.type) {
            MarkdownTokenTypes.EOL, MarkdownTokenTypes.HARD_LINE_BREAK -> out.append('\n')
            MarkdownElementTypes.STRONG -> styled(node, SpanStyle(fontWeight = FontWeight.Bold), MarkdownTokenTypes.EMPH)
            MarkdownElementTypes.EMPH -> styled(node, SpanStyle(fontStyle = FontStyle.Italic), MarkdownTokenTypes.EMPH)
            GFMElementTypes.STRIKETHROUGH -> styled(node, SpanStyle(textDecoration = TextDecoration.LineThrough), GFMTokenTypes.TILDE)
            MarkdownElementTypes.CODE_SPAN -> styled(
                node, typography.code.toSpanStyle().copy(background = colors.codeBackground), MarkdownTokenTypes.BACKTICK
            )
            MarkdownElementTypes.INLINE_LINK -> link(
                node.findChildOfType(MarkdownElementTypes.LINK_TEXT) ?: node,
                node.findChildOfType(MarkdownElementTypes.LINK_DESTINATION)?.getTextInNode(content)?.toString(),
            )
            MarkdownElementTypes.FULL_REFERENCE_LINK, MarkdownElementTypes.SHORT_REFERENCE_LINK -> {
                val label = node.findChildOfType(MarkdownElementTypes.LINK_LABEL)
                val destination = label?.let { handler.find(it.getTextInNode(content).toString()) }
                // An undefined reference such as a "[1]" citation stays plain text, brackets included.
                if (destination == null) out.append(node.getTextInNode(content).toString())
                else link(node.findChildOfType(MarkdownElementTypes.LINK_TEXT) ?: label, destination)
            }
            MarkdownElementTypes.AUTOLINK, GFMTokenTypes.GFM_AUTOLINK, MarkdownTokenTypes.AUTOLINK -> {
                val url = node.getTextInNode(content).toString().trim('<', '>')
                link(null, url, url)
            }
            MarkdownElementTypes.IMAGE -> {
                val alt = node.findChildOfType(MarkdownElementTypes.INLINE_LINK)
                    ?.findChildOfType(MarkdownElementTypes.LINK_TEXT)
                out.append(alt?.getTextInNode(content)?.toString()?.trim('[', ']') ?: "")
            }
            else -> if (node.children.isEmpty()) out.append(node.getTextInNode(content).toString())
            else node.children.forEach { append(it) }
        }
    }

    /** Appends [node]'s children in [style], leaving out its [delimiter] tokens (e.g. the ** of bold). */
    private fun styled(node: ASTNode, style: SpanStyle, delimiter: IElementType) {
        if (!annotate) return node.children.forEach { append(it) }
        out.withStyle(style) { node.children.filter { it.type != delimiter }.forEach { append(it) } }
    }

    private fun link(textNode: ASTNode?, url: String?, plain: String? = null) {
        val body: () -> Unit = {
            if (plain != null) out.append(plain)
            else textNode?.children?.filter { it.type != MarkdownTokenTypes.LBRACKET && it.type != MarkdownTokenTypes.RBRACKET }
                ?.forEach { append(it) }
        }
        if (url.isNullOrBlank() || !annotate) return body()
        out.withLink(LinkAnnotation.Url(url, TextLinkStyles(typography.link.toSpanStyle()))) { body() }
    }
}
