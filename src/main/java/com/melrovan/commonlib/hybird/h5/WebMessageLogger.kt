/*
 * Wraps android.util.Log behind a fixed tag and a minimum LogLevel, and drops any call whose level
 * ranks below that minimum. Instances are immutable: the companion holds preset loggers, and
 * withTag or withLevel return a copy with one field changed. The helpers for method calls,
 * messages and port state all pass through the five level methods, so they follow the same
 * threshold.
 */
package com.melrovan.commonlib.hybird.h5

import android.util.Log

/**
 * WebMessageChannel 日志工具类
 * 用于统一管理 WebMessageChannel 框架的日志输出
 */
class WebMessageLogger private constructor(
    private val tag: String = "WebMessageChannel",
    private val level: LogLevel = LogLevel.INFO
) {

    /**
     * 日志级别枚举
     */
    enum class LogLevel(val value: Int) {
        VERBOSE(0),
        DEBUG(1),
        INFO(2),
        WARN(3),
        ERROR(4),
        NONE(5); // 关闭所有日志

        companion object {
            fun fromValue(value: Int): LogLevel {
                // An unknown number falls back to INFO, so fromValue(9) returns INFO rather than
                // failing.
                return values().find { it.value == value } ?: INFO
            }
        }
    }

    /**
     * All presets share the tag WebMessageChannel, and none of them enables VERBOSE. DEFAULT is
     * the same object as PRODUCTION, not a copy.
     */
    companion object {
        /**
         * 调试环境日志级别
         */
        val DEBUG = WebMessageLogger(level = LogLevel.DEBUG)

        /**
         * 发布版本日志级别（默认）
         */
        val PRODUCTION = WebMessageLogger(level = LogLevel.WARN)

        /**
         * 关闭所有日志
         */
        val NONE = WebMessageLogger(level = LogLevel.NONE)

        /**
         * 默认实例
         */
        val DEFAULT = PRODUCTION
    }

    /**
     * 详细日志（仅在 VERBOSE 级别输出）
     */
    fun v(message: String, throwable: Throwable? = null) {
        // The comparison uses the enum's declaration-order compareTo, which matches the value
        // order 0 to 5. So a WARN logger emits only w and e, and a NONE logger emits nothing.
        if (level <= LogLevel.VERBOSE) {
            if (throwable != null) {
                Log.v(tag, message, throwable)
            } else {
                Log.v(tag, message)
            }
        }
    }

    /**
     * 调试日志
     */
    fun d(message: String, throwable: Throwable? = null) {
        if (level <= LogLevel.DEBUG) {
            if (throwable != null) {
                Log.d(tag, message, throwable)
            } else {
                Log.d(tag, message)
            }
        }
    }

    /**
     * 信息日志
     */
    fun i(message: String, throwable: Throwable? = null) {
        if (level <= LogLevel.INFO) {
            if (throwable != null) {
                Log.i(tag, message, throwable)
            } else {
                Log.i(tag, message)
            }
        }
    }

    /**
     * 警告日志
     */
    fun w(message: String, throwable: Throwable? = null) {
        if (level <= LogLevel.WARN) {
            if (throwable != null) {
                Log.w(tag, message, throwable)
            } else {
                Log.w(tag, message)
            }
        }
    }

    /**
     * 错误日志
     */
    fun e(message: String, throwable: Throwable? = null) {
        if (level <= LogLevel.ERROR) {
            if (throwable != null) {
                Log.e(tag, message, throwable)
            } else {
                Log.e(tag, message)
            }
        }
    }

    /**
     * 方法调用日志
     */
    fun methodCall(methodName: String, params: Any? = null) {
        // Goes through d, so it is silent under PRODUCTION and appears only at DEBUG or VERBOSE. A
        // null params drops the parameter suffix.
        d("调用方法: $methodName${if (params != null) " 参数: $params" else ""}")
    }

    /**
     * 方法返回日志
     */
    fun methodReturn(methodName: String, result: Any? = null) {
        d("方法返回: $methodName${if (result != null) " 结果: $result" else ""}")
    }

    /**
     * 错误信息日志
     */
    fun error(error: WebMessageError) {
        // Goes through e, so it is printed at every level except NONE.
        e("通信错误: ${error.toErrorString()}", error.cause)
    }

    /**
     * 消息发送日志
     */
    fun messageSend(method: String, data: String) {
        // Only a VERBOSE logger prints message traffic. Since no preset uses that level, this
        // needs withLevel(LogLevel.VERBOSE).
        v("发送消息 -> 方法: $method, 数据: $data")
    }

    /**
     * 消息接收日志
     */
    fun messageReceive(method: String, data: String) {
        v("接收消息 <- 方法: $method, 数据: $data")
    }

    /**
     * 端口状态变化日志
     */
    fun portState(portName: String, state: String) {
        // Logged at INFO, so the WARN-level default hides port state changes.
        i("端口状态变化: $portName -> $state")
    }

    /**
     * 创建带自定义标签的新实例
     */
    fun withTag(customTag: String): WebMessageLogger {
        return WebMessageLogger(customTag, level)
    }

    /**
     * 创建带自定义日志级别的新实例
     */
    fun withLevel(customLevel: LogLevel): WebMessageLogger {
        return WebMessageLogger(tag, customLevel)
    }

    /**
     * 按级别数值比较（被枚举自身的 compareTo 遮蔽）
     */
    private operator fun LogLevel.compareTo(other: LogLevel): Int {
        return value.compareTo(other.value)
    }

    /**
     * 检查是否应该输出指定级别的日志
     */
    fun isLoggable(checkLevel: LogLevel): Boolean {
        // True when checkLevel is at or above this logger's threshold; for example, a DEBUG logger
        // returns true for WARN and false for VERBOSE.
        return level <= checkLevel
    }
}
