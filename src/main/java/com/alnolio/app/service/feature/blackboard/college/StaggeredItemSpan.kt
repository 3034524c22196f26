/*
 * Gives a grid index its span by applying span to that item. The result must be a
 * StaggeredGridItemSpan, or the cast throws.
 */
package com.alnolio.app.service.feature.blackboard.college

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan

class StaggeredItemSpan(private val span: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> StaggeredGridItemSpan {
    override fun invoke(index: Int): StaggeredGridItemSpan =
        span.invoke(items[index]) as StaggeredGridItemSpan
}
