/*
 * Collects one callback per map area, each stored in selectMap under a fixed rect_ key.
 * Registering the same area again replaces the earlier block, and the server area is keyed as
 * rect_vip_server.
 */
package com.alnolio.app.widget.parkmap

class ParkSelect: IPark {
    /**
     * Created on first access, so an instance that never registers a block never builds the map;
     * it is internal so module code can look up blocks by key.
     */
    internal val selectMap: MutableMap<String, ()->Unit> by lazy { mutableMapOf<String, ()->Unit>() }
    override fun dorm(block: () -> Unit) {
        selectMap["rect_dorm"] = block
    }

    override fun server(block: () -> Unit) {
        selectMap["rect_vip_server"] = block
    }

    override fun store(block: () -> Unit) {
        selectMap["rect_store"] = block
    }

    override fun collage(block: () -> Unit) {
        selectMap["rect_collage"] = block
    }

    override fun hall(block: () -> Unit) {
        selectMap["rect_hall"] = block
    }

    override fun garden(block: () -> Unit) {
        selectMap["rect_garden"] = block
    }

    override fun offlineStore(block: () -> Unit) {
        selectMap["rect_offline_store"] = block
    }

    override fun bargainShop(block: () -> Unit) {
        selectMap["rect_bargain_shop"] = block
    }

}
