/*
 * Declares callbacks that switch the store to its hot, category or series section.
 */
package com.alnolio.app.mall.feature.home

/**
 * 店铺状态更改回调接口
 */
interface StoreStateCallback {
    fun goToHot()
    fun goToCategory()
    fun goToSeries()
}
