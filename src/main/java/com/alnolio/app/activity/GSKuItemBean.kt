/*
 * Serializable line holding a SKU id, its count, and an isBox flag that defaults to false.
 */
package com.alnolio.app.activity

import java.io.Serializable

data class GSKuItemBean(
    val count: Int,
val skuId: String,
val isBox: Boolean=false) : Serializable
