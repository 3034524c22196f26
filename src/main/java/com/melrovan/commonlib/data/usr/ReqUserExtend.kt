package com.melrovan.commonlib.data.usr

/**
 * 我的页面信息扩展
 */
data class ReqUserExtend(
    var birthday: String = "",
    var hairType: String = "",
    var skinColour: String = "",
    var skinType: String = "",
    var imGender: Int = 0
)
