/*
 * Pairs a matchThreeId string with an ordered list of element strings.
 */
package com.alnolio.app.service.feature.sheep

data class SheepSubmitBean(
    val matchThreeId: String,
    val elementList: List<String>
)
