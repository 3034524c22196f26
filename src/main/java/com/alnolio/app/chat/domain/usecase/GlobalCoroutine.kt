/*
 * Runs counting flows on a shared background scope and publishes each count as a string into one
 * of two state flows, chosen by whether the index is 1.
 */
package com.alnolio.app.chat.domain.usecase

import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

object GlobalCoroutine {
	/**
	 * SupervisorJob keeps one failing collector from cancelling the others.
	 */
	private val globalCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
	private val stringMulFlow = MutableStateFlow("")
	private val stringMulFlow2 = MutableStateFlow("")

	/**
	 * Each collection starts a plain thread that sends 101 values, 1 through 101, one per second.
	 */
	fun testFlow(): Flow<Int> = callbackFlow {
		thread {
			var count = 0
			for (j in 0..100) {
				count++
				trySend(count)
				Thread.sleep(1000)
			}
		}
		// Keeps the channel open until the collector cancels.
		awaitClose {
			println("callbackflow closed")
		}
	}

	/**
	 * Each call launches a new collector and returns the state flow at once; the state flow starts
	 * as an empty string.
	 */
	fun start(index: Int): Flow<String> {
		globalCoroutineScope.launch {
			if (index == 1) {
				testFlow().collect { t: Int ->
					println("collect $t")
					stringMulFlow.value = t.toString()
				}
			} else {
				testFlow().collect { t: Int ->
					println("collect $t")
					stringMulFlow2.value = t.toString()
				}
			}
		}
		return if (index == 1) {
			stringMulFlow
		} else {
			stringMulFlow2
		}
	}
}
