/*
 * A function object that returns null for every item it receives.
 */
package com.alnolio.app.chat.feature.ai.ui

private object AnyItemNullKey : (Any) -> Any? {
    override fun invoke(item: Any): Any? = null
}
