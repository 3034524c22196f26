package com.melrovan.commonlib.feature.highlight

//表明这个 Activity 支持高亮逻辑，是个用户的标识
interface IHighLightUser {
    //移除所有高亮
    fun removeAllHL()
}
