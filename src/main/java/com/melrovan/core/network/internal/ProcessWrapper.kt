/*
 * Pairs a Processor with the level that orders it, which defaults to 0.
 */
package com.melrovan.core.network.internal

import com.melrovan.core.network.internal.interceptor.Processor

class ProcessWrapper(val processor: Processor, val level: Int = 0)
