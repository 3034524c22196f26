/*
 * Holds the values the price popup edits; each value starts at zero, and the switch starts off.
 */
package com.alnolio.app.mall.feature.goods.buyinconversation

import java.math.BigDecimal

internal class PriceSetResult(
    var price: BigDecimal = BigDecimal.ZERO,
    var integral: BigDecimal = BigDecimal.ZERO,
    var isAllSet: Boolean = false
)
