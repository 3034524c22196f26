/*
 * Supplies a contentType function that ignores its argument and returns null for every item.
 */
package com.alnolio.app.service.feature.blackboard.publishes

/**
 * # FrameItemsDefaultContentType
 *
 * 默认的 contentType：每一项的类型都是 null。
 */
object FrameItemsDefaultContentType : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }

}
