/*
 * Keeps a running count of picked goods for one group, full when it equals groupCount.
 */
package com.melrovan.data.model

import java.io.Serializable

class PackageCategory(
    val groupCount: Int,
    val childSkuList: List<PackageGoods>,
    var selectedSum: Int = 0,
) : Serializable, IPackageCategory {

    fun getCounter() = PackageGoodsCounter(groupCount)

    override fun counter(): PackageGoodsCounter = getCounter()

    override fun goods(): List<IPackageGood> = childSkuList

    /**
     * num may be negative; for example, calls with 1, 1, then -1 return 1, 2, then 1.
     */
    override fun calculate(num: Int): Int {
        selectedSum += num
        return selectedSum
    }

    override fun isUpperLimit() = getCounter().count == selectedSum
}
