/*
 * Standalone entry point that prints two lines, waits ten seconds, then prints an end line.
 */
package com.alnolio.app.chat.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

object StopMain {
	val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

	/**
	 * Makes main a static method so the JVM can launch this object directly.
	 */
	@JvmStatic
	fun main(args: Array<String>) = runBlocking {
		println("hi coroutine flow")
		println("current thread:${Thread.currentThread().name}")
		// Suspends for 10000 ms; runBlocking holds the calling thread until it returns.
		delay(10000)
		println("end main")
	}
}
