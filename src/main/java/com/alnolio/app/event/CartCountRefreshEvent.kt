package com.alnolio.app.event

/**
 * Carries one mutable isFrom string, empty unless given or set later.
 */
data class CartCountRefreshEvent(var isFrom: String = "")
