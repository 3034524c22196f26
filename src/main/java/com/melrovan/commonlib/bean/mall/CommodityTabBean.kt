/*
 * Holds a commodity tab's id and name, and CommodityBean.title() reads the name.
 */
package com.melrovan.commonlib.bean.mall

data class CommodityTabBean(
    val id: String?,
    val name: String?
)
