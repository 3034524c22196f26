/*
 * Contract for a category inside a package, covering its selection counting and goods.
 */
package com.melrovan.data.model

/**
 * 套餐内的分类
 */
interface IPackageCategory {
    fun counter(): PackageGoodsCounter
    fun isUpperLimit(): Boolean
    fun calculate(num: Int): Int
    fun goods(): List<IPackageGood>
}
