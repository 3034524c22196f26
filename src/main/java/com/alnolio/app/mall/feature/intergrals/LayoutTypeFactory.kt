/*
 * Item type function that returns the same layout id for every model and position.
 */
package com.alnolio.app.mall.feature.intergrals

import kotlin.jvm.functions.Function2

class LayoutTypeFactory(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
