/*
 * String predicate that rejects every input by always returning false.
 */
package com.alnolio.app.feature.actives

object NoGroupFilter : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return false
    }
}
