/*
 * Bundles theme banners, theme entries and a product manager, and @Keep stops code shrinking from
 * removing or renaming the class.
 */
package com.alnolio.app.bean

import androidx.annotation.Keep

@Keep
data class BrandTheme(
    val brandThemeBannerVO: List<BrandThemeBannerVO>,
    val brandThemeVO: List<BrandThemeVO>,
    val productManager: ProductManager,
)
