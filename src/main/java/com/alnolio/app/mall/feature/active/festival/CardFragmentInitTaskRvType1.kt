/*
 * Returns the fixed layout id for every item and position, whatever the arguments are.
 */
package com.alnolio.app.mall.feature.active.festival

import kotlin.jvm.internal.Lambda

class CardFragmentInitTaskRvType1(private val layout: Int) : Lambda<Int>(2), Function2<Any, Int, Int> {

    override fun invoke(item: Any, i: Int): Int = layout
}
