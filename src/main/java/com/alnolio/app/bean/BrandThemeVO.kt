/*
 * Holds one brand theme entry with its ids, picture URLs, logo and theme text, all non-null, where
 * id is an Int and the other ids are strings.
 */
package com.alnolio.app.bean

import androidx.annotation.Keep

@Keep
data class BrandThemeVO(
    val appPicUrl: String,
    val brandId: String,
    val brandLogoUrl: String,
    val brandNumId: String,
    val id: Int,
    val itemNumId: String,
    val itemPicUrl: String,
    val pcPicUrl: String,
    val themeContent: String,
)
