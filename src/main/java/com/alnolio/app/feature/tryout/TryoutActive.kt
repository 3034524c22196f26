/*
 * Declares what a tryout activity supplies: a status code, its display text, a cover, a title and
 * an id that defaults to empty. The constants give the three status values, and Status is a
 * runtime-retained marker for them.
 */
package com.alnolio.app.feature.tryout

interface TryoutActive {
    companion object {

        const val INITIALIZE = 1 //初始化
        const val RUNNING = 2 //已经开始
        const val OVER = 3 //活动结束

    }

    @Status
    fun status(): Int

    fun statusStr(): String

    fun cover(): String

    fun title(): String

    fun id(): String = ""

    @Retention(AnnotationRetention.RUNTIME)
    @Target(
        AnnotationTarget.FIELD,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FUNCTION,
    )
    annotation class Status

}
