/*
 * Wraps the list of map items that make up one game map.
 */
package com.alnolio.app.service.entity

class GameMapEntity(
    val gameMapItems: List<GameMapItem>
)
