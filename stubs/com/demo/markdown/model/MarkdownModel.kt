// Stand-in for the Compose markdown renderer (com.demo.markdown): the settings objects the chat
// theme provides through composition locals, with only the members the app's theme passes.
package com.demo.markdown.model

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class MarkdownColors(
    val text: Color,
    val codeBackground: Color,
    val dividerColor: Color,
    val tableBackground: Color,
)

class MarkdownTypography(
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,
    val h4: TextStyle,
    val h5: TextStyle,
    val h6: TextStyle,
    val text: TextStyle,
    val code: TextStyle,
    val quote: TextStyle,
    val link: TextStyle,
    val table: TextStyle,
)

class MarkdownPadding(val block: Dp, val list: Dp, val listIndent: Dp, val codeBlock: Dp)

fun markdownPadding(
    block: Dp = 4.dp,
    list: Dp = 2.dp,
    listIndent: Dp = 8.dp,
    codeBlock: Dp = 8.dp,
) = MarkdownPadding(block, list, listIndent, codeBlock)

class MarkdownDimens(val dividerThickness: Dp, val codeBackgroundCornerSize: Dp, val tableCellWidth: Dp)

fun markdownDimens(
    dividerThickness: Dp = 1.dp,
    codeBackgroundCornerSize: Dp = 6.dp,
    tableCellWidth: Dp = 120.dp,
) = MarkdownDimens(dividerThickness, codeBackgroundCornerSize, tableCellWidth)

/** Modifier applied to every text block (e.g. animateContentSize while an answer streams). */
class MarkdownAnimations(val animateTextSize: Modifier.() -> Modifier)

fun markdownAnimations(animateTextSize: Modifier.() -> Modifier = { this }) = MarkdownAnimations(animateTextSize)

/** Whether inline markup (bold, italic, code spans, links, strike-through) is styled. */
class MarkdownAnnotator(val annotate: Boolean)

fun markdownAnnotator(annotate: Boolean = true) = MarkdownAnnotator(annotate)

/** Extra span styles; none are configured by the app. */
class MarkdownExtendedSpans

fun markdownExtendedSpans() = MarkdownExtendedSpans()

/** Inline content placeholders; none are configured by the app. */
class MarkdownInlineContent

fun markdownInlineContent() = MarkdownInlineContent()

/** Remembers the reference-link definitions ([ref]: url) met while drawing a document. */
interface ReferenceLinkHandler {
    fun store(label: String, destination: String?)
    /** The destination stored for [label], or null when the document defines none. */
    fun find(label: String): String?
}

class ReferenceLinkHandlerImpl : ReferenceLinkHandler {
    private val links = mutableMapOf<String, String?>()
    override fun store(label: String, destination: String?) {
        links[label] = destination
    }

    override fun find(label: String): String? = links[label]
}
