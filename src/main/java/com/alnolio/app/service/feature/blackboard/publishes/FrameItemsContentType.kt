/*
 * Turns an item-based contentType function into an index-based one by reading items at the index
 * first, so an index outside items throws.
 */
package com.alnolio.app.service.feature.blackboard.publishes

/**
 * # FrameItemsContentType
 *
 * 按下标取出列表项，再求该项的 contentType。
 */
class FrameItemsContentType(
    private val contentType:(Any?)-> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentType.invoke(items[p1])
    }

}
