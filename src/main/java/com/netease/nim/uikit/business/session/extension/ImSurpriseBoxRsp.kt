/*
 * Surprise-box response holding a nullable card title that defaults to empty.
 */
package com.netease.nim.uikit.business.session.extension

data class ImSurpriseBoxRsp(
    //卡片标题
    val activityTitle: String? = ""
)
