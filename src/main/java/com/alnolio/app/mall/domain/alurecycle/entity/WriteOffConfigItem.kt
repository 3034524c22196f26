/*
 * Immutable value pairing an id string with an integer count.
 */
package com.alnolio.app.mall.domain.alurecycle.entity

data class WriteOffConfigItem(val id: String, val count: Int)
