/*
 * Theme for the series section: a nullable background image URL and font color.
 */
package com.melrovan.commonlib.bean.mall

data class SeriesThemeInfo(
    val seriesBgPicUrl: String?,
    val seriesFontColor: String?,
)
