/*
 * Brand record from the brand list request, shown by BrandAdapter; all eleven values are Strings.
 */
package com.alnolio.app.msg.fragment

data class ChooseBrandBean(
    val brandId: String,
    val numId: String,
    val logoUrl: String,
    val enName: String,
    val chName: String,
    val brandAuthorize: String,
    val introduction: String,
    val country: String,
    val countryName: String,
    val minPrice: String,
    val maxPrice: String,
)
