/*
 * Adapts a key lambda that takes an index and an item into an index-only function by looking up
 * items[index].
 */
package com.alnolio.app.service.feature.blackboard.publishes

import kotlin.jvm.functions.Function1

class ItemsIndexedKey(val key: (index: Int, item: Any?) -> Any,val items:List<Any?>):Function1<Int,Any>{
    override fun invoke(p1: Int): Any {
        return key(p1, items[p1])
    }
}
