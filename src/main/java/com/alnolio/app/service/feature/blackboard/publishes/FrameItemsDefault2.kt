package com.alnolio.app.service.feature.blackboard.publishes

/**
 * # FrameItemsDefault2
 *
 * 按下标取出列表项，再求该项的 key。
 */
class FrameItemsDefault2(
    private val key:(Any?)-> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        // Throws IndexOutOfBoundsException when p1 is outside the range of items.
        return key(items[p1])
    }

}
