/*
 * Sends Markdown log messages to sysPrintln, tagged with the fixed prefix plus the optional
 * tagFix, and passes the error flag on.
 */
@file:JvmName("MarkdownParserServiceKt")

package com.alnolio.app.chat.utils

import com.alnolio.app.chat.sysPrintln

private const val TAG_MARKDOWN: String = "MarkdownTag"

fun markdownTag(featureContent: String, tagFix: String = "", error: Boolean = false) {
    sysPrintln(featureContent, "${TAG_MARKDOWN}$tagFix", error)
}
