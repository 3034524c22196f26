/*
 * Describes a goods listing with its brand, price range and SKU variants, and flattens it into an
 * Android Parcel. writeToParcel writes fifteen strings, then the SKU count, then each GPSkuItem
 * through its own writeToParcel. createFromParcel must read in exactly this order, or every later
 * value shifts. Only itemNumId may be null on either side.
 */
package com.melrovan.commonlib.bean.mall.inchat

import android.os.Parcel
import android.os.Parcelable

data class GoodsPublishingBean(
    val itemId: String,val itemNumId: String?,
    val brandId: String,
    val brandChName: String,
    val brandEnName: String,
    val title: String,
    val picUrl: String,
    val statusEnum: String,
    val description: String,
    val numId: String,
    // 最低价格
    val minPrice: String,
    // 最高价格
    val maxPrice: String,
    val supplierId: String,
    val showName: String,
    val mainPicUrl: String,
    val skuList: List<GPSkuItem>,
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(itemNumId)
        parcel.writeString(brandId)
        parcel.writeString(brandChName)
        parcel.writeString(brandEnName)
        parcel.writeString(title)
        parcel.writeString(picUrl)
        parcel.writeString(statusEnum)
        parcel.writeString(description)
        parcel.writeString(numId)
        parcel.writeString(minPrice)
        parcel.writeString(maxPrice)
        parcel.writeString(supplierId)
        parcel.writeString(showName)
        parcel.writeString(mainPicUrl)
        // The count tells the reader how many SKU records follow; an empty list writes 0 and
        // nothing else.
        parcel.writeInt(skuList.size)
        skuList.forEach {
            // Each SKU writes only its constructor fields, so a price, integral or putCount set on
            // a SKU is not carried across.
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsPublishingBean> {
        override fun createFromParcel(parcel: Parcel): GoodsPublishingBean {
            return GoodsPublishingBean(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                // Sku count followed by each sku, as written in writeToParcel
                parcel.readInt().let { size ->
                    val list = ArrayList<GPSkuItem>(size)
                    // Reads exactly size records; for example, a count of 2 consumes two SKU
                    // blocks before the constructor runs, and 0 leaves the list empty.
                    var i = 0
                    while (i != size) {
                        list.add(GPSkuItem.createFromParcel(parcel))
                        i++
                    }
                    list
                }
            )
        }

        /**
         * Creator hook for unparceling arrays of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<GoodsPublishingBean?> {
            return arrayOfNulls(size)
        }
    }

}
