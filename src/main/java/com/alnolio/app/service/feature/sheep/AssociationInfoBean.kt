/*
 * Immutable value holding an association's type, ids and code, show URL with its ratio, name,
 * count, gift fields and invitation share URL.
 */
package com.alnolio.app.service.feature.sheep

data class AssociationInfoBean(
    val type: String,
    val associationId: String,
    val associationCode: String,
    val showUrl: String,
    val showUrlRatio: Double,
    val showName: String,
    val num: String,
    val id: String,
    val giftId: String,
    val giftText: String,
    val userInvitationShareUrl: String
)
