/*
 * Holds one SKU variant of a goods item and carries it through an Android Parcel. writeToParcel
 * and CREATOR.createFromParcel use the same field order. Only the eight constructor values travel,
 * so priceBigDecimal, integralBigDecimal and putCount come back null after a round trip.
 */
package com.melrovan.commonlib.bean.mall.inchat

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.math.RoundingMode

data class GPSkuItem(
    val skuId: String,
    val skuCode: String,
    //规格
    val specification: String,
    //库存
    val storage: Int,
    val statusEnum: String,
    val price1: String,
    //内购价
    val innerBuyPrice: String?,
    val picUrl: String,


    ) :
    Parcelable {
    /**
     * Gives an empty string until priceBigDecimal is assigned. After that it gives the two-decimal
     * form, for example 100 stored as 100.00.
     */
    val customPrice: String
        get() = priceBigDecimal?.toPlainString() ?: ""

    /**
     * stripTrailingZeros can turn 100 into 1E+2, and toPlainString keeps the text as 100; 10.500
     * shows as 10.5.
     */
    val integral: String
        get() = integralBigDecimal?.toPlainString() ?: ""

    // Trailing zeros are dropped, then the price is shown with exactly two decimals
    var priceBigDecimal: BigDecimal? = null
        set(value) {
            // Assigning null throws. For example, 12.500 becomes 12.50, and 1.234 is
            // rounded half up to 1.23.
            field = value!!.stripTrailingZeros().setScale(2, RoundingMode.HALF_UP)
        }

    /**
     * No fixed scale is applied here, unlike priceBigDecimal, and assigning null throws here too.
     */
    var integralBigDecimal: BigDecimal? = null
        set(value) {
            field = value!!.stripTrailingZeros()
        }
    /**
     * Declared in the class body like the two BigDecimal fields, so data class equals, hashCode
     * and copy ignore it, and copy leaves it null.
     */
    var putCount: Int? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(skuId)
        parcel.writeString(skuCode)
        parcel.writeString(specification)
        parcel.writeInt(storage)
        parcel.writeString(statusEnum)

        parcel.writeString(price1)
        parcel.writeString(innerBuyPrice)
        parcel.writeString(picUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GPSkuItem> {
        override fun createFromParcel(parcel: Parcel): GPSkuItem {
            return GPSkuItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GPSkuItem?> {
            return arrayOfNulls(size)
        }
    }
}
