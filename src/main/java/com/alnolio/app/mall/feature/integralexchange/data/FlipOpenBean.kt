/*
 * Holds the enabled flag that flipOpenStatue returns inside BaseResult.
 */
package com.alnolio.app.mall.feature.integralexchange.data

data class FlipOpenBean(
    val isEnable: Boolean
)
