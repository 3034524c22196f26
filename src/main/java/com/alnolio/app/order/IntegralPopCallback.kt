/*
 * A stateless (Boolean) -> Unit callback for the points-discount popup; invoke ignores the flag
 * and does nothing.
 */
package com.alnolio.app.order

object IntegralPopCallback: (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
    }
}
