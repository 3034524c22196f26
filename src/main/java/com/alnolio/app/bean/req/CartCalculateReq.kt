/*
 * Request data with order type, all-checked flag, suppliers and checked cart detail IDs;
 * supplierList stays mutable despite val.
 */
package com.alnolio.app.bean.req

data class CartCalculateReq(
    val orderType:String,
    val allChecked:Boolean,
    val supplierList:MutableList<Supplier>,
    val checkedCartDetailIds:List<String>
)
