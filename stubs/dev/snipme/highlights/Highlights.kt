// Stand-in for dev.snipme highlights (see model/HighlightsModel.kt for why): finds comments,
// strings, numbers, annotations and the language's keywords in a piece of code and reports them
// as coloured phrases of the chosen theme.
package dev.snipme.highlights

import dev.snipme.highlights.model.CodeHighlight
import dev.snipme.highlights.model.ColorHighlight
import dev.snipme.highlights.model.PhraseLocation
import dev.snipme.highlights.model.SyntaxLanguage
import dev.snipme.highlights.model.SyntaxTheme
import dev.snipme.highlights.model.SyntaxThemes

class Highlights private constructor(
    val code: String,
    val language: SyntaxLanguage,
    val theme: SyntaxTheme,
) {
    class Builder(
        var code: String = "",
        var language: SyntaxLanguage = SyntaxLanguage.DEFAULT,
        var theme: SyntaxTheme = SyntaxThemes.default(),
    ) {
        fun code(code: String) = apply { this.code = code }
        fun language(language: SyntaxLanguage) = apply { this.language = language }
        fun theme(theme: SyntaxTheme) = apply { this.theme = theme }
        fun build() = Highlights(code, language, theme)
    }

    fun getHighlights(): List<CodeHighlight> {
        val out = mutableListOf<CodeHighlight>()
        fun add(start: Int, end: Int, rgb: Int) {
            if (end > start) out += ColorHighlight(PhraseLocation(start, end), rgb)
        }
        var i = 0
        val n = code.length
        while (i < n) {
            val c = code[i]
            when {
                code.startsWith("/*", i) -> {
                    val end = code.indexOf("*/", i + 2).let { if (it < 0) n else it + 2 }
                    add(i, end, theme.multilineComment); i = end
                }
                code.startsWith("//", i) || (language.hashComments && c == '#') -> {
                    val end = code.indexOf('\n', i).let { if (it < 0) n else it }
                    add(i, end, theme.comment); i = end
                }
                c == '"' || c == '\'' || c == '`' -> {
                    var j = i + 1
                    while (j < n && code[j] != c && code[j] != '\n') j += if (code[j] == '\\') 2 else 1
                    val end = minOf(j + 1, n)
                    add(i, end, theme.string); i = end
                }
                c.isDigit() -> {
                    var j = i
                    while (j < n && (code[j].isLetterOrDigit() || code[j] == '.' || code[j] == '_')) j++
                    add(i, j, theme.literal); i = j
                }
                c == '@' -> {
                    var j = i + 1
                    while (j < n && (code[j].isLetterOrDigit() || code[j] == '_')) j++
                    add(i, j, theme.metadata); i = j
                }
                c.isLetter() || c == '_' -> {
                    var j = i
                    while (j < n && (code[j].isLetterOrDigit() || code[j] == '_')) j++
                    if (code.substring(i, j) in language.keywords) add(i, j, theme.keyword)
                    i = j
                }
                else -> i++
            }
        }
        return out
    }
}
