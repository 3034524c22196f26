/*
 * Adapts a per-item key function into a lookup by index over a fixed list.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.recycle

private class InternalContainerKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override operator fun invoke(it: Int): Any? = key(items[it])
}
