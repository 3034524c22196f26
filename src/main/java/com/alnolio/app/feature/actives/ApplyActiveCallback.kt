/*
 * Forwards a non-null string to applyActive on the detail fragment; null input is ignored.
 */
package com.alnolio.app.feature.actives

class ApplyActiveCallback(private val detail: FragmentActiveDetail) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        if (p1 == null) {
            return
        }
        detail.applyActive(p1)
    }
}
