/*
 * Holds one immutable record of names, codes, counts, price bounds and nested brand and supplier
 * item lists, compared by value as a data class.
 */
package com.alnolio.app.bean

/**
 * Counts and prices are typed as strings, so callers must parse them before doing arithmetic.
 */
data class Model(
    val brandCount: String,
    val brandList: List<Brand>,
    val categoryList: List<String>,
    val code: String,
    val id: String,
    val isExternalSupplier: String,
    val itemIdList: Any,
    val login: Boolean,
    val maxPrice: String,
    val memo: Any,
    val minPrice: String,
    val name: String,
    val orderCount: String,
    val showName: String,
    val skuCount: String,
    val suppliersItemInfoVOS: List<SuppliersItemInfoVOS>,
    val userId: Any,
    val userStatus: Any
)
