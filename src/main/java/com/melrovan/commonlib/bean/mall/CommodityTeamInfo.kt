package com.melrovan.commonlib.bean.mall

/**
 * 一级分类下的二级分类数据信息
 */
data class CommodityTeamInfo(
    val itemCategoryId: String,
    val appPicUrl: String,
    val currentTabId: String?,
    val currentTabName: String?,
    val groupType: String,
    val itemCategoryName: String,
    val tabIdNameList: List<CommodityTabBean>?,
    var itemList: List<CommodityBean>?
){
    /**接口请求原始数据**/
    var totalList: MutableList<CommodityBean>? = null
}
