/*
 * Callbacks for the guide overlay's two buttons.
 */
package com.alnolio.app.widget.parkmap

interface GardenGuideListener {
    // 知道了
    fun knownCallback()
    // 跳过
    fun skipCallback()
}
