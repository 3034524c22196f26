package com.melrovan.commonlib.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only top may be null; prices are held as strings, not numbers.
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
    val top: Int?
) : Parcelable
