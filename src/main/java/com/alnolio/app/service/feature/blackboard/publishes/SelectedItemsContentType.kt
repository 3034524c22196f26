/*
 * Turns a list index into the content type the given function assigns that item.
 */
package com.alnolio.app.service.feature.blackboard.publishes

class SelectedItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
