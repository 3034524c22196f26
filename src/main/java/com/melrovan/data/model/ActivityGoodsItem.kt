/*
 * Gson-mapped activity goods record that answers a purchase-limit check and builds display strings
 * for price, points and daily price.
 */
package com.melrovan.data.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ActivityGoodsItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("skuId")
    val skuId: String,
    @SerializedName("bindType")
    val bindType: String,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("quantityPerPurchase")
    val quantityPerPurchase: Int,
    @SerializedName("totalQuantity")
    val totalQuantity: Int,
    @SerializedName("price")
    val price: String,
    @SerializedName("memberDayType")
    val memberDayType: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("specification")
    val specification: String,
    @SerializedName("picUrl")
    val picUrl: String,
    @SerializedName("activitySkuId")
    val activitySkuId:String?,
    //商品库存
    @SerializedName("storage")
    val storage:String?,

    @SerializedName("points")
    val points: Int? = null,

    @SerializedName("showDailyPrice")
    val showDailyPrice:String? = null,




    //(可购买数量)
    @SerializedName("limitQuantity")
    val limitQuantity:Int,
    //(已购买数量)
    @SerializedName("currentQuantity")
    val currentQuantity:Int

){

    /**
     * Holds the parsed price so it is parsed only on first access; as a body property, data class
     * equals and copy ignore it.
     */
    private var bigPriceValue:BigDecimal? = null

    private val bigPrice:BigDecimal get() {
        if (bigPriceValue==null){
            // "12.50" becomes 12.5 here; a price string that is not numeric throws
            // NumberFormatException on first access.
            bigPriceValue = price.toBigDecimal().stripTrailingZeros()
        }
        return bigPriceValue!!
    }


    /*
    * 限制购买的商品，   已购买数量少于可购买数量才能继续购买
    * 可购买数量是-1 表示不限制
    * */
    fun canBuy() = run {
        // A limit of -1 means no limit; with limit 2 and 2 already bought the result is false.
        limitQuantity == -1 || currentQuantity < limitQuantity
    }

    fun fPrice():String{
        return  price
    }

    fun fScore():String{
        // Null points show as "0".
        return "${points ?: 0}"
    }

    fun fDailyPrice():String {
        // A null or empty daily price gives "日常价0元".
        return "日常价${showDailyPrice?.takeIf { it.isNotEmpty() }?:"0"}元"
    }
}
