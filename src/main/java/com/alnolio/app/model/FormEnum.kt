/*
 * Pairs display labels with backend order-state codes; findKey returns the first label whose code
 * matches, otherwise an empty string.
 */
package com.alnolio.app.model

import kotlin.Pair

val OrderStateEnumEnum = arrayOf(
		"售后中" to "REFUNDAPPLYING",
		"平台拒绝退款" to "REJECTED",
		"退款中" to "REFUNDING",
		"退款退货完成" to "REFUNDED",
		"售后中" to "REFUND"
)



fun Array<Pair<String, String>>.findKey(key: String): String {
	val findPair = find {
		it.second == key
	}
	return findPair?.first ?: ""
}
