/*
 * Contract for a package offer, reporting only whether it is fixed.
 */
package com.melrovan.data.model

/**
 * 套餐信息
 */
interface IPackage {
    fun isFixed(): Boolean
}
