// Stand-in for dev.snipme highlights: the served highlights-jvm 1.1.0 is built for Java 21
// (class file 65) and cannot be read by this Java 17 toolchain (kapt/javac) nor loaded at run
// time. Model types the app and the markdown stand-in use: locations, highlights, languages, themes.
package dev.snipme.highlights.model

data class PhraseLocation(val start: Int, val end: Int)

sealed class CodeHighlight {
    abstract val location: PhraseLocation
}

data class ColorHighlight(override val location: PhraseLocation, val rgb: Int) : CodeHighlight()

data class BoldHighlight(override val location: PhraseLocation) : CodeHighlight()

enum class SyntaxLanguage(val langName: String, internal val keywords: Set<String>, internal val hashComments: Boolean = false) {
    DEFAULT("default", emptySet()),
    C("c", words("auto break case char const continue default do double else enum extern float for goto if int long register return short signed sizeof static struct switch typedef union unsigned void volatile while")),
    CPP("cpp", C.keywords + words("class namespace template typename public private protected virtual new delete this using try catch throw bool true false nullptr auto")),
    DART("dart", words("abstract as async await break case catch class const continue default do else enum extends false final finally for if import in is new null return static super switch this throw true try var void while with")),
    JAVA("java", words("abstract boolean break byte case catch char class const continue default do double else enum extends final finally float for if implements import instanceof int interface long new null package private protected public return short static super switch this throw throws true false try void volatile while var")),
    KOTLIN("kotlin", words("as break class continue do else false for fun if in interface is null object package return super this throw true try typealias val var when while by catch constructor finally get import init set where abstract data enum inner internal open override private protected public sealed suspend companion lateinit")),
    RUST("rust", words("as break const continue crate else enum extern false fn for if impl in let loop match mod move mut pub ref return self Self static struct super trait true type unsafe use where while async await dyn")),
    CSHARP("csharp", words("abstract as base bool break byte case catch char class const continue decimal default do double else enum false finally float for foreach if int interface internal is long namespace new null object out override private protected public return static string struct switch this throw true try using var void while")),
    COFFEESCRIPT("coffeescript", words("and break by catch class continue else false finally for if in is isnt loop new no not null of off on or return then this throw true try unless until when while yes"), hashComments = true),
    JAVASCRIPT("javascript", words("async await break case catch class const continue default delete do else export extends false finally for function if import in instanceof let new null return super switch this throw true try typeof undefined var void while yield")),
    PERL("perl", words("my our local sub if elsif else unless while until for foreach return last next use package require"), hashComments = true),
    PYTHON("python", words("and as assert async await break class continue def del elif else except False finally for from global if import in is lambda None nonlocal not or pass raise return True try while with yield"), hashComments = true),
    RUBY("ruby", words("alias and begin break case class def defined do else elsif end ensure false for if in module next nil not or redo rescue retry return self super then true undef unless until when while yield"), hashComments = true),
    SHELL("shell", words("if then else elif fi case esac for while until do done in function return local export echo"), hashComments = true),
    SWIFT("swift", words("associatedtype class deinit enum extension func import init inout internal let open private protocol public static struct subscript typealias var break case continue default defer do else fallthrough for guard if in repeat return switch where while as false is nil self Self super throw throws true try")),
    TYPESCRIPT("typescript", JAVASCRIPT.keywords + words("interface type enum implements private public protected readonly namespace declare abstract any number string boolean")),
    GO("go", words("break case chan const continue default defer else fallthrough for func go goto if import interface map package range return select struct switch type var true false nil")),
    PHP("php", words("abstract and array as break case catch class clone const continue declare default do echo else elseif empty extends final for foreach function global if implements include interface isset namespace new null or private protected public require return static switch throw trait try use var while"), hashComments = true);

    companion object {
        private val aliases = mapOf("kt" to "kotlin", "js" to "javascript", "ts" to "typescript", "py" to "python",
            "rb" to "ruby", "sh" to "shell", "bash" to "shell", "zsh" to "shell", "c++" to "cpp", "cs" to "csharp",
            "c#" to "csharp", "golang" to "go", "rs" to "rust")

        val names: List<String> get() = entries.map { it.langName }

        /** The language called [name] (case-insensitive, common aliases), or null. */
        fun getByName(name: String): SyntaxLanguage? {
            val key = name.trim().lowercase().let { aliases[it] ?: it }
            return entries.firstOrNull { it.langName == key }
        }
    }
}

private fun words(text: String): Set<String> = text.split(' ').filter { it.isNotEmpty() }.toSet()

/** Colours (0xRRGGBB) per kind of token. */
data class SyntaxTheme(
    val key: String,
    val code: Int,
    val keyword: Int,
    val string: Int,
    val literal: Int,
    val comment: Int,
    val metadata: Int,
    val multilineComment: Int,
    val punctuation: Int,
    val mark: Int,
)

object SyntaxThemes {
    fun atom(darkMode: Boolean = false): SyntaxTheme = if (darkMode) {
        SyntaxTheme("atom", 0xABB2BF, 0xC678DD, 0x98C379, 0xD19A66, 0x5C6370, 0xE5C07B, 0x5C6370, 0xABB2BF, 0x61AFEF)
    } else {
        SyntaxTheme("atom", 0x383A42, 0xA626A4, 0x50A14F, 0x986801, 0xA0A1A7, 0xC18401, 0xA0A1A7, 0x383A42, 0x4078F2)
    }

    fun default(darkMode: Boolean = false): SyntaxTheme = atom(darkMode)
}
