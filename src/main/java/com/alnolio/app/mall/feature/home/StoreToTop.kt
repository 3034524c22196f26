/*
 * Single-method contract for returning a store UI to its top.
 */
package com.alnolio.app.mall.feature.home

interface StoreToTop {
    /**
     * 返回头部
     */
    fun uiToTop()
}
