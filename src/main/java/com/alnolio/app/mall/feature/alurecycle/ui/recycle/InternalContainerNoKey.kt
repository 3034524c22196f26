/*
 * A key function that ignores its argument and always returns null.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.recycle

private object InternalContainerNoKey : (Any?) -> Nothing? {
    override operator fun invoke(it: Any?) = null
}
