/*
 * Pairs two PendantBean lists, named groupList and exchangeList.
 */
package com.alnolio.app.msg.activity

data class PendantBeaWrapper(
    val groupList: List<PendantBean>,
    val exchangeList: List<PendantBean>
)
