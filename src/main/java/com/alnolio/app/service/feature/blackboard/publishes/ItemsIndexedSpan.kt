/*
 * Adapts a span lambda that takes an index and an item into a function of scope and index. It
 * fetches items[index] on each call and runs span with the given LazyGridItemSpanScope as its
 * receiver.
 */
package com.alnolio.app.service.feature.blackboard.publishes

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import kotlin.jvm.functions.Function2

class ItemsIndexedSpan(val span:(LazyGridItemSpanScope.(index: Int, item: Any?) -> GridItemSpan),val items:List<Any?>):Function2<LazyGridItemSpanScope,Int,GridItemSpan>{
    override fun invoke(p1: LazyGridItemSpanScope, p2:Int): GridItemSpan {
        return span.invoke(p1,p2,items[p2])
    }
}
