/*
 * Pairs a good's id with its image url, with no logic.
 */
package com.alnolio.app.service.feature.blackboard.model

data class RelatedGood(
    val id: String,
    val imageUrl: String
)
