package com.alnolio.app.mall.feature.home

import com.google.android.material.tabs.TabLayout

/**
 * Tab标题的控制接口
 */
interface StoreSeriesTab {
    /**
     * 选择跳转到那个位置
     */
    fun select(position: Int)

    /**
     * 待tab选中的时候调用
     */
    fun whenSelect(block: (TabLayout.Tab) -> Boolean)

    /**
     * 当action是重新选择的action调用
     */
    fun whenReselect(block: (TabLayout.Tab) -> Unit)
}
