/*
 * Contract for one good inside a package, giving display data and selection-count controls.
 */
package com.melrovan.data.model

/**
 * 套餐里面的商品
 */
interface IPackageGood {
    fun pCover(): String
    fun pName(): String
    fun selectedNum(): Int
    fun maxSum(): Int
    fun add(): Int
    fun sub(): Int
    fun canAdd(): Boolean
    fun canSub(): Boolean
}
