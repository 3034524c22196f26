/*
 * Keeps a global list of Processors sorted by ascending level. add inserts before the first
 * strictly higher level, so equal levels stay in insertion order.
 */
package com.melrovan.core.network.internal

import com.melrovan.core.network.internal.interceptor.Processor

/**
 * 处理器管理器
 */
internal object ProcessorManager {

    private val wrappers = mutableListOf<ProcessWrapper>()

    fun add(level: Int, process: Processor): Unit {
        val wrapper = wrappers.find { it.level > level }
        val newWrapper = ProcessWrapper(process, level)
        if (wrapper == null) wrappers.add(newWrapper) else wrappers.add(wrappers.indexOf(wrapper), newWrapper)
    }

    fun processorList(): List<Processor> {
        return wrappers.map { it.processor }
    }

}
