/*
 * Returns the fixed layout id for any model and position given.
 */
package com.alnolio.app.mall.feature.intergrals

class PopIntegralDetailItemType3(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int = layout
}
