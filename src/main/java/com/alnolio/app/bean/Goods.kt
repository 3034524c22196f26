/*
 * Immutable value for one purchase sub-order line, where only skuPic may be null. Prices are kept
 * as strings, so any arithmetic needs them parsed first.
 */
package com.alnolio.app.bean

data class Goods(
    val boxBuy:Boolean,
    val boxPrice:String,
    val packagePic:String,
    val packageTitle:String,
    val payPrice:String,
    val price:String,
    val purchaseSubOrderNum:String,
    val purchaseSubOrderId:String,
    val sequences:Int,
    val skuCount:Int,
    val skuPic:String?,
    val specification:String,
    val spuTitle:String,
    val status:String,
    val statusDescription:String,
    val type:String,
)
