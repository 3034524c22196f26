/*
 * Converts an item-based key function to an index-based one by reading items at the index first.
 */
package com.alnolio.app.service.feature.blackboard.publishes

/**
 * # FrameItemsKey
 *
 * 按下标取出列表项，再求该项的 key。
 */
class FrameItemsKey(
    private val key:(Any?)-> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        return key(items[p1])
    }

}
