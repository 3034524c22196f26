/*
 * A singleton Throwable callback whose invoke body takes no action.
 */
package com.alnolio.app.goods

internal object AddCartErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }

}
