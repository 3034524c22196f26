/*
 * Serializable SKU id with a count and an isBox flag defaulting to false.
 */
package com.melrovan.commonlib.bean.mall

import java.io.Serializable

data class GSKuItemBean(val count: Int, val skuId: String, val isBox:Boolean = false):Serializable
