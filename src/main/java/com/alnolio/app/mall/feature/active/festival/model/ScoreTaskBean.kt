/*
 * Groups three string lists, the second nullable, with one non-null GroupIntergralProgressVo.
 */
package com.alnolio.app.mall.feature.active.festival.model

data class ScoreTaskBean(
    val signInList: List<String>,
    val signSuperteamInList: List<String>?,
    val officialList: List<String>,
    val msgGroupIntergralProgressVo: GroupIntergralProgressVo
)
