/*
 * Series list item of ui type 4 that holds a named list of commodity groups and the selected one.
 * Every navigation step finds the current position by looking up the selected group in the list,
 * then selects by index. Selecting clears isSelected on the old group and sets it on the new one.
 */
package com.alnolio.app.mall.feature.home

import com.melrovan.commonlib.bean.mall.SeriesCommodityGroup
import com.alnolio.app.mall.feature.home.series.AbsSeriesUI

data class UICommodityGroup(val name:String, val commodityList:List<SeriesCommodityGroup>, var commodityGroup: SeriesCommodityGroup):AbsSeriesUI() {

    fun currentItem():Int {
        // indexOf matches by equality and returns -1 when the selected group is not in the list.
        return commodityList.indexOf(commodityGroup)
    }

    /**
     * 选择上一个，并返回是否能选择上一个
     */
    fun preview():Boolean{
        val currentItem = currentItem()
        return if (isFirst()){
            false
        } else {
            select(currentItem-1)
            true
        }
    }

    /**
     * 选择下一个，并返回是否能选择下一个
     */
    fun next():Boolean{
        val currentItem = currentItem()
        return if (isLast()){
            false
        } else {
            select(currentItem+1)
            true
        }
    }

    /**
     * 是否是第一个
     */
    fun isFirst():Boolean{
        return currentItem() == 0
    }

    /**
     * 是否是最后一个
     */
    fun isLast():Boolean{
        // With three groups, the last one is at index 2.
        return currentItem() == commodityList.size -1
    }

    /**
     * 选择要显示的item
     */
    fun select(commodityGroup: SeriesCommodityGroup){
        //将老的选中状态改为 false，将新的改为true
        this.commodityGroup.isSelected = false
        commodityGroup.isSelected = true
        this.commodityGroup = commodityGroup
    }

    fun select(position:Int){
        // position must lie within commodityList.
        select(commodityList[position])
    }

    override fun uiType(): Int = 4
}
