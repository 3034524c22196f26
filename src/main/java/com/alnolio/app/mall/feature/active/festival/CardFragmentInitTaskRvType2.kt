/*
 * Ignores the item and position and returns the layout id given at construction.
 */
package com.alnolio.app.mall.feature.active.festival

import kotlin.jvm.internal.Lambda

class CardFragmentInitTaskRvType2(private val layout: Int) : Lambda<Int>(2), Function2<Any, Int, Int> {

    override fun invoke(item: Any, i: Int): Int = layout
}
