package com.melrovan.data.model.service

/**
 * 产品信息
 */
data class ProductInfo(
    val id: String,
    val name: String,
    val imageUrl: String,
    val price: Double,
    val originalPrice: Double,
    val discountRate: Float
)
