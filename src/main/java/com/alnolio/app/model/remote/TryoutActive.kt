/*
 * Defines the common view of a trial or cashback activity: id, title, cover, status text, colour
 * and a status code limited by its doc to the companion constants.
 */
package com.alnolio.app.model.remote

/**
 * 试用购、返现购 活动，封装以便多个类型活动使用
 */
interface TryoutActive {
    /**
     * Defaults to an empty string, so implementers without an id need not override it.
     */
    fun id(): String {
        return ""
    }

    fun statusStr(): String

    fun title(): String
    fun cover(): String

    /**
     * @return status value must be RUNNING、INITIALIZE、OVER
     */
    @Status
    fun status(): Int

    fun statusColor(): Int

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
    annotation class Status
    /**
     * Values that status() is documented to return.
     */
    companion object {
        /**
         * 初始状态
         */
        const val INITIALIZE = 1
        /**
         * 进行中
         */
        const val RUNNING = 2
        /**
         * 已结束
         */
        const val OVER = 3
    }
}
