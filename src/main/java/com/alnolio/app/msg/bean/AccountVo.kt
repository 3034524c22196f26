/*
 * Immutable account record whose eight non-null fields have no defaults, so every constructor call
 * must pass each one.
 */
package com.alnolio.app.msg.bean

data class AccountVo(
    val accountId: String,
    val thirdPartyId: String,
    val mobile: String,
    val userId: String,
    val imNick: String,
    val iconUrl: String,
    val customerType:String,
    val memberInfoAuditStatus:String
)
