/*
 * Carries one item's text, image, status, ordering and count fields. lableType and groupType alone
 * may be null, and itemNumIdList is a list alongside the itemNumIds string.
 */
package com.alnolio.app.home.series

data class HomeItem (
	val id : String,
	val createTime : String,
	val updateTime : String,
	val title : String,
	val subTitle : String,
	val picUrl : String,
	val appPicUrl : String,
	val lableType : String?,
	val itemNumIds : String,
	val statusEnum : String,
	val sequence : Int,
	val groupType : String?,
	val isSelected : String,
	val style : String,
	val clickNum : Int,
	val viewNum : Int,
	val location : String,
	val isDelete : Int,
	val itemNumIdList : List<String>
)
