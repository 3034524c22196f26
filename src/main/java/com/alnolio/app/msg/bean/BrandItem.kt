/*
 * Holds one supplier's item count, totals, remark and item snapshots; every field has a default,
 * so it can be built without arguments.
 */
package com.alnolio.app.msg.bean

data class BrandItem(
    var supplierId: Long? = 0,
    var supplierItemCount: Int? = 0,
    var supplierName: String? = "",
    var supplierTotalAmount: Int? = 0,
    var supplierTotalPostage: Int? = 0,
    var supplierTotalPrice: String? = "",
    var remark: String? = "",
    var itemSnapshotList: MutableList<ItemSnapshot> = mutableListOf()
)
