/*
 * Holds a node as sent over the network, with an optional association and a quantity.
 */
package com.alnolio.app.service.entity

data class GameNodeNet(val id: String, val type: String, val associationId: String?, val associationInfo: String?, val quantity: Int)
