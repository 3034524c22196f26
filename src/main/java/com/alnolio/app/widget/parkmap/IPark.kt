/*
 * Lets callers attach an action to each named map area, with one method per area.
 */
package com.alnolio.app.widget.parkmap

interface IPark {

    fun hall(block: () -> Unit)
    fun server(block: () -> Unit)
    fun collage(block: () -> Unit)
    fun store(block: () -> Unit)

    fun garden(block: () -> Unit)

    fun offlineStore(block: () -> Unit)

    fun dorm(block: () -> Unit)

    fun bargainShop(block: () -> Unit)
}
