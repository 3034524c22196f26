/*
 * Sends feature log text either to Android's Log, under a tag made of a shared prefix plus an
 * optional suffix, or to standard output. In both paths the error flag picks the error stream
 * instead of the normal one.
 */
package com.alnolio.app.chat

import android.util.Log

/**
 * 用于日常异常监控埋点
 * eg: 要监听流程为ChatAI的content，则fun aiTag(content : String, error : Boolean = false) = log("%ChatAI%"+content , "", error)
 *  log方法同级分支，可以按需求自行更改
 *
 */

private const val TAG_AI = "AiAssistantTag"

fun aiTag(featureContent: String, tagFix: String = "", error: Boolean = false) =
    log(featureContent, tagFix, error)

/**
 * The tag suffix is appended to the prefix, so an empty suffix logs under the bare prefix; error
 * selects Log.e, otherwise Log.d.
 */
fun log(featureContent: String, tag: String, error: Boolean = false) {
    if (error) Log.e("$TAG_AI$tag", featureContent) else Log.d("$TAG_AI$tag", featureContent)
}

/**
 * trimIndent drops the blank first and last lines and the shared indentation, printing the tag
 * line and then the content.
 */
fun sysPrintln(featureContent: String, tag: String = "", error: Boolean = false) =
    if (error) System.err.println(
        """
        $tag
        $featureContent
    """.trimIndent()
    )
    else println(
        """
        $tag
        $featureContent
    """.trimIndent()
    )
