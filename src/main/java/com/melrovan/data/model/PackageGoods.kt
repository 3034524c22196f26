/*
 * One pickable item in a package group; its picked quantity is bounded by its own stock and by its
 * linked group's total.
 */
package com.melrovan.data.model

import com.melrovan.data.IOrderPackageGoods
import java.io.Serializable

class PackageGoods(
    val skuId: String,
    val activitySkuId: String,
    val skuCount: Int,
    val skuPic: String,
    val specification: String,
    val spuTitle: String,
    val stock: Int,
    val groupNum: String?,
    var selectedNumber: Int = 0,
    val transform: Boolean = false
) : Serializable, IPackageGood, IOrderPackageGoods {
    /**
     * Joins title and specification with one space between them.
     */
    override fun pName(): String = "$spuTitle $specification"

    override fun pCover(): String = skuPic

    override fun maxSum(): Int = stock

    override fun selectedNum(): Int = selectedNumber

    override fun add(): Int {
        selectedNumber++
        return selectedNumber
    }

    override fun sub(): Int {
        selectedNumber--
        return selectedNumber
    }

    /**
     * While null, canAdd returns false, so it must be linked before adding.
     */
    var category: PackageCategory? = null
    /**
     * Compares only against own stock, not the group limit that canAdd also consults.
     */
    fun isUpperLimit() = selectedNumber == stock
    /**
     * Stock 3 with 2 picked, but the group at 4 of 4, gives false.
     */
    override fun canAdd(): Boolean {
        return selectedNumber < stock && category?.isUpperLimit() == false
    }

    override fun canSub(): Boolean {
        return selectedNumber > 0
    }

    override fun cover(): String = skuPic

    override fun name(): String = spuTitle

    override fun count(): String = "x$skuCount"
}
