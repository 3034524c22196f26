/*
 * Combines sign-in and official string lists with one group progress object.
 */
package com.alnolio.app.activity

data class ScoreTaskBean(
    val signInList:List<String>,
    val officialList:List<String>,
    val msgGroupIntergralProgressVo: GroupIntergralProgressVo
)
