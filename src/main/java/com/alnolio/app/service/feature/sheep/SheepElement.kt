/*
 * One placed element: its setting id, onlyId and x, y, z coordinates.
 */
package com.alnolio.app.service.feature.sheep

data class SheepElement(
    val matchThreeSettingId: String,
    val onlyId: String,
    val x: Int,
    val y: Int,
    val z: Int
)
