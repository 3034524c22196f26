/*
 * Holds one supplier's entry, with totals, checked state and postage all kept as strings, plus its
 * nested list of group items.
 */
package com.alnolio.app.msg.activity

data class BuyResponseSupplierItemBean(
    val id: String,
    val showName: String,
    val isExternalSupplier: String,
    val supplierTotalType: String,
    val supplierTotalCount: String,
    val supplierTotalPrice: String,
    val supplierTotalReductionPrice: String,
    val supplierChecked: String,
    val postagePrice: String,

    val groupInnerList: List<BuyResponseGroupInnerItemBean>
)
