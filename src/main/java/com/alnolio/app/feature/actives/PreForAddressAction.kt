/*
 * Parameterless action that delegates to preForAddress on the detail fragment.
 */
package com.alnolio.app.feature.actives

class PreForAddressAction(private val detail: FragmentActiveDetail) : () -> Unit {

    override fun invoke() {
        detail.preForAddress()
    }

}
