/*
 * Gives a grid index its key by applying key to that index's item.
 */
package com.alnolio.app.service.feature.blackboard.college

class StaggeredItemKey(private val key: (Any?) -> Any, private val items: List<Any?>) :
    (Int) -> Any {

    override fun invoke(index: Int): Any = key.invoke(items[index])
}
