/*
 * Holds one package's id, its sku list and a mutable checked flag.
 */
package com.alnolio.app.bean.req

import com.alnolio.app.model.remote.Sku

data class Package(
    val id: String,
    var packageChecked: Boolean,
    val skuList: List<Sku>
)
