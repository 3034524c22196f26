package com.melrovan.commonlib.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only top and the discount/credit/package fields may be null; prices are held as strings, not numbers.
 */
@Parcelize
data class HotProduct(
    val id: String,
    val numId: String,
    val title: String,
    val picUrl: String,
    val statusEnum: String,
    val totalSalesCount: Int,
    val minPrice: String,
    val maxPrice: String,
    val mainPicUrl: String,
    val top: Int?,
    val discountBeforePrice: String? = null,
    val discountAfterPrice: String? = null,
    val maxCredit: String? = null,
    val bindType: String? = null,
    val itemNumId: String? = null,
    val flavorName: String? = null,
    val categoryName: String? = null,
    val integral: String? = null
) : Parcelable
